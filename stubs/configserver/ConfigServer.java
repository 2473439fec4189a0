// Stand-in for the remote config server: an HTTP server on loopback (a free port) that answers
// GET /api/config?key=... with {"ad1":N,"ad2":M} when the key is the hex of the app key encrypted
// with the secret (as the app sends it), and 403 for another or missing key.
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import framework.common.basic.util.CryptoUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

public final class ConfigServer {
    /** The path of ApiService.getConfig. */
    public static final String PATH = "/api/config";

    /** The config served; a test may change it while the server runs. */
    public volatile int ad1;
    public volatile int ad2;

    private final String expectedKey;
    private final HttpServer server;

    /** Starts serving at once, on 127.0.0.1 and a free port. */
    public ConfigServer(String appKey, String secret, int ad1, int ad2)
            throws IOException, GeneralSecurityException {
        this.ad1 = ad1;
        this.ad2 = ad2;
        this.expectedKey = hex(CryptoUtil.crypt(appKey.getBytes(StandardCharsets.UTF_8), secret, 1));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    public static ConfigServer start(String appKey, String secret, int ad1, int ad2)
            throws IOException, GeneralSecurityException {
        return new ConfigServer(appKey, secret, ad1, ad2);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL to give the app (system property config.base.url). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!expectedKey.equals(queryParameter(exchange.getRequestURI().getRawQuery(), "key"))) {
                send(exchange, 403, "text/plain; charset=utf-8", "invalid app key");
            } else {
                send(exchange, 200, "application/json; charset=utf-8",
                        "{\"ad1\":" + ad1 + ",\"ad2\":" + ad2 + "}");
            }
        } finally {
            exchange.close();
        }
    }

    private static String queryParameter(String rawQuery, String name) {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            String key = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
            if (key.equals(name)) {
                return equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Two lower-case hex digits per byte, as the app encodes the encrypted key. */
    private static String hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }
}
