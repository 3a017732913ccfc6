// Stand-in for the TelroLin host mod: its logger, content packs folder, dev flag and render configs.
package com.telrolin;

import com.google.gson.Gson;
import com.telrolin.common.type.BaseType;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.logging.Logger;

public class TelroLin {
	public static final Logger LOGGER = Logger.getLogger("telrolin");
	public static File MOD_DIR = new File("TelroLin");
	public static boolean DEV_ENV = Boolean.getBoolean("telrolin.dev");

	/** Reads <MOD_DIR>/<contentPack>/<assetDir>/render/<internalName>.render.json; a new config when it is absent. */
	public static <T> T getRenderConfig(BaseType type, Class<T> configClass) {
		File file = new File(MOD_DIR, type.contentPack + "/" + type.getAssetDir() + "/render/" + type.internalName + ".render.json");
		try {
			return file.exists() ? new Gson().fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), configClass)
					: configClass.newInstance();
		} catch (IOException | ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
