// Stand-in for the host's button: bounds, label, enabled/visible/hovered, press, release and drag.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui {
	/** width, height */
	public int field_146120_f, field_146121_g;
	/** xPosition, yPosition */
	public int field_146128_h, field_146129_i;
	/** displayString */
	public String field_146126_j;
	/** id */
	public int field_146127_k;
	/** enabled, visible */
	public boolean field_146124_l = true, field_146125_m = true;
	/** hovered */
	protected boolean field_146123_n;

	public GuiButton(int id, int x, int y, String text) {
		this(id, x, y, 200, 20, text);
	}

	public GuiButton(int id, int x, int y, int width, int height, String text) {
		field_146127_k = id;
		field_146128_h = x;
		field_146129_i = y;
		field_146120_f = width;
		field_146121_g = height;
		field_146126_j = text;
	}

	/** drawButton */
	public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
		if (field_146125_m) {
			field_146123_n = isInside(mouseX, mouseY);
			func_146119_b(mc, mouseX, mouseY);
			func_73732_a(mc.field_71466_p, field_146126_j, field_146128_h + field_146120_f / 2, field_146129_i + (field_146121_g - 8) / 2, 14737632);
		}
	}

	/** mouseDragged, called while the button is drawn */
	protected void func_146119_b(Minecraft mc, int mouseX, int mouseY) {
	}

	/** mouseReleased */
	public void func_146118_a(int mouseX, int mouseY) {
	}

	/** mousePressed: true when an enabled, visible button is under the mouse. */
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
		return field_146124_l && field_146125_m && isInside(mouseX, mouseY);
	}

	private boolean isInside(int mouseX, int mouseY) {
		return mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
	}
}
