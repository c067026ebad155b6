// Stand-in: small working replacement for the Hue SDK's PHHueSDK; connects to a bridge over its HTTP API.
package com.philips.lighting.hue.sdk;

import com.philips.lighting.model.PHBridge;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class PHHueSDK {
	public static final byte SEARCH_BRIDGE = 1;
	private static final PHHueSDK INSTANCE = new PHHueSDK();
	private final PHNotificationManager notifications = new PHNotificationManager();

	public static PHHueSDK getInstance() {
		return INSTANCE;
	}

	// The bridge API v1 used here needs no app or device name, and no bridge is kept selected.
	public void setAppName(String name) {
	}

	public void setDeviceName(String name) {
	}

	public PHNotificationManager getNotificationManager() {
		return notifications;
	}

	public Object getSDKService(byte service) {
		return service == SEARCH_BRIDGE ? new PHBridgeSearchManager() : null;
	}

	public void connect(final PHAccessPoint ap) {
		final String ip = ap.getIpAddress(), user = ap.getUsername();
		background(() -> {
			PHBridge bridge = null;
			JSONObject error = null;
			try {
				Object answer = new JSONTokener(HueHttp.call("GET", "http://" + ip + "/api/" + user, null, 3000)).nextValue();
				if (answer instanceof JSONObject) {
					bridge = new PHBridge(ip, user, (JSONObject) answer);
				} else {
					error = ((JSONArray) answer).getJSONObject(0).getJSONObject("error");
				}
			} catch (Exception e) {
				// unreachable, or not a bridge's answer
			}
			for (PHSDKListener l : notifications.listeners()) {
				if (bridge != null) {
					l.onBridgeConnected(bridge);
				} else if (error != null && error.optInt("type") == 1) {
					l.onAuthenticationRequired(ap);
				} else if (error != null) {
					l.onError(error.optInt("type"), error.optString("description"));
				} else {
					l.onError(46, "Bridge not responding");
				}
			}
		});
	}

	// No heartbeat runs, so there is nothing to stop.
	public void disconnect(PHBridge bridge) {
	}

	public void setSelectedBridge(PHBridge bridge) {
	}

	static void background(Runnable task) {
		Thread t = new Thread(task, "hue-sdk");
		t.setDaemon(true);
		t.start();
	}
}
