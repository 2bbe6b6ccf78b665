// Stand-in for the Minecraft client, which no registry serves: only what the mod and the host part call.
package net.minecraft.advancements;

public class AdvancementNode {

  private final AdvancementHolder holder;
  private final AdvancementNode parent;

  public AdvancementNode(AdvancementHolder holder, AdvancementNode parent) {
    this.holder = holder;
    this.parent = parent;
  }

  public AdvancementHolder holder() {
    return holder;
  }

  public Advancement advancement() {
    return holder.value();
  }

  public AdvancementNode parent() {
    return parent;
  }

  /** The top node of this node's tree; a root is its own. */
  public AdvancementNode root() {
    AdvancementNode node = this;
    while (node.parent != null) {
      node = node.parent;
    }
    return node;
  }
}
