// Stand-in for the Minecraft client, which no registry serves: only what the mod and the host part call.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class AdvancementTree {

  private final Map<Identifier, AdvancementNode> nodes = new LinkedHashMap<>();

  public Collection<AdvancementNode> nodes() {
    return nodes.values();
  }

  public AdvancementNode get(Identifier id) {
    return nodes.get(id);
  }

  /** A parent must be added before its children. */
  public AdvancementNode add(AdvancementHolder holder) {
    AdvancementNode parent = holder.value().parent().map(nodes::get).orElse(null);
    AdvancementNode node = new AdvancementNode(holder, parent);
    nodes.put(holder.id(), node);
    return node;
  }

  /** Removes the node and everything below it, and gives them back, parents first. */
  public List<AdvancementNode> remove(Identifier id) {
    List<AdvancementNode> removed = new ArrayList<>();
    for (AdvancementNode node : nodes.values()) {
      for (AdvancementNode above = node; above != null; above = above.parent()) {
        if (above.holder().id().equals(id)) {
          removed.add(node);
          break;
        }
      }
    }
    removed.forEach(node -> nodes.remove(node.holder().id()));
    return removed;
  }
}
