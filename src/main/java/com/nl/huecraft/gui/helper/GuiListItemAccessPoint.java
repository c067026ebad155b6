package com.nl.huecraft.gui.helper;

import com.philips.lighting.hue.sdk.PHAccessPoint;

/**
 * A bridge in the bridge list, labelled with its IP address and marked while it is the connected
 * one.
 */
public class GuiListItemAccessPoint extends GuiListItem {
	private final PHAccessPoint accessPoint;
	private boolean connected;

	public GuiListItemAccessPoint(PHAccessPoint accessPoint) {
		super(accessPoint.getIpAddress());
		this.accessPoint = accessPoint;
	}

	public PHAccessPoint getAccessPoint() {
		return accessPoint;
	}

	public void setConnected(boolean connected) {
		this.connected = connected;
	}

	@Override
	public String getLabel() {
		return connected ? super.getLabel() + " (connected)" : super.getLabel();
	}
}
