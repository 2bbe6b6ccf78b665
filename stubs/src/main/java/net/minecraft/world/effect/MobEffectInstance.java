// Stand-in for the Minecraft client, which no registry serves: only what the mod and the host part call.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {

  private final Holder<MobEffect> effect;

  public MobEffectInstance(Holder<MobEffect> effect) {
    this.effect = effect;
  }

  public Holder<MobEffect> getEffect() {
    return effect;
  }
}
