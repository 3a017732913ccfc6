// Stand-in for Forge's channel, in one process: a packet sent to the server reaches the handlers at once.
package net.minecraftforge.fml.common.network;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.network.internal.FMLProxyPacket;

public class FMLEventChannel {
	private final EventBus handlers = new EventBus();

	public void register(Object handler) { handlers.register(handler); }

	public void sendToServer(FMLProxyPacket packet) { handlers.post(new FMLNetworkEvent.ServerCustomPacketEvent(NetHandlerPlayServer.singlePlayer, packet)); }
}
