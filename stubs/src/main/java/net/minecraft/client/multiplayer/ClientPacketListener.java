// Stand-in for the Minecraft client, which no registry serves: only what the mod and the host part call.
package net.minecraft.client.multiplayer;

/** The connection to a server, which holds what the server sent of the advancements. */
public class ClientPacketListener {

  private final ClientAdvancements advancements = new ClientAdvancements();

  public ClientAdvancements getAdvancements() {
    return advancements;
  }
}
