/*
 * Implements an item whose stack stores a count of remaining uses and reports each stage of use to
 * the server as packets. On each update for a player it creates the stack's tag with the type's
 * usageCount if missing, marks the stack for disposal when the count reads 0, and, when
 * world.field_72995_K is set, passes control to onUpdateClient. That method turns the shared
 * useBtnClicked flag into a USE or DISPOSE animation on RenderConsumable.staticController plus a
 * start-use packet. It then sends a use packet once the controller's shouldTriggerUse is set.
 */
package com.telrolin.consumables.common.consumables;

import com.telrolin.common.type.BaseItem;
import com.telrolin.common.type.BaseType;
import com.telrolin.consumables.TelroLinConsumables;
import com.telrolin.consumables.client.RenderConsumable;
import com.telrolin.consumables.client.animation.AnimationConsumableController;
import com.telrolin.consumables.client.configs.AnimationConsumableType;
import com.telrolin.consumables.client.configs.MeleeRenderConfig;
import com.telrolin.consumables.common.consumables.network.ConsumableItemLastUsedPacket;
import com.telrolin.consumables.common.consumables.network.ConsumableItemStartUsePacket;
import com.telrolin.consumables.common.consumables.network.ConsumableItemUsePacket;

import java.util.List;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemConsumable extends BaseItem {

	/**
	 * The raw Function casts its argument, so passing anything but a ConsumableType throws
	 * ClassCastException.
	 */
	public static final Function factory = t -> new ItemConsumable((ConsumableType) t);

	/**
	 * Static, so one pending click is shared by all instances. It is cleared only when the held
	 * stack's controller can be used, so a click made while the controller is busy stays pending.
	 */
	public static boolean useBtnClicked = false;

	public ConsumableType type;

	public ItemConsumable(ConsumableType type) {
		super(type);
		this.type = type;
		this.render3d = true;
	}

	@Override
	public boolean onDroppedByPlayer(ItemStack item, EntityPlayer player) {
		// A stack already marked for disposal sends a last-used packet before the normal drop
		// handling runs.
		if (item.func_77978_p().func_74764_b(NBTTags.MARK_TO_DISPOSE)) {
			TelroLinConsumables.NETWORK.sendToServer(new ConsumableItemLastUsedPacket());
		}
		return super.onDroppedByPlayer(item, player);
	}

	@Override
	public void func_77663_a(ItemStack itemstack, World world, Entity holdingEntity, int slot, boolean isSelected) {
		if (holdingEntity instanceof EntityPlayer) {
			EntityPlayer entityPlayer = (EntityPlayer) holdingEntity;
			ItemConsumable itemConsumable = (ItemConsumable) itemstack.func_77973_b();
			ConsumableType consumableType = itemConsumable.type;
			NBTTagCompound tag = itemstack.func_77978_p();

			// A new stack gets a tag holding the type's full usageCount, so a type with usageCount
			// 0 is marked for disposal on this same tick.
			if (tag == null) {
				tag = new NBTTagCompound();
				itemstack.func_77982_d(tag);
				tag.func_74768_a(NBTTags.USAGE_COUNT, consumableType.usageCount);
			}

			int usagesLeft = itemstack.func_77978_p().func_74762_e(NBTTags.USAGE_COUNT);

			if (usagesLeft == 0) {
				itemstack.func_77978_p().func_74757_a(NBTTags.MARK_TO_DISPOSE, true);
			}

			if (itemstack.func_77978_p().func_74764_b(NBTTags.MARK_TO_DISPOSE)) {
				// Nothing here removes the mark, so this branch repeats on each update. A selected
				// stack sends last-used only while the controller plays DEFAULT, so not during a
				// USE or DISPOSE animation; an unselected stack sends it on every update.
				if (isSelected) {
					if (world.field_72995_K) {
						// Setup an empty controller of animation to see if the anims are playing
						if (RenderConsumable.staticController == null) {
							MeleeRenderConfig config = (MeleeRenderConfig) consumableType.enhancedModel.config;
							RenderConsumable.staticController = new AnimationConsumableController(config);
						}

						if (RenderConsumable.staticController.getPlayingAnimation() == AnimationConsumableType.DEFAULT) {
							TelroLinConsumables.NETWORK.sendToServer(new ConsumableItemLastUsedPacket());
						}
					}
				} else {
					TelroLinConsumables.NETWORK.sendToServer(new ConsumableItemLastUsedPacket());
				}
			}

			if (world.field_72995_K) {
				onUpdateClient(entityPlayer, world, itemstack, itemConsumable, consumableType, isSelected);
			}
		}
	}

	private void onUpdateClient(EntityPlayer entityPlayer, World world, ItemStack heldStack, ItemConsumable itemConsumable, ConsumableType consumableType, boolean isHeld) {
		if (isHeld) {
			AnimationConsumableController controller = RenderConsumable.staticController;

			if (controller != null) {
				int usagesLeft = heldStack.func_77978_p().func_74762_e(NBTTags.USAGE_COUNT);

				if (controller.canUse() && useBtnClicked) {
					useBtnClicked = false;
					controller.wasUsed = false;

					// The uses left pick the animation: exactly 1 plays DISPOSE, 2 or more play
					// USE, and 0 or fewer play none, though the start-use packet is still sent.
					if (usagesLeft == 1) {
						controller.applyAnim(AnimationConsumableType.DISPOSE);
					} else if(usagesLeft > 1) {
						controller.applyAnim(AnimationConsumableType.USE);
					}
					TelroLinConsumables.NETWORK.sendToServer(new ConsumableItemStartUsePacket());
				}

				// Clearing shouldTriggerUse first sends one use packet per trigger rather than one
				// per tick.
				if (controller.shouldTriggerUse) {
					controller.shouldTriggerUse = false;
					controller.wasUsed = true;
					TelroLinConsumables.NETWORK.sendToServer(new ConsumableItemUsePacket("", itemConsumable.type.internalName));
				}
			}
		}
	}
	
	@Override
	public boolean onBlockStartBreak(ItemStack itemstack, BlockPos pos, EntityPlayer player) {
		// Where world.field_72995_K is false, re-sends the unchanged state as both old and new
		// with flags 3. Returning true makes Forge cancel the break.
		World world = player.field_70170_p;
		if (!world.field_72995_K) {
			IBlockState state = world.func_180495_p(pos);
			world.func_184138_a(pos, state, state, 3);
		}
		return true;
	}

	@Override
	public void setType(BaseType type) {
		this.type = (ConsumableType) type;
	}

	@Override
	public boolean func_77651_p() {
		return true;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List tooltip, ITooltipFlag flagIn) {
		// The count line, e.g. "2/3", shows only when usageCount exceeds 1. Each effect then gets
		// a line ordered delay, potion, health, hunger, with ticks divided by 20 and truncated:
		// timeOut 30 and healthEffect -4 give "delay: 1sec.; damage: 4; ".
		if (stack.func_77942_o()) {
			int maxUsage = type.usageCount;
			int usagesLeft = stack.func_77978_p().func_74762_e(NBTTags.USAGE_COUNT);
			if (maxUsage > 1) {
				tooltip.add(usagesLeft+"/"+maxUsage);
			}

			for (ConsumableType.DelayedEffect effect : type.effects) {
				String healthEffect = effect.healthEffect != 0 ? effect.healthEffect < 0 ? "damage: "+(-effect.healthEffect)+"; " : "heal: "+effect.healthEffect+"; " : "";
				String hungerEffect = effect.hungerEffect != 0 ? "hunger: "+effect.hungerEffect+"; " : "";
				String potionEffect = effect.potionEffect != null ? "effect: "+effect.potionEffect.effect+"-"+effect.potionEffect.strength+", "+effect.potionEffect.time/20+"sec." : "";
				String timeOutEffect = effect.timeOut != 0 ? "delay: "+effect.timeOut/20+"sec.; " : "";

				tooltip.add(timeOutEffect + potionEffect + healthEffect + hungerEffect);
			}
		}
	}

	/**
	 * Returning true here and in onLeftClickEntity makes Forge cancel further processing of the
	 * swing and of the attack on the entity.
	 */
	@Override
	public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack stack) {
		return true;
	}

	@Override
	public EnumAction func_77661_b(ItemStack stack) {
		return EnumAction.NONE;
	}

	@Override
	public boolean func_111207_a(ItemStack stack, EntityPlayer playerIn, EntityLivingBase entityIn, EnumHand hand) {
		return false;
	}

	@Override
	public boolean func_179218_a(ItemStack itemstack, World world, IBlockState iblockstate, BlockPos blockpos,
			EntityLivingBase entityliving) {
		return true;
	}
	
	@Override
	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) {
		return true;
	}
	
	@Override
	public boolean doesSneakBypassUse(ItemStack stack, IBlockAccess world, BlockPos pos, EntityPlayer player) {
        return false;
    }
	
	@Override
	public boolean func_82788_x() {
		return false;
	}
	
	@Override
	public boolean func_77644_a(ItemStack itemstack, EntityLivingBase target, EntityLivingBase attacker) {
		return true;
	}

	@Override
	public boolean canHarvestBlock(IBlockState blockIn, ItemStack stack) {
		return false;
	}
}
