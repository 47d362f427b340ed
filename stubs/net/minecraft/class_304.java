// Stand-in for Minecraft's KeyBinding (class_304): a binding to one key code, pressed while the
// client holds that key.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> BINDINGS = new ArrayList<>();
    private final String translationKey;
    private final int code;
    private final class_11900 category;
    private boolean pressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
        BINDINGS.add(this);
    }

    public boolean method_1434() {
        return pressed;
    }

    /** The client's side: holds or releases every binding on this key code. */
    public static void setKeyPressed(int code, boolean pressed) {
        for (class_304 binding : BINDINGS) {
            if (binding.code == code) {
                binding.pressed = pressed;
            }
        }
    }

    @Override
    public String toString() {
        return translationKey + " (" + class_2561.method_43471(translationKey).getString() + ") on key " + code
                + " in category " + category;
    }

    public enum class_11900 {
        field_62556("misc");

        private final String id;

        class_11900(String id) {
            this.id = id;
        }

        @Override
        public String toString() {
            return id;
        }
    }
}
