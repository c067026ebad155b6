/*
 * Turns player and world changes into Hue group updates. Brightness goes to the whole HueCraft
 * group, and colours go to the ambiance and effect subgroups. While lightning is active, updates
 * from biome and player-state changes are skipped. When the lightning ends, the player's state
 * colours and brightness are restored with no transition. Low air and low health make the effect
 * group blink, and they share one 1000 ms rate limit.
 */
package com.nl.huecraft;

import com.nl.huecraft.HCPlayer.State;
import com.nl.huecraft.hue.manager.HCHueBridgeManager;
import com.nl.huecraft.hue.manager.HCHueGroupManager;
import com.nl.huecraft.logger.HCLogger;
import com.philips.lighting.model.PHLight;
import com.philips.lighting.model.PHLightState;

public class HCLightManager implements IHueCraftListener {
	private PHLightState inWater;
	private PHLightState onFireAm1;
	private PHLightState onFireAm2;
	private PHLightState onFireEffect;
	private PHLightState onHit;
	private PHLightState lightning;
	/**
	 * The time in milliseconds of the last blink that was sent; starting at 0 lets the first blink
	 * through.
	 */
	private long selectTimer = 0;

	/**
	 * These preset states are built once and reused on every call. Only their transition time is
	 * changed per call, plus brightness for lightning.
	 */
	public HCLightManager() {
		inWater = new PHLightState();
		inWater.setHue(47201);
		inWater.setSaturation(254);
		onFireAm1 = new PHLightState();
		onFireAm1.setHue(8972);
		onFireAm1.setSaturation(254);
		onFireAm2 = new PHLightState();
		onFireAm2.setHue(12226);
		onFireAm2.setSaturation(254);
		onFireEffect = new PHLightState();
		onFireEffect.setHue(0);
		onFireEffect.setSaturation(254);
		onHit = new PHLightState();
		onHit.setHue(0);
		onHit.setSaturation(254);
		lightning = new PHLightState();
		lightning.setSaturation(0);
		lightning.setTransitionTime(0);
	}

	@Override
	public void biomeChangedEvent(HCBiome biome, int transitionTime) {
		if (biome != null) {
			HCWorld hcWorld = HCWorld.getInstance();
			HCPlayer hcPlayer = HCPlayer.getInstance();
			// Biome colours are applied only in the NORMAL state, so they never overwrite the
			// burning, swimming or hit colours, nor a lightning flash.
			if (!hcWorld.lightningStrike() && hcPlayer.getState() == State.NORMAL) {
				HCHueGroupManager groupManager = HCHueBridgeManager.getInstance().getGroupManager();

				groupManager.updateGroupByName(HCHueGroupManager.AMBIANCE1_GROUP_NAME, biome.getAmbiance1());
				groupManager.updateGroupByName(HCHueGroupManager.AMBIANCE2_GROUP_NAME, biome.getAmbiance2());
				groupManager.updateGroupByName(HCHueGroupManager.EFFECT1_GROUP_NAME, biome.getEffect1(transitionTime));
			}
		}

	}

	@Override
	public void lightLevelChangedEvent(int lightLevel, int transitionTime) {
		HCLogger.debug("light level changed: " + lightLevel);
		int minBrightness = HCSettings.getMinimalBrightness();
		int maxBrightness = HCSettings.getMaximalBrightness();
		int brightnessRange = maxBrightness - minBrightness;

		// The light level is scaled onto the configured brightness range. With min 1 and max 254
		// the range is 253: level 15 gives 253 * 1.0 + 1 = 254, level 7 gives (int)(253 * 0.4667)
		// + 1 = 119, and level 0 gives 1.
		double lightFactor = lightLevel / 15.0;
		lightLevel = (int) (brightnessRange * lightFactor) + minBrightness;
		PHLightState state = new PHLightState();
		state.setBrightness(lightLevel);
		state.setTransitionTime(transitionTime);
		HCHueBridgeManager.getInstance().getGroupManager().updateGroupByName(HCHueGroupManager.HUECRAFT_GROUP_NAME, state);
	}

	@Override
	public void lowAirEvent() {
		HCLogger.debug("low air");
		blinkLights(HCHueGroupManager.EFFECT1_GROUP_NAME);
	}

	@Override
	public void lowHealthEvent() {
		HCLogger.debug("low health");
		blinkLights(HCHueGroupManager.EFFECT1_GROUP_NAME);
	}

	@Override
	public void lightningBoltEvent(boolean lightningBolt) {
		HCLogger.debug("lightning bolt changed: " + lightningBolt);
		HCPlayer hcPlayer = HCPlayer.getInstance();
		// Lightning flashes only when the player is outside. Indoors, or when the strike ends, the
		// else branch restores the colours and brightness at once. When the strike ends, HCWorld
		// has already cleared its flag, so the playerStateEvent call is not skipped.
		if (lightningBolt && !hcPlayer.isInside()) {
			// The brightness is set on every strike because the configured maximum can change
			// between strikes.
			lightning.setBrightness(HCSettings.getMaximalBrightness());
			HCHueBridgeManager.getInstance().getGroupManager().updateGroupByName(HCHueGroupManager.EFFECT1_GROUP_NAME, lightning);
		} else {
			playerStateEvent(hcPlayer.getState(), 0);
			lightLevelChangedEvent(hcPlayer.getLightLevel(), 0);
		}
	}

	@Override
	public void playerStateEvent(State state, int transitionTime) {
		HCLogger.debug("playerStateEvent: " + state.toString());
		// During lightning the state change is dropped. The lightning-end path calls this method
		// again to apply the current state.
		if (!HCWorld.getInstance().lightningStrike()) {
			HCHueGroupManager groupManager = HCHueBridgeManager.getInstance().getGroupManager();
			if (state == State.BURNING) {
				onFireAm1.setTransitionTime(transitionTime);
				groupManager.updateGroupByName(HCHueGroupManager.AMBIANCE1_GROUP_NAME, onFireAm1);
				onFireAm2.setTransitionTime(transitionTime);
				groupManager.updateGroupByName(HCHueGroupManager.AMBIANCE2_GROUP_NAME, onFireAm2);
				onFireEffect.setTransitionTime(transitionTime);
				groupManager.updateGroupByName(HCHueGroupManager.EFFECT1_GROUP_NAME, onFireEffect);
			} else if (state == State.SWIMING) {
				inWater.setTransitionTime(transitionTime);
				groupManager.updateGroupByName(HCHueGroupManager.HUECRAFT_GROUP_NAME, inWater);
			} else if (state == State.HIT) {
				onHit.setTransitionTime(transitionTime);
				groupManager.updateGroupByName(HCHueGroupManager.EFFECT1_GROUP_NAME, onHit);
			} else {
				HCPlayer hcPlayer = HCPlayer.getInstance();
				if (hcPlayer.getLocation() != null) {
					biomeChangedEvent(hcPlayer.getLocation(), transitionTime);
				}
			}
		}
	}

	private void blinkLights(String groupName) {
		int selectDuration = 1000;
		// This is a rate limit shared by low air and low health. For example, with selectTimer at
		// 5000, a call at 5600 is ignored and a call at 6000 blinks.
		if (selectTimer + selectDuration <= System.currentTimeMillis()) {
			selectTimer = System.currentTimeMillis();
			PHLightState state = new PHLightState();
			state.setAlertMode(PHLight.PHLightAlertMode.ALERT_SELECT);
			HCHueBridgeManager.getInstance().getGroupManager().updateGroupByName(groupName, state);
		}
	}
}
