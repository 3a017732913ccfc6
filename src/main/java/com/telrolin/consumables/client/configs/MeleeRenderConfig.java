package com.telrolin.consumables.client.configs;

import com.telrolin.client.fpp.enhanced.configs.EnhancedRenderConfig;

import java.util.HashMap;

/**
 * Render config of a consumable: its model and, for each animation, its span on the model's
 * animation timeline in seconds.
 */
public class MeleeRenderConfig extends EnhancedRenderConfig {
	public HashMap<AnimationConsumableType, Animation> animations = new HashMap<>();

	public static class Animation {
		public float start;
		public float end;
		// Timeline seconds played per second.
		public float speed = 1;
	}
}
