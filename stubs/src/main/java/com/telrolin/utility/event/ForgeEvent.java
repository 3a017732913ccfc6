// Stand-in for the TelroLin host's event handler: registers itself.
package com.telrolin.utility.event;

import net.minecraftforge.common.MinecraftForge;

public class ForgeEvent {
	public ForgeEvent() { MinecraftForge.EVENT_BUS.register(this); }
}
