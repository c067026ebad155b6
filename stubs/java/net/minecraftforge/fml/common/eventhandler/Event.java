// Stand-in for Forge's event base class.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
	private boolean canceled;

	/** True for the events a handler may cancel (the Pre variants). */
	public boolean isCancelable() {
		return false;
	}

	public boolean isCanceled() {
		return canceled;
	}

	public void setCanceled(boolean canceled) {
		this.canceled = canceled;
	}
}
