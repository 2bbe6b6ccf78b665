// Stand-in for the Minecraft client, which no registry serves: only what the mod and the host part call.
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.locale.Language;

public interface Component {

  String getString();

  static MutableComponent literal(String text) {
    return new MutableComponent(() -> text);
  }

  static MutableComponent empty() {
    return literal("");
  }

  /** Text from the loaded translations with the arguments put in; an unknown key gives the key. */
  static MutableComponent translatable(String key, Object... args) {
    return new MutableComponent(() -> String.format(Language.get(key), Arrays.stream(args)
        .map(arg -> arg instanceof Component component ? component.getString() : arg)
        .toArray()));
  }
}
