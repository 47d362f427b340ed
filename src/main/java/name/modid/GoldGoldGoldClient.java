/*
 * Registers a toggle key and polls it at the end of every client tick. Each fresh press either
 * flips the shared highlight flag in the config owned by GoldGoldGoldMod and saves it, or, while
 * the other checked key is held, opens the config screen instead. The toggle does nothing until
 * that config has been loaded. Startup also checks whether Mod Menu is loaded and logs a line if
 * so.
 */
package name.modid;

import name.modid.config.ConfigScreen;
import name.modid.config.RuneConfig;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

@Environment(EnvType.CLIENT)
public class GoldGoldGoldClient implements ClientModInitializer {

    private static class_304 toggleKey;
    /**
     * Records whether the key was down on the previous tick, so one press fires the action once
     * instead of on every tick it is held.
     */
    private static boolean lastToggleState = false;

    @Override
    public void onInitializeClient() {

        // Must run during initialization: handleKeybinds reads toggleKey on every tick and assumes
        // it is already set.
        toggleKey = KeyBindingHelper.registerKeyBinding(
                new class_304("key.goldgoldgold.toggle",
                        class_3675.class_307.field_1668, 72, class_304.class_11900.field_62556) // 72 = H key
        );


        ClientTickEvents.END_CLIENT_TICK.register(this::handleKeybinds);

        detectModMenu();

        GoldGoldGoldMod.LOGGER.info("Rune Highlighter Client Ready!");
    }

    private void detectModMenu() {

        if (FabricLoader.getInstance().isModLoaded("modmenu")) {
            try {
                Class.forName("com.terraformersmc.modmenu.api.ModMenuApi");
                GoldGoldGoldMod.LOGGER.info("Mod Menu detected - install Mod Menu and add entrypoint to use config screen!");
            } catch (ClassNotFoundException e) {
                // Mod Menu not available
            }
        }
    }

    private void handleKeybinds(class_310 client) {
        // With no player, nothing is polled, and toggleHighlight never reaches the chat call on
        // field_1724.
        if (client.field_1724 == null) return;

        // Rising-edge check: if the key is held for three ticks, tick one toggles and sets the
        // flag, ticks two and three do nothing, and the first released tick clears the flag.
        if (toggleKey.method_1434()) {
            if (!lastToggleState) {
                toggleHighlight(client);
                lastToggleState = true;
            }
        } else {
            lastToggleState = false;
        }
    }

    private void toggleHighlight(class_310 client) {
        // Holding sneak while pressing the key opens the config screen instead
        if (client.field_1690.field_1832.method_1434()) {
            openConfigScreen(client);
            return;
        }

        RuneConfig config = GoldGoldGoldMod.getConfig();
        if (config == null) return;

        config.enableHighlight = !config.enableHighlight;
        // Saved right away so the flipped flag persists without any further step.
        config.save();

        String message = config.enableHighlight ?
                "§a[Rune Highlighter] Highlighting ON" :
                "§c[Rune Highlighter] Highlighting OFF";
        client.field_1724.method_7353(class_2561.method_43470(message), false);
    }

    private void openConfigScreen(class_310 client) {
        // Returns if a screen is already open, so the config screen never replaces it.
        if (client.field_1755 != null) return;
        client.execute(() -> {
            client.method_1507(new ConfigScreen(null));
        });
    }
}
