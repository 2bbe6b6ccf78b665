package de.sysanex.advancementstracker.utils.gui;

/**
 * The nine anchors a box can be placed at on the screen. ClientConfig stores the constant's name.
 */
public enum BasePosition {
  TOP_LEFT,
  TOP_CENTER,
  TOP_RIGHT,
  MIDDLE_LEFT,
  MIDDLE_CENTER,
  MIDDLE_RIGHT,
  BOTTOM_LEFT,
  BOTTOM_CENTER,
  BOTTOM_RIGHT
}
