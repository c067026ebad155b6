package com.nl.huecraft.gui;

import com.nl.huecraft.HCSettings;
import com.nl.huecraft.gui.helper.GuiListItem;
import com.nl.huecraft.gui.helper.GuiListItemAccessPoint;
import com.nl.huecraft.gui.helper.GuiSimpleList;
import com.nl.huecraft.hue.manager.HCHueBridgeManager;
import com.nl.huecraft.logger.HCLogger;
import com.philips.lighting.hue.sdk.PHAccessPoint;
import com.philips.lighting.hue.sdk.PHBridgeSearchManager;
import com.philips.lighting.hue.sdk.PHHueSDK;
import com.philips.lighting.hue.sdk.PHSDKListener;
import com.philips.lighting.model.PHBridge;
import com.philips.lighting.model.PHHueParsingError;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;

import org.apache.commons.lang3.text.WordUtils;
import org.lwjgl.input.Mouse;

/**
 * Searches for bridges, lists them and connects to the chosen one. The SDK listener is registered
 * in the constructor and unregistered when the screen closes, by button 201 or by Escape.
 */
public class HCGuiBridgeSelection extends GuiScreen {

    //Main gui parameters
    private GuiScreen prevGuiScreen;
    /**
     * Shared by every loading animation on this screen; it cycles through 1..59 and then 0.
     */
    private int counter = 0;
    private List<GuiListItem> accessPoints;


    //GUI items
    protected String title = "Bridge Selection";
    private String displayedIpAddress = "";
    private String displayedMacAddress = "";
    private String connectingMessage = "";
    private GuiButton connectButton;
    private GuiSimpleList accessPointsList;

    private GuiListItemAccessPoint selectedAccessPoint = null;
    /**
     * The list entry currently marked connected, so it can be unmarked before another connect
     * attempt.
     */
    private GuiListItemAccessPoint connectedAccessPoint = null;

    private boolean loading;


    public HCGuiBridgeSelection(GuiScreen prevGuiScreen) {
        this.prevGuiScreen = prevGuiScreen;

        PHHueSDK phHueSDK = PHHueSDK.getInstance();
        // listener is a field initializer, so it is already assigned when this constructor body
        // runs, and it is registered before the search so search results reach this screen.
        phHueSDK.getNotificationManager().registerSDKListener(listener);

        //Bridge search service
        PHBridgeSearchManager sm = (PHBridgeSearchManager) phHueSDK.getSDKService(PHHueSDK.SEARCH_BRIDGE);
        sm.search(true, true);

        loading = true;
        accessPoints = new ArrayList<GuiListItem>();
    }


    @Override
    public void func_73866_w_() {
        // accessPoints is passed by reference; onAccessPointsFound clears and refills this same
        // list. Id 100 is the list branch in func_146284_a.
        accessPointsList = new GuiSimpleList(100, field_146294_l / 2 - 155, field_146295_m / 6 - 6, 150, 162, accessPoints);
        field_146292_n.add(accessPointsList);

        connectButton = new GuiButton(101, field_146294_l / 2 + 5, field_146295_m / 6 + 120 - 6, 150, 20, "Connect");
        // Stays false until an entry is selected.
        connectButton.field_146124_l = false;
        field_146292_n.add(connectButton);

        field_146292_n.add(new GuiButton(201, field_146294_l / 2 - 100, field_146295_m / 6 + 168, I18n.func_135052_a("gui.cancel")));
    }


    /**
     * Enable or disable all buttons of the gui
     * @param enable True if buttons should be enabled
     */
    private void enableAllButtons(boolean enable) {
        // Every element is cast to GuiButton, so only GuiButton subtypes such as GuiSimpleList may
        // be added to this list.
        for (Object button : field_146292_n) {
            ((GuiButton) button).field_146124_l = enable;
        }
    }


    @Override
    protected void func_146284_a(GuiButton guiButton) {

        //Access Points list button
        if (guiButton.field_146127_k == 100) {

            //Get selected item
            GuiListItem selected = ((GuiSimpleList) guiButton).getSelected();
            // A new selection drops any earlier connect status text.
            connectingMessage = "";

            if (selected != null) {

                //Enable the connect button
                connectButton.field_146124_l = true;

                //Cast to access point item and make it available
                selectedAccessPoint = (GuiListItemAccessPoint) selected;

                //Show ip and mac
                displayedIpAddress = selectedAccessPoint.getAccessPoint().getIpAddress();
                displayedMacAddress = selectedAccessPoint.getAccessPoint().getMacAddress();

            } else {

                //Disable the connect button
                connectButton.field_146124_l = false;

                //Clear selected item
                selectedAccessPoint = null;

                //Clear ip and mac
                displayedIpAddress = "";
                displayedMacAddress = "";
            }
        }

        //Connect button
        else if (guiButton.field_146127_k == 101) {

            //Connect to selected accessPoint
            if (selectedAccessPoint != null) {

                //Disable all buttons
                enableAllButtons(false);
                // Text starting with "Trying" keeps the animation running in func_73863_a. Any
                // listener message replaces it and stops the animation.
                connectingMessage = "Trying to Connect " + loadingAnimation();

                HCHueBridgeManager bridgeManager = HCHueBridgeManager.getInstance();

                //Disconnect from previous bridge
                bridgeManager.disconnect();

                // No entry shows as connected until onBridgeConnected marks the new one.
                if (connectedAccessPoint != null) {
                    connectedAccessPoint.setConnected(false);
                }

                connectedAccessPoint = null;

                //Connect to newly selected bridge
                bridgeManager.connect(selectedAccessPoint.getAccessPoint());
            }
        }

        //Cancel button
        else if (guiButton.field_146127_k == 201) {
            PHHueSDK.getInstance().getNotificationManager().unregisterSDKListener(listener);

            // The listener was unregistered just above, so later SDK callbacks no longer touch
            // this closed screen.
            this.field_146297_k.func_147108_a(prevGuiScreen);
        }

    }


    @Override
    public void func_146281_b() {
        // Escape closes the screen without button 201, so the listener is unregistered here too.
        PHHueSDK.getInstance().getNotificationManager().unregisterSDKListener(listener);
    }


    private String loadingAnimation() {
        // The counter is incremented, then wrapped: 59 becomes 0. Bands are 0-14, 15-29, 30-44 and
        // 45-59, and the last repeats the middle frame, so the large O swings back and forth. Each
        // call advances the counter, so two visible animations make it move twice per frame.
        counter = ++counter % 60;

        if (counter < 15) {
            return "O o o";
        } else if (counter < 30) {
            return "o O o";
        } else if (counter < 45) {
            return "o o O";
        } else {
            return "o O o";
        }
    }


    /**
     * Show or hide the 'Scanning for Bridges' message
     * @param show True if message should be displayed
     */
    private void drawLoadingMessage(boolean show) {
        if (show) {
            func_73732_a(field_146289_q, "Scanning for Bridges", field_146294_l / 2 - 80, field_146295_m / 6 - 6 + 73, 16777215);
            func_73732_a(field_146289_q, loadingAnimation(), field_146294_l / 2 - 80, field_146295_m / 6 - 6 + 89, 16777215);
        }
    }


    private void drawNoBridgesFound(boolean show) {
        if (show) {
            func_73732_a(field_146289_q, "No Bridges Found", field_146294_l / 2 - 80, field_146295_m / 6 - 6 + 81, 16777215);
        }
    }


    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146276_q_();

        func_73732_a(field_146289_q, title, field_146294_l / 2, 15, 16777215);

        //Ip and mac of selected bridge
        func_73731_b(field_146289_q, "IP:", field_146294_l / 2 + 10, field_146295_m / 6 + 48 - 6, 16777215);
        func_73731_b(field_146289_q, displayedIpAddress, field_146294_l / 2 + 45, field_146295_m / 6 + 48 - 6, 16777215);
        func_73731_b(field_146289_q, "MAC:", field_146294_l / 2 + 10, field_146295_m / 6 + 72 - 6, 16777215);
        func_73731_b(field_146289_q, displayedMacAddress, field_146294_l / 2 + 45, field_146295_m / 6 + 72 - 6, 16777215);

        //Connecting message
        if (connectingMessage.startsWith("Trying")) {
            // Rebuilt every frame so the dots animate while connecting.
            connectingMessage = "Trying to Connect " + loadingAnimation();
        }
        func_73731_b(field_146289_q, connectingMessage, field_146294_l / 2 + 10, field_146295_m / 6 + 96 - 6, 16777215);

        super.func_73863_a(mouseX, mouseY, partialTicks);

        // Drawn after the super call, so this text sits on top of the list.
        drawLoadingMessage(loading);
        // "No Bridges Found" appears only after the scan has ended with an empty list.
        drawNoBridgesFound(!loading && accessPointsList.entryList.isEmpty());
    }


    @Override
    public void func_146274_d() throws IOException {
        super.func_146274_d();

        int wheel = Mouse.getDWheel();
        if (wheel != 0) {
            for (Object button : field_146292_n) {
                if (GuiSimpleList.class.isAssignableFrom(button.getClass()) && ((GuiSimpleList) button).isHover()) {
                    ((GuiSimpleList) button).mouseScrolled(wheel / 120);
                }
            }
        }
    }


    private PHSDKListener listener = new PHSDKListener() {

        //Various error messages
        @Override public void onParsingErrors(List<PHHueParsingError> list) {
            HCLogger.debug("#### GUI: onParsingErrors [" + list + "]");
        }

        @Override public void onError(int code, final String message) {
            HCLogger.debug("#### GUI: onError [" + code + "][" + message + "]");

            // This also re-enables the connect button, which code 1157 switches back off below.
            enableAllButtons(true);

            //Error 1157 ends the scan, keep the connect button disabled
            if (code == 1157) {
                loading = false;
                connectButton.field_146124_l = false;
            } else {
                // Capitalizes the first letter of every word, e.g. "link button not pressed"
                // becomes "Link Button Not Pressed".
                connectingMessage = WordUtils.capitalize(message);
            }
        }

        @Override public void onConnectionResumed(PHBridge phBridge) {}
        @Override public void onConnectionLost(PHAccessPoint phAccessPoint) {}
        @Override public void onCacheUpdated(List<Integer> list, PHBridge phBridge) {}

        @Override public void onBridgeConnected(PHBridge phBridge) {
            HCLogger.debug("#### GUI: onBridgeConnected [" + phBridge + "]");

            //Show connected message and select connected bridge
            connectingMessage = "Bridge connected!";
            // A connect started outside this screen may arrive with no entry selected.
            if (selectedAccessPoint != null) {
                selectedAccessPoint.setConnected(true);
                // Remembered so the next connect attempt can unmark this entry.
                connectedAccessPoint = selectedAccessPoint;
                HCSettings.setBridgeIP(connectedAccessPoint.getAccessPoint().getIpAddress());
            }
            enableAllButtons(true);
        }

        //The bridge requires a user before connecting
        @Override public void onAuthenticationRequired(final PHAccessPoint phAccessPoint) {
            HCLogger.debug("#### GUI: onAuthenticationRequired [" + phAccessPoint + "]");
            if (selectedAccessPoint == null) {
                return;
            }

            //Try creating a user, if this works, connect via that user (again!)
            if (!HCHueBridgeManager.getInstance().createUser(selectedAccessPoint.getAccessPoint())) {
                connectingMessage = "Please press the pushlink button first";
            } else {
                connectingMessage = "User created";
                // Connecting again with the new user fires another round of listener callbacks.
                HCHueBridgeManager.getInstance().connect(selectedAccessPoint.getAccessPoint());
            }

            enableAllButtons(true);
        }

        @Override public void onAccessPointsFound(List<PHAccessPoint> list) {
            HCLogger.debug("#### GUI: onAccessPointsFound");

            //Clear old list
            accessPoints.clear();

            //Stop loading message and add access points from list
            loading = false;

            // The list items are new objects on every search, so the connected bridge is matched
            // by IP address.
            PHAccessPoint currentAccessPoint = HCHueBridgeManager.getInstance().getCurrentAccessPoint();

            //Add every access point to list
            for (PHAccessPoint accessPoint : list) {
                GuiListItemAccessPoint entryItem = new GuiListItemAccessPoint(accessPoint);

                //Select connected bridge
                if (currentAccessPoint != null && currentAccessPoint.getIpAddress().equals(accessPoint.getIpAddress())) {
                    // If several entries share that IP, the last one becomes connectedAccessPoint,
                    // yet all of them are marked connected.
                    connectedAccessPoint = entryItem;
                    entryItem.setConnected(true);
                }

                accessPoints.add(entryItem);
            }

            //Show the found access points in the list
            accessPointsList.entryList = accessPoints;
        }
    };
}
