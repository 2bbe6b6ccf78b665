// Stand-in for the Minecraft client, which no registry serves: only what the mod and the host part call.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class MutableComponent implements Component {

  private final Supplier<String> contents;
  private final List<Component> siblings = new ArrayList<>();

  MutableComponent(Supplier<String> contents) {
    this.contents = contents;
  }

  public MutableComponent append(Component sibling) {
    siblings.add(sibling);
    return this;
  }

  @Override
  public String getString() {
    StringBuilder text = new StringBuilder(contents.get());
    siblings.forEach(sibling -> text.append(sibling.getString()));
    return text.toString();
  }
}
