/*
 * A static wrapper over a Forge Configuration that stores the bridge, the brightness bounds, the
 * light groups and the effect switches. init must run first, because every accessor dereferences
 * config. Reading a setting with its default creates the entry when it is missing. Setters replace
 * the whole Property and then call sync, which fixes the property order and saves only if
 * something changed. Effect switches live in their own "effect" category, and setEffectSetting
 * saves them directly.
 */
package com.nl.huecraft;

import com.nl.huecraft.enums.Effect;
import com.nl.huecraft.logger.HCLogger;
import com.philips.lighting.hue.sdk.PHAccessPoint;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.common.config.ConfigCategory;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;
import net.minecraftforge.common.config.Property.Type;

public class HCSettings {
	public static final String CONFIGURATION_EFFECTS = "effect";
	public static final String HUE_BRIGDE_USERNAME = "HueCraftUsername";
	public static final String HUE_BRIGDE_DEVICETYPE = "Hue plugin for minecraft";
	public static final String BRIDGE_IP= "Hue Bridge IP";
	public static final String BRIDGE_USERNAME = "Hue Bridge Username";
	public static final String MINIMAL_BRIGHTNESS = "Minimal Brightness";
	public static final String MAXIMAL_BRIGHTNESS = "Maximal Brightness";
	public static final int MINIMAL_BRIGHTNESS_VALUE = 1;
	public static final int MAXIMAL_BRIGHTNESS_VALUE = 254;
	public static final String AMBIANCE_1_LIGHTS = "Ambiance 1 Lights";
	public static final String AMBIANCE_2_LIGHTS = "Ambiance 2 Lights";
	public static final String EFFECT_1_LIGHTS = "Effect 1 Lights";
	

	/**
	 * This is null until init runs, so any getter called earlier throws a NullPointerException.
	 */
	public static Configuration config;

	public static void init(File configFile) {
		HCLogger.debug("Loading config file: " + configFile.getAbsolutePath());
		config = new Configuration(configFile);		
		// Reading a setting once creates its default (the group manager reads the light ids at load).
		getMinimalBrightness();
		getMaximalBrightness();
		getBridgeAccessPoint();
		sync();
	}

	public static void sync() {
		if (config != null) {
			// This order sets how the general category's properties are listed in the saved file.
			List<String> propOrder = Arrays.asList(AMBIANCE_1_LIGHTS, AMBIANCE_2_LIGHTS, EFFECT_1_LIGHTS, MINIMAL_BRIGHTNESS,MAXIMAL_BRIGHTNESS, BRIDGE_IP);
		    config.setCategoryPropertyOrder(Configuration.CATEGORY_GENERAL, propOrder);
		    if(config.hasChanged()){
		    	config.save();
		    }
		}
		
	}

	public static PHAccessPoint getBridgeAccessPoint() {
		// The default is an empty IP, which the event handler treats as no bridge paired yet.
		String bridgeIp = config.getString(BRIDGE_IP, Configuration.CATEGORY_GENERAL, "", "Hue Bridge IP");
		return new PHAccessPoint(bridgeIp, getBridgeUsername(), null);
	}
	
	public static void setBridgeIP(String bridgeIP){
		HCLogger.debug("Bridge ip is set to: " + bridgeIP);
		ConfigCategory category = config.getCategory(Configuration.CATEGORY_GENERAL);
		// put overwrites any existing property of the same name in the general category.
		category.put(BRIDGE_IP, new Property(BRIDGE_IP, bridgeIP, Type.STRING));
		sync();
	}

	public static String getBridgeUsername() {
		// The bridge gives each install its own username at pairing. The default is the name that
		// installs paired before then still use.
		return config.getString(BRIDGE_USERNAME, Configuration.CATEGORY_GENERAL, HUE_BRIGDE_USERNAME, "Hue Bridge username");
	}

	public static void setBridgeUsername(String username) {
		ConfigCategory category = config.getCategory(Configuration.CATEGORY_GENERAL);
		category.put(BRIDGE_USERNAME, new Property(BRIDGE_USERNAME, username, Type.STRING));
		sync();
	}
	
	
	public static int getMinimalBrightness(){
		// The range passed is 1 to 254, and the default is the lower bound; the maximal getter
		// uses the upper bound as its default.
		return config.getInt(MINIMAL_BRIGHTNESS, Configuration.CATEGORY_GENERAL, MINIMAL_BRIGHTNESS_VALUE, MINIMAL_BRIGHTNESS_VALUE, MAXIMAL_BRIGHTNESS_VALUE, "Minimal brightness of all lights");
	}
	
	public static void setMinimalBrightness(int minBrightness){		
		setBrightness(MINIMAL_BRIGHTNESS, minBrightness);
		sync();
	}
	

	public static int getMaximalBrightness(){ 
		return config.getInt(MAXIMAL_BRIGHTNESS, Configuration.CATEGORY_GENERAL, MAXIMAL_BRIGHTNESS_VALUE, MINIMAL_BRIGHTNESS_VALUE, MAXIMAL_BRIGHTNESS_VALUE, "Maximal brightness of all lights");
	}
	
	public static void setMaximalBrightness(int maxBrightness){		
		setBrightness(MAXIMAL_BRIGHTNESS, maxBrightness);
		sync();
	}
	
	private static void setBrightness(String brightness, int value){
		HCLogger.debug(brightness + " is set to: " + value);	
		// The value is clamped to 1..254 before it is stored, so 300 is stored as 254 and 0 as 1.
		value = (value < MINIMAL_BRIGHTNESS_VALUE) ? MINIMAL_BRIGHTNESS_VALUE : value;
		value = (value > MAXIMAL_BRIGHTNESS_VALUE) ? MAXIMAL_BRIGHTNESS_VALUE : value;
		ConfigCategory category = config.getCategory(Configuration.CATEGORY_GENERAL);
		category.put(brightness, new Property(brightness, "" + value, Type.INTEGER));
		sync();
	}
	
	public static List<String> getAmbiance1LightIDs() {
		String rawLightIDs = config.getString(AMBIANCE_1_LIGHTS, Configuration.CATEGORY_GENERAL, "1", "Light Nrs for Ambiance 1 group");
		return toLightIDs(rawLightIDs);
	}

	public static List<String> getAmbiance2LightIDs() {
		String rawLightIDs = config.getString(AMBIANCE_2_LIGHTS, Configuration.CATEGORY_GENERAL, "2", "Light Nrs for Ambiance 2 group");
		return toLightIDs(rawLightIDs);
	}

	public static List<String> getEffect1LightIDs() {
		String rawLightIDs = config.getString(EFFECT_1_LIGHTS, Configuration.CATEGORY_GENERAL, "3", "Light Nrs for Effect 1 group");
		return toLightIDs(rawLightIDs);
	}

	// Splits on commas and drops the surrounding whitespace, so "1 , 2,3" gives [1, 2, 3].
	// Arrays.asList returns a fixed-size list. An empty value, a group with no lights, gives an
	// empty list.
	private static List<String> toLightIDs(String rawLightIDs) {
		return rawLightIDs.isEmpty() ? new ArrayList<String>() : Arrays.asList(rawLightIDs.split("\\s*,\\s*"));
	}
	
	public static List<String> getControlableLightIDs(){
		// The lists are copied into a new ArrayList because toLightIDs can return a fixed-size
		// list that would reject addAll. A light in two groups appears twice.
		ArrayList<String> lightids = new ArrayList<String>(getAmbiance1LightIDs());
		lightids.addAll(getAmbiance2LightIDs());
		lightids.addAll(getEffect1LightIDs());
		return lightids;
	}
	
	public static void setLightIDs(String groupName, List<String> lightIDs){
		String rawLightIDs = "";
		for(String lightID : lightIDs){
			// Each ID gets a trailing comma, so the loop builds "1,2," for ["1", "2"].
			rawLightIDs += lightID + ",";
		}
		// The last character, the trailing comma, is cut off, so ["1", "2"] gives "1,2" and an
		// empty list gives "".
		rawLightIDs = rawLightIDs.substring(0, Math.max(0, rawLightIDs.length() - 1));
		HCLogger.debug("light in " + groupName + " is set to: " + rawLightIDs);
		ConfigCategory category = config.getCategory(Configuration.CATEGORY_GENERAL);
		category.put(groupName, new Property(groupName, rawLightIDs, Type.STRING));
		sync();
	}
	
	public static List<String> getLightIDs(String groupName){

		if (AMBIANCE_1_LIGHTS.equals(groupName)) {
			return getAmbiance1LightIDs();
		} else if (AMBIANCE_2_LIGHTS.equals(groupName)) {
			return getAmbiance2LightIDs();
		} else if (EFFECT_1_LIGHTS.equals(groupName)) {
			return getEffect1LightIDs();
		}		
		// Any other name, including null, gives the lights of all three groups combined.
		return getControlableLightIDs();
	}

	public static boolean isEffectEnabled(Effect effect) {
		// A missing switch is created in the effect category and set to enabled.
		return config.getBoolean(effect.getName(), CONFIGURATION_EFFECTS, true, "Determine if " + effect + " is on");				
	}

	public static Map<String, Boolean> getAllEffectSettings() {
		Map<String, Boolean> effectMap = new HashMap<String, Boolean>();

		for (Effect effect : Effect.values()) {
			// Effects that are not editable are left out, so the map holds only switches that can
			// be changed.
			if (effect.isEditable()) {
				effectMap.put(effect.getName(), isEffectEnabled(effect));
			}
		}

		return effectMap;

	}

	public static void setEffectSetting(String effect, boolean value) {
		HCLogger.debug("Effect " + effect + " is set to: " + value);
		ConfigCategory category = config.getCategory(CONFIGURATION_EFFECTS);
		category.put(effect, new Property(effect, "" + value, Type.BOOLEAN));
		// This saves straight away without going through sync, so the property order is not
		// reapplied here.
		config.save();
	}
}
