package com.nl.huecraft.gui.helper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

/**
 * A button that switches a setting. It shows its label and state, and a press flips the state.
 */
public class GuiToggleButton extends GuiButton {
	public enum Type {ON_OFF}

	private final String label;
	private boolean state;

	public GuiToggleButton(int id, int x, int y, int width, int height, String label, Type type, boolean state) {
		super(id, x, y, width, height, "");
		this.label = label;
		this.state = state;
		updateDisplayString();
	}

	@Override
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
		if (super.func_146116_c(mc, mouseX, mouseY)) {
			state = !state;
			updateDisplayString();
			return true;
		}
		return false;
	}

	private void updateDisplayString() {
		this.field_146126_j = label + ": " + (state ? "ON" : "OFF");
	}

	public String getLabel() {
		return label;
	}

	public boolean isState() {
		return state;
	}
}
