// Stand-in for Forge's registry, by registry name.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/**
 * A concrete map-backed class here; Forge's IForgeRegistry is an interface.
 */
public class IForgeRegistry<V> {
	private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

	public void register(V value) { entries.put(((IForgeRegistryEntry.Impl<?>) value).getRegistryName(), value); }

	public boolean containsKey(ResourceLocation key) { return entries.containsKey(key); }

	public V getValue(ResourceLocation key) { return entries.get(key); }

	public Collection<V> getValuesCollection() { return entries.values(); }
}
