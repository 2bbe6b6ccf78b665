// Stand-in for NeoForge, which no registry serves: only what the mod and the host part call.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class ClientTickEvent extends Event {

  /** Posted on NeoForge.EVENT_BUS after each client tick. */
  public static class Post extends ClientTickEvent {
  }
}
