// Stand-in for the TelroLin host's custom item renderer.
package com.telrolin.client.fpp.basic.models.objects;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;

public interface CustomItemRenderer {
	void renderItem(CustomItemRenderType type, EnumHand hand, ItemStack item, Object... data);
}
