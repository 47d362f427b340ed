// Stand-in for Minecraft's ItemStack (class_1799): a stack known by its display name, empty when
// the name is.
package net.minecraft;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799("");
    private final String name;

    public class_1799(String name) {
        this.name = name;
    }

    public boolean method_7960() {
        return name.isEmpty();
    }

    public class_2561 method_7964() {
        return class_2561.method_43470(name);
    }
}
