// Stand-in game (the host's part): creates the Minecraft stand-in, loads the mod by name, fills @SidedProxy, calls its
// @Mod.EventHandler methods, then plays typed commands (listed in README and by "help"). Tests drive it through run().
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GameStandIn {
	private static final String HELP = "commands: enter | leave | tick [n] | set water|fire true|false | set hurt|air|biome|block|sky|lightning <n>"
			+ " | set health|sun <x> | options | modconfig | screen | click <x> <y> | click <button text> | drag <x1> <y1> <x2> <y2>"
			+ " | release | wheel <x> <y> <notches> | escape | edit <entry>=<value> | quit";
	public final Minecraft mc = new Minecraft();
	private final Object mod;
	private final Mod modInfo;
	private String overlay = "";
	private StringBuilder output = new StringBuilder();
	private boolean echo;

	public GameStandIn(File configDirectory) throws Exception {
		Class<?> modClass = Class.forName("com.nl.huecraft.HueCraft");
		modInfo = modClass.getAnnotation(Mod.class);
		for (Field field : modClass.getFields()) {
			SidedProxy proxy = field.getAnnotation(SidedProxy.class);
			if (proxy != null) {
				// Always the clientSide class; FML picks serverSide on a dedicated server.
				field.set(null, Class.forName(proxy.clientSide()).newInstance());
			}
		}
		// Built with the no-argument constructor; unlike FML, no @Mod.Instance field is filled.
		mod = modClass.newInstance();
		// Only these two lifecycle events are sent; FML also sends others, such as
		// FMLPostInitializationEvent.
		callEventHandlers(new FMLPreInitializationEvent(configDirectory, modInfo.modid()));
		callEventHandlers(new FMLInitializationEvent());
	}

	private void callEventHandlers(Object event) throws Exception {
		for (Method method : mod.getClass().getMethods()) {
			if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
				method.invoke(mod, event);
			}
		}
	}

	/** Plays one command and returns what it printed. */
	public synchronized String run(String command) throws Exception {
		output = new StringBuilder();
		String[] words = command.trim().split("\\s+");
		EntityPlayerSP player = mc.field_71439_g;
		WorldClient world = mc.field_71441_e;
		GuiScreen screen = mc.field_71462_r;
		if (words[0].equals("set") && (world == null || words.length < 3)) {
			print("enter a world first, then: set <what> <value>");
		} else if (words[0].matches("click|drag|release|wheel|escape|edit") && screen == null) {
			print("no screen is open");
		} else if (words[0].equals("enter")) {
			mc.func_147108_a(null);
			mc.field_71441_e = new WorldClient();
			mc.field_71439_g = new EntityPlayerSP();
			MinecraftForge.EVENT_BUS.post(new WorldEvent.Load());
			print("entered a world");
		} else if (words[0].equals("leave")) {
			mc.field_71441_e = null;
			mc.field_71439_g = null;
			print("left the world");
		} else if (words[0].equals("tick")) {
			tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
		} else if (words[0].equals("set")) {
			set(player, world, words[1], words[2]);
		} else if (words[0].equals("options")) {
			mc.func_147108_a(new GuiOptions(screen));
			showScreen();
		} else if (words[0].equals("modconfig")) {
			IModGuiFactory factory = (IModGuiFactory) Class.forName(modInfo.guiFactory()).newInstance();
			factory.initialize(mc);
			mc.func_147108_a(factory.mainConfigGuiClass().getConstructor(GuiScreen.class).newInstance(screen));
			showScreen();
		} else if (words[0].equals("screen")) {
			showScreen();
		} else if (words[0].equals("click")) {
			int[] at = position(screen, words);
			if (at != null) {
				Mouse.set(at[0], at[1], 0, true);
				screen.func_146274_d();
				Mouse.set(at[0], at[1], 0, false);
				if (mc.field_71462_r != null) {
					mc.field_71462_r.func_146274_d();
				}
				showScreen();
			}
		} else if (words[0].equals("drag") && words.length == 5) {
			Mouse.set(Integer.parseInt(words[1]), Integer.parseInt(words[2]), 0, true);
			screen.func_146274_d();
			Mouse.set(Integer.parseInt(words[3]), Integer.parseInt(words[4]), -1, true);
			showScreen();
		} else if (words[0].equals("release")) {
			Mouse.set(Mouse.x, Mouse.y, 0, false);
			screen.func_146274_d();
			showScreen();
		} else if (words[0].equals("wheel") && words.length == 4) {
			Mouse.set(Integer.parseInt(words[1]), Integer.parseInt(words[2]), -1, false);
			screen.func_73863_a(Mouse.x, Mouse.y, 0);
			Mouse.scroll(Integer.parseInt(words[3]) * 120);
			screen.func_146274_d();
			showScreen();
		} else if (words[0].equals("escape")) {
			Keyboard.press(Keyboard.KEY_ESCAPE);
			screen.func_146282_l();
			showScreen();
		} else if (words[0].equals("edit") && command.contains("=") && screen instanceof GuiConfig) {
			String entry = command.trim().substring(5, command.trim().indexOf('=')).trim();
			print(((GuiConfig) screen).edit(entry, command.substring(command.indexOf('=') + 1).trim()) ? "edited " + entry : "no entry " + entry);
		} else if (!words[0].isEmpty()) {
			print(HELP);
		}
		return output.toString();
	}

	/** Each tick counts the world down, posts a PlayerEvent and draws the HUD; a changed status line is printed. */
	private void tick(int ticks) throws InterruptedException {
		for (int i = 0; i < ticks; i++) {
			if (mc.field_71441_e != null) {
				mc.field_71441_e.tick();
				// Forge posts no bare PlayerEvent each tick; here one per tick reaches every
				// handler taking PlayerEvent.
				MinecraftForge.EVENT_BUS.post(new PlayerEvent());
				mc.field_71466_p.drawn.clear();
				// Only one TEXT event is posted, with no Pre or Post phase, whereas Forge posts
				// RenderGameOverlayEvent.Pre and Post for each element.
				MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent(RenderGameOverlayEvent.ElementType.TEXT));
				String line = "";
				for (String text : mc.field_71466_p.drawn) {
					line += text.substring(text.indexOf(": ") + 2);
				}
				if (!line.equals(overlay)) {
					overlay = line;
					print("overlay: " + (line.isEmpty() ? "(cleared)" : line));
				}
			}
			Thread.sleep(50);
		}
	}

	private void set(EntityPlayerSP player, WorldClient world, String what, String value) {
		if (what.equals("water")) {
			player.inWater = Boolean.parseBoolean(value);
		} else if (what.equals("fire")) {
			player.burning = Boolean.parseBoolean(value);
		} else if (what.equals("hurt")) {
			player.field_70737_aN = Integer.parseInt(value);
		} else if (what.equals("air")) {
			player.air = Integer.parseInt(value);
		} else if (what.equals("health")) {
			player.health = Float.parseFloat(value);
		} else if (what.equals("biome")) {
			world.biome = Integer.parseInt(value);
		} else if (what.equals("block")) {
			world.blockLight = Integer.parseInt(value);
		} else if (what.equals("sky")) {
			world.skyLight = Integer.parseInt(value);
		} else if (what.equals("sun")) {
			world.sun = Float.parseFloat(value);
		} else if (what.equals("lightning")) {
			world.lightningTicks = Integer.parseInt(value);
		} else {
			print(HELP);
			return;
		}
		print(what + " = " + value);
	}

	/** Two numbers, or the centre of the button showing the given text. */
	private int[] position(GuiScreen screen, String[] words) {
		if (words.length == 3 && words[1].matches("-?\\d+") && words[2].matches("-?\\d+")) {
			return new int[] {Integer.parseInt(words[1]), Integer.parseInt(words[2])};
		}
		String text = String.join(" ", Arrays.copyOfRange(words, 1, words.length));
		for (GuiButton button : screen.field_146292_n) {
			if (text.equals(button.field_146126_j)) {
				return new int[] {button.field_146128_h + button.field_146120_f / 2, button.field_146129_i + button.field_146121_g / 2};
			}
		}
		print("no button \"" + text + "\"");
		return null;
	}

	/** Draws the current screen and prints its text and buttons. */
	private void showScreen() {
		GuiScreen screen = mc.field_71462_r;
		if (screen == null) {
			print("screen: none");
			return;
		}
		mc.field_71466_p.drawn.clear();
		screen.func_73863_a(Mouse.x, Mouse.y, 0);
		print("screen: " + screen.getClass().getSimpleName());
		for (String text : mc.field_71466_p.drawn) {
			print("  text " + text);
		}
		for (GuiButton button : screen.field_146292_n) {
			print("  button " + button.field_146127_k + " \"" + button.field_146126_j + "\" at " + button.field_146128_h + "," + button.field_146129_i
					+ " size " + button.field_146120_f + "x" + button.field_146121_g + (button.field_146124_l ? "" : " disabled"));
		}
	}

	private void print(String line) {
		output.append(line).append('\n');
		if (echo) {
			System.out.println(line);
		}
	}

	/** Argument: the config folder (default run/config). */
	public static void main(String[] args) throws Exception {
		if (System.getProperty("log4j2.level") == null) {
			System.setProperty("log4j2.level", "INFO");
		}
		GameStandIn game = new GameStandIn(new File(args.length > 0 ? args[0] : "run/config"));
		game.echo = true;
		System.out.println("Stand-in game running with the mod; " + HELP);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
			try {
				game.run(line);
			} catch (Exception e) {
				System.out.println("error: " + e);
			}
		}
		System.exit(0);
	}
}
