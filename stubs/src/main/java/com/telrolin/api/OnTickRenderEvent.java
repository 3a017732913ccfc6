// Stand-in for the TelroLin host's frame event.
package com.telrolin.api;

import net.minecraftforge.fml.common.eventhandler.Event;

public class OnTickRenderEvent extends Event {
	public final float smooth;

	public OnTickRenderEvent(float smooth) { this.smooth = smooth; }
}
