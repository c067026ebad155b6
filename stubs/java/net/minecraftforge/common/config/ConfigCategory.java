// Stand-in for Forge's config category: properties by name, in a settable order; a put marks it changed.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ConfigCategory extends LinkedHashMap<String, Property> {
	private static final long serialVersionUID = 1L;
	List<String> propertyOrder = new ArrayList<String>();
	private boolean changed;

	@Override
	public Property put(String name, Property property) {
		changed = true;
		return super.put(name, property);
	}

	/** The properties named in the order first, then the rest as they were added. */
	List<Property> getOrderedValues() {
		List<Property> ordered = new ArrayList<Property>();
		for (String name : propertyOrder) {
			if (containsKey(name)) {
				ordered.add(get(name));
			}
		}
		for (Property property : values()) {
			if (!ordered.contains(property)) {
				ordered.add(property);
			}
		}
		return ordered;
	}

	boolean hasChanged() {
		for (Property property : values()) {
			if (property.hasChanged()) {
				return true;
			}
		}
		return changed;
	}

	void resetChangedState() {
		changed = false;
		for (Property property : values()) {
			property.resetChangedState();
		}
	}
}
