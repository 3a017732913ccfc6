// Stand-in for the TelroLin host's content addon interface.
package com.telrolin.addon;

import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;

public interface IContentAddon {
	void construct(Side side, AddonLoaderManager contentManager);

	void preInit(FMLPreInitializationEvent event, AddonLoaderManager contentManager);

	void init(FMLPostInitializationEvent event, AddonLoaderManager contentManager);

	void unload();

	String getName();

	String getVersion();
}
