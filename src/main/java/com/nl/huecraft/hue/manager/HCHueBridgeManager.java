package com.nl.huecraft.hue.manager;

import com.nl.huecraft.HCPushlink;
import com.nl.huecraft.HCSettings;
import com.nl.huecraft.json.JSONSender;
import com.nl.huecraft.logger.HCLogger;
import com.philips.lighting.hue.sdk.PHAccessPoint;
import com.philips.lighting.hue.sdk.PHHueSDK;
import com.philips.lighting.hue.sdk.PHSDKListener;
import com.philips.lighting.model.PHBridge;
import com.philips.lighting.model.PHHueParsingError;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.json.hue.JSONArray;
import org.json.hue.JSONObject;

/**
 * Lazily created single instance that owns the SDK connection and the group and light managers.
 */
public class HCHueBridgeManager {

	private static HCHueBridgeManager instance = null;

	private HCHueGroupManager groupManager;
	private HCHueLightManager lightManager;
	private PHHueSDK hueSDK;
	private PHBridge bridge = null;

	private HCHueBridgeManager() {
		hueSDK = PHHueSDK.getInstance();
		hueSDK.setAppName("HueCraft");
		hueSDK.setDeviceName("MinecraftPC");
		// The listener field is initialised before this constructor body runs, so it is non-null
		// when registered.
		hueSDK.getNotificationManager().registerSDKListener(listener);
		// The bridge is still null here, so these managers create no groups; onBridgeConnected
		// replaces them once a bridge exists.
		groupManager = new HCHueGroupManager(bridge);
		lightManager = new HCHueLightManager(bridge);
	}

	public static HCHueBridgeManager getInstance() {
		if (instance == null) {
			instance = new HCHueBridgeManager();
		}
		return instance;
	}

	/**
	 * Connect to a Hue Bridge at the given access point using the HueCraft username.
	 * 
	 * @param ap
	 *            - The access point of the bridge.
	 */
	public void connect(PHAccessPoint ap) {
		HCLogger.debug("Connecting to Hue Bridge " + ap.getIpAddress());
		// The username the bridge made for this install at pairing, kept in the config.
		ap.setUsername(HCSettings.getBridgeUsername());
		hueSDK.connect(ap);
	}

	/**
	 * Disconnect from the connected Hue Bridge if any.
	 */
	public void disconnect() {
		if (bridge != null) {
			hueSDK.disconnect(bridge);
			// Clearing the bridge here and in both managers makes isConnected return false and
			// makes later updates do nothing.
			bridge = null;
			groupManager.setBridge(null);
			lightManager.setBridge(null);
		}
	}

	/**
	 * Boolean flag indicating if this class has a connection to a Hue Bridge.
	 * 
	 * @return true if this class is connected to a Hue Bridge, false otherwise.
	 */
	public boolean isConnected() {
		return bridge != null;
	}

	/**
	 * Get Access point the Current connected bridge.
	 * 
	 * @return the currently connected access point
	 */
	public PHAccessPoint getCurrentAccessPoint() {

		if (bridge != null) {
			String ipAddress = bridge.getResourceCache().getBridgeConfiguration().getIpAddress();
			String macAddress = bridge.getResourceCache().getBridgeConfiguration().getMacAddress();
			// The username is left empty; only the IP and MAC come from the cached bridge
			// configuration.
			return new PHAccessPoint(ipAddress, "", macAddress);
		}
		return null;
	}

	/**
	 * Create a new user for the HueCraft applcation.
	 * 
	 * @param accessPoint
	 *            - The access point to create the user on.
	 */
	public boolean createUser(PHAccessPoint accessPoint) {

		JSONObject json = new JSONObject();
		json.put("devicetype", HCSettings.HUE_BRIGDE_DEVICETYPE);

		String url = "http://" + accessPoint.getIpAddress() + "/api";
		String data = JSONSender.postData(url, json.toString());

		// A null response counts as failure; otherwise success is any response containing the text
		// "success", which holds the username the bridge made, kept for connect.
		boolean created = data != null && data.contains("success");
		if (created) {
			HCSettings.setBridgeUsername(new JSONArray(data).getJSONObject(0).getJSONObject("success").getString("username"));
		}
		return created;

	}

	/**
	 * Get the group manager to group actions on Hue lights.
	 * 
	 * @return The group manager.
	 */
	public HCHueGroupManager getGroupManager() {
		return groupManager;
	}

	/**
	 * Get the light manager to control the lights on the Hue.
	 * 
	 * @return The light manager.
	 */
	public HCHueLightManager getLightManager() {
		return lightManager;
	}

	/**
	 * PHSDKListener for the Hue SDK.
	 */
	private PHSDKListener listener = new PHSDKListener() {

		@Override
		public void onParsingErrors(List<PHHueParsingError> parsingErrorsList) {
		}

		@Override
		public void onError(final int code, final String message) {
			System.err.println("Hue SDK Error: code " + code + ", message: " + message);
			// Error 1157 is handled as an empty discovery result, so the pushlink flow still runs,
			// with no access points.
			if (code == 1157) {
				onAccessPointsFound(new ArrayList<PHAccessPoint>());
			}
		}

		@Override
		public void onConnectionResumed(PHBridge bridge) {
			HCLogger.debug("Hue Bridge connection resumed");

		}

		@Override
		public void onConnectionLost(PHAccessPoint accessPoint) {
			System.err.println("Hue bridge connection lost");
		}

		@Override
		public void onCacheUpdated(List<Integer> cacheNotifications, PHBridge bridge) {
		}

		@Override
		public void onBridgeConnected(PHBridge connectedBridge) {
			HCLogger.debug("Hue Bridge connected");
			// New managers are built against the connected bridge so their constructors create or
			// update the groups; callers holding the previous managers keep those older instances.
			hueSDK.setSelectedBridge(connectedBridge);
			bridge = connectedBridge;
			groupManager = new HCHueGroupManager(connectedBridge);
			lightManager = new HCHueLightManager(connectedBridge);

		}

		@Override
		public void onAuthenticationRequired(PHAccessPoint ap) {
			// Clears the stored bridge IP when the bridge asks for authentication.
			HCSettings.setBridgeIP("");
		}

		@Override
		public void onAccessPointsFound(List<PHAccessPoint> accespointList) {
			HCLogger.debug("### onAccessPointsFound....." + accespointList);
			// The pushlink flow only starts when field_71441_e is non-null.
			if (Minecraft.func_71410_x().field_71441_e != null) {
				HCPushlink pushlink = new HCPushlink(accespointList);
				pushlink.run();
			}

		}
	};
}
