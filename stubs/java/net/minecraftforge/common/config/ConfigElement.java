// Stand-in for Forge's config element: a category's properties as elements a config screen can show and set.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.client.config.IConfigElement;

public class ConfigElement implements IConfigElement {
	private final ConfigCategory category;
	private final Property property;

	public ConfigElement(ConfigCategory category) {
		this.category = category;
		this.property = null;
	}

	private ConfigElement(Property property) {
		this.category = null;
		this.property = property;
	}

	public List<IConfigElement> getChildElements() {
		List<IConfigElement> children = new ArrayList<IConfigElement>();
		// Only properties become children here; Forge's version also lists the category's
		// subcategories.
		for (Property child : category.getOrderedValues()) {
			children.add(new ConfigElement(child));
		}
		return children;
	}

	@Override
	public String getName() {
		return property.getName();
	}

	@Override
	public Object get() {
		return property.getString();
	}

	@Override
	public void set(Object value) {
		property.set(String.valueOf(value));
	}
}
