package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in: HTTP plumbing for the stand-ins of the servers the app talks to, which can't be had
 * here (see {@link TacStandin}). A loopback server on a free port; each path prefix has a handler
 * that gets the decoded query and form fields and returns the body (JSON unless the handler sets
 * another Content-Type; HTTP status 200 unless it returns a {@link Status}). Started
 * by tests and by the start command, never by the app.
 */
public class StandinServer {

    public interface Handler {
        /** The body: a String (JSON unless the handler sets another Content-Type) or a byte[]. */
        Object handle(HttpExchange exchange, String path, Map<String, String> params) throws Exception;
    }

    /** A body answered with another HTTP status than 200. */
    public static final class Status {
        final int code;
        final Object body;

        public Status(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public StandinServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.setExecutor(executor);
    }

    public StandinServer route(String prefix, Handler handler) {
        http.createContext(prefix, ex -> {
            int status = 200;
            Object body;
            try {
                Map<String, String> params = new HashMap<>();
                parse(ex.getRequestURI().getRawQuery(), params);
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                byte[] sent = ex.getRequestBody().readAllBytes();
                ex.setStreams(new ByteArrayInputStream(sent), null); // handlers of JSON bodies read it again
                String raw = new String(sent, StandardCharsets.UTF_8);
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    parse(raw, params);
                }
                body = handler.handle(ex, ex.getRequestURI().getPath(), params);
                if (body instanceof Status) {
                    status = ((Status) body).code;
                    body = ((Status) body).body;
                }
            } catch (Exception e) {
                status = 500;
                body = String.valueOf(e);
            }
            if (!ex.getResponseHeaders().containsKey("Content-Type")) {
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
            byte[] bytes = body instanceof byte[] ? (byte[]) body
                    : body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
        return this;
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    public StandinServer start() {
        http.start();
        return this;
    }

    /** scheme://host:port of the running server */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }
}
