// Stand-in for the Minecraft client, which no registry serves: only what the mod and the host part call.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class KeyMapping {

  private final int key;
  private int clickCount;

  public KeyMapping(String name, InputConstants.Type type, int key, Category category) {
    this.key = key;
  }

  /** The host's side: the bound key was pressed. */
  public void click() {
    clickCount++;
  }

  /** Takes one of the presses counted since the last call. */
  public boolean consumeClick() {
    if (clickCount == 0) {
      return false;
    }
    clickCount--;
    return true;
  }

  public boolean matches(KeyEvent event) {
    return event.key() == key;
  }

  /** GLFW codes of letter keys are their capital letters. */
  public Component getTranslatedKeyMessage() {
    return Component.literal(String.valueOf((char) key));
  }

  public record Category(Identifier id) {

    public static Category register(Identifier id) {
      return new Category(id);
    }
  }
}
