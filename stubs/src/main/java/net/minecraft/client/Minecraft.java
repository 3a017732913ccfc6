// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.renderer.entity.RenderManager;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public EntityPlayerSP field_71439_g;
	public boolean field_71415_G = true;
	private final RenderManager renderManager = new RenderManager();

	public static Minecraft func_71410_x() { return INSTANCE; }

	public RenderManager func_175598_ae() { return renderManager; }
}
