// Stand-in for the Minecraft client, which no registry serves: only what the mod and the host part call.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

/**
 * Rows itemHeight high from the list's top, moved up by the scroll amount. Only rows that fit
 * whole are drawn, and a click on a row selects it.
 */
public abstract class ObjectSelectionList<E extends ObjectSelectionList.Entry<E>>
    extends AbstractWidget {

  private static final int SCROLLBAR_WIDTH = 6;

  private final int itemHeight;
  private final List<E> entries = new ArrayList<>();
  private E selected;
  private int scroll;

  protected ObjectSelectionList(Minecraft minecraft, int width, int height, int y,
      int itemHeight) {
    super(0, y, width, height, Component.empty());
    this.itemHeight = itemHeight;
  }

  public void updateSizeAndPosition(int width, int height, int x, int y) {
    this.width = width;
    this.height = height;
    this.x = x;
    this.y = y;
  }

  /** The new rows start unselected and unscrolled. */
  public void replaceEntries(Collection<E> newEntries) {
    entries.clear();
    entries.addAll(newEntries);
    selected = null;
    scroll = 0;
  }

  public void setSelected(E entry) {
    selected = entry;
  }

  private int getMaxScroll() {
    // Scrolling stops when the last row's bottom meets the list's bottom, while the game's list
    // can scroll 4 pixels further.
    return Math.max(0, entries.size() * itemHeight - height);
  }

  @Override
  public boolean mouseClicked(double mouseX, double mouseY) {
    // A click anywhere in the list, the scrollbar included, only selects the row under it; the
    // game's list also hands the click to that entry.
    int row = ((int) mouseY - y + scroll) / itemHeight;
    if (row < entries.size()) {
      setSelected(entries.get(row));
    }
    return true;
  }

  @Override
  public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
    scroll = Math.max(0, Math.min(getMaxScroll(), scroll - (int) (scrollY * itemHeight / 2)));
    return true;
  }

  @Override
  public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY,
      float partialTick) {
    for (int row = 0; row < entries.size(); row++) {
      int top = y + row * itemHeight - scroll;
      if (top < y || top + itemHeight > y + height) {
        continue;
      }
      E entry = entries.get(row);
      entry.setBounds(x, top, width - SCROLLBAR_WIDTH, itemHeight);
      if (entry == selected) {
        guiGraphics.fill(x, top, x + width - SCROLLBAR_WIDTH, top + itemHeight, 0xFF404040);
      }
      boolean hovered = isMouseOver(mouseX, mouseY) && mouseY >= top
          && mouseY < top + itemHeight;
      entry.extractContent(guiGraphics, mouseX, mouseY, hovered, partialTick);
    }
    extractScrollbar(guiGraphics, mouseX, mouseY);
  }

  /** A thumb as long as the visible part of the rows, where the scroll puts it. */
  protected void extractScrollbar(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
    if (getMaxScroll() == 0) {
      return;
    }
    int contentHeight = entries.size() * itemHeight;
    int thumbTop = y + scroll * height / contentHeight;
    int left = x + width - SCROLLBAR_WIDTH;
    // The thumb has no least length here, while the game keeps it at least 32 pixels long.
    guiGraphics.fill(left, thumbTop, x + width, thumbTop + height * height / contentHeight,
        0xFF808080);
  }

  public abstract static class Entry<E extends Entry<E>> {

    private int contentX;
    private int contentY;
    private int contentWidth;
    private int contentHeight;

    public abstract Component getNarration();

    public abstract void extractContent(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY,
        boolean hovered, float partialTick);

    void setBounds(int x, int y, int width, int height) {
      contentX = x;
      contentY = y;
      contentWidth = width;
      contentHeight = height;
    }

    public int getContentX() {
      return contentX;
    }

    public int getContentY() {
      return contentY;
    }

    public int getContentWidth() {
      return contentWidth;
    }

    public int getContentRight() {
      return contentX + contentWidth;
    }

    public int getContentBottom() {
      return contentY + contentHeight;
    }
  }
}
