/*
 * Exercises the consumables addon end to end: each test restarts it through the addon loader, then
 * steps ticks, sends packets or posts events and checks stacks, NBT, the server player, the
 * renderer's shared model and controller, and the GL modelview matrix. All helpers act on static
 * state in Main and TelroLinConsumables, which is why start resets that state before each test.
 * The mouse tests need a real display for Robot and LWJGL.
 */
package com.telrolin.consumables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.telrolin.TelroLin;
import com.telrolin.addon.AddonLoaderManager;
import com.telrolin.api.GenerateJsonModelsEvent;
import com.telrolin.api.HandleKeyEvent;
import com.telrolin.api.ItemRegisterEvent;
import com.telrolin.api.RenderHeldItemLayerEvent;
import com.telrolin.client.ClientRenderHooks;
import com.telrolin.client.input.KeyType;
import com.telrolin.common.network.PacketBase;
import com.telrolin.common.type.ContentTypes;
import com.telrolin.consumables.Utils.ModelHelper;
import com.telrolin.consumables.client.RenderConsumable;
import com.telrolin.consumables.client.configs.AnimationConsumableType;
import com.telrolin.consumables.client.configs.MeleeRenderConfig;
import com.telrolin.consumables.common.consumables.ItemConsumable;
import com.telrolin.consumables.common.consumables.managers.ConsumableEffects;
import com.telrolin.consumables.common.consumables.managers.ConsumableManager;
import com.telrolin.consumables.common.consumables.network.ConsumableItemStartUsePacket;
import com.telrolin.consumables.common.consumables.network.ConsumableItemUsePacket;

import fr.nathanael2611.simpledatabasemanager.core.Databases;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.io.File;
import java.nio.FloatBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.IForgeRegistry;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.BufferUtils;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

// The start puts the bandage in slot 0 and the two-use syringe in slot 1.
public class TelroLinConsumablesTest {

	/**
	 * Gives the dev-mode test an empty directory, deleted after each test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void start() throws Exception {
		// Every test begins as a client; a test that needs a server start calls start again
		// itself.
		start(Side.CLIENT);
	}

	private static void start(Side side) throws Exception {
		// A new bus drops handlers subscribed by the previous start, which would otherwise run
		// twice.
		MinecraftForge.EVENT_BUS = new EventBus();
		// Types, items, renderer slots and the lazily built controller are static, so without
		// clearing them a restart would keep the previous run's entries and config.
		ContentTypes.values.clear();
		TelroLinConsumables.consumableTypes.clear();
		Arrays.fill(ClientRenderHooks.customRenderers, null);
		RenderConsumable.staticController = null;
		TelroLin.MOD_DIR = new File("stubs/packs");
		Main.openWindow();
		// Runs the addon's whole lifecycle for the given side, reading the packs under MOD_DIR.
		AddonLoaderManager.load(TelroLinConsumables.class.getName(), side);
		Main.startSinglePlayer();
	}

	private static ItemStack hold(int slot) {
		// Selects the hotbar slot; one tick lets the game react before the main-hand stack is
		// read.
		Main.player.field_71071_by.field_70461_c = slot;
		ticks(1);
		return Main.player.func_184614_ca();
	}

	private static void send(PacketBase packet) {
		// Goes through the real channel; the server handles it only once its queue is drained.
		TelroLinConsumables.NETWORK.sendToServer(packet);
	}

	private static void post(Event event) {
		MinecraftForge.EVENT_BUS.post(event);
	}

	private static void ticks(int count) {
		for (int i = 0; i < count; i++) {
			Main.tick();
		}
	}

	private static int usesLeft(ItemStack stack) {
		// Throws NullPointerException on a stack with no tag; a missing key reads as 0.
		return stack.func_77978_p().func_74762_e("usageCount");
	}

	private static NBTTagCompound pendingEffects() {
		NBTTagCompound tag = new NBTTagCompound();
		((ConsumableEffects) Databases.getPlayerData(Main.serverPlayer).get("consumables").asUnknownObject()).writeToNBT(tag);
		return tag;
	}

	private static void leftButton(boolean down) throws Exception {
		Robot robot = new Robot();
		robot.mouseMove(320, 240);
		if (down) {
			robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		} else {
			robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		}
		// Waits at most 200 × 10 ms = 2 s for LWJGL to report the new button state, pumping window
		// messages so it can; it returns even if the state never changed.
		for (int i = 0; i < 200 && Mouse.isButtonDown(0) != down; i++) {
			Thread.sleep(10);
			Display.processMessages();
		}
	}

	private static float matrixTranslationY() {
		FloatBuffer matrix = BufferUtils.createFloatBuffer(16);
		GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, matrix);
		// OpenGL stores the 4×4 matrix column-major, so element 13 is the Y translation.
		return matrix.get(13);
	}

	@Test
	public void startSetsTheNetworkAndOnTheClientOnlyTheRenderer() throws Exception {
		// Cleared first so the check proves that a server start sets the network.
		TelroLinConsumables.NETWORK = null;
		start(Side.SERVER);
		// A server start fills no renderer slot.
		assertTrue(TelroLinConsumables.NETWORK != null && Arrays.stream(ClientRenderHooks.customRenderers).allMatch(r -> r == null));
		start(Side.CLIENT);
		assertEquals("consumable", ContentTypes.values.get(TelroLinConsumables.consumablesEntryId).name);
		// The client start registers the renderer at the consumable type's id.
		assertTrue(ClientRenderHooks.customRenderers[TelroLinConsumables.consumablesEntryId] instanceof RenderConsumable);
	}

	@Test
	public void clicksUseATwoUseConsumableToItsEffectsAndThenDisposeOfIt() throws Exception {
		ItemStack syringe = hold(1);
		// Holding the button over two ticks lets the client register the click.
		leftButton(true);
		ticks(2);
		leftButton(false);
		assertEquals(AnimationConsumableType.USE, RenderConsumable.staticController.getPlayingAnimation());
		ticks(17);
		// 17 ticks after the release the use is not yet spent; by the next check it is, so the use
		// is spent later than the click itself.
		assertEquals(2, usesLeft(syringe));
		ticks(21);
		assertEquals(1, usesLeft(syringe));
		// Food reads 18 and regeneration 2 runs for 100 ticks, matching the syringe's first
		// delayed effect.
		assertEquals(18, Main.serverPlayer.func_71024_bL().func_75116_a());
		assertEquals("[minecraft:regeneration x2 for 100 ticks]", Main.serverPlayer.activePotions.values().toString());
		ticks(39);
		assertEquals(20, Main.serverPlayer.func_110143_aJ(), 0);
		ticks(1);
		// Health drops by 3 on exactly the 40th tick after the previous check, the syringe's
		// delayed damage.
		assertEquals(17, Main.serverPlayer.func_110143_aJ(), 0);
		// An applied effect no longer appears among the pending ones.
		assertFalse(pendingEffects().func_74764_b("effect0"));
		leftButton(true);
		ticks(1);
		leftButton(false);
		// With one of two uses left, the next click plays DISPOSE instead of USE.
		assertEquals(AnimationConsumableType.DISPOSE, RenderConsumable.staticController.getPlayingAnimation());
		// The server player records sounds in order: the use sound, then the dispose one.
		assertEquals("telrolin:consumable.use", Main.serverPlayer.soundsPlayed.get(0).getRegistryName().toString());
		assertEquals("telrolin:consumable.dispose", Main.serverPlayer.soundsPlayed.get(1).getRegistryName().toString());
		ticks(12);
		// After the dispose animation the syringe slot on the client is empty.
		assertTrue(Main.player.field_71071_by.field_70462_a.get(1).func_190926_b());
		// Calls the manager directly on the server, skipping animation and packets.
		ConsumableManager.INSTANCE.useItem(Main.serverPlayer, hold(0));
		ticks(1);
		assertTrue(Main.serverPlayer.func_110143_aJ() == 20 && !pendingEffects().func_74764_b("effect1"));
	}

	@Test
	public void packTypesBecomeItemsAndReadingAgainHandsTheTypeToTheSameItem() throws Exception {
		ItemConsumable syringe = TelroLinConsumables.consumableTypes.get("kit.syringe");
		Object type = syringe.type;
		// Rereading with the second argument true keeps the registered item object and only swaps
		// in a new type, so items are not registered again.
		ContentTypes.readPacks(Side.CLIENT, true);
		assertSame(syringe, TelroLinConsumables.consumableTypes.get("kit.syringe"));
		assertNotSame(type, syringe.type);
	}

	@Test
	public void itemsModelsAndSoundsAreRegisteredOnce() {
		// A fresh registry and tab list collect only what the handler registers on this post.
		IForgeRegistry<Item> registry = new IForgeRegistry<>();
		List<Item> tabOrder = new ArrayList<>();
		post(new ItemRegisterEvent(registry, tabOrder));
		// One entry per pack item: the bandage and the syringe.
		assertEquals(2, tabOrder.size());
		for (ItemConsumable item : TelroLinConsumables.consumableTypes.values()) {
			assertTrue(tabOrder.contains(item) && registry.getValue(item.getRegistryName()) == item);
			// Each item's first model location is telrolin:<internal name>.
			assertEquals(new ResourceLocation("telrolin:" + item.type.internalName), ModelLoader.LOCATIONS.get(item).get(0));
		}
		ResourceLocation dispose = new ResourceLocation("telrolin:consumable.dispose");
		SoundEvent registered = ForgeRegistries.SOUND_EVENTS.getValue(dispose);
		post(new RegistryEvent.Register<>(SoundEvent.class, ForgeRegistries.SOUND_EVENTS));
		// A second sound registration leaves the first SoundEvent in place.
		assertSame(registered, ForgeRegistries.SOUND_EVENTS.getValue(dispose));
	}

	@Test
	public void tooltipShowsUsesOfSeveralAndEachDelayedEffectOnceTagged() {
		Item syringe = TelroLinConsumables.consumableTypes.get("kit.syringe");
		ItemStack stack = new ItemStack(syringe);
		List<String> tooltip = new ArrayList<>();
		syringe.func_77624_a(stack, null, tooltip, null);
		// A new stack has no NBT yet, so nothing is shown.
		assertTrue(tooltip.isEmpty());
		// onUpdate in an inventory slot tags the stack, after which the tooltip has content.
		syringe.func_77663_a(stack, Main.serverPlayer.field_70170_p, Main.serverPlayer, 9, false);
		syringe.func_77624_a(stack, null, tooltip, null);
		ItemStack bandage = hold(0);
		bandage.func_77973_b().func_77624_a(bandage, null, tooltip, null);
		// Only the two-use syringe gets a uses line ("2/2"); the one-use bandage shows just its
		// effect.
		assertEquals(Arrays.asList("2/2", "delay: 1sec.; effect: regeneration-2, 5sec.hunger: -2; ", "delay: 3sec.; damage: 3; ",
				"heal: 4; "), tooltip);
	}

	@Test
	public void aHeldConsumableBreaksNoBlockAndTheServerResendsIt() {
		Item bandage = TelroLinConsumables.consumableTypes.get("kit.bandage");
		BlockPos pos = new BlockPos(1, 2, 3);
		// Both sides return true, cancelling the break; the client side resends nothing.
		assertTrue(bandage.onBlockStartBreak(null, pos, Main.player) && Main.player.field_70170_p.resent.isEmpty());
		assertTrue(bandage.onBlockStartBreak(null, pos, Main.serverPlayer));
		// The server resends exactly the targeted position.
		assertEquals(Arrays.asList(pos), Main.serverPlayer.field_70170_p.resent);
	}

	@Test
	public void aUseCountsAtItsStartForAbortedUseTypesElseAtTheNextServerTickForTheHeldItem() {
		ItemStack syringe = hold(1);
		// Naming the bandage while the syringe is held spends no syringe use, and nothing is spent
		// before the server queue drains.
		send(new ConsumableItemUsePacket("", "kit.bandage"));
		send(new ConsumableItemUsePacket("", "kit.syringe"));
		assertEquals(2, usesLeft(syringe));
		TelroLinConsumables.NETWORK.handleServerPackets();
		assertEquals(1, usesLeft(syringe));
		((ItemConsumable) syringe.func_77973_b()).type.abortedUseDecreaseUsageCount = true;
		send(new ConsumableItemStartUsePacket());
		send(new ConsumableItemUsePacket("", "kit.syringe"));
		TelroLinConsumables.NETWORK.handleServerPackets();
		assertEquals(0, usesLeft(syringe));
		// The use still schedules its delayed effects.
		assertTrue(pendingEffects().func_74764_b("effect1"));
	}

	@Test
	public void pendingEffectsComeBackWholeFromNBTAndAnUnknownPotionIsSkipped() {
		ItemStack syringe = hold(1);
		((ItemConsumable) syringe.func_77973_b()).type.effects[0].potionEffect.effect = "unknown";
		ConsumableManager.INSTANCE.useItem(Main.serverPlayer, syringe);
		ticks(5);
		// A second use, 5 ticks after the first.
		ConsumableManager.INSTANCE.useItem(Main.serverPlayer, syringe);
		ConsumableEffects read = new ConsumableEffects();
		// Reading and writing back must keep each pending effect whole, tick count and item name
		// included.
		read.readFromNBT(pendingEffects());
		NBTTagCompound tag = new NBTTagCompound();
		read.writeToNBT(tag);
		assertEquals(5, tag.func_74775_l("effect0").func_74762_e("ticksFromGain"));
		assertEquals("kit.syringe", tag.func_74775_l("effect1").func_74779_i("itemName"));
		ticks(15);
		assertTrue(Main.serverPlayer.activePotions.isEmpty());
		// The first use's 1 s delay (20 ticks) ends at 5 + 15 = 20 and the second's not until 25,
		// so one hunger effect of -2 has landed, 20 to 18, with no potion applied.
		assertEquals(18, Main.serverPlayer.func_71024_bL().func_75116_a());
	}

	@Test
	public void unselectedSpentStacksAndDroppedMarkedOnesLeaveTheInventory() {
		List<ItemStack> inventory = Main.player.field_71071_by.field_70462_a;
		ItemStack syringe = hold(1);
		// Spending the bandage in the unselected slot 0 gets it removed on the next tick.
		inventory.get(0).func_77978_p().func_74768_a("usageCount", 0);
		ticks(1);
		assertTrue(inventory.get(0).func_190926_b());
		syringe.func_77978_p().func_74757_a("disposed", true);
		// Dropping a stack tagged disposed must, once the server queue drains, leave slot 1 empty.
		syringe.func_77973_b().onDroppedByPlayer(syringe, Main.player);
		TelroLinConsumables.NETWORK.handleServerPackets();
		assertTrue(inventory.get(1).func_190926_b());
	}

	/** Half way through the use, the camera node is at y 0.25. */
	private static ItemStack halfWayThroughAUse() {
		ItemStack syringe = hold(1);
		// Restarts USE from its span start; 10 partial ticks then add 10 / 20 = 0.5 s times the
		// USE speed.
		RenderConsumable.staticController.applyAnim(AnimationConsumableType.USE);
		RenderConsumable.staticController.onTickRender(10);
		// Resets the modelview so later matrix reads start from identity.
		GL11.glLoadIdentity();
		return syringe;
	}

	@Test
	public void theLayerAndTheCameraFollowTheModelPosedAtTheAnimationTime() {
		ItemStack syringe = halfWayThroughAUse();
		Main.player.sneaking = true;
		post(new RenderHeldItemLayerEvent(syringe, Main.player, 1));
		// The layer leaves no Y translation behind, and only the camera node is recorded as drawn.
		assertEquals(0, matrixTranslationY(), 0);
		assertEquals(Arrays.asList("cameraNode"), RenderConsumable.staticModel.drawn);
		assertEquals(0.25f, RenderConsumable.staticModel.gltfModel.getNodeModels().get(0).getTranslation()[1], 0);
		post(new EntityViewRenderEvent.CameraSetup());
		// Camera setup applies the inverse of the camera node's 0.25, giving -0.25.
		assertEquals(-0.25f, matrixTranslationY(), 1e-6);
		ModelHelper.applyGlobalTransformToOther("CAMERANODE", RenderConsumable.staticModel);
		ModelHelper.applyGlobalTransformToOther("unknown", RenderConsumable.staticModel);
		// Between the two calls exactly +0.25 is added back: -0.25 + 0.25 = 0.
		assertEquals(0, matrixTranslationY(), 1e-6);
	}

	@Test
	public void reloadKeyRereadsTheHeldTypesRenderConfig() {
		halfWayThroughAUse();
		// An empty config has no model file name, so the assertion shows that the key reread the
		// pack file.
		RenderConsumable.staticModel.config = new MeleeRenderConfig();
		post(new HandleKeyEvent(KeyType.ClientReload));
		assertEquals("placeholder.gltf", RenderConsumable.staticModel.config.modelFileName);
	}

	@Test
	public void devModeWritesMissingRenderConfigsOnly() throws Exception {
		// Points MOD_DIR at the temporary folder, where only the syringe already has a config.
		TelroLin.MOD_DIR = folder.getRoot();
		File render = folder.newFolder("kit", "consumables", "render");
		File syringe = new File(render, "kit.syringe.render.json");
		Files.write(syringe.toPath(), "{}".getBytes());
		// Outside dev mode nothing is written.
		post(new GenerateJsonModelsEvent());
		assertFalse(new File(render, "kit.bandage.render.json").exists());
		TelroLin.DEV_ENV = true;
		post(new GenerateJsonModelsEvent());
		// Restored at once because DEV_ENV is static and would leak into later tests.
		TelroLin.DEV_ENV = false;
		assertTrue(new String(Files.readAllBytes(new File(render, "kit.bandage.render.json").toPath())).contains("\"bandage.glb\""));
		// The existing file stays as it was; only the missing bandage config is written, naming
		// bandage.glb.
		assertEquals("{}", new String(Files.readAllBytes(syringe.toPath())));
	}
}
