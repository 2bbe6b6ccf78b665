// Stand-in for NeoForge, which no registry serves: only what the mod and the host part call.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.client.gui.GuiLayer;

/** Posted on the mod bus while the mod loads. */
public class RegisterGuiLayersEvent extends Event {

  public void registerAboveAll(Identifier id, GuiLayer layer) {
    Minecraft.getInstance().hudLayers.add(layer);
  }
}
