/*
 * Adds an "L" button with id 5388 to GuiOptions when no world is loaded, and opens
 * HCGuiLightSettings, with the current screen as parent, when a button with that id is pressed.
 * Each handler acts on only one variant of its event, chosen by isCancelable.
 */
package com.nl.huecraft.gui;

import com.nl.huecraft.logger.HCLogger;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiOptions;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class HCOptionMenuListener
{
    protected static final Minecraft mc = Minecraft.func_71410_x();
    
    private int id = 5388;

    @SubscribeEvent
    public void renderGui(GuiScreenEvent.InitGuiEvent event)
    {
        // Add the button to the options screen only while no world is loaded
        if (event.gui instanceof GuiOptions && mc.field_71441_e == null && !event.isCancelable())
        {
            GuiButton guiButton = new GuiButton(id, event.gui.field_146294_l / 2 - 185, event.gui.field_146295_m / 6 + 144 - 6, 20, 20, "L");
            event.buttonList.add(guiButton);
        }
    }

    @SubscribeEvent
    public void mousePressed(GuiScreenEvent.ActionPerformedEvent event)
    {
        // The id is matched on any screen, not only GuiOptions.
        if (event.button.field_146127_k == id)
        {
        		// Only handle the cancelable variant of the event
            if (event.isCancelable()) {
            		HCLogger.debug("To the Light Settings and beyond!!");
                mc.func_147108_a(new HCGuiLightSettings(event.gui));
            }
        }
    }
}
