/*
 * Runs after the class_476 screen finishes rendering and walks every slot in its handler's
 * field_7761. Each slot whose stack passes GoldGoldGoldMod.isOurRune gets a translucent yellow
 * cover. Positions come from the slot objects plus field_2776 and field_2800, so the overlay
 * follows the screen's own slot layout for any container size. Nothing is drawn without field_1724
 * and field_1755, or when the config is null or its highlight switch is off.
 */
package name.modid.mixin;

import name.modid.GoldGoldGoldMod;
import name.modid.config.RuneConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1707;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_476;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_476.class)
public abstract class DynamicContainerScreenMixin extends class_465<class_1707> {
    @Shadow
    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    public DynamicContainerScreenMixin() {
        // The null arguments only satisfy the superclass constructor.
        super(null, null, null);
    }

    @Inject(method = "method_25394", at = @At("TAIL"))
    private void onRender(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1755 == null)
            return;

        RuneConfig config = GoldGoldGoldMod.getConfig();
        if (config == null || !config.enableHighlight)
            return;

        // Check all slots and highlight runes
        // The bound is the size of field_7761, not a fixed count, so any container size is
        // covered.
        for (int i = 0; i < this.method_17577().field_7761.size(); i++) {
            class_1735 slot = this.method_17577().method_7611(i);
            class_1799 stack = slot.method_7677();
            if (GoldGoldGoldMod.isOurRune(stack)) {
                drawDynamicHighlight(context, slot);
            }
        }
    }

    @Unique
    private void drawDynamicHighlight(class_332 context, class_1735 slot) {
        // Example: field_2776 100 and slot field_7873 8 give x 108, and the fill spans 107 to 125,
        // an 18 px square around the 16 px slot.
        int x = this.field_2776 + slot.field_7873;
        int y = this.field_2800 + slot.field_7872;

        // Fill the slot with a translucent yellow overlay
        context.method_25294(x - 1, y - 1, x + 17, y + 17, 0x80FFFF00);
    }

    /**
     * Draws four one-pixel strips on the same 18 px square instead of filling it.
     */
    @Unique
    private void drawSlotBorder(class_332 context, int x, int y, int color) {
        // Draw only the border, not filling the square
        // Top
        context.method_25294(x - 1, y - 1, x + 17, y, color);
        // Bottom
        context.method_25294(x - 1, y + 16, x + 17, y + 17, color);
        // Left
        context.method_25294(x - 1, y - 1, x, y + 17, color);
        // Right
        context.method_25294(x + 16, y - 1, x + 17, y + 17, color);
    }
}
