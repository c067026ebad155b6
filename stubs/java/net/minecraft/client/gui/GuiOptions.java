// Stand-in for the host's Options screen: a title and a Done button back to the parent.
package net.minecraft.client.gui;

import net.minecraft.client.resources.I18n;

public class GuiOptions extends GuiScreen {
	private final GuiScreen parent;

	public GuiOptions(GuiScreen parent) {
		this.parent = parent;
	}

	@Override
	public void func_73866_w_() {
		field_146292_n.add(new GuiButton(200, field_146294_l / 2 - 100, field_146295_m / 6 + 168, I18n.func_135052_a("gui.done")));
	}

	@Override
	protected void func_146284_a(GuiButton button) {
		if (button.field_146127_k == 200) {
			field_146297_k.func_147108_a(parent);
		}
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		func_73732_a(field_146289_q, "Options", field_146294_l / 2, 15, 16777215);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
