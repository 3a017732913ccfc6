// Stand-in for the TelroLin host's event for registering content types.
package com.telrolin.api;

import net.minecraftforge.fml.common.eventhandler.Event;

public class TypeRegisterEvent extends Event {
}
