// Stand-in for Minecraft's Slot (class_1735): one index into a list of stacks, at x and y within
// its screen's background.
package net.minecraft;

import java.util.List;

public class class_1735 {
    private final List<class_1799> stacks;
    private final int index;
    public final int field_7873;
    public final int field_7872;

    public class_1735(List<class_1799> stacks, int index, int x, int y) {
        this.stacks = stacks;
        this.index = index;
        this.field_7873 = x;
        this.field_7872 = y;
    }

    public class_1799 method_7677() {
        return stacks.get(index);
    }
}
