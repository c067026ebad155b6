/*
 * Keeps one biome's six colour values fixed from construction and turns each hue and saturation
 * pair into a PHLightState on request. All three getters go through createState, which sets only
 * hue and saturation, so the states carry no brightness or on/off setting.
 */
package com.nl.huecraft;

import com.philips.lighting.model.PHLightState;

/**
 * The colours of one biome: a hue and saturation for each of the groups HueCraft_Ambiance1,
 * HueCraft_Ambiance2 and HueCraft_Effect1. Each getter builds a new state.
 */
public class HCBiome {
	private final int ambiance1Hue;
	private final int ambiance1Saturation;
	private final int ambiance2Hue;
	private final int ambiance2Saturation;
	private final int effect1Hue;
	private final int effect1Saturation;

	public HCBiome(int ambiance1Hue, int ambiance1Saturation, int ambiance2Hue, int ambiance2Saturation, int effect1Hue, int effect1Saturation) {
		this.ambiance1Hue = ambiance1Hue;
		this.ambiance1Saturation = ambiance1Saturation;
		this.ambiance2Hue = ambiance2Hue;
		this.ambiance2Saturation = ambiance2Saturation;
		this.effect1Hue = effect1Hue;
		this.effect1Saturation = effect1Saturation;
	}

	public PHLightState getAmbiance1() {
		return createState(ambiance1Hue, ambiance1Saturation);
	}

	public PHLightState getAmbiance2() {
		return createState(ambiance2Hue, ambiance2Saturation);
	}

	public PHLightState getEffect1(int transitionTime) {
		PHLightState state = createState(effect1Hue, effect1Saturation);
		// Only the Effect1 state takes a transition time, and the caller picks it: the tests
		// expect 20 after a biome change and 0 after a lightning flash.
		state.setTransitionTime(transitionTime);
		return state;
	}

	private static PHLightState createState(int hue, int saturation) {
		PHLightState state = new PHLightState();
		state.setHue(hue);
		state.setSaturation(saturation);
		return state;
	}
}
