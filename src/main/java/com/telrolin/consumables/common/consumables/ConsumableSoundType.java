package com.telrolin.consumables.common.consumables;

/**
 * Sounds a consumable plays, each registered as telrolin:<defaultSound>.
 */
public enum ConsumableSoundType {

	ConsumableUse("consumable.use"),
	ConsumableDispose("consumable.dispose");

	public final String defaultSound;

	ConsumableSoundType(String defaultSound) {
		this.defaultSound = defaultSound;
	}
}
