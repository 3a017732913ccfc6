// Stand-in for the TelroLin host's held item layer event.
package com.telrolin.api;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderHeldItemLayerEvent extends Event {
	public final ItemStack stack;
	public final EntityLivingBase entitylivingbaseIn;
	public final float partialTicks;

	public RenderHeldItemLayerEvent(ItemStack stack, EntityLivingBase entitylivingbaseIn, float partialTicks) {
		this.stack = stack;
		this.entitylivingbaseIn = entitylivingbaseIn;
		this.partialTicks = partialTicks;
	}
}
