// Replacement for the servers the app reaches through its one server setting (app.server), which
// can't be had here: one small server on 127.0.0.1 (JDK com.sun.net.httpserver) for every path.
// - The ad config server (ads2/ApiClient.kt, drawapi/app/ad/all_config) and the ad SDK init and log
//   server (api/ApiUrls: prod-api/sdk/v2/init, sdk/v2/logback) are ad services: plain stand-ins. The
//   config comes from adConfigFile (500 when the file is missing); init answers an appId listed in
//   sdkInitFile with code 200, its session token and its initConfig as text, any other with code
//   4002; each posted log is kept in logs.
// - The recommendation server, the tracking server and the time check of app.time.TimeRecorder get
//   a small working replacement: the list from stubs/data/recommend.json with likes counted per
//   game, the posted event batches kept, the images under stubs/data/img, and HEAD answered with
//   this machine's clock (the JDK server sets the Date header on every answer).
// start() runs one server at a time and points app.server at it; after stop() the next start binds
// the same port, so URLs the app built once stay valid.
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
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReplacementServer {

    /** The data files: recommend.json and the images it names under img/. */
    public static final File DATA = new File("stubs/data");
    public static volatile Path adConfigFile = Paths.get("stubs/data/ad_all_config.json");
    public static volatile Path sdkInitFile = Paths.get("stubs/data/ad_sdk_init.json");

    private static ReplacementServer running;
    private static int port;

    private final HttpServer http;
    private final Gson gson = new Gson();
    /** Likes counted per game name since the server started. */
    public final Map<String, Integer> likes = new ConcurrentHashMap<>();
    /** Every posted event batch, as its JSON body. */
    public final List<JsonObject> batches = new CopyOnWriteArrayList<>();
    /** Every posted ad SDK log, as its JSON body. */
    public final List<JsonObject> logs = new CopyOnWriteArrayList<>();

    private ReplacementServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        port = http.getAddress().getPort();
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server unless it runs already, and points app.server at it. */
    public static synchronized ReplacementServer start() throws IOException {
        if (running == null) running = new ReplacementServer();
        System.setProperty("app.server", running.url());
        return running;
    }

    /** Stops the server; the app's servers are then unreachable until the next start. */
    public void stop() {
        http.stop(0);
        synchronized (ReplacementServer.class) {
            if (running == this) running = null;
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        String in = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (method.equals("HEAD")) {
            ex.sendResponseHeaders(200, -1);
            ex.close();
        } else if (path.endsWith("/app/ad/all_config")) {
            Path file = adConfigFile;
            if (Files.isRegularFile(file)) send(ex, 200, "application/json; charset=utf-8", Files.readAllBytes(file));
            else send(ex, 500, "text/plain", new byte[0]);
        } else if (path.endsWith("/sdk/v2/init")) {
            JsonObject body = object(in);
            String appId = body != null && body.has("appId") ? body.get("appId").getAsString() : "";
            Path file = sdkInitFile;
            JsonObject apps = Files.isRegularFile(file) ? object(Files.readString(file)) : new JsonObject();
            JsonObject reply = new JsonObject();
            if (apps.has(appId)) {
                JsonObject app = apps.getAsJsonObject(appId), data = new JsonObject();
                data.addProperty("sessionToken", app.get("sessionToken").getAsString());
                data.addProperty("initConfig", app.get("initConfig").toString());
                reply.addProperty("code", 200);
                reply.add("data", data);
            } else {
                reply.addProperty("code", 4002);
                reply.addProperty("msg", "unknown appId");
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } else if (path.endsWith("/sdk/v2/logback")) {
            JsonObject body = object(in);
            if (body != null) logs.add(body);
            send(ex, 200, "application/json; charset=utf-8", "{\"code\":200,\"msg\":\"ok\"}".getBytes(StandardCharsets.UTF_8));
        } else if (method.equals("GET") && path.endsWith("/recommend/list")) {
            JsonArray list = gson.fromJson(read("recommend.json").replace("{server}", url()), JsonArray.class);
            for (JsonElement e : list) {
                JsonObject game = e.getAsJsonObject();
                game.addProperty("likeCount", game.get("likeCount").getAsInt()
                        + likes.getOrDefault(game.get("name").getAsString(), 0));
            }
            send(ex, 200, "application/json", gson.toJson(list).getBytes(StandardCharsets.UTF_8));
        } else if (method.equals("POST") && path.endsWith("/recommend/like")) {
            String name = gson.fromJson(in, JsonObject.class).get("name").getAsString();
            JsonObject result = new JsonObject();
            result.addProperty("name", name);
            result.addProperty("likeCount", likes.merge(name, 1, Integer::sum));
            send(ex, 200, "application/json", gson.toJson(result).getBytes(StandardCharsets.UTF_8));
        } else if (method.equals("POST") && path.endsWith("/track/batch")) {
            batches.add(gson.fromJson(in, JsonObject.class));
            send(ex, 200, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
        } else if (method.equals("GET") && path.contains("/img/") && new File(DATA, "img/" + new File(path).getName()).isFile()) {
            send(ex, 200, "image/png", Files.readAllBytes(new File(DATA, "img/" + new File(path).getName()).toPath()));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The JSON object in text, or null when it is none. */
    private JsonObject object(String text) {
        try {
            JsonElement e = gson.fromJson(text, JsonElement.class);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private String read(String name) throws IOException {
        try (InputStream in = Files.newInputStream(new File(DATA, name).toPath())) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length > 0 ? body.length : -1);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
