// Stand-in for Minecraft's PlayerScreenHandler (class_1723): the handler of the inventory screen,
// whose slots nothing here reads.
package net.minecraft;

public class class_1723 {
}
