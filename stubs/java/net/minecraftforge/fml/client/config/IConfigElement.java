// Stand-in for FML's config element type: what the stand-in GuiConfig needs of an entry.
package net.minecraftforge.fml.client.config;

public interface IConfigElement {
	String getName();

	Object get();

	void set(Object value);
}
