// Stand-in for Fabric API's KeyBindingHelper: it prints the binding it registers.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    public static class_304 registerKeyBinding(class_304 keyBinding) {
        System.out.println("key binding registered: " + keyBinding);
        return keyBinding;
    }
}
