/*
 * Screen with one on/off toggle per effect setting, laid out in two columns, plus a Done button.
 * The settings map is read once in the constructor. Each toggle click writes its label and state
 * back through HCSettings.setEffectSetting, and Done (id 200) returns to the previous screen.
 */
package com.nl.huecraft.gui;

import com.nl.huecraft.HCSettings;
import com.nl.huecraft.gui.helper.GuiToggleButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;

public class HCGuiEffectSelection extends GuiScreen {

    private static final String title = "Effect Selection";
    private GuiScreen prevGuiScreen;
    private Map<String, Boolean> allEffectSettings;


    public HCGuiEffectSelection(GuiScreen prevGuiScreen) {
        this.prevGuiScreen = prevGuiScreen;
        this.allEffectSettings = HCSettings.getAllEffectSettings();
    }


    @Override
    public void func_73866_w_() {

        List<Integer> column = new ArrayList<Integer>();
        column.add(field_146294_l / 2 - 155);
        column.add(field_146294_l / 2 + 5);

        int i = 0;
        // Each button's label is the map key, which func_146284_a later uses as the setting name
        // to store.
        for (Map.Entry<String, Boolean> entry : allEffectSettings.entrySet()) {
            // Even indices go in the left column and odd ones in the right, with row i / 2. For
            // example, i = 3 is right column, row 1, y = height/6 + 18. Button ids are 100 + i, in
            // the map's iteration order.
            field_146292_n.add(new GuiToggleButton(100 + i, column.get(i % 2), field_146295_m / 6 + 24 * (i / 2) - 6, 150, 20,
                    entry.getKey(), GuiToggleButton.Type.ON_OFF, entry.getValue()));
            i++;
        }

        // Id 200 marks the Done button, while toggles are matched by type rather than by id.
        field_146292_n.add(new GuiButton(200, field_146294_l / 2 - 100, 213, I18n.func_135052_a("gui.done")));
    }


    @Override
    protected void func_146284_a(GuiButton guiButton) throws IOException {
        super.func_146284_a(guiButton);

        if (guiButton instanceof GuiToggleButton) {
            // The toggle's label is the effect key and its current state is the value written to
            // the settings.
            HCSettings.setEffectSetting(((GuiToggleButton) guiButton).getLabel(), ((GuiToggleButton) guiButton).isState());
        }

        if (guiButton.field_146127_k == 200) {
            this.field_146297_k.func_147108_a(prevGuiScreen);
        }
    }


    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146276_q_();

        // Draws the title centered at y = 15 in white (16777215 is 0xFFFFFF).
        func_73732_a(field_146289_q, title, field_146294_l / 2, 15, 16777215);

        // The superclass draws the buttons after the background and title, so they appear on top.
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
