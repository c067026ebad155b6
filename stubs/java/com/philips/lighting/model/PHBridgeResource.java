// Stand-in: small working replacement for the Hue SDK's PHBridgeResource (id and name).
package com.philips.lighting.model;

public class PHBridgeResource {
	private final String identifier;
	private final String name;

	PHBridgeResource(String identifier, String name) {
		this.identifier = identifier;
		this.name = name;
	}

	public String getIdentifier() {
		return identifier;
	}

	public String getName() {
		return name;
	}
}
