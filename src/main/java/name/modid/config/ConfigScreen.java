/*
 * Builds a settings screen with a global highlight toggle, a search field and a scrollable,
 * filtered list of per-rune checkboxes backed by RuneConfig. Rune names are deduplicated and
 * sorted once in method_25426. filterRunes narrows them, rebuildCheckboxes turns the filtered
 * names into widgets, and updateCheckboxPositions places those widgets from scrollOffset;
 * searching and scrolling both end in that placement step. Each toggle writes to the config and
 * saves the file at once, and the save button or closing writes every listed checkbox's state
 * again. method_25394 draws the rune widgets itself, inside a clipped rectangle after the other
 * widgets.
 */
package name.modid.config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import name.modid.GoldGoldGoldMod;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_4286;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class ConfigScreen extends class_437 {
    private final class_437 parent;
    /**
     * Taken from GoldGoldGoldMod.getConfig() at construction; every toggle writes into this object
     * before saving it.
     */
    private RuneConfig config;
    private class_4286 enableHighlightCheckbox;
    private class_342 searchField;
    /**
     * Keyed by rune name and filled in filtered order, which LinkedHashMap keeps so drawing
     * follows the list. Only names that pass the current filter have an entry.
     */
    private Map<String, class_4286> runeCheckboxes = new LinkedHashMap<>();
    /**
     * Pixels scrolled down the list, clamped by method_25401 to between 0 and the rows' total
     * height minus LIST_HEIGHT.
     */
    private double scrollOffset = 0;
    private static final int ITEM_HEIGHT = 20;
    private static final int LIST_WIDTH = 350;
    /**
     * The list box is 350 by 280 px, room for 14 rows of ITEM_HEIGHT.
     */
    private static final int LIST_HEIGHT = 280;
    private int listStartX;
    private int listStartY;
    /**
     * sortedRuneNames holds each rune name once, in sorted order. filteredRuneNames is the subset
     * shown, and a name's index in it sets its row position.
     */
    private List<String> sortedRuneNames;
    private List<String> filteredRuneNames;

    public ConfigScreen(class_437 parent) {
        super(class_2561.method_43471("config.goldgoldgold.title"));
        this.parent = parent;
        this.config = GoldGoldGoldMod.getConfig();
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        int centerX = this.field_22789 / 2;
        int startY = 50;

        // Enable Highlight checkbox
        this.enableHighlightCheckbox = class_4286.method_54787(
                class_2561.method_43471("config.goldgoldgold.enable_highlight"), this.field_22793)
                .method_54789(centerX - 150, startY - 20)
                .method_54794(config.enableHighlight)
                .method_54791((checkbox, checked) -> {
                    // Saving on every click keeps the file current even if the screen is left
                    // without pressing save.
                    config.enableHighlight = checked;
                    saveConfig();
                })
                .method_54788();
        this.method_37063(enableHighlightCheckbox);

        // Calculate list position
        listStartX = centerX - LIST_WIDTH / 2;
        // With startY 50 the list starts at y 85. Its left edge centres the 350 px box, e.g. 240 -
        // 175 = 65 on a screen 480 px wide.
        listStartY = startY + 35;

        // Add search field at the top of the list
        int searchFieldWidth = 200;
        // Right-aligns the 200 px field with the list's right edge, 25 px above the list, e.g. x
        // 65 + 350 - 200 = 215 and y 60.
        int searchFieldX = listStartX + LIST_WIDTH - searchFieldWidth;
        int searchFieldY = listStartY - 25;
        this.searchField = new class_342(
                this.field_22793,
                searchFieldX,
                searchFieldY,
                searchFieldWidth,
                20,
                class_2561.method_43471("config.goldgoldgold.search")
        );
        this.searchField.method_47404(class_2561.method_43470("Search runes..."));
        // filterRunes already rebuilds and places the rows with the old offset. Resetting
        // scrollOffset afterwards and placing again puts the new results back at the top.
        this.searchField.method_1863(text -> {
            filterRunes(text);
            scrollOffset = 0;
            updateCheckboxPositions();
        });
        this.method_37063(this.searchField);

        // Initialize scroll offset and load sorted rune names
        scrollOffset = 0;
        // TreeSet drops duplicate names, which the map keys rely on, and sorts in natural String
        // order, so upper-case letters sort before lower-case ones.
        this.sortedRuneNames = new ArrayList<>(new TreeSet<>(GoldGoldGoldMod.getRuneNames()));
        this.filteredRuneNames = new ArrayList<>(this.sortedRuneNames);
        // Must run after listStartX and listStartY are set, since each row's position is derived
        // from them.
        rebuildCheckboxes();

        // Save button
        this.method_37063(class_4185.method_46430(
                class_2561.method_43471("config.goldgoldgold.save"),
                button -> saveAndClose()
        ).method_46434(centerX - 100, this.field_22790 - 50, 200, 20).method_46431());

        // Cancel button
        this.method_37063(class_4185.method_46430(
                class_2561.method_43471("config.goldgoldgold.cancel"),
                button -> this.field_22787.method_1507(this.parent)
        ).method_46434(centerX - 100, this.field_22790 - 25, 200, 20).method_46431());
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        int listEndX = listStartX + LIST_WIDTH;
        int listEndY = listStartY + LIST_HEIGHT;

        // Scrolling is handled only over the list box. Example: 30 runes give 600 px of rows and a
        // maximum offset of 320; one notch with verticalAmount 1 subtracts 20, and the clamp keeps
        // the offset within 0 to 320. Returning true keeps the event from super.
        if (mouseX >= listStartX && mouseX <= listEndX && mouseY >= listStartY && mouseY <= listEndY) {
            int totalHeight = filteredRuneNames != null ? filteredRuneNames.size() * ITEM_HEIGHT : 0;
            int maxScroll = Math.max(0, totalHeight - LIST_HEIGHT);

            scrollOffset -= verticalAmount * ITEM_HEIGHT;
            scrollOffset = Math.max(0, Math.min(maxScroll, scrollOffset));
            updateCheckboxPositions();
            return true;
        }

        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    /**
     * Keeps the names that contain the trimmed search text, ignoring case, in sorted order; null
     * or blank text restores the full list. Example: "ire" matches "Fire" but not "Water".
     */
    private void filterRunes(String searchText) {
        if (searchText == null || searchText.trim().isEmpty()) {
            filteredRuneNames = new ArrayList<>(sortedRuneNames);
        } else {
            String lowerSearch = searchText.toLowerCase().trim();
            filteredRuneNames = new ArrayList<>();
            for (String runeName : sortedRuneNames) {
                if (runeName.toLowerCase().contains(lowerSearch)) {
                    filteredRuneNames.add(runeName);
                }
            }
        }
        rebuildCheckboxes();
    }

    /**
     * The old widgets go to method_37066 and the map is cleared before the new rows are built, so
     * rows from an earlier filter are not kept.
     */
    private void rebuildCheckboxes() {
        // Remove old checkboxes
        for (class_4286 checkbox : runeCheckboxes.values()) {
            this.method_37066(checkbox);
        }
        runeCheckboxes.clear();

        // Create checkboxes for filtered runes
        for (int i = 0; i < filteredRuneNames.size(); i++) {
            String runeName = filteredRuneNames.get(i);
            // Each row starts at listStartY + i * 20 before scrolling and takes its checked state
            // from the config, where names not yet stored count as enabled.
            class_4286 checkbox = class_4286.method_54787(
                    class_2561.method_43470(runeName), this.field_22793)
                    .method_54789(listStartX + 5, listStartY + i * ITEM_HEIGHT)
                    .method_54794(config.isRuneEnabled(runeName))
                    .method_54791((cb, checked) -> {
                        config.setRuneEnabled(runeName, checked);
                        saveConfig();
                    })
                    .method_54788();
            runeCheckboxes.put(runeName, checkbox);
            // method_25394 draws the checkboxes itself, clipped to the list.
            this.method_25429(checkbox);
        }

        updateCheckboxPositions();
    }

    /**
     * Shifts each row up by scrollOffset. Example: row 3 with offset 40 sits at listStartY + 60 -
     * 40 = listStartY + 20.
     */
    private void updateCheckboxPositions() {
        // filteredRuneNames stays null until method_25426 fills it.
        if (filteredRuneNames == null)
            return;

        for (int i = 0; i < filteredRuneNames.size(); i++) {
            String runeName = filteredRuneNames.get(i);
            class_4286 checkbox = runeCheckboxes.get(runeName);
            if (checkbox != null) {
                int yPos = listStartY + i * ITEM_HEIGHT - (int) scrollOffset;
                // A row that is only partly inside the box stays visible, and the clip in
                // method_25394 cuts off the part outside it.
                checkbox.method_46419(yPos);
                checkbox.method_46421(listStartX + 5);
                // A row scrolled out of the list is hidden, so it takes no clicks.
                checkbox.field_22764 = yPos + ITEM_HEIGHT > listStartY && yPos < listStartY + LIST_HEIGHT;
            }
        }
    }

    /**
     * Copies the highlight checkbox and every row in runeCheckboxes into the config, then writes
     * the file. Runes filtered out of view have no row here and keep the value already stored.
     */
    private void saveConfig() {
        config.enableHighlight = enableHighlightCheckbox.method_20372();
        for (Map.Entry<String, class_4286> entry : runeCheckboxes.entrySet()) {
            config.setRuneEnabled(entry.getKey(), entry.getValue().method_20372());
        }
        config.save();
    }

    /**
     * The chat message is posted only when field_1724 is present; the screen returns to parent in
     * both cases.
     */
    private void saveAndClose() {
        saveConfig();
        if (this.field_22787 != null && this.field_22787.field_1724 != null) {
            this.field_22787.field_1724.method_7353(class_2561.method_43471("config.goldgoldgold.saved"), false);
        }
        this.field_22787.method_1507(this.parent);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25296(0, 0, this.field_22789, this.field_22790, 0xC0101010, 0xD0101010);

        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFFFF);
        context.method_27534(this.field_22793,
                class_2561.method_43471("config.goldgoldgold.description"),
                this.field_22789 / 2, 40, 0xFFAAAAAA);

        int listEndX = listStartX + LIST_WIDTH;
        int listEndY = listStartY + LIST_HEIGHT;

        // Four one-pixel black strips just outside the box form its border, then a
        // half-transparent black fill covers the inside.
        context.method_25294(listStartX - 1, listStartY - 1, listEndX + 1, listStartY, 0xFF000000);
        context.method_25294(listStartX - 1, listEndY, listEndX + 1, listEndY + 1, 0xFF000000);
        context.method_25294(listStartX - 1, listStartY, listStartX, listEndY, 0xFF000000);
        context.method_25294(listEndX, listStartY, listEndX + 1, listEndY, 0xFF000000);
        context.method_25294(listStartX, listStartY, listEndX, listEndY, 0x80000000);

        // super draws the other widgets. The rune checkboxes fall between these two calls, which
        // take the list rectangle, so the two calls must stay paired.
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_44379(listStartX, listStartY, listEndX, listEndY);
        for (class_4286 checkbox : runeCheckboxes.values()) {
            checkbox.method_25394(context, mouseX, mouseY, delta);
        }
        context.method_44380();

        // The scrollbar thumb's height is the visible share of the rows, at least 10 px, and its
        // top moves with scrollOffset / maxScroll. Example: 30 runes give 600 px and a 130 px
        // thumb (280 / 600 * 280); at offset 160 of 320 its top is listStartY + 75.
        int totalHeight = filteredRuneNames != null ? filteredRuneNames.size() * ITEM_HEIGHT : 0;
        if (totalHeight > LIST_HEIGHT) {
            int maxScroll = totalHeight - LIST_HEIGHT;
            if (maxScroll > 0) {
                int scrollbarHeight = Math.max(10, (int) ((LIST_HEIGHT / (double) totalHeight) * LIST_HEIGHT));
                int scrollbarY = listStartY +
                        (int) ((scrollOffset / maxScroll) * (LIST_HEIGHT - scrollbarHeight));
                context.method_25294(listEndX - 5, listStartY, listEndX, listEndY, 0x40000000);
                context.method_25294(listEndX - 5, scrollbarY, listEndX, scrollbarY + scrollbarHeight, 0x80000000);
            }
        }
    }

    @Override
    public void method_25419() {
        // Closing this way also saves, so the file matches the checkboxes as shown.
        saveConfig();
        this.field_22787.method_1507(this.parent);
    }
}
