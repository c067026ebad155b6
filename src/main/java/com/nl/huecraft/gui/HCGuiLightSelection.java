/*
 * Lets the player sort the bridge's color lights into three groups (ambiance 1, ambiance 2,
 * effect) by moving entries between each group list and a shared pool list with arrow buttons. The
 * constructor builds the pool from every color light whose identifier is not in
 * HCSettings.getControlableLightIDs(), and rebuilds each group from its saved IDs through
 * getLights. func_73866_w_ then wraps these lists in GuiSimpleList widgets. Each successful move
 * at once rewrites the affected group's ID list in HCSettings through saveLights, while the pool
 * itself is never stored. func_146274_d passes mouse-wheel movement to whichever list is under the
 * pointer.
 */
package com.nl.huecraft.gui;

import com.nl.huecraft.HCSettings;
import com.nl.huecraft.gui.helper.GuiListItem;
import com.nl.huecraft.gui.helper.GuiListItemLight;
import com.nl.huecraft.gui.helper.GuiSimpleList;
import com.nl.huecraft.hue.manager.HCHueBridgeManager;
import com.philips.lighting.model.PHLight;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;

import org.lwjgl.input.Mouse;

public class HCGuiLightSelection extends GuiScreen
{
    private final GuiScreen parentScreen;

    /** The title string of this screen. */
    protected String title = "Light Selection";

    private String ambiance1;
    private String ambiance2;
    private String effect;
    private String other;

    private GuiButton lightSet;

    private GuiSimpleList listAmbiance1;
    private GuiSimpleList listAmbiance2;
    private GuiSimpleList listEffect;
    private GuiSimpleList listOther;

    private List<GuiListItemLight> ambiance1Lights;
    private List<GuiListItemLight> ambiance2Lights;
    private List<GuiListItemLight> effectLights;

    /**
     * Pool of color lights shown in listOther; it is filled once per instance of this screen, not
     * on each func_73866_w_ call.
     */
    private List<GuiListItemLight> allLights;

    private static final String __OBFID = "CL_00000700";
    
    public HCGuiLightSelection(GuiScreen screen) {
    		super();
        this.parentScreen = screen;

        List<PHLight> allColorLights = HCHueBridgeManager.getInstance().getLightManager().getAllColorLights();

        List<String> usedLightIDs = HCSettings.getControlableLightIDs();

        // Create the list of all the ligths that are not used yet
        this.allLights = new ArrayList<GuiListItemLight>();
        if (!allColorLights.isEmpty()) {
        	for (PHLight light : allColorLights) {
        		// If the light is not in the current used ligth list then add it
        		if (!usedLightIDs.contains(light.getIdentifier())) {
        			this.allLights.add(new GuiListItemLight(light));
        		}
        	}
        }

        // Group lists are built from separate settings keys, each with its own GuiListItemLight
        // objects created from the lights found by ID.
        this.ambiance1Lights = getLights(HCSettings.AMBIANCE_1_LIGHTS);
        this.ambiance2Lights = getLights(HCSettings.AMBIANCE_2_LIGHTS);
        this.effectLights = getLights(HCSettings.EFFECT_1_LIGHTS);
    }

    /**
     * Creates the buttons for the GUI
     */
    public void func_73866_w_() {
        this.title = I18n.func_135052_a("Light Selection");
        this.ambiance1 = I18n.func_135052_a("Ambiance 1:");
        this.ambiance2 = I18n.func_135052_a("Ambiance 2:");
        this.effect = I18n.func_135052_a("Effect:");
        this.other = I18n.func_135052_a("All Color Lights:");

        // The four lists get IDs 150 to 153, which func_146284_a sends to its default case. The
        // group lists start at y 17, 89 and 161, 72 apart, and the pool list on the right is 194
        // tall, ending at 211 just above the Done button at 213.
        listAmbiance1 = new GuiSimpleList(150, field_146294_l / 2 - 170, 17, 150, 50, ambiance1Lights);
        listAmbiance2 = new GuiSimpleList(151, field_146294_l / 2 - 170, 89, 150, 50, ambiance2Lights);
        listEffect = new GuiSimpleList(152, field_146294_l / 2 - 170, 161, 150, 50, effectLights);
        listOther = new GuiSimpleList(153, field_146294_l / 2 + 20, 17, 150, 194, allLights);

        this.field_146292_n.add(listAmbiance1);
        this.field_146292_n.add(listAmbiance2);
        this.field_146292_n.add(listEffect);
        this.field_146292_n.add(listOther);

        // Each group gets a "<" button 3 pixels below its list's field_146129_i and a ">" button
        // 27 below it, set at x from field_146294_l / 2 - 10 to + 10, the gap between the left
        // column ending at - 20 and the right column starting at + 20.
        this.field_146292_n.add(new GuiButton(100, field_146294_l / 2 - 10, listAmbiance1.field_146129_i + 3, 20, 20, "<"));
        this.field_146292_n.add(new GuiButton(101, field_146294_l / 2 - 10, listAmbiance1.field_146129_i + 27, 20, 20, ">"));

        this.field_146292_n.add(new GuiButton(102, field_146294_l / 2 - 10, listAmbiance2.field_146129_i + 3, 20, 20, "<"));
        this.field_146292_n.add(new GuiButton(103, field_146294_l / 2 - 10, listAmbiance2.field_146129_i + 27, 20, 20, ">"));

        this.field_146292_n.add(new GuiButton(104, field_146294_l / 2 - 10, listEffect.field_146129_i + 3, 20, 20, "<"));
        this.field_146292_n.add(new GuiButton(105, field_146294_l / 2 - 10, listEffect.field_146129_i + 27, 20, 20, ">"));
        
        this.field_146292_n.add(new GuiButton(200, field_146294_l / 2 - 100, 213, I18n.func_135052_a("gui.done")));
    }

    /**
     * Called by the controls from the buttonList when activated. (Mouse pressed for buttons) - A button actually got pressed.
     */
    @Override
    protected void func_146284_a(GuiButton guiButton) throws IOException
    {
        super.func_146284_a(guiButton);

        GuiListItem selectedItem = null;

        // IDs 100 to 105 come in pairs per group: the even ID moves the pool's selected entry into
        // the group, and the odd ID moves the group's selected entry back to the pool.
        switch (guiButton.field_146127_k)
        {
        case 100: // 100 - 105, are to transfer light elements between lists
            // If removeSelected returns null, neither list changes and nothing is saved.
            selectedItem = listOther.removeSelected();
            if (selectedItem != null) {
            	listAmbiance1.add(selectedItem);
            	// The group's whole stored ID list is replaced with the list's current entries, so
            	// the pool side needs no saving of its own.
            	saveLights(HCSettings.AMBIANCE_1_LIGHTS, listAmbiance1.getAllEntries());
            }
            break;
        case 101:
            selectedItem = listAmbiance1.removeSelected();
            if (selectedItem != null) {
            	listOther.add(selectedItem);
            	saveLights(HCSettings.AMBIANCE_1_LIGHTS, listAmbiance1.getAllEntries());
            }
            break;
        case 102:
        		selectedItem = listOther.removeSelected();
            if (selectedItem != null) {
            	listAmbiance2.add(selectedItem);
            	saveLights(HCSettings.AMBIANCE_2_LIGHTS, listAmbiance2.getAllEntries());
            }
            break;
        case 103:
        	    selectedItem = listAmbiance2.removeSelected();
            if (selectedItem != null) {
            	listOther.add(selectedItem);
            	saveLights(HCSettings.AMBIANCE_2_LIGHTS, listAmbiance2.getAllEntries());
            }
            break;
        case 104:
        		selectedItem = listOther.removeSelected();
            if (selectedItem != null) {
            	listEffect.add(selectedItem);
            	saveLights(HCSettings.EFFECT_1_LIGHTS, listEffect.getAllEntries());
            }
            break;
        case 105:
        		selectedItem = listEffect.removeSelected();
            if (selectedItem != null) {
            	listOther.add(selectedItem);
            	saveLights(HCSettings.EFFECT_1_LIGHTS, listEffect.getAllEntries());
            }
            break;
        case 200:	// 200 = done button
        	// Clear the selections and return to the previous screen
        		GuiListItem selected = listAmbiance1.getSelected();
        		if (selected != null) {
        			selected.setSelected(false);
        		}
        		selected = listAmbiance2.getSelected();
        		if (selected != null) {
        			selected.setSelected(false);
        		}
        		selected = listEffect.getSelected();
        		if (selected != null) {
        			selected.setSelected(false);
        		}
        		selected = listOther.getSelected();
        		if (selected != null) {
        			selected.setSelected(false);
        		}
        		this.field_146297_k.func_147108_a(parentScreen);
        		break;
        default:
        		break;
        }
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Label y positions 7, 79 and 151 are 10 pixels above the list tops 17, 89 and 161 set in
        // func_73866_w_, so moving a list means moving its label too.
        this.func_146276_q_();
        func_73731_b(this.field_146289_q, this.ambiance1, this.field_146294_l / 2 - 170, 7, 16777215);
        func_73731_b(this.field_146289_q, this.ambiance2, this.field_146294_l / 2 - 170, 79, 16777215);
        func_73731_b(this.field_146289_q, this.effect, this.field_146294_l / 2 - 170, 151, 16777215);
        func_73731_b(this.field_146289_q, this.other, this.field_146294_l / 2 + 20, 7, 16777215);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    /**
     * Save the light IDs for the configured lights
     */
    private void saveLights(String groupName, List<GuiListItem> listLights) {
    		// Store the light ID's in the settings
    		List<String> lightsToStore = new ArrayList<String>();
    		for (GuiListItem light : listLights) {
    			lightsToStore.add(""+((GuiListItemLight)light).getLightId());
    		}
    		HCSettings.setLightIDs(groupName, lightsToStore);
    }

    /**
     * Load the configured lights of a group
     */
    private List<GuiListItemLight> getLights(String groupName) {
		// IDs that getLightByID cannot resolve are skipped and vanish from the list, but they stay
		// in settings until a move in that group rewrites it through saveLights. Entries keep the
		// stored ID order.
		List<String> lightIDs = HCSettings.getLightIDs(groupName);
		List<GuiListItemLight> listLights = new ArrayList<GuiListItemLight>();
		// Get the light names for the lights
		for(String lightID : lightIDs) {
			PHLight light = HCHueBridgeManager.getInstance().getLightManager().getLightByID(lightID);
			if (light != null) {
				listLights.add(new GuiListItemLight(light));
			}
		}
    	return listLights;
    }

    @Override
    public void func_146274_d() throws IOException
    {
        super.func_146274_d();
        // The delta is read once and the same value goes to each hovered list.
        int wheel = Mouse.getDWheel();
        if (wheel != 0)
        {
            for (Object bt : this.field_146292_n)
            {
                // Only GuiSimpleList entries of field_146292_n that report isHover() are scrolled.
                // They get wheel / 120 in integer division: 240 gives 2, -120 gives -1, and
                // anything from -119 to 119 gives 0.
                if (GuiSimpleList.class.isAssignableFrom(bt.getClass()) && (((GuiSimpleList) bt).isHover()))
                {
                    ((GuiSimpleList) bt).mouseScrolled(wheel / 120);
                }
            }
        }
    }
}
