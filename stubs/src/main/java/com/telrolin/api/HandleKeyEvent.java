// Stand-in for the TelroLin host's key event.
package com.telrolin.api;

import com.telrolin.client.input.KeyType;

import net.minecraftforge.fml.common.eventhandler.Event;

public class HandleKeyEvent extends Event {
	public final KeyType keyType;

	public HandleKeyEvent(KeyType keyType) { this.keyType = keyType; }
}
