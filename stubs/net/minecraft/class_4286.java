// Stand-in for Minecraft's CheckboxWidget (class_4286): a box and its label, toggled by a click,
// which then calls its callback.
package net.minecraft;

public class class_4286 extends class_339 {
    private boolean checked;
    private final Callback callback;

    private class_4286(int x, int y, class_2561 message, boolean checked, Callback callback) {
        // Width here is 24 plus 6 per character of the label, rather than measured with the text
        // renderer, whose argument to method_54787 this stub ignores.
        super(x, y, 24 + 6 * message.getString().length(), 20, message);
        this.checked = checked;
        this.callback = callback;
    }

    public static Builder method_54787(class_2561 message, class_327 textRenderer) {
        return new Builder(message);
    }

    public boolean method_20372() {
        return checked;
    }

    @Override
    void onClick() {
        checked = !checked;
        if (callback != null) {
            callback.onValueChange(this, checked);
        }
    }

    @Override
    void draw(class_332 context) {
        context.print("checkbox [%s] \"%s\" at %d %d", checked ? "x" : " ", message.getString(), x, y);
    }

    @FunctionalInterface
    public interface Callback {
        void onValueChange(class_4286 checkbox, boolean checked);
    }

    public static class Builder {
        private final class_2561 message;
        private int x;
        private int y;
        private boolean checked;
        private Callback callback;

        private Builder(class_2561 message) {
            this.message = message;
        }

        public Builder method_54789(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder method_54794(boolean checked) {
            this.checked = checked;
            return this;
        }

        public Builder method_54791(Callback callback) {
            this.callback = callback;
            return this;
        }

        public class_4286 method_54788() {
            return new class_4286(x, y, message, checked, callback);
        }
    }
}
