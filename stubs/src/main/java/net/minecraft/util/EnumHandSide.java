// Stand-in for Minecraft's hand sides.
package net.minecraft.util;

public enum EnumHandSide {
	LEFT, RIGHT
}
