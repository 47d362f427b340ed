// Stand-in for Minecraft's PlayerInventory (class_1661): its 36 main slots, 0-8 the hotbar.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 {
    public final List<class_1799> main = new ArrayList<>(Collections.nCopies(36, class_1799.EMPTY));

    public class_1799 method_5438(int slot) {
        return main.get(slot);
    }
}
