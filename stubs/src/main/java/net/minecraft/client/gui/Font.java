// Stand-in for the Minecraft client, which no registry serves: only what the mod and the host part call.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

/** Every character is 6 pixels wide. */
public class Font {

  private static final int CHAR_WIDTH = 6;

  public final int lineHeight = 9;

  public int width(String text) {
    return text.length() * CHAR_WIDTH;
  }

  public String plainSubstrByWidth(String text, int width) {
    return text.substring(0, Math.max(0, Math.min(text.length(), width / CHAR_WIDTH)));
  }

  /** Wraps the text at spaces into lines no wider than width, unless one word is wider. */
  public List<FormattedCharSequence> split(Component text, int width) {
    List<FormattedCharSequence> lines = new ArrayList<>();
    String line = "";
    for (String word : text.getString().split(" ")) {
      String longer = line.isEmpty() ? word : line + " " + word;
      if (!line.isEmpty() && width(longer) > width) {
        lines.add(new FormattedCharSequence(line));
        longer = word;
      }
      line = longer;
    }
    if (!line.isEmpty()) {
      lines.add(new FormattedCharSequence(line));
    }
    return lines;
  }
}
