package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the ad config server (ads2/ApiClient.kt, GET drawapi/app/ad/all_config): on
 * 127.0.0.1 it answers with the file dataFile (by default stubs/data/ad_all_config.json), or 500
 * when that file is missing. start() runs one server per JVM and points the app.server setting at
 * it, so ApiClient's base URL reaches it.
 */
public class AdConfigServer {
    public static volatile Path dataFile = Paths.get("stubs/data/ad_all_config.json");

    static HttpServer server;

    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/drawapi/app/ad/all_config", exchange -> {
                Path file = dataFile;
                byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(body.length > 0 ? 200 : 500, body.length > 0 ? body.length : -1);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            server.start();
        }
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("app.server", url);
        return url;
    }
}
