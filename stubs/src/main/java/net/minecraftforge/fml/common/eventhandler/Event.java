// Stand-in for Forge's event; a generic event names its type argument.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Type;

public class Event {
	public Type getGenericType() { return null; }
}
