/*
 * Shows one status line at the top left of the HUD. Static methods that any thread, such as the
 * pushlink thread, can call set or clear the text.
 */
package com.nl.huecraft;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class HCRenderGuiEventHandler {

	private static final String MESSAGE_PREFIX = "[" + HueCraft.MODID + "] ";
	private static String displayText = "";

	@SubscribeEvent
	public void renderGui(RenderGameOverlayEvent event) {
		if (!Minecraft.func_71382_s()) {
			return;
		}

		// Drawing only during the TEXT element pass shows the message once per overlay render
		// rather than once for each element type.
		if (event.type == RenderGameOverlayEvent.ElementType.TEXT && displayText != null && !displayText.isEmpty()) {
			Minecraft.func_71410_x().field_71466_p.func_78276_b(displayText, 4, 4, 0xFFFFFFFF);
		}
	}

	public static void writeToGui(String text) {
		displayText = MESSAGE_PREFIX + text;
	}

	public static void clear() {
		displayText = "";
	}
}
