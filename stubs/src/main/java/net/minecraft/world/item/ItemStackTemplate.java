// Stand-in for the Minecraft client, which no registry serves: only what the mod and the host part call.
package net.minecraft.world.item;

public record ItemStackTemplate(String item) {

  public ItemStack create() {
    return new ItemStack(item);
  }
}
