package com.nl.huecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

import standin.BridgeStandIn;
import standin.GameStandIn;

/** The first start writes the defaults; a start with a stored IP connects and keeps the groups on the bridge. */
public class StartTest {

	@Test
	public void startWritesDefaultsThenConnectsAndCreatesGroupsOnce() throws Exception {
		File folder = Harness.configFolder(null);
		new GameStandIn(folder);
		String config = Harness.config(folder);
		for (String line : new String[] {"S:\"Ambiance 1 Lights\"=1\n", "S:\"Ambiance 2 Lights\"=2\n", "S:\"Effect 1 Lights\"=3\n",
				"I:\"Minimal Brightness\"=1\n", "I:\"Maximal Brightness\"=254\n", "S:\"Hue Bridge IP\"=\n"}) {
			assertTrue(line + " in\n" + config, config.contains(line));
		}

		String address = Harness.freeAddress();
		BridgeStandIn bridge = Harness.bridge(address, Harness.USER);
		Files.write(new File(folder, "hueCraft.cfg").toPath(), config.replace("\"Hue Bridge IP\"=", "\"Hue Bridge IP\"=" + address).getBytes("UTF-8"));
		new GameStandIn(folder);
		Harness.awaitGroups(bridge);
		// Each list gets a group named after it with the prefix HueCraft_, and HueCraft_HueCraft
		// holds the lights of all three.
		assertEquals(Arrays.asList("HueCraft_Ambiance1", "HueCraft_Ambiance2", "HueCraft_Effect1", "HueCraft_HueCraft"), bridge.groupNames());
		assertEquals(Arrays.asList("1", "2", "3"), bridge.groupLights("HueCraft_HueCraft"));

		config = Harness.config(folder);
		Files.write(new File(folder, "hueCraft.cfg").toPath(), config.replace("\"Ambiance 1 Lights\"=1\n", "\"Ambiance 1 Lights\"=1,4\n").getBytes("UTF-8"));
		new GameStandIn(folder);
		// With Ambiance 1 at 1,4, Ambiance 2 at 2 and Effect 1 at 3, the combined group becomes
		// 1,4,2,3 while the group count stays 4.
		Harness.await("the updated group", () -> Arrays.asList("1", "4", "2", "3").equals(bridge.groupLights("HueCraft_HueCraft")));
		assertEquals(Arrays.asList("1", "4"), bridge.groupLights("HueCraft_Ambiance1"));
		assertEquals(4, bridge.groupNames().size());
	}
}
