/*
 * Holds a player's pending consumable uses, each an item name with a tick counter, and saves them
 * as numbered nested tags.
 */
package com.telrolin.consumables.common.consumables.managers;

import fr.nathanael2611.simpledatabasemanager.util.ISaveDatabase;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.INBTSerializable;

public class ConsumableEffects implements ISaveDatabase {

    List<ConsumableEffect> effectList = new ArrayList<>();

    @Override
    public void writeToNBT(NBTTagCompound tag) {
        int count = 0;

        for (ConsumableEffect effect : effectList) {
            NBTTagCompound effectTag = effect.serializeNBT();
            // Entries go under keys effect0, effect1 and so on with no gaps, which is the shape
            // readFromNBT expects.
            tag.func_74782_a("effect" + count, effectTag);
            ++count;
        }

    }

    @Override
    public void readFromNBT(NBTTagCompound nbt) {
        effectList = new ArrayList<>();

        // Reading replaces the whole list and stops at the first missing index, so a tag with no
        // effect0 yields an empty list.
        for (int i = 0; nbt.func_74764_b("effect" + i); ++i) {
            NBTTagCompound effectTag = nbt.func_74775_l("effect" + i);
            ConsumableEffect effect = new ConsumableEffect();
            effect.deserializeNBT(effectTag);
            effectList.add(effect);
        }

    }

    public static class ConsumableEffect implements INBTSerializable<NBTTagCompound> {

        public String itemName;
        /**
         * Ticks counted since the use; it starts at 0 for a new use and is saved with the entry.
         */
        public int ticksFromGain;

        /**
         * readFromNBT uses this constructor before filling the fields from the tag.
         */
        public ConsumableEffect() {}

        public ConsumableEffect(String itemName) {
            this.itemName = itemName;
        }

        @Override
        public NBTTagCompound serializeNBT() {
            NBTTagCompound tagCompound = new NBTTagCompound();
            tagCompound.func_74778_a("itemName", itemName);
            tagCompound.func_74768_a("ticksFromGain", ticksFromGain);
            return tagCompound;
        }

        @Override
        public void deserializeNBT(NBTTagCompound nbt) {
            itemName = nbt.func_74779_i("itemName");
            ticksFromGain = nbt.func_74762_e("ticksFromGain");
        }
    }

}
