// Stand-in for the Minecraft client, which no registry serves: only what the mod and the host part call.
package net.minecraft.resources;

import java.util.regex.Pattern;

public record Identifier(String namespace, String path) {

  private static final Pattern ID = Pattern.compile("(?:([a-z0-9_.-]+):)?([a-z0-9_./-]+)");

  public static Identifier fromNamespaceAndPath(String namespace, String path) {
    return new Identifier(namespace, path);
  }

  /** Text without a namespace is in "minecraft"; text that is no id gives null. */
  public static Identifier tryParse(String text) {
    var matcher = ID.matcher(text);
    if (!matcher.matches()) {
      return null;
    }
    return new Identifier(matcher.group(1) == null ? "minecraft" : matcher.group(1),
        matcher.group(2));
  }

  public String getNamespace() {
    return namespace;
  }

  public String getPath() {
    return path;
  }

  @Override
  public String toString() {
    return namespace + ":" + path;
  }
}
