package com.telrolin.consumables.common.consumables;

import com.telrolin.TelroLin;
import com.telrolin.client.fpp.enhanced.models.EnhancedModel;
import com.telrolin.common.type.BaseType;
import com.telrolin.consumables.client.configs.MeleeRenderConfig;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * A consumable read from a content pack's JSON, whose keys are the fields.
 */
public class ConsumableType extends BaseType {

	public int usageCount = 1;
	// A use counts when it starts, so an aborted one counts too.
	public boolean abortedUseDecreaseUsageCount;
	public DelayedEffect[] effects = new DelayedEffect[0];

	@SideOnly(Side.CLIENT)
	public EnhancedModel enhancedModel;

	@Override
	public String getAssetDir() {
		return "consumables";
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void loadModel() {
		enhancedModel = new EnhancedModel(TelroLin.getRenderConfig(this, MeleeRenderConfig.class), this);
	}

	public boolean hasModel() {
		return enhancedModel != null;
	}

	// Sounds are registered on the client only.
	public void playSound(EntityPlayer player, ConsumableSoundType soundType) {
		SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("telrolin", soundType.defaultSound));
		if (sound != null) {
			player.func_184185_a(sound, 1.0F, 1.0F);
		}
	}

	public static class DelayedEffect {
		public int timeOut;
		public DelayedPotionEffect potionEffect;
		// Negative for damage, positive for heal.
		public int healthEffect;
		public int hungerEffect;
	}

	public static class DelayedPotionEffect {
		public String effect;
		public int time;
		public int strength = 1;
	}
}
