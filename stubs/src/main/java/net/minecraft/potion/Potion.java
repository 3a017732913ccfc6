// Stand-in for Minecraft's potion registry: vanilla potions by name.
package net.minecraft.potion;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class Potion {
	private static final Map<ResourceLocation, Potion> REGISTRY = new HashMap<>();
	public final ResourceLocation name;

	static {
		// Only five vanilla effects; other vanilla names give null here, unlike Minecraft.
		for (String name : "speed slowness regeneration hunger poison".split(" ")) {
			REGISTRY.put(new ResourceLocation(name), new Potion(new ResourceLocation(name)));
		}
	}

	private Potion(ResourceLocation name) { this.name = name; }

	public static Potion func_180142_b(String name) { return REGISTRY.get(new ResourceLocation(name)); }

	@Override
	public String toString() { return name.toString(); }
}
