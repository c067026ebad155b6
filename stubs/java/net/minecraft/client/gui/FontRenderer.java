// Stand-in for the host's font renderer: it draws nothing and records each string with its position.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
	/** What was drawn since the stand-in game last cleared it, as "x,y: text". */
	public final List<String> drawn = new ArrayList<String>();

	/** getStringWidth: 6 pixels a character. */
	public int func_78256_a(String text) {
		return text == null ? 0 : text.length() * 6;
	}

	/** drawString */
	public int func_78276_b(String text, int x, int y, int color) {
		drawn.add(x + "," + y + ": " + text);
		return x + func_78256_a(text);
	}
}
