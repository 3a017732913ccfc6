// Stand-in for the TelroLin host's type registration event.
package com.telrolin.api;

import net.minecraftforge.fml.common.eventhandler.Event;

public class TypeRegisterEvent extends Event {
}
