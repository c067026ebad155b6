// Stand-in: small working replacement for the Hue SDK's PHBridgeResourcesCache (lights, groups, config).
package com.philips.lighting.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.json.JSONArray;
import org.json.JSONObject;

public class PHBridgeResourcesCache {
	// Ordered by numeric id; a null or unknown id finds nothing, as in a plain map.
	private static final Comparator<String> BY_ID = Comparator.nullsFirst((a, b) -> a.length() != b.length() ? a.length() - b.length() : a.compareTo(b));
	private final Map<String, PHLight> lights = Collections.synchronizedMap(new TreeMap<String, PHLight>(BY_ID));
	private final Map<String, PHGroup> groups = Collections.synchronizedMap(new TreeMap<String, PHGroup>(BY_ID));
	private final PHBridgeConfiguration configuration;

	/**
	 * Filled once from one full bridge answer and never refreshed, whereas the SDK's heartbeat
	 * keeps its cache up to date; no heartbeat runs here.
	 */
	PHBridgeResourcesCache(String ip, JSONObject state) {
		JSONObject ls = state.optJSONObject("lights", new JSONObject());
		for (String id : ls.keySet()) {
			JSONObject l = ls.getJSONObject(id);
			lights.put(id, new PHLight(id, l.optString("name"), l.optString("type")));
		}
		JSONObject gs = state.optJSONObject("groups", new JSONObject());
		for (String id : gs.keySet()) {
			List<String> ids = new ArrayList<String>();
			for (Object o : gs.getJSONObject(id).optJSONArray("lights", new JSONArray())) {
				ids.add(String.valueOf(o));
			}
			groups.put(id, new PHGroup(id, gs.getJSONObject(id).optString("name"), ids));
		}
		configuration = new PHBridgeConfiguration(ip, state.optJSONObject("config", new JSONObject()).optString("mac", null));
	}

	public Map<String, PHGroup> getGroups() {
		return groups;
	}

	public List<PHGroup> getAllGroups() {
		return new ArrayList<PHGroup>(groups.values());
	}

	public Map<String, PHLight> getLights() {
		return lights;
	}

	public List<PHLight> getAllLights() {
		return new ArrayList<PHLight>(lights.values());
	}

	public PHBridgeConfiguration getBridgeConfiguration() {
		return configuration;
	}
}
