// Stand-in for the TelroLin host's item registration event.
package com.telrolin.api;

import java.util.List;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.registries.IForgeRegistry;

public class ItemRegisterEvent extends Event {
	public final IForgeRegistry<Item> registry;
	public final List<Item> tabOrder;

	public ItemRegisterEvent(IForgeRegistry<Item> registry, List<Item> tabOrder) {
		this.registry = registry;
		this.tabOrder = tabOrder;
	}
}
