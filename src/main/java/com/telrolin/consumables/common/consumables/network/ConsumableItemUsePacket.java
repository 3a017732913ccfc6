/*
 * Carries the internal name of a consumable type from client to server. On receipt it checks that
 * the sender's held stack is an ItemConsumable whose type internalName equals that name. It then
 * lowers the stored usage count, unless the type already charges when use starts. Finally it
 * passes the player and stack to ConsumableManager.INSTANCE.useItem.
 */
package com.telrolin.consumables.common.consumables.network;

import com.telrolin.common.network.PacketBase;
import com.telrolin.consumables.common.consumables.ItemConsumable;
import com.telrolin.consumables.common.consumables.NBTTags;
import com.telrolin.consumables.common.consumables.managers.ConsumableManager;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.ByteBufUtils;

public class ConsumableItemUsePacket extends PacketBase {

	public String itemToUse;


	public ConsumableItemUsePacket() {}

	/**
	 * Only itemToUse is kept; playerName is neither stored nor sent.
	 */
	public ConsumableItemUsePacket(String playerName, String itemToUse)
	{
		this.itemToUse = itemToUse ;
	}

	@Override
	public void encodeInto(ChannelHandlerContext ctx, ByteBuf data)
	{
		// A single UTF-8 string is the whole payload, and decodeInto must read it back in the same
		// way.
		ByteBufUtils.writeUTF8String(data, itemToUse);
	}

	@Override
	public void decodeInto(ChannelHandlerContext ctx, ByteBuf data) {
		itemToUse = ByteBufUtils.readUTF8String(data);
	}

	@Override
	public void handleServerSide(EntityPlayerMP playerEntity) {
		final ItemStack heldItem = playerEntity.func_184614_ca();

		if(!(heldItem.func_77973_b() instanceof ItemConsumable)) return;

		ItemConsumable item = (ItemConsumable) heldItem.func_77973_b();

		// Nothing happens when the named type differs from the held one.
		if(!item.type.internalName.equals(itemToUse)) return;

		int usagesLeft = heldItem.func_77978_p().func_74762_e(NBTTags.USAGE_COUNT);

		// For example, a count of 3 with the flag unset becomes 2, and the manager then receives
		// the stack with the lowered count.
		if(!item.type.abortedUseDecreaseUsageCount) {
			heldItem.func_77978_p().func_74768_a(NBTTags.USAGE_COUNT, usagesLeft - 1);
		}

		ConsumableManager.INSTANCE.useItem(playerEntity, heldItem);
	}

	@Override
	public void handleClientSide(EntityPlayer clientPlayer) {
	}
}
