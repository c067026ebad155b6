// Stand-in: the Hue SDK's bundled org.json.hue.JSONArray, handing on to the served org.json library.
package org.json.hue;

public class JSONArray extends org.json.JSONArray {
	public JSONArray(String source) {
		super(source);
	}
}
