package com.nl.huecraft.gui.helper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

import org.lwjgl.input.Mouse;

/**
 * A slider for a value between min and max. A press or a drag sets the value from the mouse. It
 * stays dragging after the release until it is next drawn with the mouse button up, so the
 * screen's release handler still sees it dragging and can save its last value.
 */
public class GuiNumberSlider extends GuiButton {
	public enum Modes {PERCENT}

	public boolean dragging = false;
	private final String prefix;
	private final float minValue;
	private final float maxValue;
	/** The knob's position, 0 at the left to 1 at the right. */
	private float sliderValue;

	public GuiNumberSlider(int id, int x, int y, int width, int height, String prefix, float minValue, float maxValue, float value, Modes mode) {
		super(id, x, y, width, height, "");
		this.prefix = prefix;
		this.minValue = minValue;
		this.maxValue = maxValue;
		setSliderValue((value - minValue) / (maxValue - minValue));
	}

	public float GetValueAsFloat() {
		return minValue + (maxValue - minValue) * sliderValue;
	}

	@Override
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
		if (super.func_146116_c(mc, mouseX, mouseY)) {
			setSliderValueAt(mouseX);
			dragging = true;
			return true;
		}
		return false;
	}

	@Override
	protected void func_146119_b(Minecraft mc, int mouseX, int mouseY) {
		if (this.field_146125_m && dragging) {
			if (Mouse.isButtonDown(0)) {
				setSliderValueAt(mouseX);
			} else {
				dragging = false;
			}
		}
	}

	private void setSliderValueAt(int mouseX) {
		setSliderValue((mouseX - (this.field_146128_h + 4)) / (float) (this.field_146120_f - 8));
	}

	private void setSliderValue(float value) {
		sliderValue = Math.max(0.0F, Math.min(1.0F, value));
		this.field_146126_j = prefix + (int) (GetValueAsFloat() * 100.0F) + "%";
	}
}
