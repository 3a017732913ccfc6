/*
 * Owns the consumables channel and the packet class list whose index is each packet's wire id.
 * initialise opens the channel, subscribes this object to its events and registers the classes;
 * postInitialise must then run on both sides before any traffic. Incoming payloads are decoded at
 * once on the receiving thread, but handling waits in a per-side queue until the game calls
 * handleServerPackets or handleClientPackets.
 */
package com.telrolin.consumables.common.consumables.network;

import com.telrolin.common.network.PacketBase;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.Minecraft;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.FMLEventChannel;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.internal.FMLProxyPacket;

/**
 * Packets go out as a discriminator and their bytes, and are queued for the game thread's next tick.
 */
public class ConsumablesNetworkHandler {

	private static final String CHANNEL = "TLConsumables";

	/**
	 * Order defines the ids. Before sorting: StartUse 0, Use 1, LastUsed 2; after postInitialise:
	 * ConsumableItemLastUsedPacket 0, ConsumableItemStartUsePacket 1, ConsumableItemUsePacket 2.
	 * The id is one byte read back signed, so only indices up to 127 round-trip.
	 */
	private final List<Class<? extends PacketBase>> packets = new ArrayList<>();
	/**
	 * Concurrent queues, because network events add to them while the game thread drains them.
	 */
	private final Queue<Runnable> serverPackets = new ConcurrentLinkedQueue<>();
	private final Queue<Runnable> clientPackets = new ConcurrentLinkedQueue<>();
	/**
	 * Null until initialise; sending earlier throws NullPointerException.
	 */
	private FMLEventChannel channel;

	public void initialise() {
		channel = NetworkRegistry.INSTANCE.newEventDrivenChannel(CHANNEL);
		channel.register(this);
		packets.add(ConsumableItemStartUsePacket.class);
		packets.add(ConsumableItemUsePacket.class);
		packets.add(ConsumableItemLastUsedPacket.class);
	}

	/**
	 * Sorted by name, so that both sides agree on the discriminators.
	 */
	public void postInitialise() {
		// A class added after this call would shift the ids again, so registration has to be
		// complete first.
		packets.sort(Comparator.comparing(Class::getName));
	}

	public void sendToServer(PacketBase packet) {
		ByteBuf data = Unpooled.buffer();
		// An unregistered class gives indexOf -1, written as a byte the receiver reads back as -1,
		// and packets.get then throws.
		data.writeByte(packets.indexOf(packet.getClass()));
		// The context is null here and in decode, so packets must not use it.
		packet.encodeInto(null, data);
		channel.sendToServer(new FMLProxyPacket(new PacketBuffer(data), CHANNEL));
	}

	@SubscribeEvent
	public void onServerPacket(FMLNetworkEvent.ServerCustomPacketEvent event) {
		// Decoding happens now, while the payload is at hand; only handling is deferred.
		PacketBase packet = decode(event.getPacket());
		// The player is looked up from the event's handler when the task runs, not when the packet
		// arrives.
		serverPackets.add(() -> packet.handleServerSide(((NetHandlerPlayServer) event.getHandler()).field_147369_b));
	}

	@SubscribeEvent
	public void onClientPacket(FMLNetworkEvent.ClientCustomPacketEvent event) {
		PacketBase packet = decode(event.getPacket());
		// Likewise the client player is read from Minecraft at run time.
		clientPackets.add(() -> packet.handleClientSide(Minecraft.func_71410_x().field_71439_g));
	}

	public void handleServerPackets() {
		handle(serverPackets);
	}

	public void handleClientPackets() {
		handle(clientPackets);
	}

	private static void handle(Queue<Runnable> received) {
		// Polls until empty, so tasks added during the drain also run in this call.
		for (Runnable packet; (packet = received.poll()) != null;) {
			packet.run();
		}
	}

	private PacketBase decode(FMLProxyPacket proxyPacket) {
		try {
			// readByte consumes the id, leaving decodeInto only the packet's own bytes; each
			// packet class needs an accessible no-argument constructor.
			PacketBase packet = packets.get(proxyPacket.payload().readByte()).newInstance();
			packet.decodeInto(null, proxyPacket.payload());
			return packet;
		} catch (ReflectiveOperationException e) {
			// Reflection failures surface as an unchecked IllegalStateException on the receiving
			// thread.
			throw new IllegalStateException(e);
		}
	}
}
