// Stand-in for the Minecraft client, which no registry serves: only what the mod and the host part call.
package net.minecraft.advancements;

import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.Identifier;

/** criteria maps each criterion's name to its trigger id. */
public record Advancement(Optional<Identifier> parent, Optional<DisplayInfo> display,
    AdvancementRewards rewards, Map<String, String> criteria,
    AdvancementRequirements requirements) {

  public boolean isRoot() {
    return parent.isEmpty();
  }
}
