package com.nl.huecraft;

import com.nl.huecraft.hue.manager.HCHueBridgeManager;
import com.nl.huecraft.logger.HCLogger;
import com.philips.lighting.hue.sdk.PHAccessPoint;
import com.philips.lighting.hue.sdk.PHHueSDK;

import java.util.List;

/**
 * Background thread that registers with the found bridges by polling each one until its link
 * button is pressed. The bridge makes the username, which is kept in the config.
 */
public class HCPushlink extends Thread {

	private List<PHAccessPoint> accesspointList;
	private static final int MAX_LOOP = 15;
	private boolean bridgeConnected = false;

	public HCPushlink(List<PHAccessPoint> accesspointList) {
		this.accesspointList = accesspointList;
	}

	public void run() {

		// With a null or empty list, the message is shown for 5 seconds and then cleared.
		if (accesspointList == null || accesspointList.isEmpty()) {
			
			HCRenderGuiEventHandler.writeToGui("No bridge found");
			try {
				Thread.sleep(5000);
			} catch (InterruptedException e) {
			}
			HCRenderGuiEventHandler.clear();
		} else {
			HCRenderGuiEventHandler.writeToGui("Found your bridge, please press the pushlink button");
			// Runs up to 15 rounds one second apart over every access point, about 15 seconds to
			// press the button. The first bridge answering "success" is stored and connected, and
			// the rest are ignored.
			for (int i = 0; i < MAX_LOOP; i++) {
				for (PHAccessPoint accesspoint : accesspointList) {
					// createUser keeps the username the bridge makes in the config.
					if (HCHueBridgeManager.getInstance().createUser(accesspoint)) {
						HCLogger.debug("pushlink pressed @ " + accesspoint.getIpAddress());
						accesspoint.setUsername(HCSettings.getBridgeUsername());
						HCSettings.setBridgeIP(accesspoint.getIpAddress());
						PHHueSDK.getInstance().connect(accesspoint);
						HCRenderGuiEventHandler.writeToGui("Connected and ready to go!");
						bridgeConnected = true;
						try{
							Thread.sleep(5000);
						} catch (InterruptedException e) {
						}
						
						HCRenderGuiEventHandler.clear();
						return;
					}
				}
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
				}
			}
			if(!bridgeConnected){
				HCRenderGuiEventHandler.writeToGui("Cannot connect to your bridge");
				try {
					Thread.sleep(5000);
				} catch (InterruptedException e) {
				}
				
				HCRenderGuiEventHandler.clear();
			}
		}

	}
}
