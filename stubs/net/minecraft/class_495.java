// Stand-in for Minecraft's ShulkerBoxScreen (class_495): a shulker box over the player's
// inventory, drawn by nothing but the mixins.
package net.minecraft;

public class class_495 extends class_437 {
    public class_495() {
        super(class_2561.method_43470("Shulker Box"));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
