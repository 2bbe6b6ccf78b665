// Stand-in for NeoForge, which no registry serves: only what the mod and the host part call.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;

/** One layer of the HUD, drawn every frame. */
public interface GuiLayer {

  void render(GuiGraphicsExtractor guiGraphics, DeltaTracker deltaTracker);
}
