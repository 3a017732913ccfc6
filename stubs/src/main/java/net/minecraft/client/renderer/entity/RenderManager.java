// Stand-in for Minecraft's render manager, with the one player renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;

public class RenderManager {
	private final RenderPlayer renderPlayer = new RenderPlayer();

	public RenderPlayer func_78713_a(Entity entity) { return renderPlayer; }
}
