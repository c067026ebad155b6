package com.nl.huecraft.hue.manager;

import com.nl.huecraft.HCSettings;
import com.nl.huecraft.logger.HCLogger;
import com.philips.lighting.hue.listener.PHGroupListener;
import com.philips.lighting.model.PHBridge;
import com.philips.lighting.model.PHBridgeResource;
import com.philips.lighting.model.PHGroup;
import com.philips.lighting.model.PHHueError;
import com.philips.lighting.model.PHLightState;

import java.util.List;
import java.util.Map;

/**
 * Manager to perform actions on Hue groups (sets of lights).
 */
public class HCHueGroupManager {

	/** Name of Group with all controlable lights. */
	public static final String HUECRAFT_GROUP_NAME = "HueCraft_HueCraft";
	
	/** Name of the first ambiance group of Hue lights. */
	public static final String AMBIANCE1_GROUP_NAME = "HueCraft_Ambiance1";

	/** Name of the second ambiance group of Hue lights. */
	public static final String AMBIANCE2_GROUP_NAME = "HueCraft_Ambiance2";

	/** Name of the first effect group of Hue lights. */
	public static final String EFFECT1_GROUP_NAME = "HueCraft_Effect1";

	/** The current bridge the groups are managing. */
	private PHBridge bridge;

	/**
	 * Creates or updates the three named groups, then the group of all controllable lights, and
	 * then syncs settings. With a null bridge, no groups are created, but settings are still
	 * synced.
	 */
	protected HCHueGroupManager(PHBridge bridge) {
		setBridge(bridge);
		createAmbiance1Group(HCSettings.getAmbiance1LightIDs());
		createAmbiance2Group(HCSettings.getAmbiance2LightIDs());
		createEffect1Group(HCSettings.getEffect1LightIDs());
		createHueCraftGroup(HCSettings.getControlableLightIDs());
		HCLogger.debug(HCSettings.getControlableLightIDs().toString());
		HCSettings.sync();
	}

	protected void setBridge(PHBridge bridge) {
		this.bridge = bridge;
	}

	/**
	 * Update the state of a group of lights.
	 * 
	 * @param groupId
	 *            - Identifier of the group
	 * @param state
	 *            - The new light state.
	 */
	public void updateGroup(String groupId, PHLightState state) {
		if (bridge != null) {
			// Only a group already in the bridge's resource cache is updated; an unknown id sends
			// nothing.
			PHGroup group = bridge.getResourceCache().getGroups().get(groupId);
			if (group != null) {
				// Update all lights in the group with the new state.
				bridge.setLightStateForGroup(groupId, state, null);
			}
		}
	}

	/**
	 * Update the state of a group of lights.
	 * 
	 * @param groupName
	 *            - Name of the group
	 * @param state
	 *            - The new light state.
	 */
	public void updateGroupByName(String groupName, PHLightState state) {
		if (bridge != null) {
			String groupId = null;
			List<PHGroup> allGroups = bridge.getResourceCache().getAllGroups();
			// The loop does not stop at the first match, so with duplicate names the last group
			// wins, unlike getGroupByName, which returns the first. If nothing matches, groupId
			// stays null.
			for (PHGroup group : allGroups) {
				if (group.getName().equals(groupName)) {
					groupId = group.getIdentifier();
				}
			}
			updateGroup(groupId, state);
		}
	}
	
	/**
	 * Create or update the HueCraft group. This group will contain all
	 * controlable lights.
	 * 
	 * @param lightIdentifiers a List with ID's of lights that can be controlled 
	 */
	public void createHueCraftGroup(List<String> lightIdentifiers) {
		createOrUpdateGroupWithName(HUECRAFT_GROUP_NAME, lightIdentifiers);
	}

	/**
	 * Create or update the first ambiance group.
	 * 
	 * @param lightIdentifiers a List with ID's of lights
	 */
	public void createAmbiance1Group(List<String> lightIdentifiers) {
		createOrUpdateGroupWithName(AMBIANCE1_GROUP_NAME, lightIdentifiers);
	}

	/**
	 * Create or update the second ambiance group.
	 * 
	 * @param lightIdentifiers a List with ID's of lights
	 */
	public void createAmbiance2Group(List<String> lightIdentifiers) {
		createOrUpdateGroupWithName(AMBIANCE2_GROUP_NAME, lightIdentifiers);
	}

	/**
	 * Create or update the first effect group.
	 * 
	 * @param lightIdentifiers a List with ID's of lights
	 */
	public void createEffect1Group(List<String> lightIdentifiers) {
		createOrUpdateGroupWithName(EFFECT1_GROUP_NAME, lightIdentifiers);
	}

	/**
	 * Get a group with name <code>groupName</code>.
	 * 
	 * @param groupName
	 *            - The name of the group to fetch.
	 * @return The group with name <code>groupName</code>, or null if no such
	 *         group could be found.
	 */
	private PHGroup getGroupByName(String groupName) {
		if (bridge != null) {
			for (PHGroup group : bridge.getResourceCache().getAllGroups()) {
				if (group.getName().equals(groupName)) {
					return group;
				}
			}
		}
		return null;
	}

	/**
	 * Compare two lists of light ID's and check if they contain the same IDs.
	 * Order is irrelevant.
	 * 
	 * @param lightIdentifiers1
	 *            - The first list.
	 * @param lightIdentifiers2
	 *            - The second list.
	 * @return True if both ID lists contain the same ID's, false otherwise.
	 */
	private boolean checkStringListsAreEqual(List<String> lightIdentifiers1, List<String> lightIdentifiers2) {
		// The size check plus one-way containment treats lists with repeated IDs of equal length
		// as equal, e.g. ["1","1","2"] and ["1","2","2"].
		if (lightIdentifiers1.size() != lightIdentifiers2.size()) {
			return false;
		}
		for(String lightid:lightIdentifiers1){
			if(!lightIdentifiers2.contains(lightid)){
				return false;
			}
		}
	
		return true;
	}

	/**
	 * Create a new group with the given name and light ID's, or update the
	 * light ID's in the group if a group with the same name was made before.
	 * 
	 * @param name
	 *            - The name to give the group.
	 * @param lightIdentifiers
	 *            - A List with ID's of lights that should be in the group.
	 */
	private void createOrUpdateGroupWithName(String name, List<String> lightIdentifiers) {
		if (bridge != null) {
			// An empty ID list never creates a group and never empties an existing one; it is only
			// logged.
			if (!lightIdentifiers.isEmpty()) {
				PHGroup group = getGroupByName(name);
				if (group == null) {
					// Creation runs through the bridge and reports back through groupListener,
					// which only logs the outcome.
					bridge.createGroup(name, lightIdentifiers, groupListener);
				} else {
					// A request is sent only when membership differs; a different order alone
					// triggers nothing.
					if (!checkStringListsAreEqual(group.getLightIdentifiers(), lightIdentifiers)) {
						// Changes the cached group's IDs before the update request is sent.
						group.setLightIdentifiers(lightIdentifiers);
						bridge.updateGroup(group, groupListener);
					}
				}
			} else {
				HCLogger.debug("No lights for group " + name);
			}
		}
	}

	/** Listener that logs group events from the Hue bridge. */
	private PHGroupListener groupListener = new PHGroupListener() {

		@Override
		public void onSuccess() {
			HCLogger.debug("Succes update group");

		}

		@Override
		public void onStateUpdate(Map<String, String> successAttribute, List<PHHueError> errorList) {
		}

		@Override
		public void onError(int code, String msg) {
			HCLogger.debug("Error while creating group: " + msg);
		}

		@Override
		public void onReceivingGroupDetails(PHGroup group) {
		}

		@Override
		public void onReceivingAllGroups(List<PHBridgeResource> groupList) {
		}

		@Override
		public void onCreated(PHGroup group) {
			HCLogger.debug("Created group " + group.getName());
		}
	};
}
