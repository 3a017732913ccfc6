// Stand-in for the TelroLin host's client proxy.
package com.telrolin.client;

import java.util.HashMap;

import net.minecraft.util.SoundEvent;

public class ClientProxy {
	public static final HashMap<String, SoundEvent> modSounds = new HashMap<>();
}
