// Stand-in for the Minecraft client, which no registry serves: only what the mod and the host part call.
package net.minecraft.advancements;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStackTemplate;

public class DisplayInfo {

  private final ItemStackTemplate icon;
  private final Component title;
  private final Component description;
  private final AdvancementType type;
  private final boolean hidden;

  /**
   * Takes only icon, title, description, type and hidden; Minecraft's DisplayInfo also holds a
   * background, the toast and chat-announcement flags and a position in the tree, which this stub
   * lacks.
   */
  public DisplayInfo(ItemStackTemplate icon, Component title, Component description,
      AdvancementType type, boolean hidden) {
    this.icon = icon;
    this.title = title;
    this.description = description;
    this.type = type;
    this.hidden = hidden;
  }

  public ItemStackTemplate getIcon() {
    return icon;
  }

  public Component getTitle() {
    return title;
  }

  public Component getDescription() {
    return description;
  }

  public AdvancementType getType() {
    return type;
  }

  public boolean isHidden() {
    return hidden;
  }
}
