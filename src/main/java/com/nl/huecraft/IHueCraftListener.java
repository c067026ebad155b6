package com.nl.huecraft;

import com.nl.huecraft.HCPlayer.State;

/**
 * Listener for the changes that HCPlayer and HCWorld detect in the game.
 */
public interface IHueCraftListener {
	void biomeChangedEvent(HCBiome biome, int transitionTime);

	void lightLevelChangedEvent(int lightLevel, int transitionTime);

	void lowAirEvent();

	void lowHealthEvent();

	void lightningBoltEvent(boolean lightningBolt);

	void playerStateEvent(State state, int transitionTime);
}
