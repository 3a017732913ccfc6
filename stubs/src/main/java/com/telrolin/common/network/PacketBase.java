// Stand-in for the TelroLin host's packet base.
package com.telrolin.common.network;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

public abstract class PacketBase {
	public abstract void encodeInto(ChannelHandlerContext ctx, ByteBuf data);

	public abstract void decodeInto(ChannelHandlerContext ctx, ByteBuf data);

	public abstract void handleServerSide(EntityPlayerMP playerEntity);

	public abstract void handleClientSide(EntityPlayer clientPlayer);
}
