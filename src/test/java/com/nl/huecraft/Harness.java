package com.nl.huecraft;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.BridgeStandIn;
import standin.GameStandIn;

/** Shared test steps: free ports, temporary config folders, waiting on the stand-in game and bridges. */
class Harness {
	static final String USER = HCSettings.HUE_BRIGDE_USERNAME;

	static String freeAddress() throws IOException {
		try (ServerSocket socket = new ServerSocket(0)) {
			return "127.0.0.1:" + socket.getLocalPort();
		}
	}

	static BridgeStandIn bridge(String address, String... users) {
		return new BridgeStandIn(Integer.parseInt(address.split(":")[1]), users);
	}

	/** A new config folder; given an address, its config file holds it as the stored bridge IP. */
	static File configFolder(String bridgeIp) throws IOException {
		File folder = Files.createTempDirectory("huecraft").toFile();
		if (bridgeIp != null) {
			Files.write(new File(folder, "hueCraft.cfg").toPath(), ("general {\n    S:\"Hue Bridge IP\"=" + bridgeIp + "\n}\n").getBytes("UTF-8"));
		}
		return folder;
	}

	static String config(File folder) throws IOException {
		return new String(Files.readAllBytes(new File(folder, "hueCraft.cfg").toPath()), "UTF-8");
	}

	/** The bridge username the config holds, the built-in one when it holds none. */
	static String user(File folder) throws IOException {
		Matcher m = Pattern.compile("\"Hue Bridge Username\"=(.*)\n").matcher(config(folder));
		return m.find() ? m.group(1) : USER;
	}

	static void await(String what, Callable<Boolean> condition) throws Exception {
		for (long end = System.currentTimeMillis() + 25000; !condition.call(); Thread.sleep(50)) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
		}
	}

	/** Waits until the bridge holds the mod's four groups, and a moment more for the mod to take them up. */
	static void awaitGroups(BridgeStandIn bridge) throws Exception {
		awaitGroups(bridge, 4);
	}

	static void awaitGroups(BridgeStandIn bridge, int count) throws Exception {
		await(count + " groups", () -> bridge.groupNames().size() == count);
		Thread.sleep(300);
	}

	/** Starts the game on a config folder that stores the bridge's address, and waits until it has made its groups there. */
	static GameStandIn connectedGame(BridgeStandIn bridge, File folder) throws Exception {
		GameStandIn game = new GameStandIn(folder);
		awaitGroups(bridge);
		return game;
	}

	/** Ticks until the game prints the text (at most about 30 s); returns what it printed. */
	static String tickUntil(GameStandIn game, String text) throws Exception {
		String output = "";
		for (int i = 0; i < 600 && !output.contains(text); i++) {
			output += game.run("tick");
		}
		assertTrue("no \"" + text + "\" in:\n" + output, output.contains(text));
		return output;
	}

	static String play(GameStandIn game, String... commands) throws Exception {
		String output = "";
		for (String command : commands) {
			output += game.run(command);
		}
		return output;
	}

	/** The change lines the bridge printed from the given index on. */
	static String since(BridgeStandIn bridge, int from) {
		List<String> log = bridge.log();
		return String.join("\n", log.subList(from, log.size()));
	}
}
