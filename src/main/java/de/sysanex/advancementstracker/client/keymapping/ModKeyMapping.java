/*
 * Declares two key bindings in the mod's own category, with U and O as defaults, and registers
 * them through the key-mapping event. A per-tick poll opens the overview screen on O, but only if
 * the overview is enabled, and toggles the widget's visibility on U.
 */
package de.sysanex.advancementstracker.client.keymapping;

import com.mojang.blaze3d.platform.InputConstants;

import de.sysanex.advancementstracker.client.gui.screens.AdvancementsTrackerScreen;
import de.sysanex.advancementstracker.client.gui.widget.AdvancementsTrackerWidget;
import de.sysanex.advancementstracker.config.ClientConfig;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

import org.lwjgl.glfw.GLFW;

public final class ModKeyMapping {

  private static final KeyMapping.Category CATEGORY =
      KeyMapping.Category.register(
          Identifier.fromNamespaceAndPath("advancements_tracker", "keys"));

  public static final KeyMapping KEY_SHOW_WIDGET =
      new KeyMapping("advancements_tracker.keys.show_widget", InputConstants.Type.KEYSYM,
          GLFW.GLFW_KEY_U, CATEGORY);

  public static final KeyMapping KEY_SHOW_OVERVIEW =
      new KeyMapping("advancements_tracker.keys.show_overview", InputConstants.Type.KEYSYM,
          GLFW.GLFW_KEY_O, CATEGORY);

  private ModKeyMapping() {
  }

  public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
    event.register(KEY_SHOW_WIDGET);
    event.register(KEY_SHOW_OVERVIEW);
  }

  public static void handleClientTick(Minecraft minecraft) {
    // Each tick handles at most one press per key, because this checks with if rather than a loop.
    if (KEY_SHOW_OVERVIEW.consumeClick()) {
      // The press is consumed even when the overview is disabled, so presses do not pile up for
      // later.
      if (ClientConfig.overviewEnabled) {
        minecraft.setScreenAndShow(new AdvancementsTrackerScreen());
      }
    }
    if (KEY_SHOW_WIDGET.consumeClick()) {
      AdvancementsTrackerWidget.toggleVisibility();
    }
  }
}
