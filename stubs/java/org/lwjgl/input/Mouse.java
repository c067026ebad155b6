// Stand-in for LWJGL's Mouse (the served one needs a native GL window): the stand-in game sets the position, button and wheel.
package org.lwjgl.input;

public class Mouse {
	public static int x, y;
	private static boolean down;
	private static int eventButton = -1;
	private static int wheel;

	/** Moves the mouse and, when button is 0, queues a press (down) or release of the left button. */
	public static void set(int mouseX, int mouseY, int button, boolean buttonDown) {
		x = mouseX;
		y = mouseY;
		if (button == 0) {
			down = buttonDown;
			eventButton = 0;
		}
	}

	public static void scroll(int amount) {
		wheel += amount;
	}

	/** The queued button event, -1 when none; taking it clears it. */
	public static int takeEventButton() {
		int button = eventButton;
		eventButton = -1;
		return button;
	}

	public static int getDWheel() {
		int amount = wheel;
		wheel = 0;
		return amount;
	}

	public static boolean isButtonDown(int button) {
		return button == 0 && down;
	}
}
