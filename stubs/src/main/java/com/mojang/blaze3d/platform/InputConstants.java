// Stand-in for the Minecraft client, which no registry serves: only what the mod and the host part call.
package com.mojang.blaze3d.platform;

public final class InputConstants {

  private InputConstants() {}

  public enum Type {
    KEYSYM
  }
}
