/*
 * Shows brightness sliders and navigation buttons for the mod's light options. The constructor
 * turns the stored integer minimum and maximum brightness into fractions of
 * HCSettings.MAXIMAL_BRIGHTNESS_VALUE, func_73866_w_ builds the sliders from those fractions, and
 * func_146284_a converts a slider fraction back and stores it. Slider values are applied both when
 * a slider reports an action and when the left mouse button is released while a slider is being
 * dragged. The other buttons open the light, effect or bridge screens with this screen as their
 * parent, and Done returns to the screen given to the constructor.
 */
package com.nl.huecraft.gui;

import com.nl.huecraft.HCSettings;
import com.nl.huecraft.gui.helper.GuiNumberSlider;
import com.nl.huecraft.hue.manager.HCHueBridgeManager;
import com.nl.huecraft.logger.HCLogger;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;

public class HCGuiLightSettings extends GuiScreen
{
    /** The GUI screen to go to when the "Done" button is pressed. */
    private final GuiScreen parentScreen;

    /** The title string that is displayed in the top-center of the screen. */
    protected String title = "Options";
    
    private GuiButton lightSet;
    
    /**
     * Brightness as a fraction in the slider range 0 to 1; a stored value equal to half of
     * MAXIMAL_BRIGHTNESS_VALUE becomes 0.5.
     */
    private float minBrightness;
    private float maxBrightness;

    public HCGuiLightSettings(GuiScreen screen) {
    		super();
        this.parentScreen = screen;

        this.minBrightness = (float) HCSettings.getMinimalBrightness() / HCSettings.MAXIMAL_BRIGHTNESS_VALUE;
        this.maxBrightness = (float) HCSettings.getMaximalBrightness() / HCSettings.MAXIMAL_BRIGHTNESS_VALUE;
    }

    /**
     * Creates the buttons for the GUI
     */
    public void func_73866_w_()
    {
        this.title = I18n.func_135052_a("Light Settings");

        // Sliders are seeded from the fields rather than from HCSettings, so a rebuild shows the
        // last value applied in this instance.
        this.field_146292_n.add(new GuiNumberSlider(100, this.field_146294_l / 2 - 155, this.field_146295_m / 6 + 24 - 6, 150, 20,
            I18n.func_135052_a("Min Brightness: "),
            0.0F, 1.0F, 
            this.minBrightness, 
            GuiNumberSlider.Modes.PERCENT));
        this.field_146292_n.add(new GuiNumberSlider(101, this.field_146294_l / 2 + 5, this.field_146295_m / 6 + 24 - 6, 150, 20,
        		    I18n.func_135052_a("Max Brightness: "),
        		    0.0F, 1.0F, 
        		    this.maxBrightness, 
        		    GuiNumberSlider.Modes.PERCENT));
        this.field_146292_n.add(this.lightSet = new GuiButton(102, this.field_146294_l / 2 - 155, this.field_146295_m / 6 + 72 - 6, 150, 20,
            I18n.func_135052_a("Light Selection")));
        // HCGuiLightSelection loads its lights through this same bridge manager, so its button is
        // enabled only while isConnected() is true. This is checked only when the buttons are
        // built, and the effect and bridge buttons are never disabled.
        if (HCHueBridgeManager.getInstance().isConnected()) {
            this.lightSet.field_146124_l = true;
        } else {
            this.lightSet.field_146124_l = false;
        }
        this.field_146292_n.add(new GuiButton(103, this.field_146294_l / 2 + 5, this.field_146295_m / 6 + 72 - 6, 150, 20,
                I18n.func_135052_a("Effect Selection")));
        this.field_146292_n.add(new GuiButton(104, this.field_146294_l / 2 - 155, this.field_146295_m / 6 + 96 - 6, 150, 20,
                I18n.func_135052_a("Change Bridge")));

        this.field_146292_n.add(new GuiButton(200, this.field_146294_l / 2 - 100, this.field_146295_m / 6 + 168, I18n.func_135052_a("gui.done")));
    }

    /**
     * Called by the controls from the buttonList when activated. (Mouse pressed for buttons) - A button actually got pressed.
     */
    @Override
    protected void func_146284_a(GuiButton guiButton) throws IOException
    {
        super.func_146284_a(guiButton);

        if (guiButton.field_146127_k == 100)
        {
            float min = ((GuiNumberSlider) guiButton).GetValueAsFloat();
            HCLogger.debug("Min Brightness changed: " + min);
            // The cast to int truncates, so a fraction that falls between whole steps is stored
            // one step low and reads back slightly lower next time.
            HCSettings.setMinimalBrightness((int)(min * HCSettings.MAXIMAL_BRIGHTNESS_VALUE));
            // Kept so the slider shows this value when the screen is built again on return.
            this.minBrightness = min;

        } else if (guiButton.field_146127_k == 101)
        {
        	float max = ((GuiNumberSlider) guiButton).GetValueAsFloat();
            HCLogger.debug("Max Brightness changed: " + max);
            HCSettings.setMaximalBrightness((int)(max * HCSettings.MAXIMAL_BRIGHTNESS_VALUE));
            this.maxBrightness = max;
        } else if (guiButton.field_146127_k == 102) // Light selection
        {
            HCLogger.debug("Select the ligths that getting used");
            // Passing this as parent lets the child return here, which rebuilds the buttons from
            // minBrightness and maxBrightness.
            this.field_146297_k.func_147108_a(new HCGuiLightSelection(this));
        } else if (guiButton.field_146127_k == 103) // Effect selection
        {
            HCLogger.debug("Select the effect that getting used");
            this.field_146297_k.func_147108_a(new HCGuiEffectSelection(this));
        } else if (guiButton.field_146127_k == 104) // Bridge selection
        {
            HCLogger.debug("Select the bridge that is getting used");
            this.field_146297_k.func_147108_a(new HCGuiBridgeSelection(this));
        } else if (guiButton.field_146127_k == 200)
        {
            this.field_146297_k.func_147108_a(this.parentScreen);
        }
    }

    /**
     * Called when a mouse button is released.
     */
    @Override
    protected void func_146286_b(int mouseX, int mouseY, int which)
    {
        super.func_146286_b(mouseX, mouseY, which);

        // Only mouse button 0 is handled. Every slider still flagged as dragging is sent through
        // func_146284_a, so its value is saved by the same 100 or 101 branch as a click. An
        // IOException from that call is ignored, so the loop goes on.
        if (which == 0)
        {
            for (Object bt : field_146292_n)
            {
                // Apply the value of a slider that was being dragged
                if (GuiNumberSlider.class.isAssignableFrom(bt.getClass()) && ((GuiNumberSlider) bt).dragging)
                {
                    try
                    {
                        func_146284_a((GuiButton) bt);
                    }
                    catch (IOException e)
                    {
                    }
                }
            }
        }
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        this.func_146276_q_();
        this.func_73732_a(this.field_146289_q, this.title, this.field_146294_l / 2, 15, 16777215);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
