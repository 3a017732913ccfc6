// Stand-in for Minecraft's player: holds its inventory's selected stack.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.FoodStats;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
	public InventoryPlayer field_71071_by = new InventoryPlayer();
	private final FoodStats foodStats = new FoodStats();

	public EntityPlayer(World world) { super(world); }

	/**
	 * Ignores the slot; Minecraft's version also reads the off hand and armor.
	 */
	@Override
	public ItemStack func_184582_a(EntityEquipmentSlot slot) { return field_71071_by.field_70462_a.get(field_71071_by.field_70461_c); }

	public FoodStats func_71024_bL() { return foodStats; }
}
