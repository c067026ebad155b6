/*
 * A list entry for one Hue light that, when selected or deselected, sets the light's alert mode
 * through the bridge manager's light manager. Selecting starts the select alert and deselecting
 * sends ALERT_NONE to clear it.
 */
package com.nl.huecraft.gui.helper;

import com.nl.huecraft.hue.manager.HCHueBridgeManager;
import com.nl.huecraft.hue.manager.HCHueLightManager;
import com.philips.lighting.model.PHLight;
import com.philips.lighting.model.PHLightState;

public class GuiListItemLight extends GuiListItem {
	private PHLight light;

	public GuiListItemLight(PHLight light) {
		// The label pads single-character identifiers with a leading zero, so "3" named "Desk"
		// shows as "03: Desk", while "12" stays as is.
		super((light.getIdentifier().length()==1?"0":"") + light.getIdentifier() + ": "+ light.getName());
		this.light = light;
	}

	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);

		final HCHueLightManager lightManager = HCHueBridgeManager.getInstance().getLightManager();
		if (selected) {
			PHLightState state = new PHLightState();
			state.setAlertMode(PHLight.PHLightAlertMode.ALERT_LSELECT);
			lightManager.updateLight(light.getIdentifier(),state);
		} else {
			PHLightState state = new PHLightState();
			state.setAlertMode(PHLight.PHLightAlertMode.ALERT_NONE);
			lightManager.updateLight(light.getIdentifier(),state);
		}
	}

	public int getLightId() {
		// Integer.parseInt throws NumberFormatException if the identifier is not a plain decimal
		// number.
		return Integer.parseInt(light.getIdentifier());
	}

	private int getRGBAColor() {
		return 0x66000000 + 0x0000FF;
	}
}
