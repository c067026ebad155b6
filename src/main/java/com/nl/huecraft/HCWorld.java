/*
 * A lazily created singleton that tracks whether lightning is active and notifies the attached
 * listeners only when that changes.
 */
package com.nl.huecraft;

import com.nl.huecraft.enums.Effect;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.WorldClient;

public class HCWorld {
	private static HCWorld instance;
	
	private List<IHueCraftListener> listeners = new ArrayList<IHueCraftListener>();
	private boolean lightningStrike;
	
	protected HCWorld(){}
	
	public static HCWorld getInstance(){
		if(instance == null){
			instance = new HCWorld();
		}
		
		return instance;
	}
	
	public void attachLightController(IHueCraftListener listener){
		listeners.add(listener);
	}
	
	public void updateWorld(WorldClient theWorld){
        updateLightingStrike(theWorld);
	}
	
	public boolean lightningStrike() {
		return lightningStrike;
	}
	
	private void updateLightingStrike(WorldClient theWorld){
		// While the effect is disabled the flag keeps its last value, and no events are sent.
		if(HCSettings.isEffectEnabled(Effect.LIGHTNING)){
			// Any nonzero value counts as a strike.
			boolean newlightningStrike = theWorld.func_175658_ac() != 0;
	        if(lightningStrike != newlightningStrike){
	        	// The field is set before the listeners run, so their calls to lightningStrike()
	        	// see the new value, which the light manager needs in order to restore its state.
	        	lightningStrike = newlightningStrike;
	        	for(IHueCraftListener listener : listeners){
	        		listener.lightningBoltEvent(lightningStrike);
	        	}
	        }
		}
	}
}
