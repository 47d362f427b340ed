// Stand-in for Minecraft's GenericContainerScreenHandler (class_1707): a chest's rows of 9 slots,
// then the player's 27 inventory slots and 9 hotbar slots below them.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1707 {
    public final List<class_1735> field_7761 = new ArrayList<>();
    /**
     * The chest's stacks sit in a public list here; the game's handler keeps them in an Inventory
     * reached through its getter.
     */
    public final List<class_1799> chest;
    final int rows;

    public class_1707(int rows, class_1661 playerInventory) {
        this.rows = rows;
        this.chest = new ArrayList<>(Collections.nCopies(rows * 9, class_1799.EMPTY));
        for (int i = 0; i < rows * 9; i++) {
            field_7761.add(new class_1735(chest, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
        }
        int inventoryTop = 31 + rows * 18;
        for (int i = 0; i < 27; i++) {
            field_7761.add(new class_1735(playerInventory.main, 9 + i, 8 + i % 9 * 18, inventoryTop + i / 9 * 18));
        }
        for (int i = 0; i < 9; i++) {
            field_7761.add(new class_1735(playerInventory.main, i, 8 + i * 18, inventoryTop + 58));
        }
    }

    public class_1735 method_7611(int index) {
        return field_7761.get(index);
    }
}
