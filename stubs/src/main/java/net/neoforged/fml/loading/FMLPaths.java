// Stand-in for NeoForge, which no registry serves: only what the mod and the host part call.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
  CONFIGDIR;

  /** The config folder of the game folder that the gameDir setting names, run/ by default. */
  public Path get() {
    return Path.of(System.getProperty("gameDir", "run"), "config");
  }
}
