/*
 * Holds the advancement ids tracked for the current server. They are loaded from ClientConfig
 * whenever the server id changes and written back after each toggle. The server id is "local" in
 * singleplayer, the server address when connected to one, or "unknown" otherwise. Ids are stored
 * as strings and resolved through AdvancementsManager at query time, skipping ids that have no
 * cached entry.
 */
package de.sysanex.advancementstracker.client.advancements;

import de.sysanex.advancementstracker.config.ClientConfig;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;

public final class TrackedAdvancementsManager {

  private static final Set<String> tracked = new LinkedHashSet<>();
  private static String currentServerId = "";

  private TrackedAdvancementsManager() {}

  // --- Lifecycle ---

  public static void reload(Minecraft minecraft) {
    String serverId = getServerId(minecraft);
    // Runs every tick, so the config is read only when the server id differs from the last one.
    if (serverId.equals(currentServerId)) {
      return;
    }
    currentServerId = serverId;
    tracked.clear();
    tracked.addAll(ClientConfig.getTracked(currentServerId));
  }

  public static void reset() {
    tracked.clear();
    currentServerId = "";
  }

  public static String getServerId(Minecraft minecraft) {
    if (minecraft.hasSingleplayerServer()) {
      return "local";
    }
    if (minecraft.getCurrentServer() != null) {
      return minecraft.getCurrentServer().ip;
    }
    return "unknown";
  }

  // --- Queries ---

  public static boolean isTracked(AdvancementEntry entry) {
    return entry != null && tracked.contains(entry.getIdString());
  }

  public static boolean hasTrackedAdvancements() {
    return !tracked.isEmpty();
  }

  public static int numOfTrackedAdvancements() {
    return tracked.size();
  }

  public static List<AdvancementEntry> getTrackedAdvancements() {
    List<AdvancementEntry> result = new ArrayList<>();
    // Iterates in insertion order, and ids with no display entry are silently dropped from the
    // result.
    for (String id : tracked) {
      AdvancementEntry entry = AdvancementsManager.get(id);
      if (entry != null) {
        result.add(entry);
      }
    }
    return result;
  }

  // --- Mutation ---

  public static void toggle(AdvancementEntry entry) {
    if (entry == null) {
      return;
    }
    String id = entry.getIdString();
    // At most one id is tracked: toggling the tracked id empties the set, and toggling any other
    // id replaces it.
    if (tracked.contains(id)) {
      tracked.clear();
    } else {
      tracked.clear();
      tracked.add(id);
    }
    // Written under currentServerId on every toggle, so it goes to whichever server id was last
    // loaded by reload.
    ClientConfig.setTracked(currentServerId, new ArrayList<>(tracked));
    ClientConfig.save();
  }
}
