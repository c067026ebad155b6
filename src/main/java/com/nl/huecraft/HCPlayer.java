/*
 * A lazily created singleton that holds the last known state of the client player. On each
 * updatePlayer call it reads the player, and for state, biome and light level it notifies the
 * attached listeners only when the value changes. Low air and low health notify on every call
 * while below their thresholds. State is updated first, so biome listeners that read getState()
 * see the new state.
 */
package com.nl.huecraft;

import com.nl.huecraft.enums.Effect;
import com.nl.huecraft.helper.LightLevelHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.util.BlockPos;
import net.minecraft.world.biome.BiomeGenBase;

public class HCPlayer {
	public enum State {NORMAL, BURNING, SWIMING, HIT}
	private static HCPlayer instance;
	
	private List<IHueCraftListener> listeners = new ArrayList<IHueCraftListener>();
	private State state;
	private boolean inside;
	private BiomeGenBase location;
	private int air;
	private float health;
	private int lightLevel;
	private HCBiome hcBiome;
	
	protected HCPlayer(){}
	
	public static HCPlayer getInstance(){
		if(instance == null){
			instance = new HCPlayer();
		}
		
		return instance;
	}
	
	public void attachLightController(IHueCraftListener listener){
		listeners.add(listener);
	}
	
	/**
	 * updateState must run before updateLocation, because biomeChangedEvent in the listener checks
	 * getState().
	 */
	public void updatePlayer(EntityPlayerSP thePlayer){
		updateState(thePlayer);
		updateIsInside(thePlayer);
		updateLocation(thePlayer);
		updateAir(thePlayer);
		updateHealth(thePlayer);
		updateLightLevel(thePlayer);
	}
	
	
	public State getState() {
		return state;
	}
	
	public boolean isInside() {
		return inside;
	}
	
	public BiomeGenBase getMinecraftLocation() {
		return location;
	}

	public HCBiome getLocation() {
		return hcBiome;
	}

	public int getAir() {
		return air;
	}
	
	public float getHealth(){
		return health;
	}
	
	public int getLightLevel() {
		return lightLevel;
	}

	private void updateAir(EntityPlayerSP thePlayer) {
		if (HCSettings.isEffectEnabled(Effect.LOW_AIR)) {
			air = thePlayer.func_70086_ai();
			// This fires on every update while air is at or below 30, not only when air first
			// drops that low.
			if (air <= 30) {
				for (IHueCraftListener listener : listeners) {
					listener.lowAirEvent();
				}
			}
		}
	}
	
	private void updateHealth(EntityPlayerSP thePlayer) {
		if (HCSettings.isEffectEnabled(Effect.LOW_HEALTH)) {
			health = thePlayer.func_110143_aJ();
			// The lower bound leaves out a dead player at 0 health.
			if (health <= 4.0f && health > 0.0f) {
				for (IHueCraftListener listener : listeners) {
					listener.lowHealthEvent();
				}
			}
		}
	}
	
	private void updateState(EntityPlayerSP thePlayer){
		// Later checks override earlier ones, so HIT wins over BURNING, which wins over SWIMING.
		// For example, a player who is burning and hit gets HIT.
		State newState = State.NORMAL;
        newState = (thePlayer.func_70090_H()) ? State.SWIMING : newState;
        newState = (thePlayer.func_70027_ad() && HCSettings.isEffectEnabled(Effect.ON_FIRE)) ? State.BURNING : newState;
        newState = (thePlayer.field_70737_aN > 0 && HCSettings.isEffectEnabled(Effect.ON_HIT)) ? State.HIT : newState;
        
        if(state != newState ){
        	state = newState;
        	for(IHueCraftListener listener : listeners){
            	// HIT uses a zero transition so the flash is instant; the other states fade over
            	// 20.
            	int transistionTime = 20;
            	if(state == State.HIT){
            		transistionTime = 0;
            	}
        		listener.playerStateEvent(state, transistionTime);
        	}
        }
	}
	
	private void updateIsInside(EntityPlayerSP thePlayer){
		// little sky light reaching the player means something is overhead
		inside = LightLevelHelper.getSkyLightLevel(thePlayer) < 3;
	}
	
	private void updateLocation(EntityPlayerSP thePlayer){
		BiomeGenBase newLocation = getBiome(thePlayer);
		// Biomes are compared by their id field, and once a location is known a null biome lookup
		// keeps the old one.
		if(location == null || (newLocation != null && location.field_76756_M != newLocation.field_76756_M)){
			location = newLocation;
			hcBiome = HCBiomeMap.getBiomeByID(location.field_76756_M);
			for(IHueCraftListener listener : listeners){
				listener.biomeChangedEvent(hcBiome, 20);
			}
		}
	}
	
	private void updateLightLevel(EntityPlayerSP thePlayer){
		int newLightLevel = LightLevelHelper.getLightLevel(thePlayer);
		// The field starts at 0, so if the first reading is also 0 no event is sent.
		if(lightLevel != newLightLevel ){
			lightLevel = newLightLevel;
			
			for(IHueCraftListener listener : listeners){
				listener.lightLevelChangedEvent(lightLevel, 5);
			}
		}
	}
	
	private BiomeGenBase getBiome(EntityPlayerSP thePlayer) {
		// Flooring before the cast makes negative coordinates round down, so -0.5 becomes block
		// -1, not 0.
		int posX = (int) Math.floor(thePlayer.field_70165_t);
		int posY = (int) Math.floor(thePlayer.field_70163_u);
		int posZ = (int) Math.floor(thePlayer.field_70161_v);
		return Minecraft.func_71410_x().field_71441_e.func_180494_b(new BlockPos(posX, posY, posZ));		
	}
}
