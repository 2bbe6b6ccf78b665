// Stand-in for the Minecraft client, which no registry serves: only what the mod and the host part call.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;

public class Registry<T> {

  private final Map<Identifier, T> entries = new LinkedHashMap<>();

  public void register(Identifier id, T value) {
    entries.put(id, value);
  }

  public T getValue(Identifier id) {
    return entries.get(id);
  }

  public Set<Identifier> keySet() {
    return entries.keySet();
  }

  public Identifier getKey(T value) {
    for (Map.Entry<Identifier, T> entry : entries.entrySet()) {
      if (entry.getValue() == value) {
        return entry.getKey();
      }
    }
    return null;
  }
}
