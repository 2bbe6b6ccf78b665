// Stand-in for NeoForge, which no registry serves: only what the mod and the host part call.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.neoforged.bus.api.Event;

/** Posted on the mod bus while the mod loads. */
public class RegisterKeyMappingsEvent extends Event {

  public void register(KeyMapping key) {
    Minecraft.getInstance().keyMappings.add(key);
  }
}
