// Stand-in for Minecraft's server-side player.
package net.minecraft.entity.player;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
	public EntityPlayerMP(World world) {
		super(world);
		// Unlike Minecraft, constructing the player here also creates its connection.
		new NetHandlerPlayServer(this);
	}
}
