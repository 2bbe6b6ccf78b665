/*
 * Shows a three-column advancement browser: the left list holds root categories, the middle list
 * holds the children of the selected root, and the right panel draws details for the selected
 * child, or for the root when no child is chosen. Data comes from AdvancementsManager through
 * reloadRoots and reloadChildren, which rebuild the list entries. Each list reports row selection
 * back through the selectRoot and selectChild callbacks, and these keep selectedRoot,
 * selectedChild and the track button in step. tick polls a revision counter and rebuilds
 * everything when it changes. Layout positions are recomputed from the screen size by the getter
 * methods on every frame and event.
 */
package de.sysanex.advancementstracker.client.gui.screens;

import de.sysanex.advancementstracker.client.advancements.AdvancementEntry;
import de.sysanex.advancementstracker.client.advancements.AdvancementsManager;
import de.sysanex.advancementstracker.client.advancements.ClientAdvancementManager;
import de.sysanex.advancementstracker.client.advancements.TrackedAdvancementsManager;
import de.sysanex.advancementstracker.client.keymapping.ModKeyMapping;
import de.sysanex.advancementstracker.config.ClientConfig;
import de.sysanex.advancementstracker.utils.gui.GuiRenderUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class AdvancementsTrackerScreen extends Screen {

  private static final int PADDING = 8;
  private static final int HEADER_HEIGHT = 30;
  private static final int FOOTER_HEIGHT = 26;

  /**
   * These filter and sort settings are static, so they survive closing and reopening the screen
   * for the rest of the run; only these three fields are shared between instances.
   */
  private static boolean showCompletedAdvancements = false;
  private static boolean showOnlyRewardedAdvancements = false;
  private static CategorySortType sortType = CategorySortType.NORMAL;

  private ObjectSelectionList<RootEntry> rootList;
  private ObjectSelectionList<ChildEntry> childList;
  private AdvancementEntry selectedRoot;
  private AdvancementEntry selectedChild;
  private Button trackButton;
  /**
   * Starts at -1, so the first tick reloads unless the manager already reports -1.
   */
  private int lastRevision = -1;
  /**
   * Index of the first criterion line drawn in the detail panel; mouseScrolled changes it without
   * bounds and drawDetail clamps it.
   */
  private int criteriaScroll;

  public AdvancementsTrackerScreen() {
    super(Component.translatable("advancements_tracker.advancementsScreen.title"));
  }

  @Override
  protected void init() {
    // Refreshes the client advancement data before the lists read from AdvancementsManager below.
    ClientAdvancementManager.refresh();

    int listTop = getListTop();
    int listHeight = getListHeight();
    int rootWidth = getRootWidth();
    int middleX = getMiddleX();
    int middleWidth = getMiddleWidth();

    // The list constructors take only a top y, so updateSizeAndPosition afterwards sets the x of
    // each column: the root list at PADDING and the child list at middleX.
    this.rootList = new RootList(this.minecraft, rootWidth, listHeight, listTop, this::selectRoot);
    this.childList =
        new ChildList(this.minecraft, middleWidth, listHeight, listTop, this::selectChild);
    this.rootList.updateSizeAndPosition(rootWidth, listHeight, PADDING, listTop);
    this.childList.updateSizeAndPosition(middleWidth, listHeight, middleX, listTop);
    this.addRenderableWidget(this.rootList);
    this.addRenderableWidget(this.childList);

    // The track button sits left of the close button: 148 equals the close button's 76 offset plus
    // its 68 width plus a 4 pixel gap.
    this.trackButton =
        Button.builder(
                Component.translatable("advancements_tracker.advancementsScreen.track"),
                button -> this.toggleTrack())
            .bounds(this.width - 148, PADDING, 68, 20)
            .build();
    this.addRenderableWidget(
        Button.builder(
                Component.translatable("advancements_tracker.advancementsScreen.close"),
                button -> this.onClose())
            .bounds(this.width - 76, PADDING, 68, 20)
            .build());
    this.addRenderableWidget(this.trackButton);

    this.addRenderableWidget(
        Checkbox.builder(
                Component.translatable("advancements_tracker.advancementsScreen.showCompleted"),
                this.font)
            .pos(PADDING, PADDING)
            .maxWidth(90)
            .selected(showCompletedAdvancements)
            .onValueChange(
                (checkbox, selected) -> {
                  // Only the child list depends on the filters, so the root list is not rebuilt.
                  showCompletedAdvancements = selected;
                  reloadChildren();
                })
            .build());
    this.addRenderableWidget(
        Checkbox.builder(
                Component.translatable("advancements_tracker.advancementsScreen.showOnlyRewarded"),
                this.font)
            .pos(PADDING + 118, PADDING)
            .maxWidth(90)
            .selected(showOnlyRewardedAdvancements)
            .onValueChange(
                (checkbox, selected) -> {
                  showOnlyRewardedAdvancements = selected;
                  reloadChildren();
                })
            .build());

    this.addRenderableWidget(
        Button.builder(
                sortType.getButtonText(),
                button -> {
                  // Both lists are ordered by sortType, so both are rebuilt, and the button label
                  // is updated in place because the builder captured the old text.
                  sortType = sortType.next();
                  button.setMessage(sortType.getButtonText());
                  reloadRoots();
                  reloadChildren();
                })
            .bounds(PADDING, this.height - FOOTER_HEIGHT + 3, 66, 20)
            .build());

    // init runs again on the same instance after a resize, which rebuilds the widgets while
    // selectedRoot keeps its value.
    reloadRoots();
    reloadChildren();
    this.updateTrackButton();

    // Only a screen with no selected root auto-selects the first root. This goes through
    // selectRoot directly, so the root list itself is not told which row is selected.
    if (this.selectedRoot == null && !AdvancementsManager.getRoots().isEmpty()) {
      this.selectRoot(AdvancementsManager.getRoots().get(0));
    }
  }

  @Override
  public void tick() {
    // Polling the revision picks up advancement progress that arrives while the screen is open,
    // without re-running init.
    int revision = AdvancementsManager.getRevision();
    if (revision != this.lastRevision) {
      this.lastRevision = revision;
      this.reloadRoots();
      this.reloadChildren();
      this.updateTrackButton();
    }
    super.tick();
  }

  private void reloadRoots() {
    List<RootEntry> roots = new ArrayList<>();
    for (AdvancementEntry adv : AdvancementsManager.getRootsSorted(sortType)) {
      roots.add(new RootEntry(adv));
    }
    // Replaces every row; previous RootEntry objects are discarded.
    this.rootList.replaceEntries(roots);
  }

  private void reloadChildren() {
    List<ChildEntry> children = new ArrayList<>();
    for (AdvancementEntry adv :
        AdvancementsManager.getChildrenSorted(this.selectedRoot, sortType)) {
      // Drops a child when it is done and completed entries are hidden, or when it has no rewards
      // and the rewarded-only filter is on. With both checkboxes off, only done advancements are
      // skipped.
      if ((!showCompletedAdvancements && adv.isDone())
          || (showOnlyRewardedAdvancements && !adv.hasRewards())) {
        continue;
      }
      children.add(new ChildEntry(adv));
    }
    this.childList.replaceEntries(children);
    // Refreshes the label because the filter may have hidden the advancement the button was
    // describing.
    this.updateTrackButton();
  }

  private void selectRoot(AdvancementEntry adv) {
    this.selectedRoot = adv;
    // A child from the previous root makes no sense under the new one, so the child selection and
    // the criteria scroll are cleared.
    this.selectedChild = null;
    this.criteriaScroll = 0;
    // Asks the client advancement manager for this root's tab before the children are listed.
    ClientAdvancementManager.requestTab(adv);
    this.reloadChildren();
  }

  private void selectChild(AdvancementEntry adv) {
    this.selectedChild = adv;
    this.criteriaScroll = 0;
    this.updateTrackButton();
  }

  private void toggleTrack() {
    // Acts on the selected child when there is one, otherwise on the selected root, which is the
    // same target the detail panel shows. Nothing happens when neither is set.
    AdvancementEntry target = this.selectedChild != null ? this.selectedChild : this.selectedRoot;
    if (target != null) {
      TrackedAdvancementsManager.toggle(target);
      this.updateTrackButton();
    }
  }

  private void updateTrackButton() {
    // Returns early while the button has not been built yet, because this method is reached from
    // several reload paths.
    if (this.trackButton == null) {
      return;
    }

    AdvancementEntry target = this.selectedChild != null ? this.selectedChild : this.selectedRoot;
    boolean isTracked = target != null && TrackedAdvancementsManager.isTracked(target);
    this.trackButton.setMessage(
        Component.translatable(
            isTracked
                ? "advancements_tracker.advancementsScreen.untrack"
                : "advancements_tracker.advancementsScreen.track"));
  }

  @Override
  public void extractRenderState(
      GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
    int listTop = getListTop();
    int listHeight = getListHeight();
    int rootWidth = getRootWidth();
    int middleX = getMiddleX();
    int middleWidth = getMiddleWidth();
    int detailX = getDetailX();
    int detailWidth = getDetailWidth();

    // The three panel backgrounds are drawn before super.extractRenderState so the lists and
    // buttons end up on top of them. The middle and detail panels extend PADDING / 2 beyond their
    // column on each side.
    drawPanel(
        guiGraphics,
        PADDING,
        listTop - PADDING / 2,
        rootWidth + PADDING,
        listHeight + PADDING);
    drawPanel(
        guiGraphics,
        middleX - PADDING / 2,
        listTop - PADDING / 2,
        middleWidth + PADDING,
        listHeight + PADDING);
    drawPanel(
        guiGraphics,
        detailX - PADDING / 2,
        listTop - PADDING / 2,
        detailWidth + PADDING,
        listHeight + PADDING);

    this.drawDetail(guiGraphics);
    this.drawFooter(guiGraphics);

    super.extractRenderState(guiGraphics, mouseX, mouseY, partialTick);
  }

  private static void drawPanel(GuiGraphicsExtractor guiGraphics, int x, int y, int width,
                                int height) {
    // A translucent fill followed by a one pixel border on all four edges.
    guiGraphics.fill(x, y, x + width, y + height, 0xCC1A1A1A);
    guiGraphics.horizontalLine(x, x + width, y, 0xFF6A6A6A);
    guiGraphics.horizontalLine(x, x + width, y + height - 1, 0xFF6A6A6A);
    guiGraphics.verticalLine(x, y, y + height, 0xFF6A6A6A);
    guiGraphics.verticalLine(x + width - 1, y, y + height, 0xFF6A6A6A);
  }

  private void drawDetail(GuiGraphicsExtractor guiGraphics) {
    int x = getDetailX();
    int y = getListTop() - PADDING / 2;
    int width = getDetailWidth();
    int height = getDetailHeight();

    // Uses the same child-then-root fallback as toggleTrack, so the panel always describes what
    // the track button acts on.
    AdvancementEntry selected = this.selectedChild != null ? this.selectedChild : this.selectedRoot;
    if (selected == null) {
      guiGraphics.text(
          this.font,
          Component.translatable("advancements_tracker.advancementsScreen.noAdvancements"),
          x + PADDING,
          y + 12,
          0xFFAAAAAA,
          true);
      return;
    }

    guiGraphics.item(selected.getIcon(), x + PADDING, y + 6);
    guiGraphics.text(
        this.font, selected.getTitle(), x + 32, y + 8, selected.getTitleColor(), true);

    // The counter is right-aligned by subtracting its rendered width from the panel's right edge
    // minus PADDING.
    String numCriteria = selected.getCompletedCriteriaNumber() + "/" + selected.getMaxCriteria();
    guiGraphics.text(
        this.font,
        numCriteria,
        x + width - PADDING - this.font.width(numCriteria),
        y + 8,
        selected.getTitleColor(),
        true);

    int descY = y + 22;
    int criteriaY = y + 34;
    // The description is wrapped to the panel width, but only its first line is drawn; longer text
    // is cut off.
    List<FormattedCharSequence> desc =
        this.font.split(selected.getDescription(), Math.max(20, width - 20));
    if (!desc.isEmpty()) {
      guiGraphics.text(this.font, desc.get(0), x + PADDING, descY, 0xFFE0E0E0, true);
    }

    List<String> criteria = selected.getCriteriaNames();
    List<String> notDone = new ArrayList<>();
    List<String> done = new ArrayList<>();
    for (String criteriaKey : criteria) {
      if (selected.isCriterionDone(criteriaKey)) {
        done.add(criteriaKey);
      } else {
        notDone.add(criteriaKey);
      }
    }

    // Unfinished criteria are listed before finished ones, so the open work appears first.
    List<String> ordered = new ArrayList<>(notDone);
    ordered.addAll(done);
    // A criteria list is drawn only when there are at least two criteria; a single criterion is
    // already covered by the counter and the progress bar.
    if (ordered.size() > 1) {
      guiGraphics.text(
          this.font,
          Component.translatable("advancements_tracker.advancementsScreen.criteria"),
          x + PADDING,
          criteriaY,
          0xFFAAAAAA,
          true);
      criteriaY += 10;

      // Space runs from the first criterion line down to 34 pixels above the panel bottom, leaving
      // room for the rewards line and the bar. For a screen 300 high the panel spans y 34 to 262
      // and the lines start at 78, which gives 150 pixels, so 15 lines are visible and 20 criteria
      // allow scrolling up to 5.
      int availableHeight = y + height - 34 - criteriaY;
      int visible = Math.max(0, availableHeight / 10);
      int maxScroll = Math.max(0, ordered.size() - visible);
      // Clamping here brings any over- or under-scroll from mouseScrolled back into 0..maxScroll
      // before the loop uses it.
      this.criteriaScroll = Math.max(0, Math.min(this.criteriaScroll, maxScroll));
      for (int i = this.criteriaScroll, rendered = 0;
          i < ordered.size() && rendered < visible;
          i++, rendered++) {
        String criteriaKey = ordered.get(i);
        boolean isDone = selected.isCriterionDone(criteriaKey);
        String line = (isDone ? "✓ " : "✗ ") + selected.getHumanReadableName(criteriaKey);
        String trimmed = this.font.plainSubstrByWidth(line, Math.max(20, width - 20));
        guiGraphics.text(this.font, trimmed, x + PADDING, criteriaY, isDone ? 0xFF55FF55 : 0xFFFFFFFF,
            true);
        criteriaY += 10;
      }

      if (ordered.size() > visible) {
        // Counts the criteria below the visible window. At the end of the scroll range this is 0
        // and a plain ellipsis is shown instead.
        int hidden = ordered.size() - (this.criteriaScroll + visible);
        String hint =
            hidden > 0
                ? Component.translatable(
                        "advancements_tracker.advancementsScreen.remaining", hidden)
                    .getString()
                : "...";
        guiGraphics.text(
            this.font, hint, x + PADDING, Math.min(criteriaY, y + height - 42), 0xFFAAAAAA, true);
      }
    }

    if (selected.hasRewards()) {
      // Builds one line from the rewards label plus each reward kind whose count is above zero;
      // kinds with a count of zero are left out.
      StringBuilder rewards = new StringBuilder();
      rewards.append(
          Component.translatable("advancements_tracker.advancementsScreen.rewards").getString());
      if (selected.getRewardsExperience() > 0) {
        rewards
            .append(' ')
            .append(
                Component.translatable(
                        "advancements_tracker.advancementsScreen.experience",
                        selected.getRewardsExperience())
                    .getString());
      }
      if (selected.getRewardsLootNumber() > 0) {
        rewards
            .append(' ')
            .append(
                Component.translatable(
                        "advancements_tracker.advancementsScreen.loot", selected.getRewardsLootNumber())
                    .getString());
      }
      if (selected.getRewardsRecipesNumber() > 0) {
        rewards
            .append(' ')
            .append(
                Component.translatable(
                        "advancements_tracker.advancementsScreen.recipes",
                        selected.getRewardsRecipesNumber())
                    .getString());
      }
      String rewardsText = this.font.plainSubstrByWidth(rewards.toString(), Math.max(20, width - 20));
      guiGraphics.text(this.font, rewardsText, x + PADDING, y + height - 30, 0xFFFFFF55, true);
    }

    // The segmented bar fills the panel bottom and stays at least 10 pixels wide even in a very
    // narrow panel.
    GuiRenderUtil.drawSegmentedProgressBar(
        guiGraphics,
        x + PADDING,
        y + height - 14,
        Math.max(10, width - 16),
        selected.getCompletedCriteriaNumber(),
        selected.getMaxCriteria(),
        selected.isDone());
  }

  private int getListHeight() {
    // Lists fill the space between header and footer minus two paddings, but never shrink below 60
    // pixels, so on very short screens they can overlap the footer.
    return Math.max(60, this.height - getListTop() - FOOTER_HEIGHT - PADDING * 2);
  }

  private int getDetailHeight() {
    // The detail panel is one PADDING taller than the lists, matching the panels drawn around
    // them.
    return getListHeight() + PADDING;
  }

  private int getListTop() {
    return PADDING + HEADER_HEIGHT;
  }

  private int getRootWidth() {
    // Each side column takes a sixth of the width inside four paddings, at least 80. A width of
    // 800 gives 768 / 6 = 128, while 480 gives 74, which is raised to 80.
    return Math.max(80, (this.width - PADDING * 4) / 6);
  }

  private int getMiddleX() {
    return PADDING * 2 + getRootWidth();
  }

  private int getMiddleWidth() {
    return Math.max(80, (this.width - PADDING * 4) / 6);
  }

  private int getDetailX() {
    // The detail column starts one PADDING after the middle column ends.
    return getMiddleX() + getMiddleWidth() + PADDING;
  }

  private int getDetailWidth() {
    // The detail column takes the rest. At width 800 this is 800 - (128 + 128 + 32) = 512 starting
    // at x 280, ending PADDING short of the right edge. It never goes below 120, so narrow screens
    // overflow to the right.
    int columnsWidth = getRootWidth() + getMiddleWidth() + PADDING * 4;
    return Math.max(120, this.width - columnsWidth);
  }

  private void drawFooter(GuiGraphicsExtractor guiGraphics) {
    int top = this.height - FOOTER_HEIGHT;
    guiGraphics.fill(0, top, this.width, this.height, 0xEE101010);
    guiGraphics.horizontalLine(0, this.width, top, 0xFF6A6A6A);

    int completed = 0;
    int total = 0;
    // The footer totals are summed over all roots on every frame.
    for (AdvancementEntry root : AdvancementsManager.getRoots()) {
      completed += AdvancementsManager.getNumberOfCompletedAdvancements(root);
      total += AdvancementsManager.getNumberOfAdvancements(root);
    }

    String completedText =
        Component.translatable(
                "advancements_tracker.advancementsScreen.numCompleted", completed, total)
            .getString();
    guiGraphics.text(this.font, completedText, 78, top + 7, 0xFFAAAAAA, true);

    String categoriesText =
        Component.translatable(
                "advancements_tracker.advancementsScreen.numCategories",
                AdvancementsManager.getNumberOfRootAdvancements())
            .getString();
    guiGraphics.text(
        this.font,
        categoriesText,
        this.width - 130,
        top + 7,
        0xFFAAAAAA,
        true);
  }

  @Override
  public boolean keyPressed(KeyEvent input) {
    // The overview key mapping also closes the screen, so the same key works as a toggle while it
    // is open.
    if (ModKeyMapping.KEY_SHOW_OVERVIEW.matches(input)) {
      this.onClose();
      return true;
    }
    return super.keyPressed(input);
  }

  @Override
  public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
    int x = getDetailX();
    int y = getListTop() - PADDING / 2;
    int width = getDetailWidth();
    int height = getDetailHeight();
    // The scroll hit area is the detail panel including its PADDING / 2 border; scrolling anywhere
    // else goes to the lists.
    if (mouseX >= x - PADDING / 2
        && mouseX <= x + width + PADDING / 2
        && mouseY >= y
        && mouseY <= y + height) {
      // A positive scrollY, the wheel moving up, lowers the index and moves toward the first
      // criterion.
      this.criteriaScroll -= (int) scrollY;
      return true;
    }
    return super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
  }

  @Override
  public boolean isPauseScreen() {
    // In single-player the game pauses while this screen is open.
    return true;
  }

  @Override
  public void onClose() {
    // The client config is saved each time the screen closes through onClose, which covers both
    // the close button and the key.
    ClientConfig.save();
    super.onClose();
  }

  /**
   * Each constant wraps a comparator and delegates compare to it, so a sort type can be passed
   * wherever a Comparator of AdvancementEntry is expected.
   */
  public enum CategorySortType implements Comparator<AdvancementEntry> {
    NORMAL(AdvancementEntry.sortByStatus()),
    A_TO_Z(AdvancementEntry.sortByTitle()),
    Z_TO_A(AdvancementEntry.sortByTitle().reversed());

    private final Comparator<AdvancementEntry> comparator;

    CategorySortType(Comparator<AdvancementEntry> comparator) {
      this.comparator = comparator;
    }

    public CategorySortType next() {
      // Cycles NORMAL, then A_TO_Z, then Z_TO_A, then back to NORMAL, for the sort button.
      return switch (this) {
        case NORMAL -> A_TO_Z;
        case A_TO_Z -> Z_TO_A;
        case Z_TO_A -> NORMAL;
      };
    }

    public Component getButtonText() {
      // The key is built from the lower-cased constant name; for example, A_TO_Z yields
      // advancements_tracker.sort.a_to_z.
      return Component.translatable("advancements_tracker.sort." + this.name().toLowerCase());
    }

    @Override
    public int compare(AdvancementEntry o1, AdvancementEntry o2) {
      return this.comparator.compare(o1, o2);
    }
  }

  /**
   * The rows are 26 pixels tall. The setSelected override forwards every non-null selection to the
   * screen, which is how clicking a root reaches selectRoot.
   */
  private static class RootList extends ObjectSelectionList<RootEntry> {
    private final Consumer<AdvancementEntry> onSelect;

    RootList(
        Minecraft minecraft,
        int width,
        int height,
        int y,
        Consumer<AdvancementEntry> onSelect) {
      super(minecraft, width, height, y, 26);
      this.onSelect = onSelect;
    }

    @Override
    public void setSelected(RootEntry entry) {
      super.setSelected(entry);
      if (entry != null) {
        this.onSelect.accept(entry.advancement);
      }
    }
  }

  /**
   * The rows are 20 pixels tall. As in RootList, a non-null selection is forwarded to the screen's
   * selectChild callback.
   */
  private static class ChildList extends ObjectSelectionList<ChildEntry> {
    private final Consumer<AdvancementEntry> onSelect;

    ChildList(
        Minecraft minecraft,
        int width,
        int height,
        int y,
        Consumer<AdvancementEntry> onSelect) {
      super(minecraft, width, height, y, 20);
      this.onSelect = onSelect;
    }

    @Override
    protected void extractScrollbar(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
      // Hide scrollbar for middle column
    }

    @Override
    public void setSelected(ChildEntry entry) {
      super.setSelected(entry);
      if (entry != null) {
        this.onSelect.accept(entry.advancement);
      }
    }
  }

  private static class RootEntry extends ObjectSelectionList.Entry<RootEntry> {
    private final AdvancementEntry advancement;

    RootEntry(AdvancementEntry advancement) {
      this.advancement = advancement;
    }

    @Override
    public Component getNarration() {
      return this.advancement.getTitle();
    }

    @Override
    public void extractContent(
        GuiGraphicsExtractor guiGraphics,
        int mouseX,
        int mouseY,
        boolean hovered,
        float partialTick) {
      int x = this.getContentX();
      int y = this.getContentY();

      if (hovered) {
        guiGraphics.fill(x, y, this.getContentRight(), this.getContentBottom(), 0x33000000);
      }

      Minecraft minecraft = Minecraft.getInstance();
      // Shifts the icon and title right as the column widens: a 128 pixel column gives 128 / 3 -
      // 32 = 10, while any width up to 96 gives 0.
      int offset = Math.max(0, this.getContentWidth() / 3 - 32);

      guiGraphics.item(this.advancement.getIcon(), x + 20 + offset, y + 4);

      // Progress text
      String progress = AdvancementsManager.getNumberOfCompletedAdvancements(this.advancement)
          + "/" + AdvancementsManager.getNumberOfAdvancements(this.advancement);
      int progressWidth = minecraft.font.width(progress);
      // The title is trimmed to leave room for the icon area, the progress counter and a small
      // gap, and it keeps at least 10 pixels.
      int textAreaWidth = Math.max(10, this.getContentWidth() - 60 - progressWidth - 6 - offset);
      String title =
          minecraft.font.plainSubstrByWidth(this.advancement.getTitleString(), textAreaWidth);

      // Title text
      int titleX = x + 40 + offset;
      guiGraphics.text(
          minecraft.font, title, titleX, y + 8, this.advancement.getTitleColor(), true);

      // Free space between the end of the title and the right edge
      int titleEndX = titleX + minecraft.font.width(title);
      int rightEdge = this.getContentRight() - 4;

      // Place progress a tenth of the free space after the title
      int spacing = rightEdge - progressWidth - titleEndX;
      // Zero or negative space is left unchanged, which lets the clamp below pull the counter back
      // inside.
      if (spacing > 0) {
        int spacingSteps = 10;
        spacing = Math.max(1, spacing / spacingSteps);
      }

      int progressX = titleEndX + spacing;
      // Ensure progress doesn't go off the right edge
      if (progressX + progressWidth > rightEdge) {
        progressX = rightEdge - progressWidth;
      }

      guiGraphics.text(
          minecraft.font, progress, progressX, y + 8, this.advancement.getTitleColor(), true);
    }
  }

  private static class ChildEntry extends ObjectSelectionList.Entry<ChildEntry> {
    private final AdvancementEntry advancement;

    ChildEntry(AdvancementEntry advancement) {
      this.advancement = advancement;
    }

    @Override
    public Component getNarration() {
      return this.advancement.getTitle();
    }

    @Override
    public void extractContent(
        GuiGraphicsExtractor guiGraphics,
        int mouseX,
        int mouseY,
        boolean hovered,
        float partialTick) {
      int x = this.getContentX();
      int y = this.getContentY();
      if (hovered) {
        guiGraphics.fill(x, y, this.getContentRight(), this.getContentBottom(), 0x33000000);
      }

      Minecraft minecraft = Minecraft.getInstance();
      // Like the root rows but with a smaller base offset: a 128 pixel column gives 128 / 3 - 16 =
      // 26, which is used for both the icon and the title.
      int offset = Math.max(0, this.getContentWidth() / 3 - 16);
      guiGraphics.item(this.advancement.getIcon(), x + 4 + offset, y + 5);
      String title =
          minecraft.font.plainSubstrByWidth(
              this.advancement.getTitleString(), Math.max(10, this.getContentWidth() - 30 - offset));
      guiGraphics.text(
          minecraft.font, title, x + 24 + offset, y + 7, this.advancement.getTitleColor(), true);
    }
  }
}
