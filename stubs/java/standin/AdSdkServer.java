// Stand-in for the ad SDK init and log server (api/ApiUrls: sdk/v2/init, sdk/v2/logback).
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the ad SDK init and log server (api/ApiUrls: prod-api/sdk/v2/init and
 * sdk/v2/logback). Init answers an appId listed in dataFile (by default
 * stubs/data/ad_sdk_init.json) with code 200, its session token and its initConfig as text, and
 * any other appId with code 4002; logback keeps each posted body in logs and answers code 200.
 * It shares StandInServer's 127.0.0.1 server, so the one app.server setting reaches both.
 */
public class AdSdkServer {
    public static volatile Path dataFile = Paths.get("stubs/data/ad_sdk_init.json");
    public static final List<JsonObject> logs = new CopyOnWriteArrayList<>();

    private static boolean started;

    public static synchronized String start() throws IOException {
        String url = StandInServer.start();
        if (!started) {
            started = true;
            StandInServer.server.createContext("/prod-api/sdk/v2/init", AdSdkServer::init);
            StandInServer.server.createContext("/prod-api/sdk/v2/logback", exchange -> {
                JsonElement body = read(exchange);
                if (body != null && body.isJsonObject()) logs.add(body.getAsJsonObject());
                answer(exchange, "{\"code\":200,\"msg\":\"ok\"}");
            });
        }
        return url;
    }

    private static void init(HttpExchange exchange) throws IOException {
        JsonElement body = read(exchange);
        String appId = body != null && body.isJsonObject() && body.getAsJsonObject().has("appId")
                ? body.getAsJsonObject().get("appId").getAsString() : "";
        Path file = dataFile;
        JsonObject apps = Files.isRegularFile(file)
                ? JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject()
                : new JsonObject();
        if (!apps.has(appId)) {
            answer(exchange, "{\"code\":4002,\"msg\":\"unknown appId\"}");
            return;
        }
        JsonObject app = apps.getAsJsonObject(appId);
        JsonObject data = new JsonObject();
        data.addProperty("sessionToken", app.get("sessionToken").getAsString());
        data.addProperty("initConfig", app.get("initConfig").toString());
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.add("data", data);
        answer(exchange, reply.toString());
    }

    private static JsonElement read(HttpExchange exchange) throws IOException {
        try (InputStreamReader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void answer(HttpExchange exchange, String text) throws IOException {
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
