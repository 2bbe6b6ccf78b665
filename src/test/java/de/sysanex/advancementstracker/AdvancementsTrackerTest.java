/*
 * Checks the mod end to end by loading it once into the game's host harness, driving it with text
 * commands through Main.run and reading back the lines each frame prints. A static setup loads the
 * mod, keeps the settings file it creates, then loads the world and the language. Before each test
 * the screen is closed, the settings file is emptied and reloaded, the widget and tracking are
 * reset, and any world is left. Tests mix direct calls on ClientConfig, AdvancementsManager and
 * TrackedAdvancementsManager with commands such as join, key, click, grant, remove and frame.
 * Printed lines have the shape "kind x,y ...", and the helpers below filter them by column.
 */
package de.sysanex.advancementstracker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.sysanex.advancementstracker.client.advancements.AdvancementEntry;
import de.sysanex.advancementstracker.client.advancements.AdvancementsManager;
import de.sysanex.advancementstracker.client.advancements.ClientAdvancementManager;
import de.sysanex.advancementstracker.client.advancements.TrackedAdvancementsManager;
import de.sysanex.advancementstracker.client.gui.screens.AdvancementsTrackerScreen;
import de.sysanex.advancementstracker.client.gui.widget.AdvancementsTrackerWidget;
import de.sysanex.advancementstracker.client.keymapping.ModKeyMapping;
import de.sysanex.advancementstracker.config.ClientConfig;
import de.sysanex.advancementstracker.utils.gui.BasePosition;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.locale.Language;
import net.neoforged.fml.loading.FMLPaths;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The mod loaded once by the stand-in game, as the loader does it, and driven by the game's
 * commands. Rows and buttons are clicked at their places in an 854 x 480 window.
 */
class AdvancementsTrackerTest {

  /**
   * The settings file in the loader's config folder; loadMod deletes it first, so the mod has to
   * write it itself.
   */
  private static final Path CONFIG = FMLPaths.CONFIGDIR.get().resolve("advancements_tracker.json");
  /**
   * Category rows sit 26 pixels apart (y 51, 77, 103) and advancement rows 20 apart (y 48, 68);
   * all of these positions assume the 854 x 480 window that newGame sets.
   */
  private static final String STORY = "click 50 51";
  private static final String ADVENTURE = "click 50 77";
  private static final String NETHER = "click 50 103";
  private static final String FIRST_CHILD = "click 200 48";
  private static final String SECOND_CHILD = "click 200 68";
  /**
   * Toggles tracking of the selected advancement, or of the category's root when no advancement is
   * selected.
   */
  private static final String TRACK = "click 740 18";
  private static final String SHOW_COMPLETED = "click 15 15";
  private static final String ONLY_REWARDED = "click 130 15";
  /**
   * Near the bottom edge, 15 pixels above the window height of 480.
   */
  private static final String SORT = "click 20 465";
  /**
   * One client object is shared by every test, so its screen, size and connection carry over
   * unless newGame resets them.
   */
  private static final Minecraft minecraft = Minecraft.getInstance();
  /**
   * Read once, before any test saves, so it holds the defaults the mod wrote.
   */
  private static String createdSettings;

  @BeforeAll
  static void loadMod() throws Exception {
    // Without this delete the mod could find an old file, and createdSettings would not show the
    // defaults.
    Files.deleteIfExists(CONFIG);
    Main.loadMod(AdvancementsTracker.class);
    createdSettings = Files.readString(CONFIG);
    // Loaded after the settings are read, so createdSettings reflects loading alone.
    Main.loadWorld(Path.of("stubs/world.json"));
    Language.load("minecraft");
  }

  @BeforeEach
  void newGame() throws IOException {
    // Closing the screen first means the later reloads do not happen under an open overview.
    minecraft.setScreenAndShow(null);
    Files.writeString(CONFIG, "{}");
    ClientConfig.load();
    AdvancementsTrackerWidget.reloadConfig();
    TrackedAdvancementsManager.reset();
    // "leave" drops a world an earlier test joined; the resize undoes the 854 x 200 size one test
    // sets, which the click positions depend on.
    run("leave", "resize 854 480");
  }

  /**
   * Gathers the printed lines of all commands, in command order.
   */
  private static List<String> run(String... commands) {
    List<String> printed = new ArrayList<>();
    for (String command : commands) {
      printed.addAll(Main.run(command));
    }
    return printed;
  }

  /** Starts the game and the mod once more in a class loader of their own, and runs commands. */
  private static List<?> runInANewGame(String... commands) throws Exception {
    List<URL> urls = new ArrayList<>();
    for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
      urls.add(Path.of(entry).toUri().toURL());
    }
    // Try-with-resources closes the loader once the commands have run.
    try (URLClassLoader loader =
        new URLClassLoader(urls.toArray(URL[]::new), ClassLoader.getPlatformClassLoader())) {
      Class<?> main = loader.loadClass(Main.class.getName());
      main.getMethod("loadMod", Class.class)
          .invoke(null, loader.loadClass(AdvancementsTracker.class.getName()));
      main.getMethod("loadWorld", Path.class).invoke(null, Path.of("stubs/world.json"));
      List<Object> printed = new ArrayList<>();
      for (String command : commands) {
        printed.addAll((List<?>) main.getMethod("run", String.class).invoke(null, command));
      }
      return printed;
    }
  }

  /**
   * Empty when the frame draws nothing, which lets tests compare with "".
   */
  private static String frame() {
    return String.join("\n", Main.run("frame"));
  }

  /** The texts that a frame draws at x: 59 for the category rows, 204 for the advancements. */
  private static List<String> column(int x) {
    // For "text 59,51 #FFFFFFFF Minecr" the text starts after the first space following '#',
    // giving "Minecr"; the prefix "text 59," matches that x exactly.
    return run("frame").stream().filter(line -> line.startsWith("text " + x + ","))
        .map(line -> line.substring(line.indexOf(' ', line.indexOf('#')) + 1)).toList();
  }

  private static List<String> ids(List<AdvancementEntry> entries) {
    return entries.stream().map(AdvancementEntry::getIdString).toList();
  }

  // --- 1. Loading the mod ---

  @Test
  void loadingRegistersSettingsKeysWidgetAndTick() {
    // The default anchor is written to the fresh file.
    assertTrue(createdSettings.contains("\"widgetPosition\": \"MIDDLE_RIGHT\""));
    // Exactly these two keys, in this order.
    assertEquals(List.of(ModKeyMapping.KEY_SHOW_WIDGET, ModKeyMapping.KEY_SHOW_OVERVIEW),
        minecraft.keyMappings);
    // The last layer is the topmost, so the widget draws over the other HUD layers.
    assertSame(AdvancementsTrackerWidget.INSTANCE,
        minecraft.hudLayers.get(minecraft.hudLayers.size() - 1));
    // Keys come after attaching in the same tick, so the overview already lists the game's.
    ModKeyMapping.KEY_SHOW_OVERVIEW.click();
    run("join local");
    assertTrue(frame().contains("The heart and story of the game"));
  }

  // --- 2. The settings file ---

  @Test
  void settingsAreSavedAndLoadedWithEveryField() throws IOException {
    ClientConfig.widgetPosition = BasePosition.TOP_LEFT;
    ClientConfig.setTracked("zeta", List.of("minecraft:a"));
    ClientConfig.setTracked("alpha", List.of("minecraft:b"));
    ClientConfig.save();
    String saved = Files.readString(CONFIG);
    for (String field : List.of("overviewEnabled", "widgetEnabled", "widgetVisible", "widgetHeight",
        "widgetWidth", "widgetTop", "widgetLeft", "logLevel")) {
      assertTrue(saved.contains("\"" + field + "\""), field);
    }
    // Server keys keep their insertion order when saved; they are not sorted.
    assertTrue(saved.indexOf("zeta") < saved.indexOf("alpha"));

    // The saved width is 135, as the later assertion shows; editing it as text to 150 checks that
    // load reads the field.
    Files.writeString(CONFIG, saved.replace("TOP_LEFT", "BOTTOM_CENTER").replace("135", "150"));
    ClientConfig.load();
    assertEquals(BasePosition.BOTTOM_CENTER, ClientConfig.widgetPosition);
    assertEquals(150, ClientConfig.widgetWidth);
    assertEquals(List.of("minecraft:a"), ClientConfig.getTracked("zeta"));
  }

  @Test
  void settingsLoadFallsBackStopsAtAWrongTypeAndDropsIds() throws IOException {
    ClientConfig.widgetPosition = BasePosition.TOP_LEFT;
    ClientConfig.setTracked("local", List.of("minecraft:a"));
    // An unknown anchor name falls back to MIDDLE_RIGHT, and an empty trackedAdvancements object
    // clears ids set for "local" before.
    Files.writeString(CONFIG, "{\"widgetPosition\": \"LEFTISH\", \"trackedAdvancements\": {}}");
    ClientConfig.load();
    assertEquals(BasePosition.MIDDLE_RIGHT, ClientConfig.widgetPosition);
    assertEquals(List.of(), ClientConfig.getTracked("local"));

    ClientConfig.widgetTop = 7;
    // Loading stops at the first wrong-typed field: widgetHeight before it becomes 50, widgetTop
    // after it keeps 7 rather than 3.
    Files.writeString(CONFIG, "{\"widgetHeight\": 50, \"widgetWidth\": \"wide\", \"widgetTop\": 3}");
    ClientConfig.load();
    assertEquals(50, ClientConfig.widgetHeight);
    assertEquals(7, ClientConfig.widgetTop);

    // Changing the returned list does not change what the settings hold.
    ClientConfig.getTracked("local").add("minecraft:b");
    assertEquals(List.of(), ClientConfig.getTracked("local"));
  }

  // --- 3. Following the game's advancements ---

  @Test
  void joiningIndexesTheGamesAdvancementsAndFollowsThem() {
    run("join local");
    AdvancementEntry story = AdvancementsManager.get("minecraft:story/root");
    // Three roots: story, adventure and nether.
    assertEquals(3, AdvancementsManager.getNumberOfRootAdvancements());
    assertEquals(List.of("minecraft:story/mine_stone", "minecraft:story/upgrade_tools",
        "minecraft:story/smelt_iron"), ids(AdvancementsManager.getChildren(story)));
    assertTrue(AdvancementsManager.get("minecraft:story/mine_stone").isDone());
    // Advancements from the recipes tree are not indexed.
    assertNull(AdvancementsManager.get("minecraft:recipes/food/bread"));

    run("grant minecraft:story/smelt_iron iron");
    assertTrue(AdvancementsManager.get("minecraft:story/smelt_iron").isDone());
    // Removing a child also removes it from its parent's children.
    run("remove minecraft:story/upgrade_tools");
    assertEquals(List.of("minecraft:story/mine_stone"),
        ids(AdvancementsManager.getChildren(story)));
  }

  @Test
  void revisionMovesOnStructureAloneAndLeavingResetsOnce() {
    run("join local");
    int revision = AdvancementsManager.getRevision();
    // A granted criterion leaves the revision as it is; the index only takes the progress on
    // refresh, moving adventuring_time from 2 completed criteria to 3.
    run("grant minecraft:adventure/adventuring_time minecraft:river");
    assertEquals(revision, AdvancementsManager.getRevision());
    ClientAdvancementManager.refresh();
    assertEquals(3, AdvancementsManager.get("minecraft:adventure/adventuring_time")
        .getCompletedCriteriaNumber());

    revision = AdvancementsManager.getRevision();
    // Removing an advancement changes the structure, so the revision goes up.
    run("remove minecraft:nether/all_effects");
    assertTrue(AdvancementsManager.getRevision() > revision);

    run("leave");
    assertFalse(AdvancementsManager.hasAdvancements());
    revision = AdvancementsManager.getRevision();
    // Once the world is left, further frames do not reset again, so the revision holds.
    run("frame");
    assertEquals(revision, AdvancementsManager.getRevision());
  }

  // --- 4. Tracking an advancement ---

  @Test
  void trackTogglesOneAdvancementAtATime() {
    // ADVENTURE then FIRST_CHILD selects adventuring_time before TRACK.
    run("join local", "key O", ADVENTURE, FIRST_CHILD, TRACK);
    assertEquals(List.of("minecraft:adventure/adventuring_time"), ClientConfig.getTracked("local"));
    assertTrue(frame().contains("Untrack"));
    // Tracking a second advancement replaces the first, so one id is kept per server.
    run(SECOND_CHILD, TRACK);
    assertEquals(List.of("minecraft:adventure/kill_a_mob"), ClientConfig.getTracked("local"));
    // TRACK on the advancement already tracked untracks it.
    run(TRACK);
    assertEquals(List.of(), ClientConfig.getTracked("local"));
  }

  @Test
  void trackedIdsFollowTheServerKeyAndUnknownIdsStay() throws IOException {
    // Tracked ids are keyed by server: "local" for singleplayer, the address otherwise.
    Files.writeString(CONFIG, "{\"trackedAdvancements\": {\"local\": [\"minecraft:story/gone\"],"
        + " \"mc.example.net\": [\"minecraft:nether/root\"]}}");
    ClientConfig.load();
    run("join mc.example.net");
    assertEquals(List.of("minecraft:nether/root"),
        ids(TrackedAdvancementsManager.getTrackedAdvancements()));
    run("leave");
    // With no world the key is "unknown".
    assertEquals("unknown", TrackedAdvancementsManager.getServerId(minecraft));
    run("join local");
    // An id the world does not have is not shown, yet it stays in the settings.
    assertEquals(List.of(), TrackedAdvancementsManager.getTrackedAdvancements());
    assertTrue(String.join(" ", column(727)).endsWith("No advancement is tracked yet."));
    assertEquals(List.of("minecraft:story/gone"), ClientConfig.getTracked("local"));
  }

  // --- 5. The tracker widget ---

  @Test
  void widgetShowsTheTrackedAdvancementWithItsOpenCriteria() {
    run("join local");
    TrackedAdvancementsManager.toggle(
        AdvancementsManager.get("minecraft:adventure/adventuring_time"));
    List<String> lines = run("frame");
    assertTrue(lines.contains("item 727,193 minecraft:diamond_boots"));
    assertTrue(lines.contains("text 745,192 #FFFFFF55 Adventuring"));
    assertTrue(lines.contains("text 822,192 #FFFFFF55 2/12"));
    // One bar segment per criterion, 12 in all; 2 are yellow because the advancement is not done.
    assertEquals(12, lines.stream().filter(line -> line.matches("fill \\d+,207 .*")).count());
    assertEquals(2, lines.stream().filter(line -> line.matches("fill \\d+,207 .*FFFF55")).count());
    // 12 criteria minus 2 completed leaves 10 open; 8 are listed, and the "2 remaining" line
    // counts the other 10 - 8.
    assertEquals(8, lines.stream().filter(line -> line.contains("✗")).count());
    assertTrue(lines.contains("text 729,213 #FFFFFFFF ✗ Any forest"));
    assertTrue(lines.contains("text 729,293 #FFAAAAAA 2 remaining"));
  }

  @Test
  void widgetHintNamesBothKeysAndWhetherThereAreAdvancements() {
    run("join local");
    String hint = String.join(" ", column(727));
    // The key names come from each mapping's translated key message.
    assertTrue(hint.startsWith(
        "Tracked Advancement Press U to show or hide this tracker. Press O to open the overview."));
    assertTrue(hint.endsWith("No advancement is tracked yet."));
    // Removing all three roots leaves no advancements, which changes the hint's last sentence.
    run("remove minecraft:story/root", "remove minecraft:adventure/root",
        "remove minecraft:nether/root");
    assertTrue(String.join(" ", column(727)).endsWith("There are no advancements yet."));
  }

  @Test
  void widgetIsPlacedAndSizedByTheSettings() {
    run("join local");
    ClientConfig.widgetPosition = BasePosition.TOP_LEFT;
    ClientConfig.widgetLeft = 5;
    ClientConfig.widgetTop = 6;
    ClientConfig.widgetWidth = 50;
    // TOP_LEFT places at 0,0, so the offsets alone give 5,6; the right edge is 125 although the
    // width is 50.
    assertTrue(frame().startsWith("fill 5,6 125,"));
    ClientConfig.widgetPosition = BasePosition.BOTTOM_CENTER;
    ClientConfig.widgetWidth = 700;
    // x = (854 - 700) / 2 + 5 = 82, right edge 82 + 700 = 782; the box is 44 high here, so y = 480
    // - 44 + 6 = 442 and it ends at 486, beyond the window by the top offset.
    assertTrue(frame().startsWith("fill 82,442 782,486 "));

    ClientConfig.widgetPosition = BasePosition.TOP_LEFT;
    ClientConfig.widgetHeight = 60;
    TrackedAdvancementsManager.toggle(
        AdvancementsManager.get("minecraft:adventure/adventuring_time"));
    String frame = frame();
    assertTrue(frame.startsWith("fill 5,6 705,66 "));
    // A height of 60 leaves room for one open criterion and no "remaining" line.
    assertEquals(1, frame.split("✗").length - 1);
    assertFalse(frame.contains("remaining"));
  }

  @Test
  void widgetDrawsNothingWithoutPlayerOrWhenDisabled() {
    // Before joining there is no player, so nothing is drawn.
    assertEquals("", frame());
    run("join local");
    ClientConfig.widgetEnabled = false;
    assertEquals("", frame());
  }

  // --- 6. Showing and hiding the widget ---

  @Test
  void keyUTogglesTheWidgetAndSavesIt() throws Exception {
    run("join local", "key U");
    assertEquals("", frame());
    // Pressing U hides the widget and saves that right away.
    assertTrue(Files.readString(CONFIG).contains("\"widgetVisible\": false"));
    // A fresh game reading the same file draws nothing, so the hidden state persists.
    assertEquals(List.of(), runInANewGame("join local", "frame"));
    run("key U");
    assertTrue(frame().contains("Tracked Advancement"));
  }

  @Test
  void keyUDoesNothingWhileTheWidgetIsDisabled() {
    ClientConfig.widgetEnabled = false;
    run("key U");
    // While the widget is disabled the press changes nothing.
    assertTrue(ClientConfig.widgetVisible);
  }

  // --- 7. Opening and closing the overview ---

  @Test
  void keyOOpensTheOverviewAndOOrEscapeClosesItSaving() throws IOException {
    run("key O");
    assertInstanceOf(AdvancementsTrackerScreen.class, minecraft.screen);
    ClientConfig.widgetWidth = 200;
    run("key O");
    assertNull(minecraft.screen);
    // Closing the overview saves the settings, including the width set while it was open.
    assertTrue(Files.readString(CONFIG).contains("\"widgetWidth\": 200"));
    run("key O", "key escape");
    assertNull(minecraft.screen);
  }

  @Test
  void keyOIsConsumedWhileTheOverviewIsDisabled() {
    ClientConfig.overviewEnabled = false;
    // The press is used up while the overview is disabled, so enabling it and running a frame
    // afterwards opens nothing.
    run("key O");
    ClientConfig.overviewEnabled = true;
    run("frame");
    assertNull(minecraft.screen);
  }

  // --- 8. The overview screen ---

  @Test
  void overviewShowsCategoriesAdvancementsAndDetails() {
    run("join local", "key O", ADVENTURE, FIRST_CHILD);
    // Category titles are cut to 6 characters and advancement titles to 12, as in "Adventuring "
    // with its space.
    assertEquals(List.of("Minecr", "Advent", "Nether"), column(59));
    assertEquals(List.of("Adventuring ", "Monster Hunt"), column(204));
    String frame = frame();
    assertTrue(frame.contains("item 306,40 minecraft:diamond_boots"));
    assertTrue(frame.contains("text 330,42 #FFFFFF55 Adventuring Time"));
    assertTrue(frame.contains("text 814,42 #FFFFFF55 2/12"));
    assertTrue(frame.contains("Discover every biome"));
    // Open criteria are listed before completed ones.
    assertTrue(frame.indexOf("✗ cold ocean") < frame.indexOf("✓ plains"));
    assertTrue(frame.contains("Rewards: 500 XP"));
    assertTrue(frame.contains("1 of 6 completed"));
    assertTrue(frame.contains("3 categories"));
    // The close button sits just right of TRACK.
    run("click 800 18");
    assertNull(minecraft.screen);
  }

  @Test
  void overviewFiltersOutliveTheScreen() {
    run("join local", "key O");
    // Completed advancements are hidden by default, so Stone Age is missing.
    assertEquals(List.of("Acquire Hard", "Getting an U"), column(204));
    run(SHOW_COMPLETED);
    assertEquals(List.of("Stone Age", "Acquire Hard", "Getting an U"), column(204));
    // Reopening the overview keeps both filters.
    run(ONLY_REWARDED, "key O", "key O");
    assertEquals(List.of("Acquire Hard"), column(204));
    // Turns both filters back off, since they outlive the screen.
    run(SHOW_COMPLETED, ONLY_REWARDED);
  }

  @Test
  void overviewTracksTheCategoryWhenNoAdvancementIsSelected() {
    // With no advancement selected, the category's root gets tracked.
    run("join local", "key O", TRACK);
    assertEquals(List.of("minecraft:story/root"), ClientConfig.getTracked("local"));
  }

  @Test
  void overviewAsksForTabsAndFollowsChangesAndWindowSize() {
    run("join local", "key O", NETHER);
    // Choosing a category also selects that tab in the game's advancements.
    assertEquals("minecraft:nether/root", minecraft.getConnection().getAdvancements()
        .getSelectedTab().id().toString());
    // A removal while the overview is open updates the list shown.
    run(STORY, "remove minecraft:story/smelt_iron");
    assertEquals(List.of("Getting an U"), column(204));

    // The selection survives the resize; the smaller window fits fewer criteria, so more are
    // counted as remaining.
    run(ADVENTURE, FIRST_CHILD, "resize 854 200");
    String frame = frame();
    assertTrue(frame.contains("Adventuring Time"));
    assertTrue(frame.contains("7 remaining"));
    run("scroll 500 100 -10");
    assertTrue(frame().contains("..."));
  }

  // --- 9. Sorting the overview ---

  @Test
  void sortButtonCyclesTheOrderOfBothLists() {
    run("join local", "key O", SHOW_COMPLETED);
    assertEquals(List.of("Minecr", "Advent", "Nether"), column(59));
    assertEquals(List.of("Stone Age", "Acquire Hard", "Getting an U"), column(204));
    // The first press sorts both lists by title, A to Z.
    run(SORT);
    assertEquals(List.of("Advent", "Minecr", "Nether"), column(59));
    assertEquals(List.of("Acquire Hard", "Getting an U", "Stone Age"), column(204));
    // The second press reverses it, and the order survives reopening.
    run(SORT, "key O", "key O");
    assertTrue(frame().contains("Z to A"));
    assertEquals(List.of("Nether", "Minecr", "Advent"), column(59));
    assertEquals(List.of("Stone Age", "Getting an U", "Acquire Hard"), column(204));
    // The third press brings back the game's own order.
    run(SORT, SHOW_COMPLETED);
    assertEquals(List.of("Minecr", "Advent", "Nether"), column(59));
  }

  // --- 10. Readable criterion names ---

  @Test
  void criterionNamesComeFromTranslationsThenPatternsThenWords() {
    run("join local");
    AdvancementEntry entry = AdvancementsManager.get("minecraft:adventure/adventuring_time");
    // A translated biome name is used when one exists.
    assertEquals("Any forest", entry.getHumanReadableName("minecraft:forest"));
    assertEquals("River", entry.getHumanReadableName("minecraft:river"));
    assertEquals("Sentry", entry.getHumanReadableName("sentry_armor_trim_smithing_template"));
    assertEquals("cold Sea", entry.getHumanReadableName("minecraft:cold_ocean"));
    assertEquals("snowy plains", entry.getHumanReadableName("minecraft:snowy_plains"));
  }

  @Test
  void allEffectsListsRegisteredEffectsAndTicksActiveOnes() {
    // Haste is active but not granted, so the check mark follows the active effect while the count
    // stays 0/5.
    run("join local", "effect minecraft:haste", "key O", NETHER, FIRST_CHILD);
    String frame = frame();
    assertTrue(frame.contains("0/5"));
    assertTrue(frame.contains("✓ haste"));
    assertTrue(frame.contains("✗ night vision"));
  }
}
