package com.telrolin.consumables.common.consumables.network;

import com.telrolin.common.network.PacketBase;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.FMLEventChannel;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.internal.FMLProxyPacket;

/**
 * Carries the addon's packets over a channel of its own. A packet goes out as its discriminator
 * and its bytes. Packets that arrive are queued and handled on the game thread by the next tick.
 */
public class ConsumablesNetworkHandler {

	private static final String CHANNEL = "TLConsumables";

	private final List<Class<? extends PacketBase>> packets = new ArrayList<>();
	private final Queue<Map.Entry<PacketBase, EntityPlayerMP>> serverPackets = new ConcurrentLinkedQueue<>();
	private final Queue<PacketBase> clientPackets = new ConcurrentLinkedQueue<>();
	private FMLEventChannel channel;

	public void initialise() {
		channel = NetworkRegistry.INSTANCE.newEventDrivenChannel(CHANNEL);
		channel.register(this);
		packets.add(ConsumableItemStartUsePacket.class);
		packets.add(ConsumableItemUsePacket.class);
		packets.add(ConsumableItemLastUsedPacket.class);
	}

	/**
	 * Sorts the packets by name, so that both sides give each packet the same discriminator.
	 */
	public void postInitialise() {
		packets.sort(Comparator.comparing(Class::getName));
	}

	public void sendToServer(PacketBase packet) {
		ByteBuf data = Unpooled.buffer();
		data.writeByte(packets.indexOf(packet.getClass()));
		packet.encodeInto(null, data);
		channel.sendToServer(new FMLProxyPacket(new PacketBuffer(data), CHANNEL));
	}

	@SubscribeEvent
	public void onServerPacket(FMLNetworkEvent.ServerCustomPacketEvent event) {
		EntityPlayerMP player = ((NetHandlerPlayServer) event.getHandler()).field_147369_b;
		serverPackets.add(new AbstractMap.SimpleEntry<>(decode(event.getPacket()), player));
	}

	@SubscribeEvent
	public void onClientPacket(FMLNetworkEvent.ClientCustomPacketEvent event) {
		clientPackets.add(decode(event.getPacket()));
	}

	public void handleServerPackets() {
		for (Map.Entry<PacketBase, EntityPlayerMP> received; (received = serverPackets.poll()) != null;) {
			received.getKey().handleServerSide(received.getValue());
		}
	}

	public void handleClientPackets() {
		for (PacketBase received; (received = clientPackets.poll()) != null;) {
			received.handleClientSide(Minecraft.func_71410_x().field_71439_g);
		}
	}

	private PacketBase decode(FMLProxyPacket proxyPacket) {
		ByteBuf data = proxyPacket.payload();
		try {
			PacketBase packet = packets.get(data.readByte()).newInstance();
			packet.decodeInto(null, data);
			return packet;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
