// Stand-in for Forge's event base class.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
	/** True for the events a handler may cancel (the Pre variants). */
	public boolean isCancelable() {
		return false;
	}
}
