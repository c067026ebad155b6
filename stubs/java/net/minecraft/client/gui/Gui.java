// Stand-in for the host's Gui base: text goes to the recording font renderer, shapes are not rendered.
package net.minecraft.client.gui;

public class Gui {
	/** drawRect */
	public static void func_73734_a(int left, int top, int right, int bottom, int color) {
	}

	/** drawCenteredString */
	public void func_73732_a(FontRenderer fontRenderer, String text, int x, int y, int color) {
		fontRenderer.func_78276_b(text, x - fontRenderer.func_78256_a(text) / 2, y, color);
	}

	/** drawString */
	public void func_73731_b(FontRenderer fontRenderer, String text, int x, int y, int color) {
		fontRenderer.func_78276_b(text, x, y, color);
	}
}
