// Stand-in for the host game (Minecraft 1.8 client singleton): only the members the mod names, under their SRG names.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;

public class Minecraft {
	private static Minecraft instance;
	/** theWorld */
	public WorldClient field_71441_e;
	/** thePlayer */
	public EntityPlayerSP field_71439_g;
	/** fontRendererObj */
	public FontRenderer field_71466_p = new FontRenderer();
	/** currentScreen */
	public GuiScreen field_71462_r;

	public Minecraft() {
		instance = this;
	}

	/** getMinecraft */
	public static Minecraft func_71410_x() {
		return instance;
	}

	/** isGuiEnabled: the stand-in never hides the HUD. */
	public static boolean func_71382_s() {
		return true;
	}

	/** displayGuiScreen, at the stand-in's fixed scaled resolution of 427 x 240; the screen shown before is told it closed. */
	public void func_147108_a(GuiScreen screen) {
		if (field_71462_r != null) {
			field_71462_r.func_146281_b();
		}
		field_71462_r = screen;
		if (screen != null) {
			screen.func_146280_a(this, 427, 240);
		}
	}
}
