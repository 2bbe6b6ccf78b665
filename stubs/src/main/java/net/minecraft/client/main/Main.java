// Stand-in for the game's main class, which no registry serves: it does the host's part for one
// mod, loads it, plays the server from a world file, ticks, and hands on keys and the mouse.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementRequirements;
import net.minecraft.advancements.AdvancementRewards;
import net.minecraft.advancements.AdvancementType;
import net.minecraft.advancements.DisplayInfo;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.multiplayer.ClientAdvancements;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStackTemplate;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.lwjgl.glfw.GLFW;

/** Arguments: the mod's class, then the world file. Commands come one a line on standard input. */
public final class Main {

  private static final Minecraft minecraft = Minecraft.getInstance();
  private static JsonObject world;

  private Main() {}

  /**
   * The game's main class instead parses launch options and opens the window.
   */
  public static void main(String[] args) throws Exception {
    loadMod(Class.forName(args[0]));
    loadWorld(Path.of(args[1]));
    BufferedReader input =
        new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    for (String line = input.readLine(); line != null; line = input.readLine()) {
      run(line).forEach(System.out::println);
    }
  }

  /** As the loader does: translations, the mod built on its own bus, then registration. */
  public static void loadMod(Class<?> modClass) throws ReflectiveOperationException {
    Language.load(modClass.getAnnotation(Mod.class).value());
    IEventBus modBus = BusBuilder.builder().build();
    // Only a constructor taking the bus alone is found, while the loader also accepts constructors
    // that ask for the mod container or the dist.
    modClass.getConstructor(IEventBus.class).newInstance(modBus);
    modBus.post(new RegisterKeyMappingsEvent());
    modBus.post(new RegisterGuiLayersEvent());
  }

  /** The world's mob effects are registered in the game; its advancements wait for a join. */
  public static void loadWorld(Path file) throws IOException {
    world = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    for (JsonElement effect : world.getAsJsonArray("effects")) {
      // Each effect gets a bare MobEffect; the game's own registry is filled at startup and then
      // frozen.
      BuiltInRegistries.MOB_EFFECT.register(id(effect.getAsString()), new MobEffect());
    }
  }

  /** Runs one command, then one client tick, and gives back what the command printed. */
  public static List<String> run(String line) {
    String[] words = line.trim().split("\\s+");
    List<String> printed = new ArrayList<>();
    try {
      switch (words[0]) {
        case "join" -> join(words[1]);
        case "leave" -> minecraft.disconnect();
        case "grant" -> {
          if (!advancements().grant(id(words[1]), words[2])) {
            printed.add("nothing to grant: " + words[1] + " " + words[2]);
          }
        }
        case "remove" -> advancements().remove(id(words[1]));
        case "effect" -> minecraft.player.getActiveEffects().add(new MobEffectInstance(
            new Holder<>(Objects.requireNonNull(
                BuiltInRegistries.MOB_EFFECT.getValue(id(words[1]))))));
        case "key" -> key(words[1]);
        case "click" -> minecraft.screen.mouseClicked(number(words[1]), number(words[2]));
        case "scroll" -> minecraft.screen.mouseScrolled(number(words[1]), number(words[2]), 0,
            number(words[3]));
        case "resize" -> minecraft.resize((int) number(words[1]), (int) number(words[2]));
        case "frame" -> printed.addAll(frame());
        default -> printed.add("unknown command: " + words[0]);
      }
    } catch (IllegalArgumentException | IndexOutOfBoundsException | NullPointerException e) {
      printed.add("bad argument: " + line);
    }
    // One client tick follows each command, and only the Post event is sent; the game ticks twenty
    // times a second and sends Pre before Post.
    NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    if (minecraft.screen != null) {
      minecraft.screen.tick();
    }
    return printed;
  }

  /** The HUD layers, then the open screen; each draw call is one line. */
  public static List<String> frame() {
    GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(minecraft.width, minecraft.height);
    minecraft.hudLayers.forEach(layer -> layer.render(graphics, DeltaTracker.ZERO));
    if (minecraft.screen != null) {
      // The mouse is passed as -1,-1, off every widget, so nothing is drawn hovered; the game
      // passes the cursor's position.
      minecraft.screen.extractRenderState(graphics, -1, -1, 0);
    }
    return graphics.lines;
  }

  /** "local" is a singleplayer world, anything else a server address. */
  private static void join(String address) {
    minecraft.join(address.equals("local") ? null : new ServerData(address));
    ClientAdvancements advancements = advancements();
    for (JsonElement advancement : world.getAsJsonArray("advancements")) {
      // The game gets these advancements from the server's advancement packets, not from a file
      // read at join.
      advancements.add(holder(advancement.getAsJsonObject()));
    }
    for (Map.Entry<String, JsonElement> progress : world.getAsJsonObject("progress").entrySet()) {
      for (JsonElement criterion : progress.getValue().getAsJsonArray()) {
        advancements.grant(id(progress.getKey()), criterion.getAsString());
      }
    }
  }

  /** A letter or escape: to the open screen if there is one, else to the key mappings. */
  private static void key(String name) {
    if (!name.equals("escape") && !name.matches("[a-zA-Z]")) {
      throw new IllegalArgumentException(name);
    }
    // A letter's GLFW key code is its upper-case ASCII value, so "a" and "A" both give 65.
    KeyEvent event = new KeyEvent(
        name.equals("escape") ? GLFW.GLFW_KEY_ESCAPE : Character.toUpperCase(name.charAt(0)));
    if (minecraft.screen != null) {
      minecraft.screen.keyPressed(event);
    } else {
      minecraft.keyMappings.stream().filter(key -> key.matches(event))
          .forEach(KeyMapping::click);
    }
  }

  private static ClientAdvancements advancements() {
    return minecraft.getConnection().getAdvancements();
  }

  private static Identifier id(String text) {
    return Objects.requireNonNull(Identifier.tryParse(text));
  }

  private static double number(String text) {
    return Double.parseDouble(text);
  }

  /**
   * An advancement of the world file. Without requirements each criterion is needed; rewards and
   * display may be left out.
   */
  private static AdvancementHolder holder(JsonObject json) {
    Map<String, String> criteria = new LinkedHashMap<>();
    json.getAsJsonObject("criteria").entrySet()
        .forEach(entry -> criteria.put(entry.getKey(), entry.getValue().getAsString()));
    List<List<String>> requirements = new ArrayList<>();
    if (json.has("requirements")) {
      json.getAsJsonArray("requirements").forEach(group -> requirements.add(
          group.getAsJsonArray().asList().stream().map(JsonElement::getAsString).toList()));
    } else {
      criteria.keySet().forEach(name -> requirements.add(List.of(name)));
    }
    JsonObject rewards = json.has("rewards") ? json.getAsJsonObject("rewards") : new JsonObject();
    Optional<DisplayInfo> display = Optional.ofNullable(json.getAsJsonObject("display"))
        .map(info -> new DisplayInfo(new ItemStackTemplate(info.get("icon").getAsString()),
            Component.literal(info.get("title").getAsString()),
            Component.literal(info.get("description").getAsString()),
            AdvancementType.valueOf(info.get("frame").getAsString().toUpperCase()),
            info.get("hidden").getAsBoolean()));
    return new AdvancementHolder(id(json.get("id").getAsString()), new Advancement(
        Optional.ofNullable(json.get("parent")).map(parent -> id(parent.getAsString())),
        display,
        new AdvancementRewards(rewards.has("experience") ? rewards.get("experience").getAsInt() : 0,
            ids(rewards, "loot"), ids(rewards, "recipes")),
        criteria, new AdvancementRequirements(requirements)));
  }

  private static List<Identifier> ids(JsonObject json, String key) {
    List<Identifier> ids = new ArrayList<>();
    if (json.has(key)) {
      json.getAsJsonArray(key).forEach(id -> ids.add(id(id.getAsString())));
    }
    return ids;
  }
}
