/*
 * Stand-in for the maker's app config server, which can't be had: a small HTTP server on this
 * machine that serves a config JSON file at http://localhost:8719/app_config.json (the URL in the
 * string resource app_config_url). The file is read on every request; a missing file answers 404.
 */
package configserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class ConfigServer {

    public static final int PORT = 8719;
    public static final String PATH = "/app_config.json";
    /** The config file shipped beside this class, relative to the project directory. */
    public static final File DEFAULT_FILE = new File("stubs/configserver/app_config.json");

    private final HttpServer server;

    private ConfigServer(HttpServer server) {
        this.server = server;
    }

    public static ConfigServer start(File configFile) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext(PATH, exchange -> {
            boolean found = PATH.equals(exchange.getRequestURI().getPath())
                    && "GET".equals(exchange.getRequestMethod()) && configFile.isFile();
            byte[] body = found ? Files.readAllBytes(configFile.toPath()) : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(found ? HttpURLConnection.HTTP_OK : HttpURLConnection.HTTP_NOT_FOUND, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return new ConfigServer(server);
    }

    public void stop() {
        server.stop(0);
    }
}
