// Stand-in: the Hue SDK's bundled org.json.hue.JSONObject, handing on to the served org.json library.
package org.json.hue;

public class JSONObject extends org.json.JSONObject {
	public JSONObject() {
	}
}
