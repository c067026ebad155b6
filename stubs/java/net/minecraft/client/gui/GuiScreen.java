// Stand-in for the host's screen: buttons, Forge's init and action events, mouse dispatch from the stand-in Mouse.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui {
	/** mc */
	public Minecraft field_146297_k;
	/** buttonList */
	public List<GuiButton> field_146292_n = new ArrayList<GuiButton>();
	/** width, height */
	public int field_146294_l, field_146295_m;
	/** fontRendererObj */
	public FontRenderer field_146289_q;
	private GuiButton selectedButton;

	/** setWorldAndResolution: lays the screen out anew, between Forge's InitGuiEvent Pre and Post. */
	public void func_146280_a(Minecraft mc, int width, int height) {
		field_146297_k = mc;
		field_146289_q = mc.field_71466_p;
		field_146294_l = width;
		field_146295_m = height;
		field_146292_n.clear();
		MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Pre(this, field_146292_n));
		func_73866_w_();
		MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Post(this, field_146292_n));
	}

	/** initGui */
	public void func_73866_w_() {
	}

	/** drawScreen */
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		for (GuiButton button : new ArrayList<GuiButton>(field_146292_n)) {
			button.func_146112_a(field_146297_k, mouseX, mouseY);
		}
	}

	/** drawDefaultBackground */
	public void func_146276_q_() {
	}

	/** handleMouseInput: hands the stand-in Mouse's pending button event to mouseClicked or mouseReleased. */
	public void func_146274_d() throws IOException {
		int button = Mouse.takeEventButton();
		if (button >= 0 && Mouse.isButtonDown(button)) {
			func_73864_a(Mouse.x, Mouse.y, button);
		} else if (button >= 0) {
			func_146286_b(Mouse.x, Mouse.y, button);
		}
	}

	/** mouseClicked: a pressed button runs actionPerformed between ActionPerformedEvent Pre and Post. */
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
		if (mouseButton != 0) {
			return;
		}
		for (GuiButton button : new ArrayList<GuiButton>(field_146292_n)) {
			if (button.func_146116_c(field_146297_k, mouseX, mouseY)) {
				GuiScreenEvent.ActionPerformedEvent.Pre event = new GuiScreenEvent.ActionPerformedEvent.Pre(this, button);
				MinecraftForge.EVENT_BUS.post(event);
				selectedButton = event.button;
				func_146284_a(event.button);
				if (this == field_146297_k.field_71462_r) {
					MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.ActionPerformedEvent.Post(this, event.button));
				}
			}
		}
	}

	/** mouseReleased */
	protected void func_146286_b(int mouseX, int mouseY, int state) {
		if (selectedButton != null && state == 0) {
			selectedButton.func_146118_a(mouseX, mouseY);
			selectedButton = null;
		}
	}

	/** handleKeyboardInput: hands the stand-in Keyboard's pending key to keyTyped. */
	public void func_146282_l() throws IOException {
		int key = Keyboard.takeEventKey();
		if (key >= 0) {
			func_73869_a((char) 0, key);
		}
	}

	/** keyTyped: Escape closes the screen. */
	protected void func_73869_a(char typedChar, int keyCode) throws IOException {
		if (keyCode == Keyboard.KEY_ESCAPE) {
			field_146297_k.func_147108_a(null);
		}
	}

	/** onGuiClosed */
	public void func_146281_b() {
	}

	/** actionPerformed */
	protected void func_146284_a(GuiButton button) throws IOException {
	}
}
