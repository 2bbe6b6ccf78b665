// Stand-in for the Minecraft client, which no registry serves: only what the mod and the host part call.
package net.minecraft.client.multiplayer;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementNode;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.advancements.AdvancementTree;
import net.minecraft.resources.Identifier;

/** The advancements and progress that the server sent, told to one listener as they change. */
public class ClientAdvancements {

  private final AdvancementTree tree = new AdvancementTree();
  private final Map<AdvancementNode, AdvancementProgress> progress = new LinkedHashMap<>();
  private Listener listener;
  private AdvancementHolder selectedTab;

  public AdvancementTree getTree() {
    return tree;
  }

  /** The new listener is told of the progress already held. */
  public void setListener(Listener listener) {
    this.listener = listener;
    if (listener != null) {
      progress.forEach(listener::onUpdateAdvancementProgress);
    }
  }

  public AdvancementHolder getSelectedTab() {
    return selectedTab;
  }

  public void setSelectedTab(AdvancementHolder tab, boolean tellServer) {
    selectedTab = tab;
    if (listener != null) {
      listener.onSelectedTabChanged(tab);
    }
  }

  // --- The host's side: what the server sends ---

  public void add(AdvancementHolder holder) {
    AdvancementNode node = tree.add(holder);
    if (listener == null) {
      return;
    }
    if (holder.value().isRoot()) {
      listener.onAddAdvancementRoot(node);
    } else {
      listener.onAddAdvancementTask(node);
    }
  }

  public void remove(Identifier id) {
    for (AdvancementNode node : tree.remove(id)) {
      progress.remove(node);
      if (listener == null) {
        continue;
      }
      if (node.advancement().isRoot()) {
        listener.onRemoveAdvancementRoot(node);
      } else {
        listener.onRemoveAdvancementTask(node);
      }
    }
  }

  /** False when there is no such advancement or criterion, or it is done already. */
  public boolean grant(Identifier id, String criterion) {
    AdvancementNode node = tree.get(id);
    if (node == null) {
      return false;
    }
    AdvancementProgress nodeProgress = progress.computeIfAbsent(node, key -> {
      AdvancementProgress created = new AdvancementProgress();
      created.update(key.advancement().requirements());
      return created;
    });
    if (!nodeProgress.grantProgress(criterion)) {
      return false;
    }
    if (listener != null) {
      listener.onUpdateAdvancementProgress(node, nodeProgress);
    }
    return true;
  }

  public interface Listener {

    void onAddAdvancementRoot(AdvancementNode node);

    void onRemoveAdvancementRoot(AdvancementNode node);

    void onAddAdvancementTask(AdvancementNode node);

    void onRemoveAdvancementTask(AdvancementNode node);

    void onAdvancementsCleared();

    void onUpdateAdvancementProgress(AdvancementNode node, AdvancementProgress progress);

    void onSelectedTabChanged(AdvancementHolder tab);
  }
}
