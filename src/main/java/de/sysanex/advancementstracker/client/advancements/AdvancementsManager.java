/*
 * Client-side cache of advancements that have display info. Entries are kept by id in insertion
 * order, with a list of roots and a child list per root that is rebuilt in full after every add or
 * remove. Progress is stored in a separate map by id, so progress that arrives before its node, or
 * outlives a rebuild, is reapplied when the entry is created. A revision counter rises on
 * structural changes so readers can tell cached views are stale. List queries return copies, so
 * callers may sort them freely.
 */
package de.sysanex.advancementstracker.client.advancements;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementNode;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.advancements.AdvancementTree;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AdvancementsManager {

  private static final Logger log = LoggerFactory.getLogger("Advancements Tracker");

  /**
   * LinkedHashMap keeps registration order, which also fixes the order of children within each
   * root list.
   */
  private static final Map<Identifier, AdvancementEntry> entries = new LinkedHashMap<>();
  /**
   * Cleared only by reset, so known progress survives rebuild; removals drop single ids.
   */
  private static final Map<Identifier, AdvancementProgress> progressMap = new HashMap<>();
  private static final List<AdvancementEntry> roots = new ArrayList<>();
  private static final Map<Identifier, List<AdvancementEntry>> childrenByRoot = new HashMap<>();
  /**
   * Raised by reset, rebuild, each newly registered entry and each removal that found something;
   * progress updates leave it unchanged.
   */
  private static int revision = 0;

  private AdvancementsManager() {}

  // --- Lifecycle ---

  public static void reset() {
    entries.clear();
    progressMap.clear();
    roots.clear();
    childrenByRoot.clear();
    revision++;
  }

  public static int getRevision() {
    return revision;
  }

  // --- Mutation ---

  public static void rebuild(AdvancementTree tree) {
    // progressMap is left intact here, so addNode below restores known progress onto the new
    // entries.
    entries.clear();
    roots.clear();
    childrenByRoot.clear();
    revision++;
    // A null tree leaves the cache empty but still with a new revision.
    if (tree == null) {
      return;
    }
    for (AdvancementNode node : tree.nodes()) {
      addNode(node);
    }
    buildChildren();
  }

  public static void addRoot(AdvancementNode node) {
    addNode(node);
    // Child lists are recomputed from all entries after every single add.
    buildChildren();
  }

  public static void addTask(AdvancementNode node) {
    addNode(node);
    buildChildren();
  }

  public static void removeRoot(AdvancementNode node) {
    if (node == null) return;
    Identifier id = node.holder().id();
    boolean changed = entries.remove(id) != null;
    // The roots list is checked separately, so the revision rises if either the map or the list
    // held the id.
    changed |= roots.removeIf(e -> e.getId().equals(id));
    if (changed) revision++;
    progressMap.remove(id);
    buildChildren();
  }

  public static void removeTask(AdvancementNode node) {
    if (node == null) return;
    Identifier id = node.holder().id();
    if (entries.remove(id) != null) revision++;
    progressMap.remove(id);
    buildChildren();
  }

  public static void updateProgress(AdvancementNode node, AdvancementProgress progress) {
    if (node == null) return;
    Identifier id = node.holder().id();
    progressMap.put(id, progress);
    int completedCriteria = 0;
    if (progress != null) {
      // This loop only counts completed criteria for the debug line below.
      for (String criterion : progress.getCompletedCriteria()) completedCriteria++;
    }
    log.debug("Progress update: {} done={} percent={} completed={}",
        id,
        progress != null && progress.isDone(),
        progress != null ? progress.getPercent() : -1,
        completedCriteria);
    // An id with no entry yet keeps its progress in progressMap, and addNode applies it later.
    AdvancementEntry entry = entries.get(id);
    if (entry != null) {
      entry.setProgress(progress);
    }
  }

  // --- Queries ---

  public static AdvancementEntry get(Identifier id) {
    return entries.get(id);
  }

  public static AdvancementEntry get(AdvancementHolder holder) {
    return holder == null ? null : entries.get(holder.id());
  }

  public static AdvancementEntry get(String idString) {
    // An unparsable string yields null instead of throwing.
    Identifier id = Identifier.tryParse(idString);
    return id == null ? null : entries.get(id);
  }

  public static List<AdvancementEntry> getRoots() {
    return new ArrayList<>(roots);
  }

  public static List<AdvancementEntry> getRootsSorted(Comparator<AdvancementEntry> comparator) {
    List<AdvancementEntry> result = new ArrayList<>(roots);
    result.sort(comparator);
    return result;
  }

  public static List<AdvancementEntry> getChildren(AdvancementEntry entry) {
    if (entry == null) return List.of();
    // Roots without children give an empty mutable list, so sorting the result is allowed.
    return new ArrayList<>(childrenByRoot.getOrDefault(entry.getId(), List.of()));
  }

  public static List<AdvancementEntry> getChildrenSorted(AdvancementEntry entry, Comparator<AdvancementEntry> comparator) {
    List<AdvancementEntry> result = getChildren(entry);
    if (result.isEmpty()) return result;
    result.sort(comparator);
    return result;
  }

  public static int getNumberOfRootAdvancements() {
    return roots.size();
  }

  public static int getNumberOfAdvancements(AdvancementEntry entry) {
    return getChildren(entry).size();
  }

  public static int getNumberOfCompletedAdvancements(AdvancementEntry entry) {
    int done = 0;
    for (AdvancementEntry child : getChildren(entry)) {
      if (child.isDone()) done++;
    }
    return done;
  }

  public static boolean hasAdvancements() {
    return !roots.isEmpty();
  }

  private static void addNode(AdvancementNode node) {
    if (node == null) return;
    Advancement adv = node.advancement();
    // Advancements without display info are never cached, so they appear neither as roots nor as
    // children.
    if (adv.display().isEmpty()) return;

    Identifier id = node.holder().id();
    // Duplicate ids are ignored, so the first entry wins and the revision is not raised again.
    if (entries.containsKey(id)) return;

    AdvancementEntry entry = new AdvancementEntry(node);
    AdvancementProgress progress = progressMap.get(id);
    if (progress != null) {
      entry.setProgress(progress);
    }

    entries.put(id, entry);
    revision++;

    if (entry.isRoot()) {
      roots.add(entry);
    }

    log.debug("Advancement registered: {}", id);
  }

  private static void buildChildren() {
    childrenByRoot.clear();
    for (AdvancementEntry entry : entries.values()) {
      if (entry.isRoot()) continue;

      // AdvancementNode.root() walks up to the tree root, so children are grouped by tab root
      // rather than direct parent; for example, a grandchild of root R lands in R's list.
      AdvancementNode parent = entry.getNode().root();
      if (parent == null) continue;

      AdvancementEntry parentEntry = entries.get(parent.holder().id());
      // A child whose root is not cached is left out of every list.
      if (parentEntry != null) {
        childrenByRoot.computeIfAbsent(parentEntry.getId(), k -> new ArrayList<>()).add(entry);
      }
    }
  }

  // --- Diagnostics ---

  public static void logState() {
    int doneCount = 0;
    for (AdvancementEntry e : entries.values()) {
      if (e.isDone()) doneCount++;
    }
    log.info("Advancements Tracker state: {} roots, {} entries, {} done",
        roots.size(), entries.size(), doneCount);
  }
}
