/*
 * Builds the player and world snapshots on each player event, but only once both the client world
 * and the player exist. If a bridge IP is already configured, it hands the current player and
 * world to the HCPlayer and HCWorld singletons, which compare them with their last values and
 * notify their listeners. If no IP is configured, it starts one bridge search. The configureBridge
 * flag stops later events from starting the search again until the next world load clears it.
 */
package com.nl.huecraft;

import com.philips.lighting.hue.sdk.PHBridgeSearchManager;
import com.philips.lighting.hue.sdk.PHHueSDK;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class HCEventHandler {
	private int biomeId = -1;
	private int lightLevel = -1;
	private boolean isInWater = false;
	private boolean isOnFire = false;
	private boolean lightingStrikes = false;
	private boolean isUnderground = false;
	private int air = -1;
	private List<IHueCraftListener> listeners;
	private boolean configureBridge = false;

	public HCEventHandler() {
		listeners = new ArrayList<IHueCraftListener>();
	}

	

	@SubscribeEvent
	public void onPlayer(PlayerEvent event) {
		if (Minecraft.func_71410_x().field_71441_e == null) {
			return;
		}
		if (Minecraft.func_71410_x().field_71439_g == null) {
			return;
		}
		
		EntityPlayerSP thePlayer = Minecraft.func_71410_x().field_71439_g;
		WorldClient theWorld = Minecraft.func_71410_x().field_71441_e;

		// An empty configured IP is treated as not yet paired, so the updates are skipped and the
		// search branch runs instead.
		if (!HCSettings.getBridgeAccessPoint().getIpAddress().isEmpty()) {
			// we have a bridge
			configureBridge = false;
			HCPlayer.getInstance().updatePlayer(thePlayer);
			HCWorld.getInstance().updateWorld(theWorld);
		} else {
			// we do not have a bridge, start the pushlink procedure
			if (!configureBridge) {
				// The flag is set before the search starts, so player events that arrive while the
				// search is running do not start a second one.
				configureBridge = true;
				HCRenderGuiEventHandler.writeToGui("Searching for your bridge");
				PHHueSDK phHueSDK = PHHueSDK.getInstance();
				PHBridgeSearchManager sm = (PHBridgeSearchManager) phHueSDK.getSDKService(PHHueSDK.SEARCH_BRIDGE);
				sm.search(true, true);
			}
		}
	}

	

	@SubscribeEvent
	public void onWorldLoad(WorldEvent.Load event) {
		// Clearing the flag lets a new world start a fresh bridge search, and the cached values go
		// back to their "unknown" start values.
		configureBridge = false;
		biomeId = -1;
		lightLevel = -1;
		isInWater = false;
		air = -1;
	}
}
