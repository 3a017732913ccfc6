// Stand-in for Minecraft's item, with the game's plain defaults.
package net.minecraft.item;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
	public boolean onDroppedByPlayer(ItemStack item, EntityPlayer player) { return true; }

	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isSelected) {}

	public boolean onBlockStartBreak(ItemStack stack, BlockPos pos, EntityPlayer player) { return false; }

	public boolean func_77651_p() { return false; }

	public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {}

	public boolean onEntitySwing(EntityLivingBase entity, ItemStack stack) { return false; }

	public EnumAction func_77661_b(ItemStack stack) { return EnumAction.NONE; }

	public boolean func_111207_a(ItemStack stack, EntityPlayer player, EntityLivingBase target, EnumHand hand) { return false; }

	public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos, EntityLivingBase entity) { return false; }

	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) { return false; }

	public boolean doesSneakBypassUse(ItemStack stack, IBlockAccess world, BlockPos pos, EntityPlayer player) { return false; }

	public boolean func_82788_x() { return false; }

	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) { return false; }

	public boolean canHarvestBlock(IBlockState state, ItemStack stack) { return false; }
}
