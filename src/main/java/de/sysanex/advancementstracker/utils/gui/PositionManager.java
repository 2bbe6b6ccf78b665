package de.sysanex.advancementstracker.utils.gui;

/**
 * Places a box of a given size at one of the nine anchors of the screen, then moves it by the
 * offsets.
 */
public class PositionManager {

  private BasePosition basePosition = BasePosition.MIDDLE_RIGHT;
  private int left;
  private int top;
  private int width;
  private int height;
  private int x;
  private int y;

  public void setBasePosition(BasePosition basePosition) {
    this.basePosition = basePosition;
  }

  public void setOffsets(int left, int top) {
    this.left = left;
    this.top = top;
  }

  public void setSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  /**
   * The anchor's name gives the row (TOP, MIDDLE, BOTTOM) and the column (LEFT, CENTER, RIGHT).
   */
  public void update(int screenWidth, int screenHeight) {
    String name = basePosition.name();
    if (name.endsWith("LEFT")) {
      x = 0;
    } else if (name.endsWith("CENTER")) {
      x = (screenWidth - width) / 2;
    } else {
      x = screenWidth - width;
    }
    if (name.startsWith("TOP")) {
      y = 0;
    } else if (name.startsWith("MIDDLE")) {
      y = (screenHeight - height) / 2;
    } else {
      y = screenHeight - height;
    }
    x += left;
    y += top;
  }

  public int getX() {
    return x;
  }

  public int getY() {
    return y;
  }
}
