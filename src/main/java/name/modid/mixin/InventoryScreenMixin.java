package name.modid.mixin;

import java.util.HashMap;
import java.util.Map;

import name.modid.GoldGoldGoldMod;
import name.modid.config.RuneConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1723;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_490;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Highlights rune stacks on class_490 at fixed offsets from the panel center, not from the slot
 * widgets. It lines up only while the layout matches this table.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_490.class)
public abstract class InventoryScreenMixin extends class_465<class_1723> {
    /**
     * The key is the inventory index and the value is {dx, dy} from the panel center. Columns are
     * 18 px apart starting at -80. Rows sit at dy 1, 19 and 37, and the hotbar at 59. Example:
     * slot 13 is column 4 of the first row, so -80 + 4 * 18 = -8.
     */
    private static final Map<Integer, int[]> SLOT_POSITIONS = new HashMap<>();

    static {
        // Bottom row (hotbar) - slots 0-8
        SLOT_POSITIONS.put(0, new int[] { -80, 59 });
        SLOT_POSITIONS.put(1, new int[] { -62, 59 });
        SLOT_POSITIONS.put(2, new int[] { -44, 59 });
        SLOT_POSITIONS.put(3, new int[] { -26, 59 });
        SLOT_POSITIONS.put(4, new int[] { -8, 59 });
        SLOT_POSITIONS.put(5, new int[] { 10, 59 });
        SLOT_POSITIONS.put(6, new int[] { 28, 59 });
        SLOT_POSITIONS.put(7, new int[] { 46, 59 });
        SLOT_POSITIONS.put(8, new int[] { 64, 59 });

        // Top inventory row - slots 9-17
        SLOT_POSITIONS.put(9, new int[] { -80, 1 });
        SLOT_POSITIONS.put(10, new int[] { -62, 1 });
        SLOT_POSITIONS.put(11, new int[] { -44, 1 });
        SLOT_POSITIONS.put(12, new int[] { -26, 1 });
        SLOT_POSITIONS.put(13, new int[] { -8, 1 });
        SLOT_POSITIONS.put(14, new int[] { 10, 1 });
        SLOT_POSITIONS.put(15, new int[] { 28, 1 });
        SLOT_POSITIONS.put(16, new int[] { 46, 1 });
        SLOT_POSITIONS.put(17, new int[] { 64, 1 });

        // Middle inventory row - slots 18-26
        SLOT_POSITIONS.put(18, new int[] { -80, 19 });
        SLOT_POSITIONS.put(19, new int[] { -62, 19 });
        SLOT_POSITIONS.put(20, new int[] { -44, 19 });
        SLOT_POSITIONS.put(21, new int[] { -26, 19 });
        SLOT_POSITIONS.put(22, new int[] { -8, 19 });
        SLOT_POSITIONS.put(23, new int[] { 10, 19 });
        SLOT_POSITIONS.put(24, new int[] { 28, 19 });
        SLOT_POSITIONS.put(25, new int[] { 46, 19 });
        SLOT_POSITIONS.put(26, new int[] { 64, 19 });

        // Bottom inventory row - slots 27-35
        SLOT_POSITIONS.put(27, new int[] { -80, 37 });
        SLOT_POSITIONS.put(28, new int[] { -62, 37 });
        SLOT_POSITIONS.put(29, new int[] { -44, 37 });
        SLOT_POSITIONS.put(30, new int[] { -26, 37 });
        SLOT_POSITIONS.put(31, new int[] { -8, 37 });
        SLOT_POSITIONS.put(32, new int[] { 10, 37 });
        SLOT_POSITIONS.put(33, new int[] { 28, 37 });
        SLOT_POSITIONS.put(34, new int[] { 46, 37 });
        SLOT_POSITIONS.put(35, new int[] { 64, 37 });
    }

    public InventoryScreenMixin() {
        // Extending class_465 gives access to field_2776; Mixin never calls this constructor.
        super(null, null, null);
    }

    @Inject(method = "method_25394", at = @At("TAIL"))
    private void onRender(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null)
            return;

        RuneConfig config = GoldGoldGoldMod.getConfig();
        if (config == null || !config.enableHighlight)
            return;

        // Check all player inventory slots
        for (int slot = 0; slot < 36; slot++) {
            class_1799 stack = client.field_1724.method_31548().method_5438(slot);
            if (GoldGoldGoldMod.isOurRune(stack)) {
                drawHighlight(context, slot, client);
            }
        }
    }

    private void drawHighlight(class_332 context, int slotIndex, class_310 client) {
        // The height is halved below, so an odd size rounds the center down.
        int screenHeight = client.method_22683().method_4502();

        int[] pos = SLOT_POSITIONS.get(slotIndex);
        // Every index 0-35 is in the table, so this skips only keys absent from the map.
        if (pos == null)
            return;

        // The panel is 176 px wide from field_2776, which moves right when the recipe book is shown.
        int centerX = this.field_2776 + 88;
        int centerY = screenHeight / 2;

        int x = centerX + pos[0];
        int y = centerY + pos[1];

        // Draw highlight with transparent yellow/gold color
        context.method_25294(x, y, x + 16, y + 17, 0x80FFFF00);
    }
}
