/*
 * Holds a fixed set of rune item names and the loaded config, and decides for each item stack
 * whether it should be highlighted. onInitialize loads the config into a static field. isOurRune
 * returns false until that load, or while highlighting is off; otherwise it matches the stack's
 * display name against the set by prefix and defers to that rune's own switch in the config.
 * getConfig hands out the same instance the client toggle changes, and getRuneNames returns a copy
 * of the set.
 */
package name.modid;

import java.util.HashSet;
import java.util.Set;

import name.modid.config.RuneConfig;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1799;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GoldGoldGoldMod implements ModInitializer {

	public static final String MOD_ID = "goldgoldgold";
	/**
	 * Shared with the client initializer, which logs through it too.
	 */
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Null until onInitialize runs; isOurRune and the client toggle both check for that.
	 */
	private static RuneConfig config;

	/**
	 * HashSet iteration order is unspecified, so if one entry were a prefix of another, which one
	 * isOurRune matched would depend on that order.
	 */
	private static final Set<String> RUNE_NAMES = new HashSet<>();

	static {

		// Each entry is a full name ending in its tier numeral; a rune that appears at several
		// tiers is added once per tier, and each tier is passed to isRuneEnabled as its own key.
		RUNE_NAMES.add("Berserk VI");
		RUNE_NAMES.add("Clarity V");
		RUNE_NAMES.add("Death Wish V");
		RUNE_NAMES.add("Decapitation X");
		RUNE_NAMES.add("Glass Cutter X");
		RUNE_NAMES.add("Gloomblade V");
		RUNE_NAMES.add("Parry V");
		RUNE_NAMES.add("Firework Footsteps III");
		RUNE_NAMES.add("Poison Dart X");
		RUNE_NAMES.add("Recoil V");
		RUNE_NAMES.add("Ricochet X");
		RUNE_NAMES.add("Taunt V");
		RUNE_NAMES.add("Multishot V");
		RUNE_NAMES.add("Volley V");
		RUNE_NAMES.add("Rest V");
		RUNE_NAMES.add("Sky Stepper III");
		RUNE_NAMES.add("Tesla Coil V");
		RUNE_NAMES.add("Well Fed V");
		RUNE_NAMES.add("Dasher III");
		RUNE_NAMES.add("Arrow Storm V");
		RUNE_NAMES.add("Auto Smelt V");
		RUNE_NAMES.add("Blazing Barrier V");
		RUNE_NAMES.add("Fried Fish I");
		RUNE_NAMES.add("Generator Lock I");
		RUNE_NAMES.add("Catapult V");
		RUNE_NAMES.add("Hollow Out X");
		RUNE_NAMES.add("Sand Attunement V");
		RUNE_NAMES.add("Wise IX");
		RUNE_NAMES.add("Wise X");
		RUNE_NAMES.add("Hangry V");
		RUNE_NAMES.add("Haunted V");
		RUNE_NAMES.add("Inked V");
		RUNE_NAMES.add("Landscaping X");
		RUNE_NAMES.add("Midas Touch X");
		RUNE_NAMES.add("Hitstreak V");
		RUNE_NAMES.add("Seesaw V");
		RUNE_NAMES.add("Raging Smash V");
		RUNE_NAMES.add("Recrystallize V");
		RUNE_NAMES.add("Shockwave V");
		RUNE_NAMES.add("Slam V");
		RUNE_NAMES.add("Spring Loaded V");
		RUNE_NAMES.add("Spring Shoes III");
		RUNE_NAMES.add("Alacrity III");
		RUNE_NAMES.add("BloodStained Gold X");
		RUNE_NAMES.add("Green Thumb X");
		RUNE_NAMES.add("Iron Stance X");
		RUNE_NAMES.add("Lark V");
		RUNE_NAMES.add("Leaden V");
		RUNE_NAMES.add("Meal Planning V");
		RUNE_NAMES.add("Plagueweaver V");
		RUNE_NAMES.add("Plummet V");
		RUNE_NAMES.add("Shield Wall V");
		RUNE_NAMES.add("Soar V");
		RUNE_NAMES.add("Soul Eater V");
		RUNE_NAMES.add("Rocket Boots III");
		RUNE_NAMES.add("Runic Obstruction V");
		RUNE_NAMES.add("Spruce Up V");
		RUNE_NAMES.add("Tree Feller X");
		RUNE_NAMES.add("Berserker X");
		RUNE_NAMES.add("Barricade V");
		RUNE_NAMES.add("Blacksmith X");
		RUNE_NAMES.add("Cleaving Edge V");
		RUNE_NAMES.add("Confidential Contraband XX");
		RUNE_NAMES.add("Confidential Contraband XIX");
		RUNE_NAMES.add("Confidential Contraband XVIII");
		RUNE_NAMES.add("Excavator V");
		RUNE_NAMES.add("Extra Padding X");
		RUNE_NAMES.add("Fail-Safe III");
		RUNE_NAMES.add("Glass Cannon III");
		RUNE_NAMES.add("Gold Fish XX");
		RUNE_NAMES.add("Gold Fish XIX");
		RUNE_NAMES.add("Gold Fish XVIII");
		RUNE_NAMES.add("Golden Sap XX");
		RUNE_NAMES.add("Golden Sap XIX");
		RUNE_NAMES.add("Golden Sap XVIII");
		RUNE_NAMES.add("Grapple X");
		RUNE_NAMES.add("Greedy Fish XX");
		RUNE_NAMES.add("Greedy Fish XIX");
		RUNE_NAMES.add("Greedy Fish XVIII");
		RUNE_NAMES.add("Greedy Greens XX");
		RUNE_NAMES.add("Greedy Greens XIX");
		RUNE_NAMES.add("Greedy Greens XVIII");
		RUNE_NAMES.add("Greedy Logs XX");
		RUNE_NAMES.add("Greedy Logs XIX");
		RUNE_NAMES.add("Greedy Logs XVIII");
		RUNE_NAMES.add("Greedy Mobs XX");
		RUNE_NAMES.add("Greedy Mobs XIX");
		RUNE_NAMES.add("Greedy Mobs XVIII");
		RUNE_NAMES.add("Greedy Ores XX");
		RUNE_NAMES.add("Greedy Ores XIX");
		RUNE_NAMES.add("Greedy Ores XVIII");
		RUNE_NAMES.add("Greedy Soil XX");
		RUNE_NAMES.add("Greedy Soil XIX");
		RUNE_NAMES.add("Greedy Soil XVIII");
		RUNE_NAMES.add("Greenhouse V");
		RUNE_NAMES.add("Herbalist V");
		RUNE_NAMES.add("Holy Cultivation XX");
		RUNE_NAMES.add("Holy Cultivation XIX");
		RUNE_NAMES.add("Holy Cultivation XVIII");
		RUNE_NAMES.add("Lifeforce III");
		RUNE_NAMES.add("Marksman Shards XX");
		RUNE_NAMES.add("Marksman Shards XIX");
		RUNE_NAMES.add("Marksman Shards XVIII");
		RUNE_NAMES.add("Obsidian Obliteration X");
		RUNE_NAMES.add("Puffer V");
		RUNE_NAMES.add("Powerful Blows V");
		RUNE_NAMES.add("Refurbish X");
		RUNE_NAMES.add("Rune Detector X");
		RUNE_NAMES.add("Saboteur V");
		RUNE_NAMES.add("Soul Protection V");
		RUNE_NAMES.add("Scavenged Shards XX");
		RUNE_NAMES.add("Scavenged Shards XIX");
		RUNE_NAMES.add("Scavenged Shards XVIII");
		RUNE_NAMES.add("Swindled Shards XX");
		RUNE_NAMES.add("Swindled Shards XIX");
		RUNE_NAMES.add("Swindled Shards XVIII");
		RUNE_NAMES.add("Steady Aim X");
		RUNE_NAMES.add("Telekinesis V");
		RUNE_NAMES.add("Twilight Blade X");
		RUNE_NAMES.add("Bane Of The Dark XX");
		RUNE_NAMES.add("Bane Of The Dark XIX");
		RUNE_NAMES.add("Bane Of The Dark XVIII");
		RUNE_NAMES.add("Dark Protection XX");
		RUNE_NAMES.add("Dark Protection XIX");
		RUNE_NAMES.add("Dark Protection XVIII");
		RUNE_NAMES.add("Darkness's Blessing XX");
		RUNE_NAMES.add("Darkness's Blessing XIX");
		RUNE_NAMES.add("Darkness's Blessing XVIII");
		RUNE_NAMES.add("Darkness's Favor XX");
		RUNE_NAMES.add("Darkness's Favor XIX");
		RUNE_NAMES.add("Darkness's Favor XVIII");
		RUNE_NAMES.add("Demon Breaker XX");
		RUNE_NAMES.add("Demon Breaker XIX");
		RUNE_NAMES.add("Demon Breaker XVIII");
		RUNE_NAMES.add("Demon Ward XX");
		RUNE_NAMES.add("Demon Ward XIX");
		RUNE_NAMES.add("Demon Ward XVIII");
		RUNE_NAMES.add("Insatiable Greed XX");
		RUNE_NAMES.add("Insatiable Greed XIX");
		RUNE_NAMES.add("Insatiable Greed XVIII");
		RUNE_NAMES.add("Insatiable Hunger XX");
		RUNE_NAMES.add("Insatiable Hunger XIX");
		RUNE_NAMES.add("Insatiable Hunger XVIII");
		RUNE_NAMES.add("Insatiable Knowledge XX");
		RUNE_NAMES.add("Insatiable Knowledge XIX");
		RUNE_NAMES.add("Insatiable Knowledge XVIII");
		RUNE_NAMES.add("Volatile Flesh XX");
		RUNE_NAMES.add("Volatile Flesh XIX");
		RUNE_NAMES.add("Volatile Flesh XVIII");
		RUNE_NAMES.add("Volatile Spirit XX");
		RUNE_NAMES.add("Volatile Spirit XIX");
		RUNE_NAMES.add("Volatile Spirit XVIII");
	}

	@Override
	public void onInitialize() {
		LOGGER.info("Rune Highlighter Mod Loaded!");

		// Loaded once here; every highlight check before this returns false.
		config = RuneConfig.load();
	}

	public static boolean isOurRune(class_1799 stack) {
		// Empty stacks are rejected before any name lookup.
		if (stack.method_7960()) return false;
		// The master switch is checked before the loop, so disabled highlighting skips all
		// matching.
		if (config == null || !config.enableHighlight) return false;

		// The displayed name as a plain string, which is what the rune names are compared against.
		String itemName = stack.method_7964().getString();

		// Item names may carry extra text after the rune name, so match by prefix
		for (String runeName : RUNE_NAMES) {
			// Example: "Gold Fish XIX" followed by other text matches only the XIX entry, because
			// "Gold Fish XX" is not a prefix of it.
			if (itemName.startsWith(runeName)) {
				// Returns on the first match without trying other entries; if that rune's switch
				// is off, the result is false.
				return config.isRuneEnabled(runeName);
			}
		}
		// Nothing matched, including a name that contains a rune name anywhere but at its start,
		// such as "Rare Gold Fish XX".
		return false;
	}

	public static Set<String> getRuneNames() {
		// A copy, so callers can change what they get back without touching the set used for
		// matching.
		return new HashSet<>(RUNE_NAMES);
	}

	public static RuneConfig getConfig() {
		// The shared instance, not a copy: the client flips enableHighlight on it and isOurRune
		// reads that flag. Null before onInitialize.
		return config;
	}
}
