/*
 * Carries no data: its arrival is the whole message, so encoding and decoding write and read
 * nothing and the client handler does nothing. The server walks the sender's main inventory by
 * index and empties each qualifying slot in place.
 */
package com.telrolin.consumables.common.consumables.network;

import com.telrolin.common.network.PacketBase;
import com.telrolin.consumables.common.consumables.ItemConsumable;
import com.telrolin.consumables.common.consumables.NBTTags;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

/**
 * The server removes every consumable stack marked disposed from the sender's inventory.
 */
public class ConsumableItemLastUsedPacket extends PacketBase {

	@Override
	public void encodeInto(ChannelHandlerContext ctx, ByteBuf data) {
	}

	@Override
	public void decodeInto(ChannelHandlerContext ctx, ByteBuf data) {
	}

	@Override
	public void handleServerSide(EntityPlayerMP playerEntity) {
		// field_70462_a is the main inventory list, so armor and off-hand slots are never scanned.
		List<ItemStack> inventory = playerEntity.field_71071_by.field_70462_a;
		for (int slot = 0; slot < inventory.size(); slot++) {
			ItemStack stack = inventory.get(slot);
			// The tag check comes first because an untagged stack has a null tag compound; only
			// the key's presence counts, not its value. Empty slots fail the instanceof test.
			if (stack.func_77973_b() instanceof ItemConsumable && stack.func_77942_o()
					&& stack.func_77978_p().func_74764_b(NBTTags.MARK_TO_DISPOSE)) {
				// Writing the empty stack keeps the list's size, so the index loop stays valid.
				inventory.set(slot, ItemStack.field_190927_a);
			}
		}
	}

	@Override
	public void handleClientSide(EntityPlayer clientPlayer) {
	}
}
