// Stand-in for Minecraft's Text (class_2561): a literal string, or a translation key looked up in
// the lang file of the key's namespace, assets/<namespace>/lang/en_us.json.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class class_2561 {
    private static final Map<String, JsonObject> LANGS = new HashMap<>();
    private final String text;
    private final boolean translatable;

    private class_2561(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, false);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, true);
    }

    public String getString() {
        if (!translatable) {
            return text;
        }
        String[] parts = text.split("\\.");
        // The lang file is chosen by the key's second segment, so a key is found only in its own
        // namespace's en_us.json, while the game merges every namespace's translations; a key with
        // no dot looks in assets//lang.
        JsonObject lang = LANGS.computeIfAbsent(parts.length > 1 ? parts[1] : "", class_2561::loadLang);
        return lang.has(text) ? lang.get(text).getAsString() : text;
    }

    private static JsonObject loadLang(String namespace) {
        try (InputStream in = class_2561.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            return in == null ? new JsonObject()
                    : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
