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
 * Stand-in for the servers the app reaches through the app.server setting, on 127.0.0.1:
 * - the ad config server (ads2/ApiClient.kt, GET drawapi/app/ad/all_config): answers with the file
 *   adConfigFile (by default stubs/data/ad_all_config.json), or 500 when that file is missing;
 * - the time check (app/time/TimeRecorder, HEAD /): answers with a Date header (this machine's
 *   clock, which the JDK server sets on every answer).
 * start() runs one server per JVM and points app.server at it.
 */
public class StandInServer {
    public static volatile Path adConfigFile = Paths.get("stubs/data/ad_all_config.json");

    static HttpServer server;

    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/drawapi/app/ad/all_config", exchange -> {
                Path file = adConfigFile;
                byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(body.length > 0 ? 200 : 500, body.length > 0 ? body.length : -1);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            server.createContext("/", exchange -> {
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            });
            server.start();
        }
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("app.server", url);
        return url;
    }
}
