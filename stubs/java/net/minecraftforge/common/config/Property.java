// Stand-in for Forge's config property: a named, typed string value that knows when it changed.
package net.minecraftforge.common.config;

public class Property {
	public enum Type {STRING, INTEGER, BOOLEAN}

	private final String name;
	private final Type type;
	private String value;
	private boolean changed;

	public Property(String name, String value, Type type) {
		this.name = name;
		this.value = value;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public Type getType() {
		return type;
	}

	public String getString() {
		return value;
	}

	public void set(String value) {
		if (!value.equals(this.value)) {
			this.value = value;
			changed = true;
		}
	}

	public boolean hasChanged() {
		return changed;
	}

	void resetChangedState() {
		changed = false;
	}
}
