// Stand-in for Minecraft's HandledScreen (class_465): a screen over a screen handler's slots,
// its background centred in the window at left field_2776 and top field_2800.
package net.minecraft;

public abstract class class_465<T> extends class_437 {
    private final T handler;
    protected int field_2776;
    protected int field_2800;
    protected int backgroundWidth = 176;
    protected int backgroundHeight = 166;

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.handler = handler;
    }

    @Override
    protected void method_25426() {
        field_2776 = (field_22789 - backgroundWidth) / 2;
        field_2800 = (field_22790 - backgroundHeight) / 2;
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_2389(context, delta, mouseX, mouseY);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    public T method_17577() {
        return handler;
    }
}
