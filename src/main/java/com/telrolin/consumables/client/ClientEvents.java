/*
 * Client-side Forge event handlers for held consumables. The key, camera and held-layer handlers
 * read the player's held item. The camera and render-tick handlers use the static model and
 * controller kept by RenderConsumable and do nothing until those are set. The client tick drains
 * queued packets and samples the use button into ItemConsumable. A development-only handler writes
 * default render JSON files for content packs.
 */
package com.telrolin.consumables.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telrolin.TelroLin;
import com.telrolin.api.GenerateJsonModelsEvent;
import com.telrolin.api.HandleKeyEvent;
import com.telrolin.api.OnTickRenderEvent;
import com.telrolin.api.RenderHeldItemLayerEvent;
import com.telrolin.client.ClientRenderHooks;
import com.telrolin.client.fpp.basic.models.objects.CustomItemRenderType;
import com.telrolin.client.fpp.enhanced.models.EnhancedModel;
import com.telrolin.client.input.KeyType;
import com.telrolin.consumables.TelroLinConsumables;
import com.telrolin.consumables.Utils.ModelHelper;
import com.telrolin.consumables.client.configs.MeleeRenderConfig;
import com.telrolin.consumables.common.consumables.ConsumableType;
import com.telrolin.consumables.common.consumables.ItemConsumable;

import java.io.File;
import java.io.FileWriter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHandSide;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Mouse;

public class ClientEvents {
    @SubscribeEvent
    public void onHandleKey(HandleKeyEvent event) {
        EntityPlayerSP entityPlayer = Minecraft.func_71410_x().field_71439_g;
        if (entityPlayer.func_184582_a(EntityEquipmentSlot.MAINHAND)
                .func_77973_b() instanceof ItemConsumable) {
            ItemStack itemStack = entityPlayer.func_184582_a(EntityEquipmentSlot.MAINHAND);
            ConsumableType type = ((ItemConsumable) itemStack.func_77973_b()).type;

            // On the ClientReload key, the held type's render config is read again as a
            // MeleeRenderConfig and replaces the one on its enhanced model.
            if (event.keyType == KeyType.ClientReload) {
                type.enhancedModel.config = TelroLin.getRenderConfig(type, MeleeRenderConfig.class);
            }
        }
    }

    @SubscribeEvent
    public void onCameraSetup(EntityViewRenderEvent.CameraSetup cameraSetup) {
        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        if (player != null) {
            ItemStack heldStack = player.func_184582_a(EntityEquipmentSlot.MAINHAND);
            if (heldStack.func_77973_b() instanceof ItemConsumable) {
                EnhancedModel model = RenderConsumable.staticModel;
                if (model != null && RenderConsumable.staticController != null) {
                    // Moves the camera along with the animated camera node of the held model
                    model.updateAnimation(RenderConsumable.staticController.getTime());
                    ModelHelper.applyGlobalInverseTransformToOther("cameraNode", model);
                }
            }
        }
    }

    @SubscribeEvent
    public void onGenerateJsonModels(GenerateJsonModelsEvent event) {
        System.out.println("Generate JSON Melee");
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        for (ItemConsumable itemConsumable : TelroLinConsumables.consumableTypes.values()) {
            ConsumableType type = itemConsumable.type;
            if (type.contentPack != null) {
                File contentPackDir = new File(TelroLin.MOD_DIR, type.contentPack);
                // Files are generated only in a development environment and only when the pack
                // folder exists as a directory.
                if (contentPackDir.exists() && contentPackDir.isDirectory() && TelroLin.DEV_ENV) {
                    File dir = new File(contentPackDir, "/" + type.getAssetDir() + "/render");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File renderFile = new File(dir, type.internalName + ".render.json");
                    // An existing render file is never overwritten; only missing ones get
                    // defaults.
                    if (!renderFile.exists()) {
                        try {
                            FileWriter fileWriter = new FileWriter(renderFile, false);
                            MeleeRenderConfig renderConfig = new MeleeRenderConfig();
                            // replaceAll takes a regex, so the pack name followed by any one
                            // character is removed before .glb is appended; for example, pack
                            // "food" and internal name "food.apple" give "apple.glb".
                            renderConfig.modelFileName = type.internalName.replaceAll(type.contentPack + ".", "");
                            renderConfig.modelFileName = renderConfig.modelFileName + ".glb";
                            gson.toJson(renderConfig, fileWriter);
                            fileWriter.flush();
                            fileWriter.close();
                        } catch (Exception e) {
                            // A failed write is printed and the loop moves on to the next type.
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public void clientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.START) {
            TelroLinConsumables.NETWORK.handleClientPackets();
            // True only while mouse button 0 is down and the field_71415_G flag is set; the field
            // is static, so all ItemConsumable code shares it.
            ItemConsumable.useBtnClicked = Mouse.isButtonDown(0) && Minecraft.func_71410_x().field_71415_G;
        }
    }

    @SubscribeEvent
    public void onRenderTickEvent(OnTickRenderEvent event) {
        if (RenderConsumable.staticController != null) {
            // The current item is refreshed before onTickRender, so the controller ticks against
            // what is held now.
            RenderConsumable.staticController.updateCurrentItem();
            RenderConsumable.staticController.onTickRender(event.smooth);
        }
    }

    @SubscribeEvent
    public void onRenderHeldLayer(RenderHeldItemLayerEvent event) {
        if (event.stack.func_77973_b() instanceof ItemConsumable) {
            ConsumableType type = ((ItemConsumable) event.stack.func_77973_b()).type;

            if (type.hasModel()) {
                // Pushed here and popped at the end, so the hand transform, offsets and height
                // shift do not leak into later render layers.
                GlStateManager.func_179094_E();
                RenderPlayer renderplayer = (RenderPlayer) (Object) Minecraft.func_71410_x().func_175598_ae().func_78713_a(
                        event.entitylivingbaseIn);
                // Calls the player model's func_187073_a with scale 0.0625 and the right side,
                // then applies a fixed offset for the held model.
                renderplayer.func_177087_b().func_187073_a(0.0625F, EnumHandSide.RIGHT);
                GlStateManager.func_179137_b(-0.06, 0.38, -0.02);

                // When func_70093_af is true for the entity, the model is moved up a further 0.2.
                if (event.entitylivingbaseIn.func_70093_af()) {
                    GlStateManager.func_179109_b(0.0F, 0.2F, 0.0F);
                }
                // The renderer is looked up by the type's id and drawn in EQUIPPED mode; with no
                // renderer there, only the push and pop happen.
                if (ClientRenderHooks.customRenderers[type.id] != null) {
                    ClientRenderHooks.customRenderers[type.id].renderItem(CustomItemRenderType.EQUIPPED, null, event.stack, event.entitylivingbaseIn.field_70170_p, event.entitylivingbaseIn, event.partialTicks);
                }
                GlStateManager.func_179121_F();
            }
        }
    }
}
