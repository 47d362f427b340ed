// Stand-in for Fabric Loader. It reads the mod's fabric.mod.json from the class path, answers
// for the mods present, creates the entrypoint classes and gives the config folder. Its main
// applies the mixins named in fabric.mod.json through Mixin and starts the stand-in game,
// net.minecraft.client.main.Main, in the class loader that Mixin transforms.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    /** The stand-ins' own mods, present beside the one found on the class path. */
    private static final Set<String> STAND_IN_MODS = Set.of("minecraft", "fabricloader", "fabric-api", "modmenu");
    private final JsonObject mod;

    private FabricLoader() {
        try (Reader reader = new InputStreamReader(
                FabricLoader.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public boolean isModLoaded(String id) {
        return STAND_IN_MODS.contains(id) || mod.get("id").getAsString().equals(id);
    }

    /** The folder named by the fabric.configDir property, else config in the working directory. */
    public Path getConfigDir() {
        try {
            return Files.createDirectories(Path.of(System.getProperty("fabric.configDir", "config")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Creates the classes listed under key, through the thread's context class loader. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
            try {
                entrypoints.add(type.cast(Class.forName(name.getAsString(), true,
                        Thread.currentThread().getContextClassLoader()).getDeclaredConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return entrypoints;
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
        List<String> configs = new ArrayList<>();
        INSTANCE.mod.getAsJsonArray("mixins").forEach(config -> configs.add(config.getAsString()));
        ClassLoader game = StandInMixinService.start(configs);
        Thread.currentThread().setContextClassLoader(game);
        Class.forName("net.minecraft.client.main.Main", true, game)
                .getMethod("main", String[].class).invoke(null, (Object) args);
    }
}
