// Stand-in for Minecraft's compound tag, with the game's defaults.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
	private final Map<String, Object> values = new HashMap<>();

	public boolean func_74764_b(String key) { return values.containsKey(key); }

	/**
	 * A non-integer under the key throws here; Minecraft gives 0 or converts any number.
	 */
	public int func_74762_e(String key) { return (Integer) values.getOrDefault(key, 0); }

	public void func_74768_a(String key, int value) { values.put(key, value); }

	public void func_74757_a(String key, boolean value) { values.put(key, value); }

	public void func_74782_a(String key, NBTBase tag) { values.put(key, tag); }

	public NBTTagCompound func_74775_l(String key) { return (NBTTagCompound) values.getOrDefault(key, new NBTTagCompound()); }

	public void func_74778_a(String key, String value) { values.put(key, value); }

	public String func_74779_i(String key) { return (String) values.getOrDefault(key, ""); }
}
