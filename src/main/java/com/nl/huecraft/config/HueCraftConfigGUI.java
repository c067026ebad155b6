/*
 * Config screen for the mod, built from the child elements of the "general" category in
 * HCSettings.config and tagged with the mod id. That id lets HueCraft.onConfigChanged pick up
 * saved changes.
 */
package com.nl.huecraft.config;

import com.nl.huecraft.HCSettings;
import com.nl.huecraft.HueCraft;
import com.nl.huecraft.logger.HCLogger;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.fml.client.config.GuiConfig;

public class HueCraftConfigGUI extends GuiConfig {

    public HueCraftConfigGUI(GuiScreen parent) {
        // The two false flags mean these entries need neither a world nor a game restart.
        super(parent, new ConfigElement(HCSettings.config.getCategory("general")).getChildElements(), HueCraft.MODID, false, false, "HueCraft Settings");
        HCLogger.debug("Created HueCraft config GUI");
    }
}
