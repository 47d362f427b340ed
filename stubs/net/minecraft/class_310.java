// Stand-in for Minecraft's client (class_310): the player, the open screen, the options, a
// 960x540 window and the tasks queued for the client thread. Its tick calls the END_CLIENT_TICK
// listeners, then runs those tasks. net.minecraft.client.main.Main drives it.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    private final class_1041 window = new class_1041(960, 540);
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1041 method_22683() {
        return window;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        System.out.println("screen: " + (screen == null ? "none" : screen.getClass().getSimpleName()));
        if (screen != null) {
            screen.init(this, window.method_4486(), window.method_4502());
        }
    }

    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.onEndTick(this);
        while (!tasks.isEmpty()) {
            tasks.poll().run();
        }
    }
}
