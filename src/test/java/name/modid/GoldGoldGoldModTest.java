/*
 * Calls the mod's rune check directly in this JVM, before and after initialising the mod with a
 * temporary config folder, and again after changing its settings.
 */
package name.modid;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import net.minecraft.class_1799;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GoldGoldGoldModTest {
    @Test
    void isOurRuneMatchesEnabledRuneNamesByPrefixWhileHighlighting(@TempDir Path configDir) {
        assertFalse(GoldGoldGoldMod.isOurRune(new class_1799("Clarity V")), "before the settings are loaded");

        System.setProperty("fabric.configDir", configDir.toString());
        new GoldGoldGoldMod().onInitialize();
        // A name matches an enabled rune only when it starts with that rune's name with the same
        // case.
        assertTrue(GoldGoldGoldMod.isOurRune(new class_1799("Clarity VI Rune")));
        assertFalse(GoldGoldGoldMod.isOurRune(new class_1799("clarity V")));
        assertFalse(GoldGoldGoldMod.isOurRune(new class_1799("Rune: Clarity V")));
        assertFalse(GoldGoldGoldMod.isOurRune(class_1799.EMPTY));

        // Disabling Clarity V leaves runes such as Parry V still matching, and the global switch
        // turns every match off.
        GoldGoldGoldMod.getConfig().setRuneEnabled("Clarity V", false);
        assertFalse(GoldGoldGoldMod.isOurRune(new class_1799("Clarity V")));
        assertTrue(GoldGoldGoldMod.isOurRune(new class_1799("Parry V")));
        GoldGoldGoldMod.getConfig().enableHighlight = false;
        assertFalse(GoldGoldGoldMod.isOurRune(new class_1799("Parry V")));
    }
}
