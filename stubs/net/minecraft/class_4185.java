// Stand-in for Minecraft's ButtonWidget (class_4185): a labelled box whose click runs its action.
package net.minecraft;

public class class_4185 extends class_339 {
    private final PressAction onPress;

    private class_4185(int x, int y, int width, int height, class_2561 message, PressAction onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static Builder method_46430(class_2561 message, PressAction onPress) {
        return new Builder(message, onPress);
    }

    @Override
    void onClick() {
        onPress.onPress(this);
    }

    @Override
    void draw(class_332 context) {
        context.print("button \"%s\" at %d %d size %dx%d", message.getString(), x, y, width, height);
    }

    @FunctionalInterface
    public interface PressAction {
        void onPress(class_4185 button);
    }

    public static class Builder {
        private final class_2561 message;
        private final PressAction onPress;
        private int x;
        private int y;
        /**
         * Without a method_46434 call the button here is 0 by 0 at 0, 0, unlike Minecraft's
         * builder, which defaults to 150 by 20.
         */
        private int width;
        private int height;

        private Builder(class_2561 message, PressAction onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(x, y, width, height, message, onPress);
        }
    }
}
