/*
 * Server-side reaction to a client starting to use a consumable, sent with no payload, so encoding
 * and decoding write and read nothing. It checks that the sender's held stack is an ItemConsumable
 * and reads its usage count from the stack tag. It then plays a dispose or use sound and, for
 * types flagged abortedUseDecreaseUsageCount, lowers the count now rather than when
 * ConsumableItemUsePacket arrives.
 */
package com.telrolin.consumables.common.consumables.network;

import com.telrolin.common.network.PacketBase;
import com.telrolin.consumables.common.consumables.ConsumableSoundType;
import com.telrolin.consumables.common.consumables.ItemConsumable;
import com.telrolin.consumables.common.consumables.NBTTags;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

public class ConsumableItemStartUsePacket extends PacketBase {

	@Override
	public void encodeInto(ChannelHandlerContext ctx, ByteBuf data)
	{
	}

	@Override
	public void decodeInto(ChannelHandlerContext ctx, ByteBuf data) {

	}

	@Override
	public void handleServerSide(EntityPlayerMP playerEntity) {
		ItemStack heldStack = playerEntity.func_184614_ca();

		if(!(heldStack.func_77973_b() instanceof ItemConsumable)) return;

		ItemConsumable item = (ItemConsumable) heldStack.func_77973_b();

		int usagesLeft = heldStack.func_77978_p().func_74762_e(NBTTags.USAGE_COUNT);

		// A count of 1 means this use is the last, so the dispose sound plays; for example, 1
		// becomes 0 below when the flag is set.
		if(usagesLeft == 1) {
			item.type.playSound(playerEntity, ConsumableSoundType.ConsumableDispose);
		} else {
			item.type.playSound(playerEntity, ConsumableSoundType.ConsumableUse);
		}

		// Charging at start means an aborted use still costs a usage; ConsumableItemUsePacket
		// skips its decrement in exactly this case.
		if(item.type.abortedUseDecreaseUsageCount) {
			heldStack.func_77978_p().func_74768_a(NBTTags.USAGE_COUNT, usagesLeft - 1);
		}
	}

	@Override
	public void handleClientSide(EntityPlayer clientPlayer) {
	}
}
