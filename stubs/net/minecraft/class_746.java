// Stand-in for Minecraft's client player (class_746): its inventory; chat messages are printed.
package net.minecraft;

public class class_746 {
    private final class_1661 inventory = new class_1661();

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println("[chat] " + message.getString());
    }

    public class_1661 method_31548() {
        return inventory;
    }
}
