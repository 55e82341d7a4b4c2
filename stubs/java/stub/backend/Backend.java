// A stand-in for the app's backend (the *.do API under /st/api/, the /st/news/*.jsp pages and the
// uploaded files under /st/), which cannot be had. Plain JDK: it listens on 127.0.0.1, reads the
// multipart/form-data posts the app sends and answers the JSON its response classes parse.
package stub.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {

	public static final String DEFAULT_DATA = "stubs/data/backend.txt";

	private final Store store;
	private HttpServer server;

	public Backend(String dataPath) throws IOException {
		store = new Store(dataPath);
	}

	/** Starts listening on 127.0.0.1; port 0 takes a free port. Returns the bound port. */
	public int start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/st/", this::serve);
		server.start();
		return getPort();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/** The value for the app's "API host" setting (HttpUtil.host). */
	public String getApiBase() {
		return "http://127.0.0.1:" + getPort() + "/st/api/";
	}

	public void stop() {
		server.stop(0);
	}

	/** Arguments: [port (default 8080)] [data file (default stubs/data/backend.txt)]. */
	public static void main(String[] args) throws IOException {
		Backend backend = new Backend(args.length > 1 ? args[1] : DEFAULT_DATA);
		backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Backend stand-in listening, API host " + backend.getApiBase());
	}

	private void serve(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath().substring("/st".length());
		String type = "application/json;charset=UTF-8";
		byte[] body = null;
		try {
			synchronized (store) {
				if (path.startsWith("/api/") && path.endsWith(".do")) {
					Map<String, String> form = new HashMap<String, String>();
					byte[] upload = readForm(ex, form);
					String name = path.substring(5, path.length() - 3);
					System.out.println("backend: " + name + " " + form.keySet());
					Map<String, Object> answer = store.call(name, form, upload);
					body = answer == null ? null : json(answer).getBytes(StandardCharsets.UTF_8);
				} else if (path.startsWith("/news/") && path.endsWith(".jsp")) {
					String html = store.page(path.substring(6, path.length() - 4), query(ex.getRequestURI().getRawQuery()));
					type = "text/html;charset=UTF-8";
					body = html == null ? null : html.getBytes(StandardCharsets.UTF_8);
				} else {
					body = store.files.get(path);
					type = path.endsWith(".png") ? "image/png" : "image/jpeg";
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			reply(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
			return;
		}
		if (body == null) {
			reply(ex, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
		} else {
			reply(ex, 200, type, body);
		}
	}

	private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}

	private static Map<String, String> query(String raw) throws IOException {
		Map<String, String> map = new HashMap<String, String>();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return map;
	}

	private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)");

	/**
	 * Reads a multipart/form-data body: text parts go into form; a file part is returned, and its
	 * file name is put into form under the part's name.
	 */
	private static byte[] readForm(HttpExchange ex, Map<String, String> form) throws IOException {
		InputStream in = ex.getRequestBody();
		byte[] body = in.readAllBytes();
		String contentType = ex.getRequestHeaders().getFirst("Content-Type");
		Matcher m = BOUNDARY.matcher(contentType == null ? "" : contentType);
		if (!m.find()) {
			return null;
		}
		byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
		byte[] upload = null;
		int at = indexOf(body, delimiter, 0);
		while (at >= 0) {
			int start = at + delimiter.length;
			int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			int next = headEnd < 0 ? -1 : indexOf(body, delimiter, headEnd);
			if (next < 0) {
				break;
			}
			String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
			byte[] data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
			String name = attribute(head, "name"), fileName = attribute(head, "filename");
			if (name != null && fileName != null) {
				upload = data;
				form.put(name, fileName);
			} else if (name != null) {
				form.put(name, new String(data, StandardCharsets.UTF_8));
			}
			at = next;
		}
		return upload;
	}

	private static String attribute(String head, String key) {
		Matcher m = Pattern.compile(";\\s*" + key + "=\"([^\"]*)\"").matcher(head);
		return m.find() ? m.group(1) : null;
	}

	private static int indexOf(byte[] hay, byte[] needle, int from) {
		outer: for (int i = from; i <= hay.length - needle.length; i++) {
			for (int j = 0; j < needle.length; j++) {
				if (hay[i + j] != needle[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	/** Writes maps, collections, numbers and strings as JSON. */
	static String json(Object value) {
		StringBuilder out = new StringBuilder();
		write(out, value);
		return out.toString();
	}

	private static void write(StringBuilder out, Object value) {
		if (value instanceof Map) {
			String sep = "{";
			for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
				out.append(sep);
				write(out, String.valueOf(e.getKey()));
				out.append(':');
				write(out, e.getValue());
				sep = ",";
			}
			out.append(sep.equals("{") ? "{}" : "}");
		} else if (value instanceof Collection) {
			String sep = "[";
			for (Object item : (Collection<?>) value) {
				out.append(sep);
				write(out, item);
				sep = ",";
			}
			out.append(sep.equals("[") ? "[]" : "]");
		} else if (value instanceof Number) {
			out.append(value);
		} else {
			out.append('"');
			for (char c : String.valueOf(value == null ? "" : value).toCharArray()) {
				if (c == '"' || c == '\\') {
					out.append('\\').append(c);
				} else if (c < 0x20) {
					out.append(String.format("\\u%04x", (int) c));
				} else {
					out.append(c);
				}
			}
			out.append('"');
		}
	}
}
