// Stand-in for Forge's HUD render event.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderGameOverlayEvent extends Event {
	/**
	 * Only TEXT here; Forge's enum lists many more elements.
	 */
	public enum ElementType {TEXT}

	public final ElementType type;

	public RenderGameOverlayEvent(ElementType type) {
		this.type = type;
	}
}
