// Stand-in: small working replacement for the Hue SDK's PHBridgeConfiguration (address and MAC).
package com.philips.lighting.model;

public class PHBridgeConfiguration {
	private final String ipAddress, macAddress;

	PHBridgeConfiguration(String ipAddress, String macAddress) {
		this.ipAddress = ipAddress;
		this.macAddress = macAddress;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public String getMacAddress() {
		return macAddress;
	}
}
