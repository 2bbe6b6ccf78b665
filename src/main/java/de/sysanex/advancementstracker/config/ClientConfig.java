/*
 * Keeps the client settings in public static fields, together with the tracked criteria for each
 * advancement id, and stores them as pretty-printed JSON in the loader's config directory. load
 * reads the file back, using a default for any key that is absent or not a primitive, and writes a
 * fresh file through save when none exists. save always writes every field and the whole tracked
 * map. The tracked lists are copied on the way in and on the way out.
 */
package de.sysanex.advancementstracker.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.sysanex.advancementstracker.utils.gui.BasePosition;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.neoforged.fml.loading.FMLPaths;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ClientConfig {

  private static final Logger log = LoggerFactory.getLogger("Advancements Tracker");

  private static final Gson GSON =
      new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

  /**
   * Insertion order is kept, so the saved file lists advancements in the order they were first
   * tracked; putting an existing id again leaves it in its place.
   */
  private static final Map<String, List<String>> trackedAdvancements = new LinkedHashMap<>();

  public static boolean overviewEnabled = true;
  public static boolean widgetEnabled = true;
  public static boolean widgetVisible = true;
  public static BasePosition widgetPosition = BasePosition.MIDDLE_RIGHT;
  public static int widgetHeight = 0;
  public static int widgetWidth = 135;
  public static int widgetTop = 0;
  public static int widgetLeft = 0;
  public static String logLevel = "info";

  /**
   * Resolved lazily by whichever of load or save runs first.
   */
  private static Path configFile;

  private ClientConfig() {
  }

  public static void load() {
    if (configFile == null) {
      configFile = FMLPaths.CONFIGDIR.get().resolve("advancements_tracker.json");
    }
    if (!Files.exists(configFile)) {
      // With no file present, the current field values are written out as the new file and kept as
      // they are.
      save();
      return;
    }
    try {
      JsonObject root = JsonParser
          .parseString(Files.readString(configFile, StandardCharsets.UTF_8))
          .getAsJsonObject();
      overviewEnabled = getBoolean(root, "overviewEnabled", true);
      widgetEnabled = getBoolean(root, "widgetEnabled", true);
      widgetVisible = getBoolean(root, "widgetVisible", true);
      widgetPosition = parsePosition(getString(root, "widgetPosition", "MIDDLE_RIGHT"));
      widgetHeight = getInt(root, "widgetHeight", 0);
      widgetWidth = getInt(root, "widgetWidth", 135);
      widgetTop = getInt(root, "widgetTop", 0);
      widgetLeft = getInt(root, "widgetLeft", 0);
      logLevel = getString(root, "logLevel", "info");

      // Cleared only after every scalar field has been read, so a read failure leaves the previous
      // tracked map untouched.
      trackedAdvancements.clear();
      if (root.has("trackedAdvancements") && root.get("trackedAdvancements").isJsonObject()) {
        root.getAsJsonObject("trackedAdvancements").entrySet().forEach(entry -> {
          List<String> ids = new ArrayList<>();
          // Each value must be a JSON array of strings, keyed by advancement id.
          entry.getValue().getAsJsonArray().forEach(element -> ids.add(element.getAsString()));
          trackedAdvancements.put(entry.getKey(), ids);
        });
      }
    } catch (Exception e) {
      log.warn("Failed to load Advancements Tracker config: {}", e.toString());
    }
  }

  public static void save() {
    if (configFile == null) {
      configFile = FMLPaths.CONFIGDIR.get().resolve("advancements_tracker.json");
    }
    JsonObject root = new JsonObject();
    root.addProperty("overviewEnabled", overviewEnabled);
    root.addProperty("widgetEnabled", widgetEnabled);
    root.addProperty("widgetVisible", widgetVisible);
    root.addProperty("widgetPosition", widgetPosition.name());
    root.addProperty("widgetHeight", widgetHeight);
    root.addProperty("widgetWidth", widgetWidth);
    root.addProperty("widgetTop", widgetTop);
    root.addProperty("widgetLeft", widgetLeft);
    root.addProperty("logLevel", logLevel);

    JsonObject tracked = new JsonObject();
    trackedAdvancements.forEach((advancementId, criteria) -> {
      JsonArray array = new JsonArray();
      criteria.forEach(array::add);
      tracked.add(advancementId, array);
    });
    root.add("trackedAdvancements", tracked);

    try {
      // Creates the config directory when it does not exist yet.
      Files.createDirectories(configFile.getParent());
      Files.writeString(configFile, GSON.toJson(root), StandardCharsets.UTF_8);
    } catch (Exception e) {
      log.warn("Failed to save Advancements Tracker config: {}", e.toString());
    }
  }

  /**
   * Returns a copy, so callers may change it freely; an unknown id gives an empty list.
   */
  public static List<String> getTracked(String advancementId) {
    return new ArrayList<>(trackedAdvancements.getOrDefault(advancementId, List.of()));
  }

  /**
   * Stores a copy and only updates memory; nothing reaches the file until save runs.
   */
  public static void setTracked(String advancementId, List<String> criteria) {
    trackedAdvancements.put(advancementId, new ArrayList<>(criteria));
  }

  private static boolean getBoolean(JsonObject root, String key, boolean defaultValue) {
    return root.has(key) && root.get(key).isJsonPrimitive() ? root.get(key).getAsBoolean()
        : defaultValue;
  }

  /**
   * A primitive that is not a number, such as "abc", throws here and ends in load's catch, which
   * stops the rest of the load.
   */
  private static int getInt(JsonObject root, String key, int defaultValue) {
    return root.has(key) && root.get(key).isJsonPrimitive() ? root.get(key).getAsInt()
        : defaultValue;
  }

  private static String getString(JsonObject root, String key, String defaultValue) {
    return root.has(key) && root.get(key).isJsonPrimitive() ? root.get(key).getAsString()
        : defaultValue;
  }

  /**
   * valueOf is case-sensitive, so an unknown or lower-case name such as "top_left" falls back to
   * MIDDLE_RIGHT.
   */
  private static BasePosition parsePosition(String value) {
    try {
      return BasePosition.valueOf(value);
    } catch (Exception e) {
      return BasePosition.MIDDLE_RIGHT;
    }
  }
}
