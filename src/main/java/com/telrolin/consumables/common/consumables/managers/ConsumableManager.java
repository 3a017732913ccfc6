/*
 * Tracks consumable uses per player in the player's database entry under "consumables" and applies
 * each item's delayed effects as ticks pass. useItem appends a fresh entry with its counter at 0.
 * handleTickPlayer advances every entry by one tick, fires each effect on the tick matching its
 * timeOut, and drops the entry after its latest effect. Both methods read the stored object back,
 * fall back to an empty ConsumableEffects when it is absent or of another type, and write the
 * result back as a new StoredData.
 */
package com.telrolin.consumables.common.consumables.managers;

import com.telrolin.consumables.TelroLinConsumables;
import com.telrolin.consumables.common.consumables.ConsumableType;
import com.telrolin.consumables.common.consumables.ItemConsumable;
import com.telrolin.utility.RayUtil;

import fr.nathanael2611.simpledatabasemanager.core.Database;
import fr.nathanael2611.simpledatabasemanager.core.Databases;
import fr.nathanael2611.simpledatabasemanager.core.StoredData;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.FoodStats;

public class ConsumableManager {

	public static final ConsumableManager INSTANCE = new ConsumableManager();

	private static final String CONSUMABLES_DATA = "consumables";

	public void useItem(EntityPlayer player, ItemStack itemToUse) {

		ItemConsumable item = (ItemConsumable) itemToUse.func_77973_b();

		Database playerData = Databases.getPlayerData(player);

		StoredData data = playerData.get(CONSUMABLES_DATA);

		ConsumableEffects effects;
		if (data.asUnknownObject() instanceof ConsumableEffects) {
			effects = (ConsumableEffects) data.asUnknownObject();
		} else {
			effects = new ConsumableEffects();
		}
		// Each use adds its own entry, so two quick uses run two independent timers.
		effects.effectList.add(new ConsumableEffects.ConsumableEffect(item.type.internalName));
		playerData.set(CONSUMABLES_DATA, new StoredData(effects));
	}

	public void handleTickPlayer(EntityPlayer player) {

		if (player == null) {
			return;
		}

		Database playerData = Databases.getPlayerData(player);

		StoredData data = playerData.get(CONSUMABLES_DATA);

		ConsumableEffects effects;
		if (data.asUnknownObject() instanceof ConsumableEffects) {
			effects = (ConsumableEffects) data.asUnknownObject();
		} else {
			effects = new ConsumableEffects();
		}

		List<ConsumableEffects.ConsumableEffect> toRemove = new ArrayList<>();

		for (ConsumableEffects.ConsumableEffect consumable : effects.effectList) {
			// The counter is raised before the checks, so the first call compares against 1. An
			// effect with timeOut 0 or 1 fires on the first tick after use, and an entry with no
			// later effect is removed then.
			consumable.ticksFromGain++;
			ItemConsumable inUse = TelroLinConsumables.consumableTypes.get(consumable.itemName);
			// lastEffectTimeout ends as the largest timeOut, but no less than 1. With timeOuts 0
			// and 40, one effect fires on tick 1, the other on tick 40, and the entry is removed
			// on tick 40.
			int lastEffectTimeout = 1;
			for (ConsumableType.DelayedEffect effect : inUse.type.effects) {
				if (lastEffectTimeout < effect.timeOut) {
					lastEffectTimeout = effect.timeOut;
				}
				if (consumable.ticksFromGain == Math.max(effect.timeOut, 1)) {
					if (effect.potionEffect != null) {
						Potion potionEffect = getEffectByName(effect.potionEffect.effect);
						if (potionEffect != null) {
							// Config strength counts from 1 while the PotionEffect amplifier
							// counts from 0, so strength 2 becomes amplifier 1.
							player.func_70690_d(new PotionEffect(potionEffect, effect.potionEffect.time, effect.potionEffect.strength - 1));
						}
					}
					if (effect.healthEffect < 0) {
						RayUtil.attackEntityWithoutKnockback(player, new DamageSource(consumable.itemName), -effect.healthEffect);
						player.field_70172_ad = 0;
					} else if (effect.healthEffect > 0) {
						player.func_70691_i(effect.healthEffect);
					}
					FoodStats playerHunger = player.func_71024_bL();
					// hungerEffect is added to the current food value, so a negative value removes
					// hunger points.
					playerHunger.func_75114_a(playerHunger.func_75116_a() + effect.hungerEffect);
				}
			}
			if (lastEffectTimeout == consumable.ticksFromGain) {
				toRemove.add(consumable);
			}
		}

		// Removal happens after the loop because removing from effectList while iterating it would
		// throw ConcurrentModificationException.
		for (ConsumableEffects.ConsumableEffect effect : toRemove) {
			effects.effectList.remove(effect);
		}

		playerData.set(CONSUMABLES_DATA, new StoredData(effects));
	}

	private static Potion getEffectByName(String effectName) {
		return Potion.func_180142_b(effectName);
	}
}
