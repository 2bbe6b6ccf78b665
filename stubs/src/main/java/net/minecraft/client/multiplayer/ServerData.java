// Stand-in for the Minecraft client, which no registry serves: only what the mod and the host part call.
package net.minecraft.client.multiplayer;

public class ServerData {

  public final String ip;

  public ServerData(String ip) {
    this.ip = ip;
  }
}
