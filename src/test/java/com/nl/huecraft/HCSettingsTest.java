package com.nl.huecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/** The settings rules the jobs rest on: the brightness clamp and a group left with no lights. */
public class HCSettingsTest {
	private static File folder;

	@BeforeClass
	public static void init() throws Exception {
		folder = Harness.configFolder(null);
		HCSettings.init(new File(folder, "hueCraft.cfg"));
	}

	@Test
	public void brightnessIsClampedToTheBridgeRange() {
		HCSettings.setMinimalBrightness(0);
		HCSettings.setMaximalBrightness(300);
		assertEquals(1, HCSettings.getMinimalBrightness());
		assertEquals(254, HCSettings.getMaximalBrightness());
	}

	@Test
	public void aGroupWithNoLightsIsSavedEmptyAndReadAsNoIds() throws Exception {
		HCSettings.setLightIDs(HCSettings.EFFECT_1_LIGHTS, new ArrayList<String>());
		assertTrue(Harness.config(folder).contains("S:\"Effect 1 Lights\"=\n"));
		assertTrue(HCSettings.getEffect1LightIDs().isEmpty());
		assertEquals(Arrays.asList("1", "2"), HCSettings.getControlableLightIDs());
	}
}
