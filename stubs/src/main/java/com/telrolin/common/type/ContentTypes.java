// Stand-in for the TelroLin host's content types and pack loader.
package com.telrolin.common.type;

import com.google.gson.Gson;
import com.telrolin.TelroLin;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraftforge.fml.relauncher.Side;

public class ContentTypes {
	public static final List<TypeEntry> values = new ArrayList<>();

	public static void registerType(String name, Class<? extends BaseType> typeClass, BiConsumer<BaseType, Boolean> assigner) { values.add(new TypeEntry(name, values.size(), typeClass, assigner)); }

	@SuppressWarnings("unchecked")
	public static <I extends BaseItem> void assignType(Map<String, I> items, Function factory, BaseType type, boolean reload) {
		I item = items.get(type.internalName);
		if (reload && item != null) {
			item.setType(type);
		} else {
			items.put(type.internalName, (I) factory.apply(type));
		}
	}

	/** Reads each <MOD_DIR>/<pack>/<assetDir>/*.json and hands the type to its assigner. */
	public static void readPacks(Side side, boolean reload) throws ReflectiveOperationException, IOException {
		File[] packs = TelroLin.MOD_DIR.listFiles(File::isDirectory);
		for (TypeEntry entry : values) {
			for (File pack : packs) {
				File[] files = new File(pack, entry.typeClass.newInstance().getAssetDir()).listFiles((dir, name) -> name.endsWith(".json"));
				if (files == null) {
					continue;
				}
				for (File file : files) {
					BaseType type = new Gson().fromJson(String.join("\n", Files.readAllLines(file.toPath())), entry.typeClass);
					type.contentPack = pack.getName();
					type.id = entry.id;
					if (side.isClient()) {
						type.loadModel();
					}
					entry.assigner.accept(type, reload);
				}
			}
		}
	}
}
