// Stand-in: small working replacement for the Hue SDK's PHLight.
package com.philips.lighting.model;

public class PHLight extends PHBridgeResource {
	public enum PHLightAlertMode {
		ALERT_NONE, ALERT_SELECT, ALERT_LSELECT
	}

	public enum PHLightType {
		CT_COLOR_LIGHT("Extended color light"), COLOR_LIGHT("Color light"), CT_LIGHT("Color temperature light"),
		DIM_LIGHT("Dimmable light"), UNKNOWN_LIGHT("");

		private final String bridgeType;

		PHLightType(String bridgeType) {
			this.bridgeType = bridgeType;
		}

		static PHLightType of(String bridgeType) {
			for (PHLightType t : values()) {
				if (t.bridgeType.equalsIgnoreCase(bridgeType)) {
					return t;
				}
			}
			return UNKNOWN_LIGHT;
		}
	}

	private final PHLightType lightType;

	/**
	 * Only id, name and type; the SDK class also keeps a last known state.
	 */
	PHLight(String identifier, String name, String bridgeType) {
		super(identifier, name);
		lightType = PHLightType.of(bridgeType);
	}

	public PHLightType getLightType() {
		return lightType;
	}
}
