// Stand-in for the YouTube Data API v3 search, which can't be reached here. It serves GET
// <base>search with the API's JSON shape from catalog.tsv beside it (id, publishedAt, title):
// the videos whose title holds every word of q (case-insensitive), at most maxResults, in
// catalog order. Its base address is http://127.0.0.1:<port>/youtube/v3/.
package youtube;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SearchStandIn {

	/** Starts the server on 127.0.0.1 at port (0 for a free one). */
	public static HttpServer start(int port) throws IOException {
		List<String> catalog = Files.readAllLines(Paths.get("stubs/youtube/catalog.tsv"), StandardCharsets.UTF_8);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/youtube/v3/search", exchange -> {
			Map<String, String> params = new HashMap<>();
			for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
				String[] nameValue = pair.split("=", 2);
				params.put(nameValue[0], URLDecoder.decode(nameValue.length > 1 ? nameValue[1] : "", "UTF-8"));
			}
			String[] words = params.getOrDefault("q", "").toLowerCase(Locale.ROOT).trim().split("\\s+");
			int maxResults = Integer.parseInt(params.getOrDefault("maxResults", "5"));
			JSONArray items = new JSONArray();
			try {
				for (String line : catalog) {
					String[] video = line.split("\t");
					boolean all = true;
					for (String word : words)
						all &= video[2].toLowerCase(Locale.ROOT).contains(word);
					if (all && items.length() < maxResults)
						items.put(new JSONObject()
								.put("id", new JSONObject().put("videoId", video[0]))
								.put("snippet", new JSONObject().put("publishedAt", video[1]).put("title", video[2])));
				}
				byte[] body = new JSONObject().put("items", items).toString().getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			} catch (JSONException e) {
				throw new IOException(e);
			}
		});
		server.start();
		return server;
	}
}
