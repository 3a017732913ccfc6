/*
 * Calls TelroLinConsumables.NETWORK.handleServerPackets once per server tick, in the START phase;
 * the END phase does nothing.
 */
package com.telrolin.consumables.common.consumables;

import com.telrolin.consumables.TelroLinConsumables;
import com.telrolin.utility.event.ForgeEvent;

import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class ServerTickHandler extends ForgeEvent {
	
	@SubscribeEvent
	public void onServerTick(TickEvent.ServerTickEvent event) {
		switch (event.phase) {
		case START: {
			TelroLinConsumables.NETWORK.handleServerPackets();
			break;
		}
		case END: {
			break;
		}
		}
	}

}
