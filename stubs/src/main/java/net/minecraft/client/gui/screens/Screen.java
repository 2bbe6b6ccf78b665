// Stand-in for the Minecraft client, which no registry serves: only what the mod and the host part call.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

public abstract class Screen {

  protected Minecraft minecraft;
  protected Font font;
  public int width;
  public int height;
  private final List<AbstractWidget> widgets = new ArrayList<>();

  /**
   * The title is dropped, where the game's screen keeps it.
   */
  protected Screen(Component title) {
  }

  /** Lays the screen out anew for the window's size: its widgets are made again. */
  public final void init(Minecraft minecraft, int width, int height) {
    this.minecraft = minecraft;
    this.font = minecraft.font;
    this.width = width;
    this.height = height;
    widgets.clear();
    init();
  }

  protected void init() {
  }

  public void tick() {
  }

  protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
    widgets.add(widget);
    return widget;
  }

  public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY,
      float partialTick) {
    widgets.forEach(widget -> widget.extractRenderState(guiGraphics, mouseX, mouseY, partialTick));
  }

  /** Escape closes the screen. */
  public boolean keyPressed(KeyEvent input) {
    // Escape always closes here, while the game's screen closes only when shouldCloseOnEsc allows
    // it.
    if (input.key() == GLFW.GLFW_KEY_ESCAPE) {
      onClose();
      return true;
    }
    return false;
  }

  public boolean mouseClicked(double mouseX, double mouseY) {
    for (AbstractWidget widget : widgets) {
      // Unlike in the game's screen, the clicked widget is not given focus.
      if (widget.isMouseOver(mouseX, mouseY) && widget.mouseClicked(mouseX, mouseY)) {
        return true;
      }
    }
    return false;
  }

  public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
    for (AbstractWidget widget : widgets) {
      if (widget.isMouseOver(mouseX, mouseY)
          && widget.mouseScrolled(mouseX, mouseY, scrollX, scrollY)) {
        return true;
      }
    }
    return false;
  }

  public boolean isPauseScreen() {
    return false;
  }

  public void onClose() {
    minecraft.setScreenAndShow(null);
  }
}
