/*
 * Stand-in for the count server on the news host, which can't be had here: counts the starts
 * posted to it for each gameid and answers with that running count.
 * Run on its own: java stubs/countserver/CountServer.java PORT
 */
package countserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CountServer {
	public final Map<String, Integer> counts = new ConcurrentHashMap<>();
	public final HttpServer server;

	public CountServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			String gameid = null;
			for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				if (field.startsWith("gameid=")) {
					gameid = URLDecoder.decode(field.substring(7), StandardCharsets.UTF_8);
				}
			}
			byte[] answer = (gameid == null ? "no gameid" : String.valueOf(counts.merge(gameid, 1, Integer::sum))).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(gameid == null ? 400 : 200, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		server.start();
	}

	public static void main(String[] args) throws IOException {
		CountServer countServer = new CountServer(Integer.parseInt(args[0]));
		System.out.println("counting starts on " + countServer.server.getAddress());
	}
}
