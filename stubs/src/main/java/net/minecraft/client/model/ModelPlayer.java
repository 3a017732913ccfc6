// Stand-in for Minecraft's player model; the stand-in draws nothing, so there is no arm to move to.
package net.minecraft.client.model;

import net.minecraft.util.EnumHandSide;

public class ModelPlayer {
	public void func_187073_a(float scale, EnumHandSide side) {}
}
