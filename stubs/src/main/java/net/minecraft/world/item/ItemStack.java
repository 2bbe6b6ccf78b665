// Stand-in for the Minecraft client, which no registry serves: only what the mod and the host part call.
package net.minecraft.world.item;

/** An item id stands for the item. */
public record ItemStack(String item) {

  public static final ItemStack EMPTY = new ItemStack("minecraft:air");
}
