// Stand-in for the TelroLin host's combat helper.
package com.telrolin.utility;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

public class RayUtil {
	public static void attackEntityWithoutKnockback(EntityLivingBase entity, DamageSource source, float amount) { entity.func_70097_a(source, amount); }
}
