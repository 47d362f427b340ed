/*
 * Holds the highlight switch and per-rune switches, read from and written to goldgoldgold.json in
 * the Fabric config directory as pretty-printed JSON with Gson.
 */
package name.modid.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public class RuneConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Gson leaves static fields out of the JSON, so only the two public fields are stored.
     */
    private static File configFile;

    // Configuration options
    public boolean enableHighlight = true;
    public Map<String, Boolean> enabledRunes = new HashMap<>();

    public boolean isRuneEnabled(String runeName) {
        // Names missing from the map count as enabled, so a rune not yet stored starts
        // highlighted.
        return enabledRunes.getOrDefault(runeName, true);
    }

    public void setRuneEnabled(String runeName, boolean enabled) {
        enabledRunes.put(runeName, enabled);
    }

    /**
     * Sets the shared configFile path. A missing, empty or unreadable file is replaced by a
     * freshly saved default.
     */
    public static RuneConfig load() {
        configFile = new File(FabricLoader.getInstance().getConfigDir().toFile(), "goldgoldgold.json");

        if (configFile.exists()) {
            try (FileReader reader = new FileReader(configFile)) {
                RuneConfig loaded = GSON.fromJson(reader, RuneConfig.class);
                // An empty file yields null
                if (loaded != null) {
                    return loaded;
                }
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
            }
        }

        // Create new config if it doesn't exist or couldn't be read
        RuneConfig config = new RuneConfig();
        config.save();
        return config;
    }

    public void save() {
        // Covers save being called before load has set the path.
        if (configFile == null) {
            configFile = new File(FabricLoader.getInstance().getConfigDir().toFile(), "goldgoldgold.json");
        }

        try (FileWriter writer = new FileWriter(configFile)) {
            GSON.toJson(this, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
