// Stand-in: the Hue SDK's PHGroupListener callback interface.
package com.philips.lighting.hue.listener;

import com.philips.lighting.model.PHBridgeResource;
import com.philips.lighting.model.PHGroup;
import com.philips.lighting.model.PHHueError;
import java.util.List;
import java.util.Map;

public interface PHGroupListener {
	void onSuccess();

	void onError(int code, String message);

	void onStateUpdate(Map<String, String> successAttributes, List<PHHueError> errors);

	void onReceivingGroupDetails(PHGroup group);

	void onReceivingAllGroups(List<PHBridgeResource> groups);

	void onCreated(PHGroup group);
}
