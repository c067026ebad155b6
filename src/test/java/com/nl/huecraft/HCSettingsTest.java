/*
 * Checks two settings rules. Brightness limits set outside 1 to 254 are saved at the nearest
 * bound. A config that empties one group's light list still leaves the other groups driven. The
 * first test needs no bridge; the second writes its own config file before it starts the game.
 */
package com.nl.huecraft;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import standin.BridgeStandIn;
import standin.GameStandIn;

/** The settings rules the mod rests on: the brightness clamp, and a group left with no lights. */
public class HCSettingsTest {

	@Test
	public void brightnessIsSavedClampedToTheBridgeRange() throws Exception {
		File folder = Harness.configFolder(null);
		HCSettings.init(new File(folder, "hueCraft.cfg"));
		HCSettings.setMinimalBrightness(0);
		HCSettings.setMaximalBrightness(300);
		String config = Harness.config(folder);
		// 0 is saved as 1 and 300 as 254.
		assertTrue(config, config.contains("I:\"Minimal Brightness\"=1\n"));
		assertTrue(config, config.contains("I:\"Maximal Brightness\"=254\n"));
	}

	@Test
	public void anEmptyGroupLeavesTheOtherGroupsDriven() throws Exception {
		String address = Harness.freeAddress();
		BridgeStandIn bridge = Harness.bridge(address, Harness.USER);
		File folder = Harness.configFolder(null);
		Files.write(new File(folder, "hueCraft.cfg").toPath(),
				("general {\n    S:\"Ambiance 2 Lights\"=\n    S:\"Hue Bridge IP\"=" + address + "\n}\n").getBytes("UTF-8"));
		GameStandIn game = new GameStandIn(folder);
		// With Ambiance 2 emptied, only three groups are expected on the bridge.
		Harness.awaitGroups(bridge, 3);

		String output = Harness.play(game, "enter", "tick", "set biome 2", "tick");
		// The desert biome must still reach Ambiance1 and Effect1, and the light level must still
		// set full brightness on the HueCraft group.
		assertFalse(output, output.contains("error"));
		String sent = Harness.since(bridge, 0);
		assertTrue(sent, sent.contains("HueCraft_Ambiance1 action " + HCBiomeMap.getBiomeByID(2).getAmbiance1()));
		assertTrue(sent, sent.contains("HueCraft_Effect1 action " + HCBiomeMap.getBiomeByID(2).getEffect1(20)));
		assertTrue(sent, sent.contains("HueCraft_HueCraft action {\"bri\":254,\"transitiontime\":5}"));
	}
}
