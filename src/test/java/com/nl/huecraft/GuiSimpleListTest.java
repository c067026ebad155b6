package com.nl.huecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.nl.huecraft.gui.helper.GuiListItem;
import com.nl.huecraft.gui.helper.GuiSimpleList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Row selection in GuiSimpleList: one selected row at most, a second click deselects, removal hands the row over. */
public class GuiSimpleListTest {

	@Test
	public void clicksSelectAndDeselectRows() {
		GuiListItem a = new GuiListItem("a"), b = new GuiListItem("b");
		List<GuiListItem> items = new ArrayList<GuiListItem>(Arrays.asList(a, b));
		GuiSimpleList list = new GuiSimpleList(1, 0, 0, 100, 50, items);
		assertNull(list.removeSelected());

		assertTrue(list.func_146116_c(null, 10, 2));
		assertSame(a, list.getSelected());
		assertTrue(list.func_146116_c(null, 10, 14));
		assertFalse(a.isSelected());
		assertSame(b, list.getSelected());
		assertTrue(list.func_146116_c(null, 10, 14));
		assertNull(list.getSelected());
		// below the last row, and the fifth row that a 50 high list does not show
		assertFalse(list.func_146116_c(null, 10, 30));
		assertFalse(list.func_146116_c(null, 10, 49));

		list.func_146116_c(null, 10, 14);
		assertSame(b, list.removeSelected());
		assertFalse(b.isSelected());
		assertEquals(Arrays.asList(a), items);
	}
}
