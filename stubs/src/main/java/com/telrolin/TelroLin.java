// Stand-in for the TelroLin host mod.
package com.telrolin;

import com.google.gson.Gson;
import com.telrolin.common.type.BaseType;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.logging.Logger;

public class TelroLin {
	public static final Logger LOGGER = Logger.getLogger("telrolin");
	public static File MOD_DIR = new File("TelroLin");
	public static boolean DEV_ENV = Boolean.getBoolean("telrolin.dev");

	/** A new config when the file is absent. */
	public static <T> T getRenderConfig(BaseType type, Class<T> configClass) {
		File file = new File(MOD_DIR, type.contentPack + "/" + type.getAssetDir() + "/render/" + type.internalName + ".render.json");
		try {
			return file.exists() ? new Gson().fromJson(String.join("\n", Files.readAllLines(file.toPath())), configClass)
					: configClass.newInstance();
		} catch (IOException | ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
