/*
 * Stand-in for the servers that the app fetches its configuration and content from: a small HTTP server on this
 * machine's loopback (the JDK's com.sun.net.httpserver) that answers a request with the file under its folder at
 * the request's path (a folder's index.html for a folder; a file named by the path and the query, where there is
 * one), 404 where there is none; its customer service makes a new support code for each request. The start command
 * (src/test/.../start/AppStart.kt) runs it over stubs/local-server/files; the app's server settings
 * (src/main/res/values/strings.xml) point at it.
 */
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ThreadLocalRandom;

public final class LocalServer implements AutoCloseable {
    /** The port that the app's server settings name. */
    public static final int PORT = 8765;

    private final HttpServer server;

    public LocalServer(File root, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
            // A file named by the path and its query ("video?id=1") answers that query alone.
            File byQuery = new File(file.getPath() + "?" + exchange.getRequestURI().getRawQuery()).getCanonicalFile();
            if (exchange.getRequestURI().getRawQuery() != null && byQuery.isFile()) {
                file = byQuery;
            }
            if (file.isDirectory()) {
                file = new File(file, "index.html");
            }
            boolean found = file.isFile() && file.getPath().startsWith(root.getCanonicalPath());
            answer(exchange, found ? 200 : 404, file.getName().endsWith(".json") ? "application/json" : "text/plain",
                    found ? Files.readAllBytes(file.toPath()) : null);
        });
        // The customer service's support code: a new one for each request, four letters or digits, a dash and four more.
        server.createContext("/dss/customerService/createSupportCode", exchange -> {
            String signs = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 9; i++) {
                code.append(i == 4 ? '-' : signs.charAt(ThreadLocalRandom.current().nextInt(signs.length())));
            }
            answer(exchange, 200, "text/plain", code.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.start();
    }

    /** Answers with that status and content type, and the body if there is one (null: none). */
    private static void answer(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, body != null ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
