// Stand-in for FML's config screen: lists the entries, takes edits, and Done applies them and posts OnConfigChangedEvent.
package net.minecraftforge.fml.client.config;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class GuiConfig extends GuiScreen {
	public final GuiScreen parentScreen;
	public final List<IConfigElement> configElements;
	public final String modID;
	public final String title;
	private final Map<IConfigElement, String> edits = new LinkedHashMap<IConfigElement, String>();

	/**
	 * Both restart flags are ignored here.
	 */
	public GuiConfig(GuiScreen parentScreen, List<IConfigElement> configElements, String modID, boolean allRequireWorldRestart, boolean allRequireMcRestart, String title) {
		this.parentScreen = parentScreen;
		this.configElements = configElements;
		this.modID = modID;
		this.title = title;
	}

	/** Types a new value into the entry with that name; false when there is none. */
	public boolean edit(String name, String value) {
		for (IConfigElement element : configElements) {
			if (element.getName().equals(name)) {
				edits.put(element, value);
				return true;
			}
		}
		return false;
	}

	@Override
	public void func_73866_w_() {
		field_146292_n.add(new GuiButton(2000, field_146294_l / 2 - 100, field_146295_m - 29, I18n.func_135052_a("gui.done")));
	}

	@Override
	protected void func_146284_a(GuiButton button) {
		if (button.field_146127_k == 2000) {
			for (Map.Entry<IConfigElement, String> edit : edits.entrySet()) {
				edit.getKey().set(edit.getValue());
			}
			// Posted on every Done, even with no edits; Forge's GuiConfig posts only when an entry
			// changed and also posts PostConfigChangedEvent.
			FMLCommonHandler.instance().bus().post(new ConfigChangedEvent.OnConfigChangedEvent(modID));
			field_146297_k.func_147108_a(parentScreen);
		}
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		func_73732_a(field_146289_q, title, field_146294_l / 2, 8, 16777215);
		int y = 30;
		for (IConfigElement element : configElements) {
			String value = edits.containsKey(element) ? edits.get(element) : String.valueOf(element.get());
			func_73731_b(field_146289_q, element.getName() + ": " + value, 20, y, 16777215);
			y += 12;
		}
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
}
