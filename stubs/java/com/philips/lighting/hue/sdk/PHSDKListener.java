// Stand-in: the Hue SDK's PHSDKListener callback interface.
package com.philips.lighting.hue.sdk;

import com.philips.lighting.model.PHBridge;
import com.philips.lighting.model.PHHueParsingError;
import java.util.List;

public interface PHSDKListener {
	void onParsingErrors(List<PHHueParsingError> errors);

	void onError(int code, String message);

	void onConnectionResumed(PHBridge bridge);

	void onConnectionLost(PHAccessPoint accessPoint);

	void onCacheUpdated(List<Integer> notifications, PHBridge bridge);

	void onBridgeConnected(PHBridge bridge);

	void onAuthenticationRequired(PHAccessPoint accessPoint);

	void onAccessPointsFound(List<PHAccessPoint> accessPoints);
}
