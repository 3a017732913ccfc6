/*
 * Tracks which consumable animation plays and where it stands on the model's timeline. applyAnim
 * jumps to an animation's start, onTickRender advances time by the frame step scaled by the span's
 * speed, and reaching a span's end falls back to DEFAULT, raising shouldTriggerUse when the
 * finished animation was another one. updateCurrentItem keeps the config in step with the held
 * consumable and restarts DEFAULT when the held item changes; canUse is true only while DEFAULT
 * plays.
 */
package com.telrolin.consumables.client.animation;

import com.telrolin.consumables.client.configs.AnimationConsumableType;
import com.telrolin.consumables.client.configs.MeleeRenderConfig;
import com.telrolin.consumables.common.consumables.ItemConsumable;

import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;

/**
 * Plays the held consumable's animations on its model's timeline.
 */
public class AnimationConsumableController {

	public boolean wasUsed;
	// Raised when USE or DISPOSE ends.
	public boolean shouldTriggerUse;
	/**
	 * Replaced by updateCurrentItem whenever a consumable is held, so spans come from the current
	 * item's config rather than the constructor's.
	 */
	private MeleeRenderConfig config;
	private AnimationConsumableType playing;
	private float time;
	/**
	 * Field initializers run before the constructor body, so building a controller needs a client
	 * player in the world, or heldItem throws NullPointerException.
	 */
	private Item currentItem = heldItem();

	public AnimationConsumableController(MeleeRenderConfig config) {
		this.config = config;
		// Must follow the config assignment, since applyAnim reads the span from config.
		applyAnim(AnimationConsumableType.DEFAULT);
	}

	public AnimationConsumableType getPlayingAnimation() {
		return playing;
	}

	public boolean canUse() {
		return playing == AnimationConsumableType.DEFAULT;
	}

	public void applyAnim(AnimationConsumableType type) {
		playing = type;
		// Applying the animation already playing restarts it from its start.
		time = span().start;
	}

	public float getTime() {
		return time;
	}

	// Another held item goes back to DEFAULT.
	public void updateCurrentItem() {
		Item item = heldItem();
		if (item instanceof ItemConsumable) {
			// Refreshed even when the item is unchanged, so a replaced render config takes effect
			// on the next call.
			config = (MeleeRenderConfig) ((ItemConsumable) item).type.enhancedModel.config;
		}
		// Compares Item objects, not stacks: moving between two stacks of the same consumable
		// keeps the animation running.
		if (item != currentItem) {
			currentItem = item;
			applyAnim(AnimationConsumableType.DEFAULT);
		}
	}

	public void onTickRender(float smooth) {
		MeleeRenderConfig.Animation span = span();
		// smooth is in ticks; dividing by 20 ticks per second gives seconds. Example: smooth 10 at
		// speed 1 adds 0.5, taking a span starting at 0 to 0.5.
		time += smooth / 20 * span.speed;
		if (time >= span.end) {
			if (playing != AnimationConsumableType.DEFAULT) {
				// Nothing in this class clears the flag; whoever reads it must reset it.
				shouldTriggerUse = true;
			}
			// DEFAULT reaching its end is reapplied too, which restarts it, so DEFAULT loops
			// without raising the flag.
			applyAnim(AnimationConsumableType.DEFAULT);
		}
	}

	// An animation the config leaves out takes no time.
	private MeleeRenderConfig.Animation span() {
		MeleeRenderConfig.Animation span = config.animations.get(playing);
		// A fresh Animation has start 0, end 0 and speed 1, so time starts at 0 and the next
		// onTickRender already reaches the end.
		return span != null ? span : new MeleeRenderConfig.Animation();
	}

	private static Item heldItem() {
		// Main hand only; throws NullPointerException when there is no client player.
		return Minecraft.func_71410_x().field_71439_g.func_184614_ca().func_77973_b();
	}
}
