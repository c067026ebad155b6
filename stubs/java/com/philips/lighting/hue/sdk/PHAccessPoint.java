// Stand-in: small working replacement for the Hue SDK's PHAccessPoint (a bridge address plus username).
package com.philips.lighting.hue.sdk;

public class PHAccessPoint {
	private String ipAddress, username, macAddress;

	public PHAccessPoint(String ipAddress, String username, String macAddress) {
		this.ipAddress = ipAddress;
		this.username = username;
		this.macAddress = macAddress;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getMacAddress() {
		return macAddress;
	}

	@Override
	public String toString() {
		return "PHAccessPoint[" + ipAddress + ", " + macAddress + "]";
	}
}
