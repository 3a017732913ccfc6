// Stand-in for Minecraft's entity; keeps the sounds it played.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

public class Entity {
	public World field_70170_p;
	public int field_70172_ad;
	public boolean sneaking;
	public final List<SoundEvent> soundsPlayed = new ArrayList<>();

	public Entity(World world) { field_70170_p = world; }

	public boolean func_70093_af() { return sneaking; }

	/**
	 * Records the sound only; Minecraft plays it unless silent.
	 */
	public void func_184185_a(SoundEvent sound, float volume, float pitch) { soundsPlayed.add(sound); }
}
