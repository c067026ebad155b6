/*
 * Drives the game through its bridge screens against bridges opened on free local ports, with the
 * hue.bridges system property naming the addresses the bridge scan finds. Both tests share one
 * game and config folder, set up once in startConnected and already connected to the first bridge.
 * JUnit does not fix the test order, so each test reopens its screens from the options menu.
 */
package com.nl.huecraft;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.BridgeStandIn;
import standin.GameStandIn;

/** Changing the bridge from Light Settings and from the Forge config screen. */
public class BridgeScreensTest {
	private static String address;
	private static File folder;
	private static GameStandIn game;

	@BeforeClass
	public static void startConnected() throws Exception {
		address = Harness.freeAddress();
		folder = Harness.configFolder(address);
		game = Harness.connectedGame(Harness.bridge(address, Harness.USER), folder);
	}

	private static void awaitScreen(String text) throws Exception {
		Harness.await(text, () -> game.run("screen").contains(text));
	}

	@Test
	public void bridgeSelectionCreatesAUserOnceTheLinkButtonIsPressed() throws Exception {
		// A free address has no bridge behind it, so the scan must end with no bridges found.
		System.setProperty("hue.bridges", Harness.freeAddress());
		Harness.play(game, "options", "click L", "click Change Bridge");
		assertTrue(game.run("screen").contains("Scanning for Bridges"));
		awaitScreen("No Bridges Found");
		game.run("click gui.cancel");

		String newAddress = Harness.freeAddress();
		BridgeStandIn newBridge = Harness.bridge(newAddress);
		// The old bridge is listed first, so the new one is on the second row. Rows are 12 high
		// and the first row's text is at y 36, so the second row's text is at y 48, and a click at
		// y 50 lands on that row.
		System.setProperty("hue.bridges", address + "," + newAddress);
		game.run("click Change Bridge");
		awaitScreen("text 61,48: " + newAddress + "\n");
		String selected = game.run("click 70 50");
		assertTrue(selected.contains(": " + newAddress + "\n") && selected.contains(": 00:17:88:00:"));
		assertTrue(selected.contains("button 101 \"Connect\" at 218,154 size 150x20\n"));

		game.run("click Connect");
		// The new bridge knows no user yet, so the first Connect is refused until its link button
		// is pressed.
		awaitScreen("Please press the pushlink button first");
		newBridge.pressLinkButton();
		game.run("click Connect");
		awaitScreen("Bridge connected!");
		assertTrue(game.run("screen").contains(newAddress + " (connected)"));
		assertFalse(game.run("screen").contains(address + " (connected)"));
		assertTrue(Harness.config(folder).contains("\"Hue Bridge IP\"=" + newAddress + "\n"));
		// The stored username must differ from the built-in one and must be the user the new
		// bridge logged as created.
		assertTrue(!Harness.USER.equals(Harness.user(folder)) && newBridge.log().contains("user " + Harness.user(folder) + " created"));
		Harness.awaitGroups(newBridge);
		assertTrue(game.run("click gui.cancel").contains("screen: HCGuiLightSettings"));
	}

	@Test
	public void configScreenConnectsToTheNewBridgeIp() throws Exception {
		System.setProperty("hue.bridges", address);
		Harness.play(game, "options", "click L", "click Change Bridge");
		awaitScreen("text 61,36: " + address);
		// Selects the only row and leaves with Escape, which must close every screen.
		game.run("click 70 38");
		assertTrue(game.run("escape").contains("screen: none"));

		String newAddress = Harness.freeAddress();
		// This bridge already knows the stored username, so connecting to it needs no link button.
		BridgeStandIn newBridge = Harness.bridge(newAddress, Harness.user(folder));
		String screen = game.run("modconfig");
		assertTrue(screen, screen.contains("HueCraft Settings") && screen.contains(": Ambiance 1 Lights: 1\n") && screen.contains(": Hue Bridge IP: 127.0.0.1:"));
		game.run("edit Hue Bridge IP=" + newAddress);
		// Done must leave the config screen, and the game must then build its groups on the new
		// IP.
		assertFalse(game.run("click gui.done").contains("HueCraftConfigGUI"));
		Harness.awaitGroups(newBridge);
		// A bridge screen closed by Escape no longer stores the entry selected there.
		assertTrue(Harness.config(folder).contains("\"Hue Bridge IP\"=" + newAddress + "\n"));
	}
}
