/*
 * Declares an empty NBTTags class; the consumable packets import a different NBTTags.
 */
package com.telrolin.melee.Utils;

public class NBTTags {
}
