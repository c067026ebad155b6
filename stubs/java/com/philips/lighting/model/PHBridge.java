// Stand-in: small working replacement for the Hue SDK's PHBridge; speaks the bridge's HTTP API.
package com.philips.lighting.model;

import com.philips.lighting.hue.listener.PHGroupListener;
import com.philips.lighting.hue.sdk.HueHttp;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class PHBridge {
	private final String base;
	private final PHBridgeResourcesCache cache;

	public PHBridge(String ip, String username, JSONObject fullState) {
		base = "http://" + ip + "/api/" + username;
		cache = new PHBridgeResourcesCache(ip, fullState);
	}

	public PHBridgeResourcesCache getResourceCache() {
		return cache;
	}

	public void setLightStateForGroup(String groupId, PHLightState state, PHGroupListener listener) {
		if (send("PUT", "/groups/" + groupId + "/action", state.toString(), listener) != null && listener != null) {
			listener.onSuccess();
		}
	}

	public void createGroup(String name, List<String> lightIds, PHGroupListener listener) {
		JSONObject success = send("POST", "/groups", groupBody(name, lightIds), listener);
		if (success != null) {
			PHGroup group = new PHGroup(success.optString("id"), name, lightIds);
			cache.getGroups().put(group.getIdentifier(), group);
			if (listener != null) {
				listener.onCreated(group);
			}
		}
	}

	public void updateGroup(PHGroup group, PHGroupListener listener) {
		String body = groupBody(group.getName(), group.getLightIdentifiers());
		if (send("PUT", "/groups/" + group.getIdentifier(), body, listener) != null && listener != null) {
			listener.onSuccess();
		}
	}

	public void updateLightState(String lightId, PHLightState state) {
		send("PUT", "/lights/" + lightId + "/state", state.toString(), null);
	}

	private static String groupBody(String name, List<String> lightIds) {
		return new JSONObject().put("name", name).put("lights", new JSONArray(lightIds)).toString();
	}

	// Returns the first answer's "success" object, or null after reporting the failure to the listener.
	private JSONObject send(String method, String path, String body, PHGroupListener listener) {
		int type = 46;
		String message = "Bridge not responding";
		try {
			// The request runs on the caller's thread, waiting up to 3 s to connect and 3 s to
			// read, and the listener is called before returning; the Hue SDK instead sends bridge
			// calls in the background and calls listeners later.
			JSONObject first = new JSONArray(HueHttp.call(method, base + path, body, 3000)).getJSONObject(0);
			if (first.has("success")) {
				return first.getJSONObject("success");
			}
			type = first.getJSONObject("error").optInt("type");
			message = first.getJSONObject("error").optString("description");
		} catch (Exception e) {
			// IO failure or an answer that is not the bridge's
		}
		if (listener != null) {
			listener.onError(type, message);
		}
		return null;
	}
}
