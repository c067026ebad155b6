package com.nl.huecraft.gui.helper;

/**
 * One row of a GuiSimpleList: a label that can be selected.
 */
public class GuiListItem {
	private final String label;
	private boolean selected;

	public GuiListItem(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isSelected() {
		return selected;
	}
}
