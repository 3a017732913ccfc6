// Stand-in for the TelroLin host's event that writes render configs in dev.
package com.telrolin.api;

import net.minecraftforge.fml.common.eventhandler.Event;

public class GenerateJsonModelsEvent extends Event {
}
