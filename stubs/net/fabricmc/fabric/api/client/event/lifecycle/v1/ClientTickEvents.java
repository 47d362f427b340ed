// Stand-in for Fabric API's ClientTickEvents: the client calls every END_CLIENT_TICK listener at
// the end of each tick.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;

public final class ClientTickEvents {
    public static final Listeners END_CLIENT_TICK = new Listeners();

    @FunctionalInterface
    public interface EndTick {
        void onEndTick(class_310 client);
    }

    public static final class Listeners {
        private final List<EndTick> listeners = new ArrayList<>();

        public void register(EndTick listener) {
            listeners.add(listener);
        }

        public void onEndTick(class_310 client) {
            listeners.forEach(listener -> listener.onEndTick(client));
        }
    }
}
