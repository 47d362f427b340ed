// Stand-in for Minecraft's InventoryScreen (class_490): the player's inventory, drawn by nothing
// but the mixins. Shown beside it, the recipe book moves the inventory 77 px to the right.
package net.minecraft;

public class class_490 extends class_465<class_1723> {
    private final boolean recipeBookShown;

    public class_490(boolean recipeBookShown) {
        super(new class_1723(), null, class_2561.method_43470("Inventory"));
        this.recipeBookShown = recipeBookShown;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        if (recipeBookShown) {
            field_2776 += 77;
        }
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        context.print("inventory background at %d %d", field_2776, field_2800);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
