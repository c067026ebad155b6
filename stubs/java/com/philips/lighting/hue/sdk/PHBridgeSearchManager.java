// Stand-in: small working replacement for the Hue SDK's PHBridgeSearchManager; probes the addresses in -Dhue.bridges.
package com.philips.lighting.hue.sdk;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

public class PHBridgeSearchManager {
	public void search(boolean upnp, boolean portal) {
		PHHueSDK.background(() -> {
			try {
				Thread.sleep(500); // search window: lets a caller finish its own setup first
			} catch (InterruptedException e) {
				return;
			}
			List<PHAccessPoint> found = new ArrayList<PHAccessPoint>();
			for (String address : System.getProperty("hue.bridges", "").split(",")) {
				address = address.trim();
				if (!address.isEmpty()) {
					try {
						JSONObject config = new JSONObject(HueHttp.call("GET", "http://" + address + "/api/config", null, 1000));
						found.add(new PHAccessPoint(address, null, config.optString("mac", null)));
					} catch (Exception e) {
						// not a bridge
					}
				}
			}
			for (PHSDKListener l : PHHueSDK.getInstance().getNotificationManager().listeners()) {
				if (found.isEmpty()) {
					l.onError(1157, "No bridge found");
				} else {
					l.onAccessPointsFound(new ArrayList<PHAccessPoint>(found));
				}
			}
		});
	}
}
