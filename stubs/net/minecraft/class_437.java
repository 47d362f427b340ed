// Stand-in for Minecraft's Screen (class_437): its title, size, client and child widgets. Render
// draws the children added as drawable; a click goes to the child under the mouse, which takes the
// focus, and typed text goes to the focused child.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    protected final class_2561 field_22785;
    public int field_22789;
    public int field_22790;
    protected class_310 field_22787;
    protected class_327 field_22793;
    private final List<class_339> children = new ArrayList<>();
    private final List<class_339> drawables = new ArrayList<>();
    private class_339 focused;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** Called by the client when it shows this screen. */
    public final void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        field_22793 = new class_327();
        children.clear();
        drawables.clear();
        focused = null;
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T child) {
        drawables.add(child);
        return method_25429(child);
    }

    protected <T extends class_339> T method_25429(T child) {
        children.add(child);
        return child;
    }

    protected void method_37066(class_339 child) {
        children.remove(child);
        drawables.remove(child);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 child : drawables) {
            child.method_25394(context, mouseX, mouseY, delta);
        }
    }

    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return false;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public void click(double mouseX, double mouseY) {
        focused = null;
        for (class_339 child : children) {
            if (child.isMouseOver(mouseX, mouseY)) {
                focused = child;
                child.onClick();
                return;
            }
        }
    }

    public void type(String text) {
        if (focused != null) {
            focused.type(text);
        }
    }
}
