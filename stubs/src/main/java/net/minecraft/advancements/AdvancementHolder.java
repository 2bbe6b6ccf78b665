// Stand-in for the Minecraft client, which no registry serves: only what the mod and the host part call.
package net.minecraft.advancements;

import net.minecraft.resources.Identifier;

public record AdvancementHolder(Identifier id, Advancement value) {
}
