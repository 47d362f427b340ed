// Stand-in for Minecraft's GenericContainerScreen (class_476): a chest of any row count over the
// player's inventory.
package net.minecraft;

public class class_476 extends class_465<class_1707> {
    public class_476(class_1707 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        backgroundHeight = 114 + handler.rows * 18;
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        context.print("chest background at %d %d size %dx%d", field_2776, field_2800, backgroundWidth, backgroundHeight);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
