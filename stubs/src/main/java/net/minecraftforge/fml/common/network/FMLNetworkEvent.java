// Stand-in for Forge's custom packet events.
package net.minecraftforge.fml.common.network;

import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.network.internal.FMLProxyPacket;

/**
 * Handler is an untyped Object; Forge types it through a generic parameter.
 */
public class FMLNetworkEvent extends Event {
	private final Object handler;
	private final FMLProxyPacket packet;

	public FMLNetworkEvent(Object handler, FMLProxyPacket packet) {
		this.handler = handler;
		this.packet = packet;
	}

	public Object getHandler() { return handler; }

	public FMLProxyPacket getPacket() { return packet; }

	public static class ServerCustomPacketEvent extends FMLNetworkEvent {
		public ServerCustomPacketEvent(Object handler, FMLProxyPacket packet) { super(handler, packet); }
	}

	public static class ClientCustomPacketEvent extends FMLNetworkEvent {
		public ClientCustomPacketEvent(Object handler, FMLProxyPacket packet) { super(handler, packet); }
	}
}
