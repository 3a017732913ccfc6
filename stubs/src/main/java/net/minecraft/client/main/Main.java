// Stand-in for starting the game with the TelroLin host: main(packs folder, seconds) runs single player.
package net.minecraft.client.main;

import static net.minecraftforge.fml.common.gameevent.TickEvent.Phase.END;
import static net.minecraftforge.fml.common.gameevent.TickEvent.Phase.START;

import com.telrolin.TelroLin;
import com.telrolin.addon.AddonLoaderManager;
import com.telrolin.api.HandleKeyEvent;
import com.telrolin.api.OnTickRenderEvent;
import com.telrolin.api.RenderHeldItemLayerEvent;
import com.telrolin.client.ClientRenderHooks;
import com.telrolin.client.fpp.basic.models.objects.CustomItemRenderType;
import com.telrolin.client.fpp.basic.models.objects.CustomItemRenderer;
import com.telrolin.client.input.KeyType;
import com.telrolin.common.type.BaseItem;
import com.telrolin.consumables.common.consumables.NBTTags;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

public class Main {
	public static EntityPlayerSP player;
	public static EntityPlayerMP serverPlayer;

	/**
	 * Unlike Minecraft's own entry point, which parses named options and starts the full game,
	 * this reads a packs folder from args[0] and a run time in seconds from args[1], then loads
	 * one add-on into a bare single-player loop.
	 */
	public static void main(String[] args) throws Exception {
		TelroLin.MOD_DIR = new File(args[0]);
		long end = System.currentTimeMillis() + 1000 * Long.parseLong(args[1]);
		openWindow();
		AddonLoaderManager.load("com.telrolin.consumables.TelroLinConsumables", Side.CLIENT);
		ForgeRegistries.ITEMS.getValuesCollection().forEach(item -> System.out.println("Item " + item.getRegistryName() + ", models " + ModelLoader.LOCATIONS.get(item)));
		startSinglePlayer();
		String shown = "";
		while (System.currentTimeMillis() < end && !Display.isCloseRequested()) {
			keys();
			tick();
			String state = state();
			if (!state.equals(shown)) {
				System.out.println(shown = state);
			}
			Display.update();
			Display.sync(20);
		}
		Display.destroy();
	}

	public static void openWindow() throws LWJGLException {
		if (!Display.isCreated()) {
			Display.setDisplayMode(new DisplayMode(640, 480));
			Display.create();
		}
	}

	/** The players of both sides share one inventory. */
	public static void startSinglePlayer() {
		player = new EntityPlayerSP(new World(true));
		serverPlayer = new EntityPlayerMP(new World(false));
		serverPlayer.field_71071_by = player.field_71071_by;
		int slot = 0;
		for (Item item : ForgeRegistries.ITEMS.getValuesCollection()) {
			player.field_71071_by.field_70462_a.set(slot++, new ItemStack(item));
		}
		Minecraft.func_71410_x().field_71439_g = player;
	}

	/** The client tick, the server tick and a frame. */
	public static void tick() {
		post(new TickEvent.ClientTickEvent(START));
		updateStacks(player);
		post(new TickEvent.ClientTickEvent(END));
		post(new TickEvent.ServerTickEvent(START));
		post(new TickEvent.PlayerTickEvent(START, serverPlayer));
		updateStacks(serverPlayer);
		post(new TickEvent.PlayerTickEvent(END, serverPlayer));
		post(new TickEvent.ServerTickEvent(END));
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
		GL11.glLoadIdentity();
		post(new OnTickRenderEvent(1));
		post(new EntityViewRenderEvent.CameraSetup());
		ItemStack held = player.func_184614_ca();
		if (held.func_77973_b() instanceof BaseItem) {
			CustomItemRenderer renderer = ClientRenderHooks.customRenderers[((BaseItem) held.func_77973_b()).type.id];
			if (renderer != null) {
				renderer.renderItem(CustomItemRenderType.FIRST_PERSON, EnumHand.MAIN_HAND, held);
			}
		}
		post(new RenderHeldItemLayerEvent(held, player, 1));
	}

	private static void post(Event event) {
		MinecraftForge.EVENT_BUS.post(event);
	}

	private static void updateStacks(EntityPlayer entity) {
		List<ItemStack> inventory = entity.field_71071_by.field_70462_a;
		for (int slot = 0; slot < inventory.size(); slot++) {
			ItemStack stack = inventory.get(slot);
			if (!stack.func_190926_b()) {
				stack.func_77973_b().func_77663_a(stack, entity.field_70170_p, entity, slot, slot == entity.field_71071_by.field_70461_c);
			}
		}
	}

	private static void keys() {
		while (Keyboard.next()) {
			int key = Keyboard.getEventKey();
			ItemStack held = player.func_184614_ca();
			if (!Keyboard.getEventKeyState()) {
				continue;
			} else if (key >= Keyboard.KEY_1 && key <= Keyboard.KEY_9) {
				player.field_71071_by.field_70461_c = key - Keyboard.KEY_1;
			} else if (key == Keyboard.KEY_R) {
				post(new HandleKeyEvent(KeyType.ClientReload));
			} else if (key == Keyboard.KEY_Q && !held.func_190926_b() && held.func_77973_b().onDroppedByPlayer(held, player)) {
				player.field_71071_by.field_70462_a.set(player.field_71071_by.field_70461_c, ItemStack.field_190927_a);
			}
		}
	}

	private static String state() {
		ItemStack held = player.func_184614_ca();
		List<String> tooltip = new ArrayList<>();
		if (held.func_77942_o()) {
			held.func_77973_b().func_77624_a(held, player.field_70170_p, tooltip, null);
			tooltip.add("uses left " + held.func_77978_p().func_74762_e(NBTTags.USAGE_COUNT));
		}
		return "Held " + tooltip + ", health " + serverPlayer.func_110143_aJ() + ", food " + serverPlayer.func_71024_bL().func_75116_a()
				+ ", effects " + serverPlayer.activePotions.values() + ", sounds played " + serverPlayer.soundsPlayed.size();
	}
}
