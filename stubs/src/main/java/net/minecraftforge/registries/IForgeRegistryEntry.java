// Stand-in for Forge's registry entry: its registry name.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V> {
	class Impl<V> implements IForgeRegistryEntry<V> {
		private ResourceLocation registryName;

		@SuppressWarnings("unchecked")
		public final V setRegistryName(ResourceLocation name) {
			// Overwrites any earlier name; Forge throws instead.
			registryName = name;
			return (V) this;
		}

		public final ResourceLocation getRegistryName() { return registryName; }
	}
}
