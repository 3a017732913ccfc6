/*
 * Key names for a stack's remaining uses and its disposal mark.
 */
package com.telrolin.consumables.common.consumables;

public class NBTTags {
	
	public static String USAGE_COUNT = "usageCount";
	public static String MARK_TO_DISPOSE = "disposed";
}
