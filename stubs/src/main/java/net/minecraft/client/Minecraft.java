// Stand-in for the Minecraft client, which no registry serves: only what the mod and the host part call.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.neoforge.client.gui.GuiLayer;

public class Minecraft {

  private static final Minecraft INSTANCE = new Minecraft();

  public final Font font = new Font();
  public final List<KeyMapping> keyMappings = new ArrayList<>();
  /** The HUD layers, bottom first. */
  public final List<GuiLayer> hudLayers = new ArrayList<>();
  public LocalPlayer player;
  public Screen screen;
  /** The window's size in GUI pixels. */
  public int width = 854;
  public int height = 480;
  private ClientPacketListener connection;
  private ServerData currentServer;

  public static Minecraft getInstance() {
    return INSTANCE;
  }

  public ClientPacketListener getConnection() {
    return connection;
  }

  public boolean hasSingleplayerServer() {
    return connection != null && currentServer == null;
  }

  public ServerData getCurrentServer() {
    return currentServer;
  }

  /** Opens the screen, laid out for the window, or closes the open one for null. */
  public void setScreenAndShow(Screen screen) {
    this.screen = screen;
    if (screen != null) {
      screen.init(this, width, height);
    }
  }

  public void resize(int width, int height) {
    this.width = width;
    this.height = height;
    if (screen != null) {
      screen.init(this, width, height);
    }
  }

  /** Enters a world: a singleplayer one for a null server. */
  public void join(ServerData server) {
    connection = new ClientPacketListener();
    currentServer = server;
    player = new LocalPlayer();
  }

  public void disconnect() {
    connection = null;
    currentServer = null;
    player = null;
  }
}
