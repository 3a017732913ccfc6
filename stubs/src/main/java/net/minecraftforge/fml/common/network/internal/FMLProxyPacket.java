// Stand-in for Forge's custom payload packet.
package net.minecraftforge.fml.common.network.internal;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.PacketBuffer;

public class FMLProxyPacket {
	private final PacketBuffer payload;

	/**
	 * Channel name is ignored, unlike Forge.
	 */
	public FMLProxyPacket(PacketBuffer payload, String channel) { this.payload = payload; }

	public ByteBuf payload() { return payload.buf; }
}
