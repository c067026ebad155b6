package com.nl.huecraft.enums;

/**
 * The effects a player can switch on and off. The name is the key in the config category "effect"
 * and the label of the effect's toggle.
 */
public enum Effect {
	LOW_AIR("Low Air", true),
	LOW_HEALTH("Low Health", true),
	ON_FIRE("On Fire", true),
	ON_HIT("On Hit", true),
	LIGHTNING("Lightning", true);

	private final String name;
	private final boolean editable;

	Effect(String name, boolean editable) {
		this.name = name;
		this.editable = editable;
	}

	public String getName() {
		return name;
	}

	/**
	 * @return true when the effect gets a toggle on the Effect Selection screen.
	 */
	public boolean isEditable() {
		return editable;
	}
}
