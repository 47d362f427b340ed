// Stand-in for Minecraft's ClickableWidget (class_339): a widget's box, message and visibility
// (field_22764). Visible subclasses draw themselves and take the clicks and typed text that their
// screen passes on.
package net.minecraft;

public abstract class class_339 {
    protected int x;
    protected int y;
    protected final int width;
    protected final int height;
    protected final class_2561 message;
    public boolean field_22764 = true;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_46421(int x) {
        this.x = x;
    }

    public void method_46419(int y) {
        this.y = y;
    }

    boolean isMouseOver(double mouseX, double mouseY) {
        return field_22764 && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public final void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (field_22764 && context.shows(x, y, x + width, y + height)) {
            draw(context);
        }
    }

    abstract void draw(class_332 context);

    void onClick() {
    }

    void type(String text) {
    }
}
