// Stand-in for the Minecraft client, which no registry serves: only what the mod and the host part call.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {

  private final OnPress onPress;

  private Button(int x, int y, int width, int height, Component message, OnPress onPress) {
    super(x, y, width, height, message);
    this.onPress = onPress;
  }

  public static Builder builder(Component message, OnPress onPress) {
    return new Builder(message, onPress);
  }

  @Override
  public boolean mouseClicked(double mouseX, double mouseY) {
    // Any click presses it, whatever the mouse button; the game's button first checks that it is
    // active and visible, and plays a click sound.
    onPress.onPress(this);
    return true;
  }

  @Override
  public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY,
      float partialTick) {
    Font font = Minecraft.getInstance().font;
    String text = message.getString();
    guiGraphics.fill(x, y, x + width, y + height, 0xFF555555);
    guiGraphics.text(font, text, x + (width - font.width(text)) / 2,
        y + (height - font.lineHeight) / 2, 0xFFFFFFFF, true);
  }

  public interface OnPress {

    void onPress(Button button);
  }

  public static class Builder {

    private final Component message;
    private final OnPress onPress;
    private int x;
    private int y;
    private int width = 150;
    private int height = 20;

    private Builder(Component message, OnPress onPress) {
      this.message = message;
      this.onPress = onPress;
    }

    public Builder bounds(int x, int y, int width, int height) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
      return this;
    }

    public Button build() {
      return new Button(x, y, width, height, message, onPress);
    }
  }
}
