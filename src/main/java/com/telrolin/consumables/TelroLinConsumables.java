/*
 * Hooks consumable items into the TelroLin addon lifecycle. preInit registers this object on the
 * Forge event bus, and on the client a ClientEvents instance too. It also creates the tick
 * handlers and builds the network handler. init finishes that handler with postInitialise, so
 * preInit must run first or NETWORK is still null. Type registration fills consumableTypes through
 * ContentTypes, and the item, model and JSON generation handlers then read that shared static map.
 * On the client, init also puts a RenderConsumable in the custom renderer slot of the consumable
 * type.
 */
package com.telrolin.consumables;

import com.telrolin.TelroLin;
import com.telrolin.addon.AddonLoaderManager;
import com.telrolin.addon.IContentAddon;
import com.telrolin.api.ItemRegisterEvent;
import com.telrolin.api.TypeRegisterEvent;
import com.telrolin.client.ClientProxy;
import com.telrolin.client.ClientRenderHooks;
import com.telrolin.common.type.ContentTypes;
import com.telrolin.common.type.TypeEntry;
import com.telrolin.consumables.client.ClientEvents;
import com.telrolin.consumables.client.RenderConsumable;
import com.telrolin.consumables.common.consumables.ConsumableSoundType;
import com.telrolin.consumables.common.consumables.ConsumableType;
import com.telrolin.consumables.common.consumables.ItemConsumable;
import com.telrolin.consumables.common.consumables.ServerTickHandler;
import com.telrolin.consumables.common.consumables.managers.PlayerTickHandler;
import com.telrolin.consumables.common.consumables.network.ConsumablesNetworkHandler;

import java.util.HashMap;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.registries.IForgeRegistry;

public class TelroLinConsumables implements IContentAddon {

    /**
     * Shared static map of consumable items, filled by the loader callback set up in
     * onRegisterType; the item, model and render-file handlers each iterate its values.
     */
    public static HashMap<String, ItemConsumable> consumableTypes = new HashMap<String, ItemConsumable>();
    public static ConsumablesNetworkHandler NETWORK;
    /**
     * Set only on the client in init; on a server it keeps the int default of 0.
     */
    public static int consumablesEntryId;

    @Override
    public void construct(Side side, AddonLoaderManager contentManager) {
    }

    @Override
    public void preInit(FMLPreInitializationEvent event, AddonLoaderManager contentManager) {
        System.out.println("Preinit and loading event bus");
        MinecraftForge.EVENT_BUS.register(this);
        if (event.getSide().isClient()) {
            MinecraftForge.EVENT_BUS.register(new ClientEvents());
        }
        new ServerTickHandler();
        new PlayerTickHandler();

        // The same instance is initialised here and gets postInitialise later in init.
        NETWORK = new ConsumablesNetworkHandler();
        NETWORK.initialise();
    }

    @Override
    public void init(FMLPostInitializationEvent event, AddonLoaderManager contentManager) {
        if (event.getSide() == Side.CLIENT) {
            // Scans every content type for the name "consumable", ignoring case; if several match,
            // each gets a RenderConsumable at its own id and the last one sets consumablesEntryId.
            for (TypeEntry entry : ContentTypes.values) {
                if (entry.name.equalsIgnoreCase("consumable")) {
                    consumablesEntryId = entry.id;
                    ClientRenderHooks.customRenderers[entry.id] = new RenderConsumable();
                    System.out.println("Registered Custom Consumable render at " + entry.id);
                }
            }
        }
        // Runs on both sides, after the client-only renderer setup.
        NETWORK.postInitialise();
    }

    @Override
    public void unload() {

    }

    @Override
    public String getName() {
        return "consumables-addon";
    }

    @Override
    public String getVersion() {
        return "1.0.0f";
    }

    public String getAddonID() {
        return "consumables-addon";
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void registerSounds(RegistryEvent.Register<SoundEvent> event) {
        IForgeRegistry<SoundEvent> registry = event.getRegistry();
        for (ConsumableSoundType soundType : ConsumableSoundType.values()) {
            if (soundType.defaultSound != null) {
                this.registerSound(soundType.defaultSound);
            }
        }

        for (SoundEvent soundEvent : ClientProxy.modSounds.values()) {
            if (!registry.containsKey(soundEvent.getRegistryName())) {
                registry.register(soundEvent);
            }
        }
    }

    public void registerSound(String soundName) {
        // Sounds go under the "telrolin" namespace. The map key is the bare name, so a
        // repeated name replaces the earlier entry.
        ResourceLocation resourceLocation = new ResourceLocation("telrolin", soundName);
        ClientProxy.modSounds.put(soundName, new SoundEvent(resourceLocation).setRegistryName(resourceLocation));
    }

    @SubscribeEvent
    public void onRegisterType(TypeRegisterEvent event) {
        TelroLin.LOGGER.info("Loading MeleeType ...");
        // The callback hands each loaded type and the reload flag to assignType, together with
        // ItemConsumable.factory and the consumableTypes map.
        ContentTypes.registerType("consumable", ConsumableType.class,
                (type, reload) -> ContentTypes.assignType(consumableTypes, ItemConsumable.factory, (ConsumableType) type, reload));
    }

    @SubscribeEvent
    public void onRegisterItem(ItemRegisterEvent event) {
        // Registers whatever consumableTypes holds when this event fires, and adds each item to
        // the tab order in HashMap iteration order, which is not fixed.
        for(ItemConsumable itemConsumable : consumableTypes.values()) {
            event.registry.register(itemConsumable);
            event.tabOrder.add(itemConsumable);
        }
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void onModelRegistry(ModelRegistryEvent event)
    {
        for(ItemConsumable itemConsumable : consumableTypes.values())
        {
            // Only metadata 0 gets a model, at "telrolin:<internalName>".
            ModelLoader.setCustomModelResourceLocation(itemConsumable, 0,
                    new ModelResourceLocation("telrolin:" + itemConsumable.type.internalName));
        }
    }
}
