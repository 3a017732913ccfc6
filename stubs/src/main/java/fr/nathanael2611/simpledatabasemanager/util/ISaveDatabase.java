// Stand-in for SimpleDatabaseManager's saveable value.
package fr.nathanael2611.simpledatabasemanager.util;

import net.minecraft.nbt.NBTTagCompound;

public interface ISaveDatabase {
	void writeToNBT(NBTTagCompound tag);

	void readFromNBT(NBTTagCompound tag);
}
