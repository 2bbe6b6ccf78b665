// Stand-in for the Minecraft client, which no registry serves: only what the mod and the host part call.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.effect.MobEffect;

public final class BuiltInRegistries {

  public static final Registry<MobEffect> MOB_EFFECT = new Registry<>();

  private BuiltInRegistries() {}
}
