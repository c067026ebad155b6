// Stand-in: small working replacement for the Hue SDK's PHNotificationManager; keeps the SDK listeners.
package com.philips.lighting.hue.sdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PHNotificationManager {
	private final List<PHSDKListener> listeners = new CopyOnWriteArrayList<PHSDKListener>();

	public void registerSDKListener(PHSDKListener listener) {
		if (listener != null) {
			listeners.add(listener);
		}
	}

	public void unregisterSDKListener(PHSDKListener listener) {
		listeners.remove(listener);
	}

	List<PHSDKListener> listeners() {
		return listeners;
	}
}
