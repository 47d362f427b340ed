package name.modid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** Each test starts the stand-in game with the mod, as README does, and plays a player's input. */
class GameTest {
    // With the 960x540 window, the config screen's list starts at 305 85 and its rows at x 310.
    private static final String OPEN_SETTINGS = "join\npress shift\npress H\nrelease H\nrelease shift\n";

    /**
     * JUnit gives each test, and each parameterized case, a new empty folder; play passes it to
     * the child as fabric.configDir, so no run sees another test's settings.
     */
    @TempDir
    Path configDir;

    private String play(String input) throws IOException, InterruptedException {
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Dfile.encoding=UTF-8", "-Dfabric.configDir=" + configDir,
                "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.api.FabricLoader")
                .redirectErrorStream(true).start();
        // The script is written in full before any output is read, and closing the stream marks
        // the end of the child's input.
        try (OutputStream in = game.getOutputStream()) {
            in.write(input.getBytes(StandardCharsets.UTF_8));
        }
        // readAllBytes returns only when the child closes its output; stderr is merged in by
        // redirectErrorStream.
        String output = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // A non-zero exit fails the test and shows the child's whole log as the message.
        assertEquals(0, game.waitFor(), output);
        return output;
    }

    private List<String> lines(String output, String prefix) {
        // Keeps the matching lines in output order, so the list assertions below check count and
        // order as well as content.
        return output.lines().filter(line -> line.startsWith(prefix)).toList();
    }

    private JsonElement settings() throws IOException {
        return JsonParser.parseString(Files.readString(configDir.resolve("goldgoldgold.json")));
    }

    private static JsonElement json(String text) {
        // Gson's JsonParser parses leniently, which lets the expected values use unquoted keys and
        // single quotes; JsonElement equality compares structure, not text.
        return JsonParser.parseString(text);
    }

    @Test
    void settingsAreCreatedWhenMissingOrEmptyAndKeptOtherwise() throws Exception {
        // A run with no input still starts the mod, and that start must write the defaults when no
        // file exists.
        assertTrue(play("").contains("Rune Highlighter Mod Loaded!"));
        assertEquals(json("{enableHighlight: true, enabledRunes: {}}"), settings());

        // Both an empty file and a cut-off object are replaced by the defaults on the next start.
        for (String unreadable : List.of("", "{enableHighlight: false,")) {
            Files.writeString(configDir.resolve("goldgoldgold.json"), unreadable);
            play("");
            assertEquals(json("{enableHighlight: true, enabledRunes: {}}"), settings());
        }

        // A readable file is kept: 'Parry V': false survives, and the single H press turns
        // enableHighlight from false to true, giving one green ON message.
        Files.writeString(configDir.resolve("goldgoldgold.json"), "{enableHighlight: false, enabledRunes: {'Parry V': false}}");
        String output = play("join\npress H\n");
        assertEquals(List.of("[chat] §a[Rune Highlighter] Highlighting ON"), lines(output, "[chat]"));
        assertEquals(json("{enableHighlight: true, enabledRunes: {'Parry V': false}}"), settings());
    }

    @Test
    void clientStartRegistersTheToggleKeyOnH() throws Exception {
        String output = play("");
        assertTrue(output.contains("key binding registered: key.goldgoldgold.toggle (Toggle Rune Highlighting) "
                + "on key 72 in category misc"), output);
        assertTrue(output.contains("Mod Menu detected"), output);
        assertTrue(output.contains("Rune Highlighter Client Ready!"), output);
    }

    @Test
    void hTogglesOncePerPressInAWorldAndSaves() throws Exception {
        // The press before join has no world and does nothing; the three presses after join come
        // with no release between them and count as one, so highlighting goes from true to false
        // once.
        String output = play("press H\nrelease H\njoin\npress H\npress H\npress H\nrelease H\n");
        assertEquals(List.of("[chat] §c[Rune Highlighter] Highlighting OFF"), lines(output, "[chat]"));
        assertEquals(json("{enableHighlight: false, enabledRunes: {}}"), settings());
    }

    @Test
    void sneakHOpensTheSettingsOnlyWhenNoScreenIsOpen() throws Exception {
        // The first H comes while the inventory screen is open and opens nothing; after esc clears
        // the screen, the next H with shift still held opens the settings. The empty chat list
        // shows that neither press toggled highlighting.
        String output = play("join\ninventory\npress shift\npress H\nrelease H\nesc\npress H\n");
        assertEquals(List.of("screen: class_490", "screen: none", "screen: ConfigScreen"), lines(output, "screen:"));
        assertEquals(List.of(), lines(output, "[chat]"));
    }

    @Test
    void settingsScreenListsRunesSavesEachClickAndReturnsOnSave() throws Exception {
        // Row 20, "Dark Protection XX", lies hidden under Save, below the list.
        String output = play(OPEN_SETTINGS + "render\nclick 315 90\nclick 400 500\n");
        assertTrue(output.contains("text \"Rune Highlighter Settings\" centred at 480 20"), output);
        assertTrue(output.contains("text \"Choose which runes are highlighted\" centred at 480 40"), output);
        assertTrue(output.contains("checkbox [x] \"Enable highlighting\" at 330 30"), output);
        assertTrue(output.contains("button \"Save\" at 380 490"), output);
        // Rows are 20 px apart from 85, so click 315 90 lands on the first row, Alacrity III, and
        // turns it off; the 280 px track (85 to 365) holds 14 rows.
        assertTrue(output.contains("checkbox [x] \"Alacrity III\" at 310 85\ncheckbox [x] \"Arrow Storm V\" at 310 105"));
        // More than 14 rows: the scrollbar track and thumb.
        assertTrue(output.contains("fill 650 85 655 365 #40000000"), output);
        // The click at 400 500 falls on Save at 380 490, which posts one chat line and goes back
        // to the screen open before, none here.
        assertEquals(List.of("[chat] §a[Rune Highlighter] Settings saved"), lines(output, "[chat]"));
        assertEquals(List.of("screen: ConfigScreen", "screen: none"), lines(output, "screen:"));
        assertFalse(settings().getAsJsonObject().getAsJsonObject("enabledRunes").get("Alacrity III").getAsBoolean());
    }

    @Test
    void searchFiltersTrimmedAndCaseInsensitiveAndTheWheelScrollsTheListOnly() throws Exception {
        String output = play(OPEN_SETTINGS + "click 460 65\ntype  \nrender\ntype GREEDY \nrender\n"
                + "scroll 100 200 -10\nrender\nscroll 400 200 -10\nrender\ntype fish\nrender\n");
        // Splitting on the one gradient each render draws makes renders[k] the log of the k-th
        // render, and renders[0] what came before the first.
        String[] renders = output.split("gradient");
        // A search of spaces only trims to nothing and keeps the full list.
        assertTrue(renders[1].contains("\"Alacrity III\" at 310 85"), renders[1]);
        // The scrollbar thumbs of 152 and 18 rows.
        assertTrue(renders[1].contains("fill 650 85 655 110 #80000000"), renders[1]);
        // Both thumbs equal track × 14 / rows, rounded down: 280 × 14 / 152 = 25.8 gives 85 to
        // 110, and 280 × 14 / 18 = 217.8 gives 85 to 302.
        assertTrue(renders[2].contains("fill 650 85 655 302 #80000000"), renders[2]);
        // GREEDY matches 18 names whatever their case, and only 14 of those rows are drawn.
        assertEquals(14, lines(renders[2], "checkbox [x] \"Greedy").size(), renders[2]);
        assertFalse(renders[2].contains("Alacrity"), renders[2]);
        assertTrue(renders[2].contains("\"Greedy Fish XIX\" at 310 85"), renders[2]);
        // The wheel at x 100 lies left of the list, which starts at 305, so nothing moves.
        assertTrue(renders[3].contains("\"Greedy Fish XIX\" at 310 85"), renders[3]);
        // 18 rows are 360 px, so the list scrolls 80 px at most.
        assertTrue(renders[4].contains("\"Greedy Greens XVIII\" at 310 85"), renders[4]);
        // Narrowed to 3 rows, the list has nothing to scroll, so it starts again at the top.
        assertTrue(renders[5].contains("\"Greedy Fish XIX\" at 310 85"), renders[5]);
        assertEquals(3, lines(renders[5], "checkbox [x] \"Greedy").size(), renders[5]);
    }

    @Test
    void modMenuOpensTheSettingsOverItsScreenAndLeavingReturnsThere() throws Exception {
        // modmenu shows Mod Menu's screen and then the settings over it; both the click at 480 520
        // and esc lead back to ModsScreen rather than to no screen.
        String output = play("modmenu\nclick 315 90\nclick 480 520\nmodmenu\nesc\n");
        assertEquals(List.of("screen: ModsScreen", "screen: ConfigScreen", "screen: ModsScreen",
                "screen: ModsScreen", "screen: ConfigScreen", "screen: ModsScreen"), lines(output, "screen:"));
        // The checkbox click is still in the file after the settings were left by two different
        // routes.
        assertFalse(settings().getAsJsonObject().getAsJsonObject("enabledRunes").get("Alacrity III").getAsBoolean());
    }

    @ParameterizedTest
    @CsvSource({ "inventory, 400, 472", "shulker, 400, 472", "inventory recipebook, 477, 549" })
    void playerSlotsWithRunesAreFilledFromThePanelCentre(String screen, int x0, int x13) throws Exception {
        // Slots 0 and 13 hold rune names and slot 35's Dirt matches none; H then turns
        // highlighting off, so only the first render fills, once for each matching slot.
        String output = play("join\ngive 0 Clarity VI Rune\ngive 13 Wise X\ngive 35 Dirt\n" + screen
                + "\nrender\npress H\nrelease H\nrender\n");
        // The two fills are 72 px apart in x (four 18 px columns) and 58 px apart in y, each is 16
        // by 17 px, and the recipe book moves both 77 px right.
        assertEquals(List.of("fill " + x0 + " 329 " + (x0 + 16) + " 346 #80FFFF00",
                "fill " + x13 + " 271 " + (x13 + 16) + " 288 #80FFFF00"), lines(output, "fill"));
    }

    @Test
    void chestSlotsWithRunesAreFilledAroundTheSlot() throws Exception {
        String output = play("join\ngive 0 Clarity V\nchest 6\nput 53 Wise X\nput 0 Dirt\nrender\npress H\nrender\n");
        // class_1707 puts chest slot 53 at 152 108 and hotbar slot 0 at 8 197 (31 + 6 × 18 + 58);
        // each 18 px fill starts one pixel up and left of its slot, which puts the panel corner at
        // 392 159, and the chest slot comes first, as in the handler's slot list.
        assertEquals(List.of("fill 543 266 561 284 #80FFFF00", "fill 399 355 417 373 #80FFFF00"),
                lines(output, "fill"));
    }
}
