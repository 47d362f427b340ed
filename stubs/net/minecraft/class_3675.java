// Stand-in for Minecraft's InputUtil (class_3675): only its key type, of which the keyboard is used.
package net.minecraft;

public final class class_3675 {
    public enum class_307 {
        field_1668
    }
}
