// Stand-in for the TelroLin host's item of a content type.
package com.telrolin.common.type;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class BaseItem extends Item {
	public BaseType type;
	public boolean render3d;

	public BaseItem(BaseType type) {
		this.type = type;
		setRegistryName(new ResourceLocation("telrolin", type.internalName));
	}

	public void setType(BaseType type) { this.type = type; }
}
