// Stand-in for the Minecraft client, which no registry serves: only what the mod and the host part call.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

/** A box with its label to the right; a click flips it. */
public class Checkbox extends AbstractWidget {

  private static final int BOX_SIZE = 17;
  private static final int LABEL_GAP = 4;

  private boolean selected;
  private final OnValueChange onValueChange;

  private Checkbox(int x, int y, int width, Component message, boolean selected,
      OnValueChange onValueChange) {
    super(x, y, width, BOX_SIZE, message);
    this.selected = selected;
    this.onValueChange = onValueChange;
  }

  public static Builder builder(Component message, Font font) {
    return new Builder(message, font);
  }

  @Override
  public boolean mouseClicked(double mouseX, double mouseY) {
    selected = !selected;
    onValueChange.onValueChange(this, selected);
    return true;
  }

  @Override
  public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY,
      float partialTick) {
    Font font = Minecraft.getInstance().font;
    guiGraphics.fill(x, y, x + BOX_SIZE, y + BOX_SIZE, 0xFF555555);
    if (selected) {
      // A drawn x marks a ticked box, where the game's checkbox draws a sprite.
      guiGraphics.text(font, "x", x + 6, y + 4, 0xFFFFFFFF, true);
    }
    guiGraphics.text(font,
        font.plainSubstrByWidth(message.getString(), width - BOX_SIZE - LABEL_GAP),
        x + BOX_SIZE + LABEL_GAP, y + 4, 0xFFE0E0E0, true);
  }

  public interface OnValueChange {

    void onValueChange(Checkbox checkbox, boolean selected);
  }

  public static class Builder {

    private final Component message;
    private final Font font;
    private int x;
    private int y;
    private int maxWidth = Integer.MAX_VALUE;
    private boolean selected;
    /**
     * This stays null unless onValueChange is called, so a click on the built box then throws; the
     * game's builder starts from a listener that does nothing.
     */
    private OnValueChange onValueChange;

    private Builder(Component message, Font font) {
      this.message = message;
      this.font = font;
    }

    public Builder pos(int x, int y) {
      this.x = x;
      this.y = y;
      return this;
    }

    public Builder maxWidth(int maxWidth) {
      this.maxWidth = maxWidth;
      return this;
    }

    public Builder selected(boolean selected) {
      this.selected = selected;
      return this;
    }

    public Builder onValueChange(OnValueChange onValueChange) {
      this.onValueChange = onValueChange;
      return this;
    }

    public Checkbox build() {
      int width = Math.min(maxWidth, BOX_SIZE + LABEL_GAP + font.width(message.getString()));
      return new Checkbox(x, y, width, message, selected, onValueChange);
    }
  }
}
