// Stand-in for the TelroLin host's addon loader: runs an addon's lifecycle.
package com.telrolin.addon;

import com.telrolin.TelroLin;
import com.telrolin.api.GenerateJsonModelsEvent;
import com.telrolin.api.ItemRegisterEvent;
import com.telrolin.api.TypeRegisterEvent;
import com.telrolin.common.type.ContentTypes;

import java.io.IOException;
import java.util.ArrayList;

import net.minecraft.util.SoundEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

public class AddonLoaderManager {
	public static IContentAddon load(String addonClass, Side side) throws ReflectiveOperationException, IOException {
		AddonLoaderManager manager = new AddonLoaderManager();
		IContentAddon addon = (IContentAddon) Class.forName(addonClass).newInstance();
		addon.construct(side, manager);
		addon.preInit(new FMLPreInitializationEvent(side), manager);
		MinecraftForge.EVENT_BUS.post(new TypeRegisterEvent());
		ContentTypes.readPacks(side, false);
		MinecraftForge.EVENT_BUS.post(new ItemRegisterEvent(ForgeRegistries.ITEMS, new ArrayList<>()));
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(SoundEvent.class, ForgeRegistries.SOUND_EVENTS));
		if (side.isClient()) {
			MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
		}
		if (TelroLin.DEV_ENV) {
			MinecraftForge.EVENT_BUS.post(new GenerateJsonModelsEvent());
		}
		addon.init(new FMLPostInitializationEvent(side), manager);
		return addon;
	}
}
