// Stand-in for LWJGL's Keyboard (the served one needs a native GL window): the stand-in game queues a key press.
package org.lwjgl.input;

public class Keyboard {
	public static final int KEY_ESCAPE = 1;
	private static int eventKey = -1;

	public static void press(int key) {
		eventKey = key;
	}

	/** The queued key, -1 when none; taking it clears it. */
	public static int takeEventKey() {
		int key = eventKey;
		eventKey = -1;
		return key;
	}
}
