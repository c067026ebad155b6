package com.nl.huecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import standin.BridgeStandIn;
import standin.GameStandIn;

/** Pairing: a stored bridge that answers "unauthorized user" clears the IP; the next world entry pairs through the link button, under a username the bridge makes. */
public class PairingTest {

	@Test
	public void unauthorizedBridgeClearsTheIpAndTheLinkButtonPairsAgain() throws Exception {
		String address = Harness.freeAddress();
		BridgeStandIn bridge = Harness.bridge(address);
		System.setProperty("hue.bridges", address);
		File folder = Harness.configFolder(address);
		GameStandIn game = new GameStandIn(folder);
		// The IP is cleared in the background after the game starts, so the test waits for it
		// instead of asserting at once.
		Harness.await("the IP cleared", () -> Harness.config(folder).contains("\"Hue Bridge IP\"=\n"));

		game.run("enter");
		assertTrue(Harness.tickUntil(game, "Found your bridge, please press the pushlink button").contains("overlay: [hueCraft] Searching for your bridge"));
		bridge.pressLinkButton();
		Harness.tickUntil(game, "overlay: [hueCraft] Connected and ready to go!");
		assertTrue(Harness.config(folder).contains("\"Hue Bridge IP\"=" + address + "\n"));
		// The stored user must be the one the bridge has just created.
		assertNotEquals(Harness.USER, Harness.user(folder));
		assertTrue(bridge.log().contains("user " + Harness.user(folder) + " created"));
		Harness.awaitGroups(bridge);
		assertEquals(4, bridge.groupNames().size());
		Harness.tickUntil(game, "overlay: (cleared)");
	}
}
