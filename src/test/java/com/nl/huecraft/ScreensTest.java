package com.nl.huecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.BridgeStandIn;
import standin.GameStandIn;

/** The L button, Light Settings, Light Selection and Effect Selection, with a connected bridge. */
public class ScreensTest {
	private static BridgeStandIn bridge;
	private static File folder;
	private static GameStandIn game;

	@BeforeClass
	public static void startConnected() throws Exception {
		String address = Harness.freeAddress();
		// The bridge knows Harness.USER and the config stores its address, so the game connects
		// without the link button.
		bridge = Harness.bridge(address, Harness.USER);
		folder = Harness.configFolder(address);
		game = Harness.connectedGame(bridge, folder);
	}

	@Before
	public void noWorld() throws Exception {
		game.run("leave");
	}

	@Test
	public void optionsHasTheLightButtonOnlyWithoutAWorld() throws Exception {
		assertTrue(game.run("options").contains("button 5388 \"L\" at 28,178 size 20x20\n"));
		assertTrue(game.run("click L").contains("screen: HCGuiLightSettings"));
		assertFalse(Harness.play(game, "enter", "options").contains("5388"));
	}

	@Test
	public void lightSettingsSavesTheReleasedSliderAndOpensTheOtherScreens() throws Exception {
		assertTrue(Harness.play(game, "options", "click L").contains("button 102 \"Light Selection\" at 58,106 size 150x20\n"));
		// pressed at 100 (26%), released at 133: (133 - 62) / 142 = 0.5 of 254
		Harness.play(game, "drag 100 68 133 68", "release");
		assertTrue(Harness.config(folder).contains("I:\"Minimal Brightness\"=127\n"));
		assertTrue(game.run("click Effect Selection").contains("screen: HCGuiEffectSelection"));
		// The saved 127 of 254 shows as 50% once Light Settings is laid out again.
		assertTrue(game.run("click gui.done").contains("button 100 \"Min Brightness: 50%\""));
		assertTrue(game.run("click Change Bridge").contains("screen: HCGuiBridgeSelection"));
		assertTrue(game.run("click gui.cancel").contains("screen: HCGuiLightSettings"));
		assertTrue(game.run("click gui.done").contains("screen: GuiOptions"));
	}

	@Test
	public void lightSelectionBlinksScrollsAndMovesLights() throws Exception {
		// Lights 1 to 5 in Ambiance 1 and none in Ambiance 2 fix which rows the clicks by position
		// below hit.
		HCSettings.setLightIDs(HCSettings.AMBIANCE_1_LIGHTS, Arrays.asList("1", "2", "3", "4", "5"));
		HCSettings.setLightIDs(HCSettings.AMBIANCE_2_LIGHTS, new ArrayList<String>());
		String screen = Harness.play(game, "options", "click L", "click Light Selection");
		assertTrue(screen.contains("text 46,19: 01: Hue color lamp 1\n"));
		assertFalse(screen.contains("05: Hue white lamp 1"));
		// One wheel notch down brings light 05 into view and drops 01; the notch back up restores
		// the layout that the clicks below rely on.
		screen = game.run("wheel 100 30 -1");
		assertTrue(screen.contains("text 46,55: 05: Hue white lamp 1\n"));
		assertFalse(screen.contains("01: Hue color lamp 1"));
		game.run("wheel 100 30 1");

		// A click on a light's row makes it blink (alert lselect), and a second click on the same
		// row stops it.
		game.run("click 60 22");
		assertEquals("lselect", bridge.lightState("1").getString("alert"));
		game.run("click 60 22");
		assertEquals("none", bridge.lightState("1").getString("alert"));

		// With light 1 selected, the button at 213,54 moves it out of Ambiance 1 into the
		// right-hand list.
		assertTrue(Harness.play(game, "click 60 22", "click 213 54").contains("text 236,19: 01: Hue color lamp 1\n"));
		assertTrue(Harness.config(folder).contains("S:\"Ambiance 1 Lights\"=2,3,4,5\n"));
		// Selected there, the button at 213,102 puts it into Ambiance 2, whose rows start lower on
		// the left.
		assertTrue(Harness.play(game, "click 240 22", "click 213 102").contains("text 46,91: 01: Hue color lamp 1\n"));
		assertTrue(Harness.config(folder).contains("S:\"Ambiance 2 Lights\"=1\n"));
		// the group's last light back to the pool leaves it empty
		Harness.play(game, "click 60 94", "click 213 126");
		assertTrue(Harness.config(folder).contains("S:\"Ambiance 2 Lights\"=\n"));

		game.run("click 240 22");
		assertEquals("lselect", bridge.lightState("1").getString("alert"));
		// Leaving with Done stops the blink of the light that is still selected.
		assertTrue(game.run("click gui.done").contains("screen: HCGuiLightSettings"));
		assertEquals("none", bridge.lightState("1").getString("alert"));
	}

	@Test
	public void effectTogglesAreSavedAndObeyed() throws Exception {
		assertTrue(Harness.play(game, "options", "click L", "click Effect Selection").contains("\"On Fire: ON\""));
		assertTrue(game.run("click On Fire: ON").contains("\"On Fire: OFF\""));
		game.run("click Low Air: ON");
		String config = Harness.config(folder);
		assertTrue(config.contains("effect {\n") && config.contains("B:\"On Fire\"=false\n") && config.contains("B:\"Low Air\"=false\n"));

		Harness.play(game, "enter", "tick 2");
		int mark = bridge.log().size();
		Harness.play(game, "set fire true", "set air 10", "tick 2");
		// With both effects switched off, burning and low air send no request to the bridge.
		assertEquals("", Harness.since(bridge, mark));
	}
}
