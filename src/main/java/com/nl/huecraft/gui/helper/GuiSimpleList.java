package com.nl.huecraft.gui.helper;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

/**
 * A scrollable list of selectable rows, drawn as one button. A click on a row selects it, or
 * deselects it when it was selected, and counts as a press of the list. The list handed in is the
 * one shown, so changes made to it appear in the list.
 */
public class GuiSimpleList extends GuiButton {
	private static final int ROW_HEIGHT = 12;

	public List<GuiListItem> entryList;
	private int scrollOffset = 0;

	@SuppressWarnings("unchecked")
	public GuiSimpleList(int id, int x, int y, int width, int height, List<? extends GuiListItem> entryList) {
		super(id, x, y, width, height, "");
		this.entryList = (List<GuiListItem>) entryList;
	}

	@Override
	public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
		if (this.field_146125_m) {
			this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
			func_73734_a(this.field_146128_h, this.field_146129_i, this.field_146128_h + this.field_146120_f, this.field_146129_i + this.field_146121_g, 0x66000000);
			mouseScrolled(0);
			for (int row = 0; row < getVisibleRows() && scrollOffset + row < entryList.size(); row++) {
				GuiListItem item = entryList.get(scrollOffset + row);
				int top = this.field_146129_i + row * ROW_HEIGHT;
				if (item.isSelected()) {
					func_73734_a(this.field_146128_h, top, this.field_146128_h + this.field_146120_f, top + ROW_HEIGHT, 0x660000FF);
				}
				func_73731_b(mc.field_71466_p, item.getLabel(), this.field_146128_h + 3, top + 2, 16777215);
			}
		}
	}

	/**
	 * A click on a shown row selects it, deselecting any other, or deselects it when it was
	 * selected.
	 */
	@Override
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
		if (!super.func_146116_c(mc, mouseX, mouseY)) {
			return false;
		}
		int row = (mouseY - this.field_146129_i) / ROW_HEIGHT;
		if (row >= getVisibleRows() || scrollOffset + row >= entryList.size()) {
			return false;
		}
		GuiListItem item = entryList.get(scrollOffset + row);
		if (item.isSelected()) {
			item.setSelected(false);
		} else {
			GuiListItem selected = getSelected();
			if (selected != null) {
				selected.setSelected(false);
			}
			item.setSelected(true);
		}
		return true;
	}

	public GuiListItem getSelected() {
		for (GuiListItem item : entryList) {
			if (item.isSelected()) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Deselects the selected row and takes it out of the list.
	 * 
	 * @return the row, or null when none was selected.
	 */
	public GuiListItem removeSelected() {
		GuiListItem selected = getSelected();
		if (selected != null) {
			selected.setSelected(false);
			entryList.remove(selected);
		}
		return selected;
	}

	public void add(GuiListItem item) {
		entryList.add(item);
	}

	public List<GuiListItem> getAllEntries() {
		return entryList;
	}

	public boolean isHover() {
		return this.field_146123_n;
	}

	/**
	 * Scrolls by whole rows, a positive amount towards the top, within the rows there are.
	 */
	public void mouseScrolled(int amount) {
		scrollOffset = Math.max(0, Math.min(scrollOffset - amount, entryList.size() - getVisibleRows()));
	}

	private int getVisibleRows() {
		return this.field_146121_g / ROW_HEIGHT;
	}
}
