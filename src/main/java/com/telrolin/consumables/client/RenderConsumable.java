/*
 * Draws a held consumable: the item's type supplies the model, the shared controller supplies the
 * timeline position, and the model is posed at that time and then drawn whole. Both live in public
 * static fields, so code outside the renderer can read the last model drawn and the single
 * controller. The controller is built lazily on the first render and only once.
 */
package com.telrolin.consumables.client;

import com.telrolin.client.fpp.basic.models.objects.CustomItemRenderType;
import com.telrolin.client.fpp.basic.models.objects.CustomItemRenderer;
import com.telrolin.client.fpp.enhanced.models.EnhancedModel;
import com.telrolin.consumables.client.animation.AnimationConsumableController;
import com.telrolin.consumables.client.configs.MeleeRenderConfig;
import com.telrolin.consumables.common.consumables.ConsumableType;
import com.telrolin.consumables.common.consumables.ItemConsumable;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;

/**
 * Draws a held consumable's model posed at the animation's time. Only the local player's item is
 * animated, so one model and one controller are shared.
 */
public class RenderConsumable implements CustomItemRenderer {
	public static EnhancedModel staticModel;
	public static AnimationConsumableController staticController;

	@Override
	public void renderItem(CustomItemRenderType type, EnumHand hand, ItemStack item, Object... data) {
		// The cast assumes only consumable stacks reach this renderer; any other item throws
		// ClassCastException.
		ConsumableType consumableType = ((ItemConsumable) item.func_77973_b()).type;
		// Reassigned on every call, so staticModel always holds the model of the last type drawn.
		staticModel = consumableType.enhancedModel;
		// Only the first render builds the controller, from that first model's config; later types
		// rely on the controller's updateCurrentItem to swap its config.
		if (staticController == null) {
			staticController = new AnimationConsumableController((MeleeRenderConfig) staticModel.config);
		}
		// Posing must come before renderAll, or the nodes are drawn in the previous pose.
		staticModel.updateAnimation(staticController.getTime());
		staticModel.renderAll();
	}
}
