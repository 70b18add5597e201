/*
 * Stand-in for the club's content server (CMS), for the tests and the start (StartApp); not part
 * of the app. It serves the app's config, sync, statistics, message and picture requests on
 * 127.0.0.1 from a JSON data file (default stubs/cms-data.json) in which every item carries the
 * version at which it last changed.
 */
package cms;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The CMS stand-in: start() binds a free port of 127.0.0.1, configLink() is the app's config link.
 */
public class CmsStub {
	/** Sections synced by version through GET &lt;link&gt;/&lt;version&gt;. */
	private static final List<String> SECTIONS = List.of("news", "team", "youngteam", "video", "match", "table");
	/** The key of the item array inside each category of the grouped sections. */
	private static final Map<String, String> GROUPED = Map.of("news", "news", "team", "category", "youngteam", "category");
	private static final String XML = "text/xml; charset=utf-8", JSON = "application/json; charset=utf-8";

	private final File dataFile;
	private final Map<String, AtomicInteger> hits = new ConcurrentHashMap<>();
	private JSONObject data;
	private HttpServer server;
	private String base;

	public CmsStub(File dataFile) {
		this.dataFile = dataFile;
	}

	/** stubs/cms-data.json of the working directory, or the file the system property "cms.data" names. */
	public static File defaultData() {
		return new File(System.getProperty("cms.data", "stubs/cms-data.json")).getAbsoluteFile();
	}

	/** Reads the data file and starts serving; returns the port. */
	public int start() {
		try {
			data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
			server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		} catch (IOException | JSONException e) {
			throw new IllegalStateException("CMS stub cannot start with " + dataFile, e);
		}
		server.createContext("/", this::handle);
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		return server.getAddress().getPort();
	}

	public String configLink() {
		return base + "/config";
	}

	public void stop() {
		server.stop(0);
	}

	/** How many requests were answered for a section ("config", "news", ..., "messages", "pic"). */
	public int hits(String section) {
		AtomicInteger n = hits.get(section);
		return n == null ? 0 : n.get();
	}

	private void handle(HttpExchange ex) throws IOException {
		String[] path = ex.getRequestURI().getPath().split("/");
		String section = path.length > 1 ? path[1] : "", arg = path.length > 2 ? path[2] : "";
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		hits.computeIfAbsent(section, k -> new AtomicInteger()).incrementAndGet();
		try {
			if (section.equals("config")) {
				send(ex, 200, XML, config());
			} else if (section.equals("messages")) {
				send(ex, 200, XML, messages());
			} else if (SECTIONS.contains(section)) {
				send(ex, 200, JSON, new JSONObject().put("result_array", changes(section, version(arg))).toString());
			} else if (section.equals("statistics")) {
				String id = new JSONObject(body).optString("match_id");
				JSONObject stats = data.getJSONObject("statistics").optJSONObject(id);
				send(ex, stats == null ? 404 : 200, JSON, stats == null ? "{}" : stats.toString());
			} else if (section.equals("pic") && data.getJSONObject("pictures").has(arg.replace(".png", ""))) {
				String colour = data.getJSONObject("pictures").getString(arg.replace(".png", ""));
				send(ex, 200, "image/png", png(Integer.parseInt(colour.substring(1), 16)));
			} else {
				send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			}
		} catch (JSONException e) {
			send(ex, 400, "text/plain", e.getMessage().getBytes(StandardCharsets.UTF_8));
		}
	}

	private static int version(String s) {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** The items of a section changed after version since; a category with only its changed items. */
	private JSONArray changes(String section, int since) throws JSONException {
		JSONArray items = data.getJSONArray(section), out = new JSONArray();
		String sub = GROUPED.get(section);
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			if (sub == null) {
				if (item.optInt("version") > since) out.put(answer(item));
				continue;
			}
			JSONArray subs = new JSONArray(), all = item.getJSONArray(sub);
			for (int j = 0; j < all.length(); j++) {
				if (all.getJSONObject(j).optInt("version") > since) subs.put(answer(all.getJSONObject(j)));
			}
			if (item.optInt("version") > since || subs.length() > 0) out.put(answer(item).put(sub, subs));
		}
		return out;
	}

	/** The highest version among a section's items and categories. */
	private int sectionVersion(String section) throws JSONException {
		JSONArray items = data.getJSONArray(section);
		int max = 0;
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			max = Math.max(max, item.optInt("version"));
			JSONArray subs = GROUPED.containsKey(section) ? item.getJSONArray(GROUPED.get(section)) : new JSONArray();
			for (int j = 0; j < subs.length(); j++) max = Math.max(max, subs.getJSONObject(j).optInt("version"));
		}
		return max;
	}

	/** A copy of a data item without its version, with "pic:name" turned into the picture's url. */
	private JSONObject answer(JSONObject item) throws JSONException {
		JSONObject out = new JSONObject();
		for (Iterator<String> keys = item.keys(); keys.hasNext();) {
			String key = keys.next();
			Object value = item.get(key);
			if (key.equals("version")) continue;
			if (value instanceof String && ((String) value).startsWith("pic:")) {
				value = base + "/pic/" + ((String) value).substring(4) + ".png";
			}
			out.put(key, value);
		}
		return out;
	}

	private String config() throws JSONException {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><cms><config>");
		for (String section : SECTIONS) {
			xml.append(tag(section + "_version", "" + sectionVersion(section))).append(tag(section + "_link", base + "/" + section));
		}
		JSONObject intervals = data.getJSONObject("intervals");
		xml.append(tag("statistics_link", base + "/statistics")).append(tag("message_link", base + "/messages"))
				.append(tag("message_interval", intervals.getString("message_interval")))
				.append(tag("config_link", configLink())).append(tag("config_interval", intervals.getString("config_interval")));
		return xml.append("</config></cms>").toString();
	}

	/** One &lt;messages&gt; element per entry of the data's "messages", its keys as tags. */
	private String messages() throws JSONException {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><cms>");
		JSONArray messages = data.getJSONArray("messages");
		for (int i = 0; i < messages.length(); i++) {
			JSONObject m = messages.getJSONObject(i);
			xml.append("<messages>");
			for (Iterator<String> keys = m.keys(); keys.hasNext();) {
				String key = keys.next();
				xml.append(tag(key, m.getString(key)));
			}
			xml.append("</messages>");
		}
		return xml.append("</cms>").toString();
	}

	private static String tag(String name, String value) {
		return "<" + name + ">" + value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</" + name + ">";
	}

	private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
		send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	/** A 32x32 PNG of one colour (8-bit RGB, unfiltered rows, zlib-compressed). */
	private static byte[] png(int rgb) throws IOException {
		int size = 32;
		byte[] rows = new byte[size * (1 + 3 * size)];
		for (int p = 0; p < rows.length; p++) {
			int x = p % (1 + 3 * size);
			rows[p] = x == 0 ? 0 : (byte) (rgb >> (16 - 8 * ((x - 1) % 3)));
		}
		ByteArrayOutputStream zipped = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
		try (DeflaterOutputStream z = new DeflaterOutputStream(zipped)) {
			z.write(rows);
		}
		out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
		chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).array());
		chunk(out, "IDAT", zipped.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] body) {
		byte[] name = type.getBytes(StandardCharsets.US_ASCII);
		CRC32 crc = new CRC32();
		crc.update(name);
		crc.update(body);
		out.writeBytes(ByteBuffer.allocate(4).putInt(body.length).array());
		out.writeBytes(name);
		out.writeBytes(body);
		out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
	}
}
