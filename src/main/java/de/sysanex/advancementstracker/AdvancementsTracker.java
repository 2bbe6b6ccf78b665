/*
 * Entry point of the client mod. The constructor loads the client config, registers key mappings
 * and a GUI layer on the mod bus, and adds a post-tick listener on the game bus. On each client
 * tick, three steps run in order: syncing advancements, reloading the tracked set, then handling
 * keys. That order means key handling works on the advancements and tracked set of the current
 * tick.
 */
package de.sysanex.advancementstracker;

import de.sysanex.advancementstracker.client.advancements.ClientAdvancementManager;
import de.sysanex.advancementstracker.client.advancements.TrackedAdvancementsManager;
import de.sysanex.advancementstracker.client.gui.widget.AdvancementsTrackerWidget;
import de.sysanex.advancementstracker.client.keymapping.ModKeyMapping;
import de.sysanex.advancementstracker.config.ClientConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.common.NeoForge;

@Mod("advancements_tracker")
public class AdvancementsTracker {

  public AdvancementsTracker(IEventBus modBus) {
    // Loaded before any listener is registered, so tracked lists can be read from it on the first
    // tick.
    ClientConfig.load();
    modBus.addListener(ModKeyMapping::registerKeyMappings);
    modBus.addListener(this::registerGuiLayers);
    NeoForge.EVENT_BUS.addListener(ClientTickEvent.Post.class, this::handleClientTick);
  }

  private void registerGuiLayers(RegisterGuiLayersEvent event) {
    // Registered above all other layers, so the widget draws over the rest of the HUD.
    event.registerAboveAll(
        Identifier.fromNamespaceAndPath("advancements_tracker", "widget"),
        AdvancementsTrackerWidget.INSTANCE);
  }

  private void handleClientTick(ClientTickEvent.Post event) {
    Minecraft minecraft = Minecraft.getInstance();
    ClientAdvancementManager.handleClientTick(minecraft);
    TrackedAdvancementsManager.reload(minecraft);
    ModKeyMapping.handleClientTick(minecraft);
  }
}
