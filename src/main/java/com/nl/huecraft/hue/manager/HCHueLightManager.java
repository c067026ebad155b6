package com.nl.huecraft.hue.manager;

import com.philips.lighting.model.PHBridge;
import com.philips.lighting.model.PHLight;
import com.philips.lighting.model.PHLight.PHLightType;
import com.philips.lighting.model.PHLightState;

import java.util.ArrayList;
import java.util.List;

/**
 * Manager to perform actions on single Hue lights. With no bridge it does nothing.
 */
public class HCHueLightManager {

	/** The current bridge the lights belong to. */
	private PHBridge bridge;

	protected HCHueLightManager(PHBridge bridge) {
		setBridge(bridge);
	}

	protected void setBridge(PHBridge bridge) {
		this.bridge = bridge;
	}

	/**
	 * Update the state of one light.
	 * 
	 * @param lightId
	 *            - Identifier of the light
	 * @param state
	 *            - The new light state.
	 */
	public void updateLight(String lightId, PHLightState state) {
		if (bridge != null) {
			bridge.updateLightState(lightId, state);
		}
	}

	/**
	 * @return the bridge's lights that can show a colour, empty with no bridge.
	 */
	public List<PHLight> getAllColorLights() {
		List<PHLight> colorLights = new ArrayList<PHLight>();
		if (bridge != null) {
			for (PHLight light : bridge.getResourceCache().getAllLights()) {
				if (light.getLightType() == PHLightType.CT_COLOR_LIGHT || light.getLightType() == PHLightType.COLOR_LIGHT) {
					colorLights.add(light);
				}
			}
		}
		return colorLights;
	}

	/**
	 * @return the light with that identifier, or null when there is none or no bridge.
	 */
	public PHLight getLightByID(String lightId) {
		if (bridge != null) {
			return bridge.getResourceCache().getLights().get(lightId);
		}
		return null;
	}
}
