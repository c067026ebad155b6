// Stand-in for Forge's player event; the stand-in game posts one each tick.
package net.minecraftforge.event.entity.player;

import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerEvent extends Event {
}
