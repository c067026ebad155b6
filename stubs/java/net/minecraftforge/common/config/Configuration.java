// Stand-in for Forge's Configuration: get-or-create with defaults, int bounds, change tracking, a plain text file.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Configuration {
	public static final String CATEGORY_GENERAL = "general";
	private static final Pattern LINE = Pattern.compile("\\s*([SIB]):\"(.*)\"=(.*)");
	private final File file;
	private final Map<String, ConfigCategory> categories = new LinkedHashMap<String, ConfigCategory>();

	/** Loads the file when it exists. A line "name {" opens a category, S:/I:/B:"key"=value lines are its properties. */
	public Configuration(File file) {
		this.file = file;
		try {
			if (file.exists()) {
				ConfigCategory category = null;
				for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
					Matcher property = LINE.matcher(line);
					if (line.trim().endsWith("{")) {
						category = getCategory(line.trim().replaceAll("\\s*\\{$", ""));
					} else if (category != null && property.matches()) {
						Property.Type type = property.group(1).equals("S") ? Property.Type.STRING : property.group(1).equals("I") ? Property.Type.INTEGER : Property.Type.BOOLEAN;
						category.put(property.group(2), new Property(property.group(2), property.group(3), type));
					}
				}
			}
		} catch (IOException e) {
			throw new RuntimeException("Cannot read " + file, e);
		}
		for (ConfigCategory category : categories.values()) {
			category.resetChangedState();
		}
	}

	public ConfigCategory getCategory(String name) {
		ConfigCategory category = categories.get(name);
		if (category == null) {
			category = new ConfigCategory();
			categories.put(name, category);
		}
		return category;
	}

	private Property get(String category, String name, String defaultValue, Property.Type type) {
		Property property = getCategory(category).get(name);
		if (property == null) {
			property = new Property(name, defaultValue, type);
			getCategory(category).put(name, property);
		}
		return property;
	}

	/**
	 * The comment argument is ignored and never saved here; Forge keeps it on the property and
	 * writes it into the file.
	 */
	public String getString(String name, String category, String defaultValue, String comment) {
		return get(category, name, defaultValue, Property.Type.STRING).getString();
	}

	/** A value outside min..max is brought into it; one that is not a number gives the default. */
	public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
		int value;
		try {
			value = Integer.parseInt(get(category, name, "" + defaultValue, Property.Type.INTEGER).getString().trim());
		} catch (NumberFormatException e) {
			value = defaultValue;
		}
		return Math.max(minValue, Math.min(maxValue, value));
	}

	public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
		// Any text other than true gives false here, whereas Forge's Property.getBoolean falls
		// back to the default for text that is not a boolean.
		return Boolean.parseBoolean(get(category, name, "" + defaultValue, Property.Type.BOOLEAN).getString().trim());
	}

	public void setCategoryPropertyOrder(String category, List<String> propertyOrder) {
		getCategory(category).propertyOrder = propertyOrder;
	}

	public boolean hasChanged() {
		boolean changed = false;
		for (ConfigCategory category : categories.values()) {
			changed |= category.hasChanged();
		}
		return changed;
	}

	public void save() {
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
			for (Map.Entry<String, ConfigCategory> category : categories.entrySet()) {
				out.println(category.getKey() + " {");
				for (Property property : category.getValue().getOrderedValues()) {
					// Unlike Forge, no comment lines are written, so only type, name and value
					// survive a save.
					out.println("    " + property.getType().name().charAt(0) + ":\"" + property.getName() + "\"=" + property.getString());
				}
				out.println("}");
				out.println();
				category.getValue().resetChangedState();
			}
		} catch (IOException e) {
			throw new RuntimeException("Cannot write " + file, e);
		}
	}
}
