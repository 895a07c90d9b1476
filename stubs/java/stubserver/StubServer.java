// Server stand-in for the app's backend (the real one cannot be had): HTTP plumbing and data loading; not the real server.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Answers by URL path whatever host the URL names, so the app reaches it through the JVM proxy
 * setting (http.proxyHost/http.proxyPort). Data come from /stubserver/data.json; state lives in
 * memory while it runs.
 */
public class StubServer implements HttpHandler {

	/** SMS codes by phone (there is no SMS here): see {@link #lastCode(String)}. */
	static final Map<String, String> CODES = new ConcurrentHashMap<String, String>();
	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	private final HttpServer http;
	private final Api api;

	private StubServer(HttpServer http) throws IOException {
		this.http = http;
		this.api = new Api(load());
	}

	static JsonObject load() throws IOException {
		InputStream in = StubServer.class.getResourceAsStream("/stubserver/data.json");
		if (in == null) // started from the repository root without the resource on the class path
			in = new FileInputStream("stubs/java/stubserver/data.json");
		Reader r = new InputStreamReader(in, UTF_8);
		try {
			return JsonParser.parseReader(r).getAsJsonObject();
		} finally {
			r.close();
		}
	}

	/** Starts on the given port of the loopback address (0 = a free port). */
	public static StubServer start(int port) throws IOException {
		HttpServer h = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		StubServer s = new StubServer(h);
		h.createContext("/", s);
		h.start();
		return s;
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** The last SMS code sent to this phone by code 14 (reGet), or null. */
	public static String lastCode(String phone) {
		return CODES.get(phone);
	}

	/** How many statistics pings (code 45, cp_tongji) came for this brand and spec. */
	public int tongji(String cj, String fenlei) {
		synchronized (api) {
			Integer n = api.tongji.get(cj + "/" + fenlei);
			return n == null ? 0 : n;
		}
	}

	public static void main(String[] args) throws IOException {
		StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8899);
		System.out.println("Server stand-in listening on 127.0.0.1:" + s.port());
		System.out.println("Point the app at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.port());
	}

	public void handle(HttpExchange ex) throws IOException {
		int status = 200;
		Object r;
		try {
			Map<String, String> q = parse(ex.getRequestURI().getRawQuery());
			q.putAll(parse(new String(ex.getRequestBody().readAllBytes(), UTF_8)));
			String p = ex.getRequestURI().getPath().replaceFirst("^/(business/main/phoneApi/|api/)?", "");
			synchronized (api) {
				r = api.route(p, q);
			}
			if (r == null) {
				status = 404;
				r = Api.err("没有这个接口：" + p);
			}
		} catch (Exception e) {
			e.printStackTrace();
			status = 500;
			r = Api.err("服务器错误");
		}
		boolean html = r instanceof String;
		byte[] out = r instanceof byte[] ? (byte[]) r : (html ? (String) r : GSON.toJson(r)).getBytes(UTF_8);
		ex.getResponseHeaders().set("Content-Type", r instanceof byte[] ? "image/png"
				: (html ? "text/html" : "application/json") + ";charset=UTF-8");
		ex.sendResponseHeaders(status, out.length);
		ex.getResponseBody().write(out);
		ex.close();
	}

	/** Lenient k=v&k=v: a piece without "name=" belongs to the previous value; only %XX is decoded. */
	static Map<String, String> parse(String s) {
		Map<String, String> m = new LinkedHashMap<String, String>();
		String last = null;
		for (String part : s == null ? new String[0] : s.split("&", -1)) {
			int i = part.indexOf('=');
			if (i > 0 && part.substring(0, i).trim().matches("\\w+")) {
				last = part.substring(0, i).trim();
				m.put(last, dec(part.substring(i + 1)));
			} else if (last != null) {
				m.put(last, m.get(last) + "&" + dec(part));
			}
		}
		return m;
	}

	static String dec(String s) {
		if (s.indexOf('%') < 0 && s.indexOf('+') < 0)
			return s;
		byte[] in = s.getBytes(UTF_8);
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		for (int i = 0; i < in.length; i++) {
			if (in[i] == '%' && i + 2 < in.length && Character.digit(in[i + 1], 16) >= 0
					&& Character.digit(in[i + 2], 16) >= 0) {
				b.write(Character.digit(in[i + 1], 16) * 16 + Character.digit(in[i + 2], 16));
				i += 2;
			} else if (in[i] == '+') {
				b.write(' ');
			} else {
				b.write(in[i]);
			}
		}
		return new String(b.toByteArray(), UTF_8);
	}
}
