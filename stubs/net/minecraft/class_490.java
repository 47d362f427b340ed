// Stand-in for Minecraft's InventoryScreen (class_490): the player's inventory, drawn by nothing
// but the mixins.
package net.minecraft;

public class class_490 extends class_437 {
    public class_490() {
        super(class_2561.method_43470("Inventory"));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
