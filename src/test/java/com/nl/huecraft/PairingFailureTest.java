package com.nl.huecraft;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.GameStandIn;

/** Pairing failures: no bridge answers the search, or its link button is not pressed in time; unpaired, Light Settings offers no Light Selection. */
public class PairingFailureTest {
	private static File folder;
	private static GameStandIn game;

	@BeforeClass
	public static void start() throws Exception {
		folder = Harness.configFolder(null);
		game = new GameStandIn(folder);
	}

	@Test
	public void noBridgeAnswering() throws Exception {
		System.setProperty("hue.bridges", Harness.freeAddress());
		game.run("enter");
		Harness.tickUntil(game, "overlay: [hueCraft] No bridge found");
		Harness.tickUntil(game, "overlay: (cleared)");
	}

	@Test
	public void linkButtonNotPressed() throws Exception {
		String address = Harness.freeAddress();
		Harness.bridge(address);
		System.setProperty("hue.bridges", address);
		game.run("enter");
		Harness.tickUntil(game, "Found your bridge, please press the pushlink button");
		long found = System.currentTimeMillis();
		Harness.tickUntil(game, "overlay: [hueCraft] Cannot connect to your bridge");
		// The mod keeps waiting at least 14 seconds after the prompt before it gives up.
		assertTrue(System.currentTimeMillis() - found >= 14000);
		assertTrue(Harness.config(folder).contains("\"Hue Bridge IP\"=\n"));
		Harness.tickUntil(game, "overlay: (cleared)");
	}

	@Test
	public void lightSelectionNeedsAConnectedBridge() throws Exception {
		game.run("leave");
		// Nothing in this class pairs, so button 102 stays disabled.
		assertTrue(Harness.play(game, "options", "click L").contains("button 102 \"Light Selection\" at 58,106 size 150x20 disabled\n"));
	}
}
