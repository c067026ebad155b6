// Stand-in: small working replacement for the Hue SDK's PHGroup.
package com.philips.lighting.model;

import java.util.ArrayList;
import java.util.List;

public class PHGroup extends PHBridgeResource {
	private volatile List<String> lightIdentifiers;

	PHGroup(String identifier, String name, List<String> lightIdentifiers) {
		super(identifier, name);
		setLightIdentifiers(lightIdentifiers);
	}

	public List<String> getLightIdentifiers() {
		return lightIdentifiers;
	}

	public void setLightIdentifiers(List<String> lightIdentifiers) {
		this.lightIdentifiers = new ArrayList<String>(lightIdentifiers);
	}
}
