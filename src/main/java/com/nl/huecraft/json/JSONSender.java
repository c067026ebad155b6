/*
 * Posts a JSON string to a URL and returns the whole response body, or null on any failure. The
 * request has a 2 s connect timeout and a 5 s read timeout, so a bridge that is unreachable does
 * not stall the caller indefinitely.
 */
package com.nl.huecraft.json;

import com.nl.huecraft.logger.HCLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends JSON to the Hue bridge over HTTP.
 */
public class JSONSender {

	/**
	 * POST data to url.
	 * 
	 * @return the response body, or null when the request fails.
	 */
	public static String postData(String url, String data) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(2000);
			connection.setReadTimeout(5000);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/json");
			connection.setDoOutput(true);
			OutputStream out = connection.getOutputStream();
			out.write(data.getBytes("UTF-8"));
			out.close();

			BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			StringBuilder response = new StringBuilder();
			// readLine drops the line breaks, so a body of several lines comes back joined with no
			// separators.
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				response.append(line);
			}
			in.close();
			return response.toString();
		} catch (IOException e) {
			HCLogger.debug("POST to " + url + " failed: " + e);
			return null;
		}
	}
}
