/*
 * Forwards Forge player ticks to the shared consumable manager.
 */
package com.telrolin.consumables.common.consumables.managers;

import com.telrolin.utility.event.ForgeEvent;

import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

public class PlayerTickHandler extends ForgeEvent {

	/**
	 * Pending effects advance once per tick per player, on the server.
	 */
	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Forge fires this event in START and END phases on both logical sides, so checking both
		// lets one call per player per tick through.
		if (event.phase == TickEvent.Phase.START && event.side == Side.SERVER) {
			ConsumableManager.INSTANCE.handleTickPlayer(event.player);
		}
	}
}
