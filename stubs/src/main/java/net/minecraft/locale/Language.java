// Stand-in for the Minecraft client, which no registry serves: only what the mod and the host part call.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** The English translations of the namespaces loaded so far. */
public final class Language {

  private static final Map<String, String> TRANSLATIONS = new HashMap<>();

  private Language() {}

  /** Reads assets/<namespace>/lang/en_us.json from the class path. */
  public static void load(String namespace) {
    var stream = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
    if (stream != null) {
      JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8))
          .getAsJsonObject().entrySet()
          .forEach(entry -> TRANSLATIONS.put(entry.getKey(), entry.getValue().getAsString()));
    }
  }

  public static String get(String key) {
    return TRANSLATIONS.getOrDefault(key, key);
  }
}
