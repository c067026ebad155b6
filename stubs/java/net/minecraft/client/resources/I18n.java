// Stand-in for the host's translator: no language files, so the key itself is formatted.
package net.minecraft.client.resources;

public class I18n {
	/** format */
	public static String func_135052_a(String key, Object... parameters) {
		return String.format(key, parameters);
	}
}
