// Stand-in for Minecraft's player model: postRenderArm moves the GL matrix to the arm's pivot.
package net.minecraft.client.model;

import net.minecraft.util.EnumHandSide;

import org.lwjgl.opengl.GL11;

public class ModelPlayer {
	public void func_187073_a(float scale, EnumHandSide side) { GL11.glTranslatef((side == EnumHandSide.RIGHT ? -5 : 5) * scale, 2 * scale, 0); }
}
