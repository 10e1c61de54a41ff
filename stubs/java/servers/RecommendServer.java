// Stand-in for the recommendation server, the tracking server and the time check of
// app.time.TimeRecorder, which can't be had here: a small working replacement on 127.0.0.1
// (JDK com.sun.net.httpserver). It serves the recommendation list from stubs/data/recommend.json,
// counts likes per game, stores the posted event batches and answers HEAD with its own clock's
// Date. start() points the app's server setting (system property app.server) at it.
package servers;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RecommendServer {

    /** The data files: recommend.json and the images it names under img/. */
    public static final File DATA = new File("stubs/data");

    private final HttpServer http;
    private final Gson gson = new Gson();
    /** Likes counted per game name since the server started. */
    public final Map<String, Integer> likes = new ConcurrentHashMap<>();
    /** Every posted event batch, as its JSON body. */
    public final List<JsonObject> batches = new CopyOnWriteArrayList<>();

    private RecommendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server and points app.server at it. */
    public static RecommendServer start() throws IOException {
        RecommendServer server = new RecommendServer();
        System.setProperty("app.server", server.url());
        return server;
    }

    /** Stops the server; the app's servers are then unreachable until the next start. */
    public void stop() {
        http.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        byte[] in = ex.getRequestBody().readAllBytes();
        if (method.equals("HEAD")) {
            SimpleDateFormat http = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            http.setTimeZone(TimeZone.getTimeZone("GMT"));
            ex.getResponseHeaders().set("Date", http.format(new Date()));
            ex.sendResponseHeaders(200, -1);
        } else if (method.equals("GET") && path.endsWith("/recommend/list")) {
            JsonArray list = gson.fromJson(read("recommend.json").replace("{server}", url()), JsonArray.class);
            for (JsonElement e : list) {
                JsonObject game = e.getAsJsonObject();
                game.addProperty("likeCount", game.get("likeCount").getAsInt()
                        + likes.getOrDefault(game.get("name").getAsString(), 0));
            }
            send(ex, 200, "application/json", gson.toJson(list).getBytes(StandardCharsets.UTF_8));
        } else if (method.equals("POST") && path.endsWith("/recommend/like")) {
            String name = gson.fromJson(new String(in, StandardCharsets.UTF_8), JsonObject.class).get("name").getAsString();
            JsonObject result = new JsonObject();
            result.addProperty("name", name);
            result.addProperty("likeCount", likes.merge(name, 1, Integer::sum));
            send(ex, 200, "application/json", gson.toJson(result).getBytes(StandardCharsets.UTF_8));
        } else if (method.equals("POST") && path.endsWith("/track/batch")) {
            batches.add(gson.fromJson(new String(in, StandardCharsets.UTF_8), JsonObject.class));
            send(ex, 200, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
        } else if (method.equals("GET") && path.contains("/img/") && new File(DATA, "img/" + new File(path).getName()).isFile()) {
            send(ex, 200, "image/png", Files.readAllBytes(new File(DATA, "img/" + new File(path).getName()).toPath()));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private String read(String name) throws IOException {
        try (InputStream in = Files.newInputStream(new File(DATA, name).toPath())) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
