// Stand-in for Minecraft's living entity: health and potion effects.
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityLivingBase extends Entity {
	public float health = 20;
	public final Map<Potion, PotionEffect> activePotions = new LinkedHashMap<>();

	public EntityLivingBase(World world) { super(world); }

	public ItemStack func_184582_a(EntityEquipmentSlot slot) { return ItemStack.field_190927_a; }

	public ItemStack func_184614_ca() { return func_184582_a(EntityEquipmentSlot.MAINHAND); }

	public void func_70690_d(PotionEffect effect) { activePotions.put(effect.potion, effect); }

	public void func_70691_i(float amount) { health = Math.min(20, health + amount); }

	/**
	 * Lowers health by the amount at once; Minecraft's method also weighs invulnerability, armor
	 * and hurt time.
	 */
	public boolean func_70097_a(DamageSource source, float amount) {
		if (amount <= 0) {
			return false;
		}
		health = Math.max(0, health - amount);
		return true;
	}

	public float func_110143_aJ() { return health; }
}
