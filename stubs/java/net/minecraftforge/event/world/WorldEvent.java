// Stand-in for Forge's world events.
package net.minecraftforge.event.world;

import net.minecraftforge.fml.common.eventhandler.Event;

public class WorldEvent extends Event {
	public static class Load extends WorldEvent {
	}
}
