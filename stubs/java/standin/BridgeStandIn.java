// Stand-in for the Philips Hue bridge device: a small HTTP server on 127.0.0.1 answering the bridge's v1 JSON API.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import java.util.*;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BridgeStandIn {
	private final HttpServer server;
	private final String mac;
	private final Set<String> users = new HashSet<String>();
	private final Map<String, JSONObject> lights = new LinkedHashMap<String, JSONObject>();
	private final Map<String, JSONObject> groups = new LinkedHashMap<String, JSONObject>();
	private final List<String> log = new ArrayList<String>();
	private int nextGroup = 1;
	private long linkPressedUntil;

	public BridgeStandIn(int port, String... knownUsers) {
		mac = String.format("00:17:88:00:%02x:%02x", port >> 8 & 255, port & 255);
		users.addAll(Arrays.asList(knownUsers));
		for (int i = 1; i <= 5; i++) {
			JSONObject state = new JSONObject().put("on", true).put("bri", 254).put("hue", 8000).put("sat", 140).put("alert", "none");
			lights.put("" + i, new JSONObject().put("name", i < 5 ? "Hue color lamp " + i : "Hue white lamp 1")
					.put("type", i < 5 ? "Extended color light" : "Dimmable light").put("state", state));
		}
		try {
			// Listens on loopback only, while a real bridge answers on its network address at port
			// 80.
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		server.createContext("/", this::handle);
		server.start();
	}

	public synchronized void pressLinkButton() {
		linkPressedUntil = System.currentTimeMillis() + 30000;
	}

	public synchronized List<String> log() {
		return new ArrayList<String>(log);
	}

	/** A copy of the light's current state. */
	public synchronized JSONObject lightState(String lightId) {
		return new JSONObject(lights.get(lightId).getJSONObject("state").toMap());
	}

	public synchronized List<String> groupNames() {
		List<String> names = new ArrayList<String>();
		for (JSONObject g : groups.values()) {
			names.add(g.getString("name"));
		}
		return names;
	}

	public synchronized List<String> groupLights(String groupName) {
		int i = groupNames().indexOf(groupName);
		return i < 0 ? null : ids(new ArrayList<JSONObject>(groups.values()).get(i).getJSONArray("lights"));
	}

	private void handle(HttpExchange ex) throws IOException {
		String answer;
		try (Scanner s = new Scanner(ex.getRequestBody(), "UTF-8")) {
			String body = s.useDelimiter("\\A").hasNext() ? s.next().trim() : "";
			answer = answer(ex.getRequestMethod(), ex.getRequestURI().getPath(), body);
		} catch (JSONException e) {
			answer = error(2, "", "body contains invalid json");
		}
		byte[] bytes = answer.getBytes("UTF-8");
		ex.getResponseHeaders().set("Content-Type", "application/json");
		ex.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	private synchronized String answer(String m, String path, String body) {
		path = path.replaceAll("/+$", "");
		String[] p = path.split("/"); // {"", "api", user, "groups" | "lights", id, "action" | "state"}
		if (m.equals("POST") && path.equals("/api")) {
			return createUser(new JSONObject(body.isEmpty() ? "{}" : body));
		} else if (m.equals("GET") && path.equals("/api/config")) {
			return config().toString();
		} else if (p.length > 2 && p[1].equals("api") && !users.contains(p[2])) {
			return error(1, "/", "unauthorized user");
		}
		switch (m + " " + path.replaceFirst("^/api/[^/]+", "").replaceFirst("^/(groups|lights)/[^/]+", "/$1/*")) {
		case "GET ":
			// The full state has only lights, groups and config; a real bridge also lists
			// schedules, scenes, rules and sensors.
			return new JSONObject().put("lights", lights).put("groups", groups).put("config", config()).toString();
		case "POST /groups":
			return saveGroup(null, new JSONObject(body));
		case "PUT /groups/*":
			return saveGroup(p[4], new JSONObject(body));
		case "PUT /groups/*/action":
		case "PUT /lights/*/state":
			return change(p[3], p[4], p[5], body);
		default:
			return error(4, path, "method, " + m + ", not available");
		}
	}

	private String createUser(JSONObject b) {
		if (System.currentTimeMillis() > linkPressedUntil) {
			return error(101, "", "link button not pressed");
		}
		String user = b.optString("username", Long.toHexString(System.nanoTime()));
		if (users.add(user)) {
			log("user " + user + " created");
		}
		return "[{\"success\":{\"username\":" + JSONObject.quote(user) + "}}]";
	}

	private String saveGroup(String id, JSONObject b) {
		// Ids start at 1 here; a real bridge also serves group 0, holding all lights, which this
		// stub does not.
		JSONObject g = id == null ? new JSONObject().put("lights", new JSONArray()).put("action", new JSONObject()) : groups.get(id);
		if (g == null) {
			return error(3, "/groups/" + id, "resource not available");
		}
		List<String> ids = ids(b.optJSONArray("lights", g.getJSONArray("lights")));
		if (!lights.keySet().containsAll(ids)) {
			return error(7, "/groups/lights", "invalid value, " + ids + ", for parameter, lights");
		}
		boolean created = id == null;
		if (created) {
			id = "" + nextGroup++;
			groups.put(id, g);
		}
		g.put("name", b.optString("name", g.optString("name", "Group " + id))).put("lights", new JSONArray(ids));
		log("group " + id + " " + g.getString("name") + (created ? " created [" : " lights [") + String.join(",", ids) + "]");
		return created ? "[{\"success\":{\"id\":\"" + id + "\"}}]" : success("/groups/" + id, b);
	}

	// A group action or a light state: log it, apply it to the light(s).
	private String change(String kind, String id, String sub, String raw) {
		JSONObject b = new JSONObject(raw), target = (kind.equals("groups") ? groups : lights).get(id);
		if (target == null) {
			return error(3, "/" + kind + "/" + id, "resource not available");
		}
		List<String> affected = Collections.singletonList(id);
		String shown = " " + sub + " " + raw.replaceAll("\\s+", " ");
		if (sub.equals("state")) {
			log("light " + id + shown);
		} else {
			target.put("action", b);
			affected = ids(target.getJSONArray("lights"));
			log("group " + id + " " + target.getString("name") + shown);
		}
		for (String l : affected) {
			apply(l, b);
		}
		return success("/" + kind + "/" + id + "/" + sub, b);
	}

	private void apply(String id, JSONObject b) {
		JSONObject light = lights.get(id), s = light.getJSONObject("state");
		// Every key but transitiontime is stored as sent; a real bridge checks value ranges,
		// refuses hue and sat on a light without colour, such as the Dimmable light, and refuses
		// changes to a light that is off.
		for (String k : b.keySet()) {
			if (!k.equals("transitiontime")) {
				s.put(k, b.get(k));
			}
		}
		log("light " + id + " " + light.getString("name") + ": bri " + s.opt("bri") + " hue " + s.opt("hue") + " sat " + s.opt("sat")
				+ " alert " + s.opt("alert"));
	}

	private JSONObject config() {
		return new JSONObject().put("name", "Hue Bridge stand-in").put("mac", mac).put("ipaddress", "127.0.0.1").put("apiversion", "1.0.0");
	}

	private void log(String line) {
		log.add(line);
		System.out.println(line);
	}

	private static List<String> ids(JSONArray a) {
		List<String> ids = new ArrayList<String>();
		for (Object o : a) {
			ids.add(String.valueOf(o));
		}
		return ids;
	}

	private static String success(String prefix, JSONObject b) {
		JSONArray a = new JSONArray();
		for (String k : b.keySet()) {
			a.put(new JSONObject().put("success", new JSONObject().put(prefix + "/" + k, b.get(k))));
		}
		return a.toString();
	}

	private static String error(int type, String address, String description) {
		JSONObject e = new JSONObject().put("type", type).put("address", address).put("description", description);
		return new JSONArray().put(new JSONObject().put("error", e)).toString();
	}

	public static void main(String[] args) throws IOException {
		BridgeStandIn bridge = new BridgeStandIn(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 1, args.length));
		System.out.println("Hue bridge stand-in listening on http://127.0.0.1:" + args[0] + "/api (MAC " + bridge.mac + ")");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			if (line.trim().equals("press")) {
				bridge.pressLinkButton();
				System.out.println("link button pressed for 30 s");
			} else {
				System.out.println("type 'press' to press the link button (30 s)");
			}
		}
	}
}
