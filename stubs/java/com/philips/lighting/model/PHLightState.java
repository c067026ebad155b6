// Stand-in: small working replacement for the Hue SDK's PHLightState; toString() is the JSON body of the set fields.
package com.philips.lighting.model;

public class PHLightState {
	/**
	 * Only hue, saturation, brightness, transition and alert, unlike the SDK class, which also has
	 * on, xy and effect.
	 */
	private Integer hue, saturation, brightness, transitionTime;
	private PHLight.PHLightAlertMode alertMode;

	public void setHue(Integer hue) {
		this.hue = hue;
	}

	public void setSaturation(Integer saturation) {
		this.saturation = saturation;
	}

	public void setBrightness(Integer brightness) {
		this.brightness = brightness;
	}

	public void setTransitionTime(Integer transitionTime) {
		this.transitionTime = transitionTime;
	}

	public void setAlertMode(PHLight.PHLightAlertMode alertMode) {
		this.alertMode = alertMode;
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		field(b, "hue", hue);
		field(b, "sat", saturation);
		field(b, "bri", brightness);
		field(b, "transitiontime", transitionTime);
		field(b, "alert", alertMode == null ? null : "\"" + alertMode.name().substring(6).toLowerCase() + "\"");
		return "{" + b + "}";
	}

	private static void field(StringBuilder b, String key, Object value) {
		if (value != null) {
			b.append(b.length() > 0 ? "," : "").append('"').append(key).append("\":").append(value);
		}
	}
}
