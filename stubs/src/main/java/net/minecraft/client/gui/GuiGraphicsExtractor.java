// Stand-in for the Minecraft client, which no registry serves: only what the mod and the host part call.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

/** In place of a renderer, every draw call is kept as one readable line. */
public class GuiGraphicsExtractor {

  public final List<String> lines = new ArrayList<>();
  private final int width;
  private final int height;

  public GuiGraphicsExtractor(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int guiWidth() {
    return width;
  }

  public int guiHeight() {
    return height;
  }

  public void text(Font font, String text, int x, int y, int color, boolean shadow) {
    lines.add(String.format("text %d,%d #%08X %s", x, y, color, text));
  }

  public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
    text(font, text.getString(), x, y, color, shadow);
  }

  public void text(Font font, FormattedCharSequence text, int x, int y, int color,
      boolean shadow) {
    text(font, text.text(), x, y, color, shadow);
  }

  public void fill(int x1, int y1, int x2, int y2, int color) {
    lines.add(String.format("fill %d,%d %d,%d #%08X", x1, y1, x2, y2, color));
  }

  public void horizontalLine(int x1, int x2, int y, int color) {
    fill(x1, y, x2, y + 1, color);
  }

  public void verticalLine(int x, int y1, int y2, int color) {
    fill(x, y1, x + 1, y2, color);
  }

  public void item(ItemStack stack, int x, int y) {
    lines.add(String.format("item %d,%d %s", x, y, stack.item()));
  }
}
