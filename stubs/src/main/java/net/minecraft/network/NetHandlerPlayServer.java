// Stand-in for Minecraft's server connection; the newest is single player's.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;

public class NetHandlerPlayServer {
	public static NetHandlerPlayServer singlePlayer;
	public final EntityPlayerMP field_147369_b;

	public NetHandlerPlayServer(EntityPlayerMP player) {
		field_147369_b = player;
		singlePlayer = this;
	}
}
