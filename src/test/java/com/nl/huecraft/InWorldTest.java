/*
 * Checks what reaches the bridge's group actions as the player and world change: player-state
 * colours and their priority, biome colours, brightness from light level, low-air and low-health
 * blinks, and lightning. One game enters a world once. Before each test, backToNormal resets the
 * brightness range and every game value to a plain state and ticks twice. after() then returns
 * only the bridge log lines its own commands caused.
 */
package com.nl.huecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.BridgeStandIn;
import standin.GameStandIn;

/** What the player and world do in a world reaches the bridge's groups. */
public class InWorldTest {
	private static BridgeStandIn bridge;
	private static GameStandIn game;

	@BeforeClass
	public static void startConnected() throws Exception {
		String address = Harness.freeAddress();
		bridge = Harness.bridge(address, Harness.USER);
		game = Harness.connectedGame(bridge, Harness.configFolder(address));
		game.run("enter");
	}

	@Before
	public void backToNormal() throws Exception {
		// The game and settings are shared by all tests, so this resets the range that
		// lightLevelSetsBrightnessInTheConfiguredRange narrows.
		HCSettings.setMinimalBrightness(1);
		HCSettings.setMaximalBrightness(254);
		Harness.play(game, "set water false", "set fire false", "set hurt 0", "set air 300", "set health 20", "set lightning 0", "set biome 1",
				"set block 0", "set sky 15", "set sun 1", "tick 2");
	}

	private String after(String... commands) throws Exception {
		// The log length before the commands marks the start, so changes from earlier commands
		// never appear in the result.
		int mark = bridge.log().size();
		Harness.play(game, commands);
		return Harness.since(bridge, mark);
	}

	@Test
	public void playerStateColours() throws Exception {
		// Water colours the whole HueCraft group, while fire colours the three groups separately.
		// A hit then sets Effect1 with a transition of 0.
		assertTrue(after("set water true", "tick").contains("HueCraft_HueCraft action {\"hue\":47201,\"sat\":254,\"transitiontime\":20}"));
		String burning = after("set water false", "set fire true", "tick");
		assertTrue(burning.contains("HueCraft_Ambiance1 action {\"hue\":8972,\"sat\":254,\"transitiontime\":20}"));
		assertTrue(burning.contains("HueCraft_Ambiance2 action {\"hue\":12226,\"sat\":254,\"transitiontime\":20}"));
		assertTrue(burning.contains("HueCraft_Effect1 action {\"hue\":0,\"sat\":254,\"transitiontime\":20}"));
		assertTrue(after("set fire false", "set hurt 5", "tick").contains("HueCraft_Effect1 action {\"hue\":0,\"sat\":254,\"transitiontime\":0}"));
		// Once no state is active, the biome colours return, here those of biome 1.
		assertTrue(after("set hurt 0", "tick").contains("HueCraft_Ambiance1 action " + HCBiomeMap.getBiomeByID(1).getAmbiance1()));
	}

	@Test
	public void hitBeatsFireBeatsWater() throws Exception {
		// With a hit, fire and water all active, neither the fire hue nor the water hue is sent.
		// Dropping the hit lets fire show, and dropping fire lets water show.
		String hit = after("set water true", "set fire true", "set hurt 5", "tick");
		assertFalse(hit.contains("47201"));
		assertFalse(hit.contains("8972"));
		String burning = after("set hurt 0", "tick");
		assertTrue(burning.contains("HueCraft_Ambiance1 action {\"hue\":8972"));
		assertFalse(burning.contains("47201"));
		assertTrue(after("set fire false", "tick").contains("HueCraft_HueCraft action {\"hue\":47201"));
	}

	@Test
	public void biomeColours() throws Exception {
		String desert = after("set biome 2", "tick");
		assertTrue(desert.contains("HueCraft_Ambiance1 action " + HCBiomeMap.getBiomeByID(2).getAmbiance1()));
		assertTrue(desert.contains("HueCraft_Ambiance2 action " + HCBiomeMap.getBiomeByID(2).getAmbiance2()));
		assertTrue(desert.contains("HueCraft_Effect1 action " + HCBiomeMap.getBiomeByID(2).getEffect1(20)));
		// Biome 100 has no entry, so nothing is sent. Biome 130 is 2 plus 128, so it gets the
		// desert colours.
		assertEquals("", after("set biome 100", "tick"));
		assertTrue(after("set biome 130", "tick").contains("HueCraft_Ambiance1 action " + HCBiomeMap.getBiomeByID(2).getAmbiance1()));
		// While the player is in water, a biome change sends no Ambiance1 colour.
		assertFalse(after("set water true", "tick", "set biome 4", "tick").contains("HueCraft_Ambiance1"));
	}

	@Test
	public void lightLevelSetsBrightnessInTheConfiguredRange() throws Exception {
		// level 0 + floor(0.5 * 15) = 7: 1 + int(253 * 7 / 15) = 119
		assertTrue(after("set sun 0.5", "tick").contains("HueCraft_HueCraft action {\"bri\":119,\"transitiontime\":5}"));
		// 12 + 15 is capped at 15
		assertTrue(after("set sun 1", "set block 12", "tick").contains("HueCraft_HueCraft action {\"bri\":254,\"transitiontime\":5}"));
		// Narrows the brightness range to 100 to 200 for the last check.
		HCSettings.setMinimalBrightness(100);
		HCSettings.setMaximalBrightness(200);
		// 100 + int(100 * 7 / 15) = 146
		assertTrue(after("set block 0", "set sun 0.5", "tick").contains("HueCraft_HueCraft action {\"bri\":146,\"transitiontime\":5}"));
	}

	@Test
	public void lowAirAndLowHealthBlinkAtMostOnceASecond() throws Exception {
		String select = "HueCraft_Effect1 action {\"alert\":\"select\"}";
		// Each sleep puts the check more than a second past the last blink, so the once-a-second
		// limit cannot hide an expected blink.
		Thread.sleep(1000);
		String blinks = after("set air 30", "tick 5");
		// Five ticks with low air must give exactly one select alert.
		assertEquals(blinks, 1, blinks.split("select").length - 1);
		Thread.sleep(1000);
		assertTrue(after("tick").contains(select));
		Thread.sleep(1000);
		assertTrue(after("set air 300", "set health 4", "tick").contains(select));
		Thread.sleep(1000);
		// Health 0 must give no blink.
		assertFalse(after("set health 0", "tick").contains(select));
	}

	@Test
	public void lightningFlashesOutsideOnly() throws Exception {
		// A bolt sets Effect1 to saturation 0 at full brightness with no transition. Two ticks
		// later, the biome's Effect1 colour and the HueCraft brightness come back, both with a
		// transition of 0.
		assertTrue(after("set lightning 3", "tick").contains("HueCraft_Effect1 action {\"sat\":0,\"bri\":254,\"transitiontime\":0}"));
		String over = after("tick 2");
		assertTrue(over.contains("HueCraft_Effect1 action " + HCBiomeMap.getBiomeByID(1).getEffect1(0)));
		assertTrue(over.contains("HueCraft_HueCraft action {\"bri\":254,\"transitiontime\":0}"));
		// Sky light 2 counts as inside. The same bolt then sends no flash, only the brightness for
		// level 2.
		Harness.play(game, "set sky 2", "tick");
		String inside = after("set lightning 3", "tick");
		assertFalse(inside.contains("\"sat\":0"));
		// sky 2 at sun 1 is level 2: 1 + int(253 * 2 / 15) = 34
		assertTrue(inside.contains("HueCraft_HueCraft action {\"bri\":34,\"transitiontime\":0}"));
	}
}
