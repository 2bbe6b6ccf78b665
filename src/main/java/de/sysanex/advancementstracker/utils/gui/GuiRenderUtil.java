package de.sysanex.advancementstracker.utils.gui;

import net.minecraft.client.gui.GuiGraphicsExtractor;

public final class GuiRenderUtil {

  private static final int BAR_HEIGHT = 4;
  private static final int SEGMENT_GAP = 1;
  private static final int EMPTY_COLOR = 0xFF3A3A3A;

  private GuiRenderUtil() {}

  /**
   * A bar split into one segment per criterion, the first ones filled for the completed criteria:
   * green when the advancement is done, yellow otherwise. With no criteria it is one empty bar.
   */
  public static void drawSegmentedProgressBar(GuiGraphicsExtractor guiGraphics, int x, int y,
      int width, int completed, int max, boolean done) {
    if (max <= 0) {
      guiGraphics.fill(x, y, x + width, y + BAR_HEIGHT, EMPTY_COLOR);
      return;
    }
    int color = done ? 0xFF55FF55 : 0xFFFFFF55;
    for (int i = 0; i < max; i++) {
      int left = x + i * width / max;
      // No gap after the last segment, so the bar ends exactly at x + width.
      int right = x + (i + 1) * width / max - (i < max - 1 ? SEGMENT_GAP : 0);
      guiGraphics.fill(left, y, right, y + BAR_HEIGHT, i < completed ? color : EMPTY_COLOR);
    }
  }
}
