// Stand-in for Minecraft's TextFieldWidget (class_342): text typed while it has focus is added to
// its text, and the changed listener gets the whole text.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private String text = "";
    private class_2561 placeholder;
    private Consumer<String> changedListener;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    public void method_1863(Consumer<String> changedListener) {
        this.changedListener = changedListener;
    }

    @Override
    void type(String typed) {
        text += typed;
        if (changedListener != null) {
            changedListener.accept(text);
        }
    }

    @Override
    void draw(class_332 context) {
        String shown = text.isEmpty() && placeholder != null ? placeholder.getString() : text;
        context.print("text field \"%s\" at %d %d size %dx%d", shown, x, y, width, height);
    }
}
