// Stand-in for the Minecraft client, which no registry serves: only what the mod and the host part call.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;

public class LocalPlayer {

  private final List<MobEffectInstance> activeEffects = new ArrayList<>();

  public List<MobEffectInstance> getActiveEffects() {
    return activeEffects;
  }
}
