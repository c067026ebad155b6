package com.nl.huecraft;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.nl.huecraft.gui.helper.GuiListItem;
import com.nl.huecraft.gui.helper.GuiSimpleList;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** Row selection in GuiSimpleList: one selected row at most, and a click below the last row selects nothing. */
public class GuiSimpleListTest {

	@Test
	public void oneSelectedRowAtMostAndNoneBelowTheLast() {
		GuiListItem a = new GuiListItem("a"), b = new GuiListItem("b");
		GuiSimpleList list = new GuiSimpleList(1, 0, 0, 100, 50, new ArrayList<GuiListItem>(Arrays.asList(a, b)));
		assertTrue(list.func_146116_c(null, 10, 2));
		assertTrue(list.func_146116_c(null, 10, 14));
		assertFalse(a.isSelected());
		assertSame(b, list.getSelected());
		assertFalse(list.func_146116_c(null, 10, 30));
		assertSame(b, list.getSelected());
	}
}
