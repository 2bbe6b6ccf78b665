// Stand-in for NeoForge, which no registry serves: only what the mod and the host part call.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

public final class NeoForge {

  /** The game's bus, on which client ticks are posted. */
  public static final IEventBus EVENT_BUS = BusBuilder.builder().build();

  private NeoForge() {}
}
