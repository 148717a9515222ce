// Stand-in for the app's real API server, which cannot be had here.
// Every answer is computed from the editable data files catalog.json and config.json,
// read again on each request. Activation and device verification are always refused.
package api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ApiServer {
    public final int port;
    public final String baseUrl;
    private final HttpServer server;
    private final File dataDir;

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private ApiServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        this.port = server.getAddress().getPort();
        baseUrl = "http://127.0.0.1:" + this.port;
        System.out.println("API stand-in listening on " + baseUrl + "/ (data: " + dataDir.getAbsolutePath() + ")");
    }

    public static ApiServer start(int port, File dataDir) throws IOException {
        return new ApiServer(port, dataDir);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, new File(args.length > 1 ? args[1] : "stubs/api"));
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        String body;
        try {
            body = route(exchange);
        } catch (Exception e) {
            code = e instanceof Fail fail ? fail.code : 500;
            body = "{\"message\":" + JSONObject.quote((e instanceof Fail ? "" : "Bad data: ") + e.getMessage()) + "}";
        }
        byte[] bytes = body.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private String route(HttpExchange exchange) throws Exception {
        // After /api/v1/, with the genre or id as "*".
        String path = exchange.getRequestURI().getRawPath();
        String route = path.startsWith("/api/v1/") ? path.substring(8).replaceFirst("^(genres|movies)/[^/]+", "$1/*") : "";
        if (route.matches("activate|device/verify")) {
            throw new Fail(403, (route.equals("activate") ? "Activation" : "Device verification")
                    + " is not available on this stand-in server");
        }
        if (route.equals("config")) {
            return read("config.json");
        }
        if (!route.matches("home|genres/\\*|movies/\\*(/related|/stream)?")) {
            throw new Fail(404, "Not found");
        }
        JSONObject catalog = new JSONObject(read("catalog.json"));
        if (route.equals("home")) {
            return home(exchange.getRequestHeaders().getFirst("Authorization"), catalog);
        }
        String name = URLDecoder.decode(path.split("/")[4], "UTF-8");
        if (route.startsWith("genres")) {
            return genre(catalog, name, exchange.getRequestURI().getRawQuery());
        }
        JSONObject title = find(catalog, name, 404, "Unknown title: ");
        if (route.equals("movies/*")) {
            return title.toString();
        }
        if (route.endsWith("stream")) {
            return new JSONObject().put("url", title.getString("stream")).toString();
        }
        List<JSONObject> related = objects(catalog, "titles");
        related.removeIf(other -> genres(other).keySet().stream().noneMatch(genres(title)::containsKey));
        return new JSONObject().put("movies", new JSONArray(related)).toString();
    }

    private static String home(String auth, JSONObject catalog) throws Exception {
        if (auth == null || !auth.regionMatches(true, 0, "Bearer ", 0, 7) || auth.substring(7).isBlank()) {
            throw new Fail(401, "Missing or invalid session token");
        }
        List<JSONObject> titles = objects(catalog, "titles");
        JSONArray sections = new JSONArray();
        for (JSONObject section : objects(catalog, "sections")) {
            sections.put(new JSONObject().put("name", section.getString("name"))
                    .put("movies", list(catalog, section.getJSONArray("ids"))));
        }
        Map<String, String> names = new LinkedHashMap<>();
        titles.forEach(title -> genres(title).forEach(names::putIfAbsent));
        JSONArray categories = new JSONArray();
        for (String key : names.keySet()) {
            long count = titles.stream().filter(title -> genres(title).containsKey(key)).count();
            categories.put(new JSONObject().put("title", names.get(key)).put("subtitle", count + " titles"));
        }
        return new JSONObject().put("hero", find(catalog, catalog.getString("hero"), 500, "catalog.json: unknown hero id: "))
                .put("sections", sections).put("recent", list(catalog, catalog.getJSONArray("recent")))
                .put("topRated", list(catalog, catalog.getJSONArray("topRated"))).put("categories", categories)
                .put("totalTitles", titles.size()).toString();
    }

    private static String genre(JSONObject catalog, String name, String query) throws Exception {
        int page = 1;
        int size = 24;
        for (String pair : (query == null ? "" : query).split("&")) {
            if (pair.startsWith("page=")) {
                page = Integer.parseInt(pair.substring(5));
            } else if (pair.startsWith("size=")) {
                size = Integer.parseInt(pair.substring(5));
            }
        }
        List<String> ids = new ArrayList<>();
        for (JSONObject section : objects(catalog, "sections")) {
            JSONArray listed = section.getString("name").equalsIgnoreCase(name) ? section.getJSONArray("ids") : new JSONArray();
            for (int index = 0; index < listed.length(); index++) {
                ids.add(listed.getString(index));
            }
        }
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject title : objects(catalog, "titles")) {
            if (genres(title).containsKey(name.trim().toLowerCase(Locale.ROOT)) || ids.contains(title.getString("id"))) {
                hits.add(title);
            }
        }
        if (hits.isEmpty()) {
            throw new Fail(404, "Unknown genre: " + name);
        }
        JSONArray movies = new JSONArray(hits.stream().skip((page - 1L) * size).limit(size).toList());
        return new JSONObject().put("movies", movies).put("total", hits.size()).put("page", page).toString();
    }

    /** A title's genres, keyed in lower case. */
    private static Map<String, String> genres(JSONObject title) {
        Map<String, String> genres = new LinkedHashMap<>();
        for (String genre : title.optString("genres").split(",")) {
            if (!genre.isBlank()) {
                genres.putIfAbsent(genre.trim().toLowerCase(Locale.ROOT), genre.trim());
            }
        }
        return genres;
    }

    private static List<JSONObject> objects(JSONObject catalog, String key) throws Exception {
        JSONArray array = catalog.getJSONArray(key);
        List<JSONObject> objects = new ArrayList<>();
        for (int index = 0; index < array.length(); index++) {
            objects.add(array.getJSONObject(index));
        }
        return objects;
    }

    private static JSONObject find(JSONObject catalog, String id, int code, String error) throws Exception {
        for (JSONObject title : objects(catalog, "titles")) {
            if (title.getString("id").equals(id)) {
                return title;
            }
        }
        throw new Fail(code, error + id);
    }

    /** A dangling id is bad data. */
    private static JSONArray list(JSONObject catalog, JSONArray ids) throws Exception {
        JSONArray titles = new JSONArray();
        for (int index = 0; index < ids.length(); index++) {
            titles.put(find(catalog, ids.getString(index), 500, "catalog.json: unknown id: "));
        }
        return titles;
    }

    private String read(String name) {
        try {
            String text = Files.readString(dataDir.toPath().resolve(name));
            new JSONObject(text);
            return text;
        } catch (IOException e) {
            throw new Fail(500, "Cannot read " + name + ": " + e);
        } catch (Exception e) {
            throw new Fail(500, name + " is not valid JSON: " + e.getMessage());
        }
    }
}
