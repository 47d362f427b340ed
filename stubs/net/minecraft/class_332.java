// Stand-in for Minecraft's DrawContext (class_332): it draws nothing and prints each call, with
// its coordinates and colours, so that a run can be read. As in the game, text with alpha 0 and
// widgets wholly outside the scissor rectangle do not show.
package net.minecraft;

public class class_332 {
    private int[] scissor;

    public void print(String format, Object... args) {
        System.out.println(String.format(format, args));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        print("fill %d %d %d %d #%08X", x1, y1, x2, y2, color);
    }

    public void method_25296(int x1, int y1, int x2, int y2, int colorTop, int colorBottom) {
        print("gradient %d %d %d %d #%08X #%08X", x1, y1, x2, y2, colorTop, colorBottom);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        if (color >>> 24 == 0) {
            return;
        }
        print("text \"%s\" centred at %d %d #%08X", text.getString(), centerX, y, color);
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
        print("scissor %d %d %d %d", x1, y1, x2, y2);
        scissor = new int[] { x1, y1, x2, y2 };
    }

    boolean shows(int x1, int y1, int x2, int y2) {
        return scissor == null || x1 < scissor[2] && x2 > scissor[0] && y1 < scissor[3] && y2 > scissor[1];
    }

    public void method_44380() {
        print("scissor off");
        scissor = null;
    }
}
