/*
 * Bridges the game's ClientAdvancements to AdvancementsManager. Each tick it checks the
 * connection; when a different ClientAdvancements object appears, it installs its single listener
 * instance and rebuilds the cache from that object's tree. Listener callbacks then forward each
 * root or task addition or removal, each clear and each progress update to the cache. A disconnect
 * resets the cache once. requestedTabs ensures each tab's selection is sent at most once per
 * attachment or refresh.
 */
package de.sysanex.advancementstracker.client.advancements;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementNode;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientAdvancements;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ClientAdvancementManager implements ClientAdvancements.Listener {

  private static final Logger log = LoggerFactory.getLogger("Advancements Tracker");

  private static final ClientAdvancementManager INSTANCE = new ClientAdvancementManager();
  /**
   * The last attached object, compared by reference to detect a new connection.
   */
  private static ClientAdvancements clientAdvancements;
  private static final Set<Identifier> requestedTabs = new HashSet<>();

  private ClientAdvancementManager() {}

  // --- Lifecycle ---

  public static void handleClientTick(Minecraft minecraft) {
    ClientPacketListener connection = minecraft.getConnection();
    if (connection == null) {
      // Nulling the field here makes the reset happen only once per disconnect.
      if (clientAdvancements != null) {
        clientAdvancements = null;
        AdvancementsManager.reset();
      }
      return;
    }

    ClientAdvancements advancements = connection.getAdvancements();
    // The same object as last tick means it is already attached, so nothing is redone.
    if (advancements == null || advancements == clientAdvancements) {
      return;
    }

    clientAdvancements = advancements;
    // Tab requests from the previous attachment no longer apply.
    requestedTabs.clear();
    advancements.setListener(INSTANCE);
    AdvancementsManager.rebuild(advancements.getTree());
    AdvancementsManager.logState();
    log.info(
        "Advancements Tracker attached to ClientAdvancements, tree nodes: {}",
        advancements.getTree().nodes().size());
  }

  /**
   * Rebuilds against the current ClientAdvancements without waiting for a new one; does nothing
   * before attachment.
   */
  public static void refresh() {
    if (clientAdvancements != null) {
      requestedTabs.clear();
      clientAdvancements.setListener(INSTANCE);
      AdvancementsManager.rebuild(clientAdvancements.getTree());
      AdvancementsManager.logState();
    }
  }

  public static void requestTab(AdvancementHolder holder) {
    if (clientAdvancements == null || holder == null) return;
    Identifier id = holder.id();
    // Set.add returns false for an id already requested, so repeat calls stop here.
    if (!requestedTabs.add(id)) return;
    // The true flag makes the game send this tab selection to the server.
    clientAdvancements.setSelectedTab(holder, true);
    log.info("Advancements Tracker requested progress for tab: {}", id);
  }

  public static void requestTab(AdvancementEntry entry) {
    if (entry != null) {
      requestTab(entry.getHolder());
    }
  }

  // --- ClientAdvancements.Listener ---

  @Override
  public void onAddAdvancementRoot(AdvancementNode node) {
    AdvancementsManager.addRoot(node);
  }

  @Override
  public void onRemoveAdvancementRoot(AdvancementNode node) {
    AdvancementsManager.removeRoot(node);
  }

  @Override
  public void onAddAdvancementTask(AdvancementNode node) {
    AdvancementsManager.addTask(node);
  }

  @Override
  public void onRemoveAdvancementTask(AdvancementNode node) {
    AdvancementsManager.removeTask(node);
  }

  @Override
  public void onAdvancementsCleared() {
    AdvancementsManager.reset();
  }

  @Override
  public void onUpdateAdvancementProgress(AdvancementNode node, AdvancementProgress progress) {
    AdvancementsManager.updateProgress(node, progress);
    if (progress != null && progress.isDone()) {
      log.debug("Advancements Tracker progress done: {}", node.holder().id());
    }
  }

  @Override
  public void onSelectedTabChanged(AdvancementHolder tab) {
    // no-op
  }
}
