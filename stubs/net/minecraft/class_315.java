// Stand-in for Minecraft's GameOptions (class_315): only the sneak key, left shift (340). The
// stand-in gives vanilla keys no category.
package net.minecraft;

public class class_315 {
    public final class_304 field_1832 = new class_304("key.sneak", class_3675.class_307.field_1668, 340, null);
}
