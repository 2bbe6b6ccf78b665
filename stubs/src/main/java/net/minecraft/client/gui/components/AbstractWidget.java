// Stand-in for the Minecraft client, which no registry serves: only what the mod and the host part call.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

/** A widget on a screen, which the screen draws and hands the mouse to. */
public abstract class AbstractWidget {

  protected int x;
  protected int y;
  protected int width;
  protected int height;
  protected Component message;

  protected AbstractWidget(int x, int y, int width, int height, Component message) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
    this.message = message;
  }

  public void setMessage(Component message) {
    this.message = message;
  }

  public boolean isMouseOver(double mouseX, double mouseY) {
    return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
  }

  public abstract void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX,
      int mouseY, float partialTick);

  public boolean mouseClicked(double mouseX, double mouseY) {
    return false;
  }

  public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
    return false;
  }
}
