// Stand-in for Minecraft's packet buffer: the ByteBuf it wraps.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class PacketBuffer {
	public final ByteBuf buf;

	public PacketBuffer(ByteBuf buf) { this.buf = buf; }
}
