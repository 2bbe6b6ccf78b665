// Stand-in for the Minecraft client, which no registry serves: only what the mod and the host part call.
package net.minecraft.util;

/** One wrapped line of text. */
public record FormattedCharSequence(String text) {
}
