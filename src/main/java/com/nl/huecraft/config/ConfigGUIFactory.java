package com.nl.huecraft.config;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.client.IModGuiFactory;

/**
 * Named by the guiFactory of the @Mod annotation; the mod list's Config button opens its main
 * config GUI.
 */
public class ConfigGUIFactory implements IModGuiFactory {

    @Override
    public void initialize(Minecraft minecraftInstance) {
    }

    @Override
    public Class<? extends GuiScreen> mainConfigGuiClass() {
        return HueCraftConfigGUI.class;
    }
}
