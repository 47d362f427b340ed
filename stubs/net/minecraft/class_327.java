// Stand-in for Minecraft's TextRenderer (class_327): only passed along; class_332 prints text.
package net.minecraft;

public class class_327 {
}
