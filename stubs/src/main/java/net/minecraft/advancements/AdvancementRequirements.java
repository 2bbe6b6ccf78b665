// Stand-in for the Minecraft client, which no registry serves: only what the mod and the host part call.
package net.minecraft.advancements;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/** Met when each group has at least one done criterion. */
public record AdvancementRequirements(List<List<String>> requirements) {

  public Set<String> names() {
    Set<String> names = new LinkedHashSet<>();
    requirements.forEach(names::addAll);
    return names;
  }

  public int size() {
    return requirements.size();
  }

  public boolean test(Predicate<String> done) {
    return count(done) == requirements.size();
  }

  public int count(Predicate<String> done) {
    return (int) requirements.stream().filter(group -> group.stream().anyMatch(done)).count();
  }
}
