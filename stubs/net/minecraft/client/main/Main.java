// Stand-in for Minecraft's client main. It runs the mod's main and client entrypoints, then plays
// one player action per line of standard input, each followed by one client tick, until the input
// ends. The README lists the actions.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import com.terraformersmc.modmenu.api.ModMenuApi;
import com.terraformersmc.modmenu.gui.ModsScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1707;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_476;
import net.minecraft.class_490;
import net.minecraft.class_495;
import net.minecraft.class_746;

public final class Main {
    /**
     * Arguments are ignored here, unlike Minecraft's main, which parses them as launch options.
     */
    public static void main(String[] args) throws IOException {
        FabricLoader loader = FabricLoader.getInstance();
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        class_310 client = class_310.method_1551();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null;) {
            play(client, line.split(" ", 4));
            client.tick();
        }
    }

    private static void play(class_310 client, String[] words) {
        class_437 screen = client.field_1755;
        switch (words[0]) {
            case "join" -> client.field_1724 = new class_746();
            case "leave" -> {
                client.field_1724 = null;
                client.method_1507(null);
            }
            case "give" -> client.field_1724.method_31548().main.set(Integer.parseInt(words[1]), stack(words, 2));
            case "press", "release" -> class_304.setKeyPressed(
                    words[1].equals("shift") ? 340 : Character.toUpperCase(words[1].charAt(0)), words[0].equals("press"));
            case "inventory" -> client.method_1507(new class_490(words.length > 1));
            case "shulker" -> client.method_1507(new class_495());
            case "chest" -> client.method_1507(new class_476(
                    new class_1707(Integer.parseInt(words[1]), client.field_1724.method_31548()),
                    client.field_1724.method_31548(), class_2561.method_43470("Chest")));
            case "put" -> ((class_476) screen).method_17577().chest.set(Integer.parseInt(words[1]), stack(words, 2));
            case "modmenu" -> {
                ModsScreen mods = new ModsScreen();
                client.method_1507(mods);
                client.method_1507(FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0)
                        .getModConfigScreenFactory().create(mods));
            }
            case "click" -> screen.click(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
            case "type" -> screen.type(String.join(" ", words).substring(5));
            case "scroll" -> screen.method_25401(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0,
                    Double.parseDouble(words[3]));
            case "esc" -> screen.method_25419();
            case "render" -> screen.method_25394(new class_332(), 0, 0, 0);
            default -> System.out.println("unknown action: " + String.join(" ", words));
        }
    }

    /** The stack named by the words from index on. */
    private static class_1799 stack(String[] words, int from) {
        return new class_1799(String.join(" ", Arrays.copyOfRange(words, from, words.length)));
    }
}
