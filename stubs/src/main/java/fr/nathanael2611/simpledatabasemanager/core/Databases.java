// Stand-in for SimpleDatabaseManager's databases, one per player.
package fr.nathanael2611.simpledatabasemanager.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;

public class Databases {
	private static final Map<EntityPlayer, Database> PLAYER_DATA = new HashMap<>();

	public static Database getPlayerData(EntityPlayer player) { return PLAYER_DATA.computeIfAbsent(player, key -> new Database()); }
}
