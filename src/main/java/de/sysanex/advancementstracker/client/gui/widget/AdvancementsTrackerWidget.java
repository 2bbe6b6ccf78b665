/*
 * Draws a heads-up panel that lists each tracked advancement with its icon, title,
 * completed/maximum count, segmented bar and up to eight open criteria, or a hotkey hint when
 * nothing is tracked. The visible flag is static: the singleton's constructor seeds it from the
 * config, toggleVisibility flips and saves it, and reloadConfig reads it again. Each render pass
 * first measures the content height and clamps it to the configured height. It then places the
 * panel through the PositionManager and draws rows top to bottom, stopping at any row that would
 * cross the panel's bottom edge.
 */
package de.sysanex.advancementstracker.client.gui.widget;

import de.sysanex.advancementstracker.client.advancements.AdvancementEntry;
import de.sysanex.advancementstracker.client.advancements.AdvancementsManager;
import de.sysanex.advancementstracker.client.advancements.ClientAdvancementManager;
import de.sysanex.advancementstracker.client.advancements.TrackedAdvancementsManager;
import de.sysanex.advancementstracker.client.keymapping.ModKeyMapping;
import de.sysanex.advancementstracker.config.ClientConfig;
import de.sysanex.advancementstracker.utils.gui.GuiRenderUtil;
import de.sysanex.advancementstracker.utils.gui.PositionManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.util.FormattedCharSequence;
import net.neoforged.neoforge.client.gui.GuiLayer;

public class AdvancementsTrackerWidget implements GuiLayer {

  public static final AdvancementsTrackerWidget INSTANCE = new AdvancementsTrackerWidget();

  /**
   * Set by the constructor when INSTANCE is built; because this field has no initializer of its
   * own, it keeps that value.
   */
  private static boolean hudVisible;

  private final PositionManager positionManager = new PositionManager();

  private AdvancementsTrackerWidget() {
    hudVisible = ClientConfig.widgetVisible;
  }

  /**
   * With the widget disabled, a key press neither flips the flag nor rewrites the config file.
   */
  public static void toggleVisibility() {
    if (!ClientConfig.widgetEnabled) {
      return;
    }
    hudVisible = !hudVisible;
    ClientConfig.widgetVisible = hudVisible;
    ClientConfig.save();
  }

  /**
   * Picks up a visibility value changed elsewhere in ClientConfig without saving anything.
   */
  public static void reloadConfig() {
    hudVisible = ClientConfig.widgetVisible;
  }

  @Override
  public void render(GuiGraphicsExtractor guiGraphics, DeltaTracker deltaTracker) {
    Minecraft minecraft = Minecraft.getInstance();
    if (minecraft.player == null || !ClientConfig.widgetEnabled || !hudVisible) {
      return;
    }

    Font font = minecraft.font;

    List<AdvancementEntry> trackedEntries = TrackedAdvancementsManager.getTrackedAdvancements();
    trackedEntries.forEach(ClientAdvancementManager::requestTab);

    // The width never goes below 120 px, whatever the config says; the config default is 135.
    int width = Math.max(120, ClientConfig.widgetWidth);
    int padding = 8;
    int headerHeight = 14;
    int lineHeight = 10;
    int entryHeight = 22;
    int maxDetailLines = 8;

    List<FormattedCharSequence> emptyLines = List.of();
    List<List<String>> detailLines = new ArrayList<>();
    int contentHeight;
    if (trackedEntries.isEmpty()) {
      // The hint wraps to the inner width, but to no less than 60 px.
      emptyLines = font.split(buildHint(), Math.max(60, width - padding * 2));
      contentHeight =
          padding + headerHeight + emptyLines.size() * (font.lineHeight + 2) + padding;
    } else {
      for (AdvancementEntry entry : trackedEntries) {
        detailLines.add(entry.getRemainingCriteriaHumanReadable());
      }
      // Two entries with 3 and 10 open criteria, the second with its "remaining" line:
      // 8+14 + (22+3*10) + (22+9*10) + 8 = 194.
      int total = padding + headerHeight;
      for (List<String> criteriaList : detailLines) {
        // Each entry reserves at most nine detail lines: eight criteria plus one "remaining" line.
        // With exactly nine criteria, that is eight shown plus "1 remaining".
        total += entryHeight + Math.min(maxDetailLines + 1, criteriaList.size()) * lineHeight;
      }
      contentHeight = total + padding;
    }

    // A configured height of zero or less means no cap. For example, content of 194 gives 194
    // uncapped and 100 with widgetHeight 100; an empty panel of 30 is raised to 44. A cap below 44
    // still wins, because min is applied last.
    int maxHeight = ClientConfig.widgetHeight > 0 ? ClientConfig.widgetHeight : Integer.MAX_VALUE;
    int height = Math.min(maxHeight, Math.max(44, contentHeight));

    // Position and size are fed in on every frame, so config edits and changes to the GUI size
    // take effect at once.
    positionManager.setBasePosition(ClientConfig.widgetPosition);
    positionManager.setOffsets(ClientConfig.widgetLeft, ClientConfig.widgetTop);
    positionManager.setSize(width, height);
    positionManager.update(guiGraphics.guiWidth(), guiGraphics.guiHeight());

    int x = positionManager.getX();
    int y = positionManager.getY();

    drawFrame(guiGraphics, x, y, width, height);

    guiGraphics.text(font, Component.translatable("advancements_tracker.advancementsWidget.title"),
        x + padding, y + padding, 0xFFFFFFFF, true);

    int currentY = y + padding + headerHeight;

    if (trackedEntries.isEmpty()) {
      for (FormattedCharSequence line : emptyLines) {
        // A hint line is drawn only if it fits completely above the bottom edge.
        if (currentY + font.lineHeight + 2 > y + height) {
          break;
        }
        guiGraphics.text(font, line, x + padding, currentY, 0xFFAAAAAA, true);
        currentY += font.lineHeight + 2;
      }
      return;
    }

    // detailLines was filled in the same order as trackedEntries, so index pairs each entry with
    // its criteria.
    for (int index = 0; index < trackedEntries.size(); index++) {
      // An entry is skipped unless its full 22 px row fits, and so is every entry after it.
      if (currentY + entryHeight > y + height) {
        break;
      }
      AdvancementEntry entry = trackedEntries.get(index);
      renderEntry(guiGraphics, font, entry, x + padding, currentY, width - padding * 2);
      currentY += entryHeight;

      List<String> criteria = detailLines.get(index);
      int shown = 0;
      for (String criterion : criteria) {
        // Stops at eight criteria, or earlier when the next line would pass the bottom edge.
        if (shown >= maxDetailLines || currentY + lineHeight > y + height) {
          break;
        }
        guiGraphics.text(font,
            font.plainSubstrByWidth("\u2717 " + criterion, Math.max(10, width - padding * 2 - 6)),
            x + padding + 2, currentY, 0xFFFFFFFF, true);
        currentY += lineHeight;
        shown++;
      }
      // The count includes criteria hidden by the height limit as well as those beyond eight. With
      // 10 criteria and 8 shown, it reports 2.
      if (criteria.size() > shown && currentY + lineHeight <= y + height) {
        String more = Component
            .translatable("advancements_tracker.advancementsScreen.remaining",
                criteria.size() - shown)
            .getString();
        guiGraphics.text(font, more, x + padding + 2, currentY, 0xFFAAAAAA, true);
        currentY += lineHeight;
      }
    }
  }

  /**
   * Uses the keys currently bound to both mappings in the text. The closing sentence depends on
   * whether any advancements exist at all.
   */
  private static MutableComponent buildHint() {
    Component toggleKey = ModKeyMapping.KEY_SHOW_WIDGET.getTranslatedKeyMessage();
    Component openKey = ModKeyMapping.KEY_SHOW_OVERVIEW.getTranslatedKeyMessage();
    MutableComponent message = Component
        .translatable("advancements_tracker.advancementsWidget.hotkeyAdvancementTracker",
            toggleKey);
    message.append(
        Component.translatable("advancements_tracker.advancementsWidget.hotkeyAdvancementOverview",
            openKey));
    message.append(AdvancementsManager.hasAdvancements()
        ? Component.translatable("advancements_tracker.advancementsWidget.noTrackedAdvancements")
        : Component.translatable("advancements_tracker.advancementsWidget.noAdvancements"));
    return message;
  }

  /**
   * Draws a translucent fill, then a 1 px border whose bottom and right lines sit at height-1 and
   * width-1, so the border stays inside the filled box.
   */
  private static void drawFrame(GuiGraphicsExtractor guiGraphics, int x, int y, int width,
      int height) {
    guiGraphics.fill(x, y, x + width, y + height, 0x70000000);
    guiGraphics.horizontalLine(x, x + width, y, 0xFF6A6A6A);
    guiGraphics.horizontalLine(x, x + width, y + height - 1, 0xFF6A6A6A);
    guiGraphics.verticalLine(x, y, y + height, 0xFF6A6A6A);
    guiGraphics.verticalLine(x + width - 1, y, y + height, 0xFF6A6A6A);
  }

  /**
   * The title starts after the 18 px icon and is cut to leave room for the right-aligned progress
   * text plus an 8 px gap. With an inner width of 119 and progress text 20 px wide, the title gets
   * 119-18-20-8 = 73 px, and the bar below it gets the same width.
   */
  private static void renderEntry(GuiGraphicsExtractor guiGraphics, Font font,
      AdvancementEntry entry, int x, int y, int width) {
    guiGraphics.item(entry.getIcon(), x, y + 2);

    int iconSize = 18;
    String progress = entry.getCompletedCriteriaNumber() + "/" + entry.getMaxCriteria();
    int progressWidth = font.width(progress);
    int titleMaxWidth = Math.max(20, width - iconSize - progressWidth - 8);
    guiGraphics.text(font,
        font.plainSubstrByWidth(entry.getTitleString(), titleMaxWidth),
        x + iconSize, y + 1, entry.getTitleColor(), true);
    guiGraphics.text(font, progress, x + width - progressWidth, y + 1,
        entry.getTitleColor(), true);

    GuiRenderUtil.drawSegmentedProgressBar(guiGraphics, x + iconSize, y + 16,
        Math.max(10, width - iconSize - progressWidth - 8), entry.getCompletedCriteriaNumber(),
        entry.getMaxCriteria(), entry.isDone());
  }

}
