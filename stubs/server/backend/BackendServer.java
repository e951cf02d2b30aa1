package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's own backend, which can't be had here: a small HTTP server on this machine
 * (JDK HttpServer + Gson) with in-memory state seeded from data.json beside it. It answers only the
 * endpoints the app calls, each computed from the request and the state. The app's hosts point at it
 * through the system property {@code app.backend} (see the README).
 */
public final class BackendServer {
    /**
     * One request as the routes see it: the app's host it was meant for (the first path segment,
     * see BackendHost), the path without that segment and the "/v2" prefix, query and body fields.
     */
    public static final class Request {
        public final String method;
        public final String path;
        public String host = "";
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public JsonObject body = new JsonObject();
        public String[] groups = new String[0];

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String field(String name) {
            if (body.has(name) && !body.get(name).isJsonNull()) return body.get(name).getAsString();
            return query.get(name);
        }
    }

    /** A reply with its own HTTP status; a route's plain return value is sent with 200. */
    public static final class Reply {
        final int code;
        final Object body;

        public Reply(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Function<Request, Object> handler;

        Route(String method, String regex, Function<Request, Object> handler) {
            this.method = method;
            this.pattern = Pattern.compile(regex);
            this.handler = handler;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final JsonObject state;
    private final List<Route> routes = new ArrayList<>();
    private final AtomicInteger inFlight = new AtomicInteger();
    private HttpServer server;

    public BackendServer() {
        try (InputStream in = BackendServer.class.getResourceAsStream("data.json")) {
            state = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Routes.add(this);
    }

    /** Adds a route: METHOD and a regex over the path; the regex's groups land in Request.groups. */
    public BackendServer on(String method, String regex, Function<Request, Object> handler) {
        routes.add(new Route(method, regex, handler));
        return this;
    }

    /** Starts on 127.0.0.1 (port 0 takes a free one) and returns the base URL, e.g. http://127.0.0.1:4567. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return url();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** True while no request is being answered. */
    public boolean idle() {
        return inFlight.get() == 0;
    }

    private void handle(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            String raw = exchange.getRequestURI().getRawPath();
            String host = "";
            int slash = raw.indexOf('/', 1);
            if (slash > 0 && raw.substring(1, slash).contains(".")) {
                host = raw.substring(1, slash);
                raw = raw.substring(slash);
            }
            String path = raw.startsWith("/v2/") ? raw.substring(3) : raw;
            Request request = new Request(exchange.getRequestMethod(), path);
            request.host = host;
            parseForm(exchange.getRequestURI().getRawQuery(), request.query);
            exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
            String body = read(exchange.getRequestBody());
            String type = request.headers.getOrDefault("content-type", "");
            if (type.contains("json") || body.startsWith("{")) {
                JsonElement json = body.isEmpty() ? new JsonObject() : new JsonParser().parse(body);
                if (json.isJsonObject()) request.body = json.getAsJsonObject();
            } else if (type.contains("multipart/form-data")) {
                parseMultipart(body, type.replaceFirst(".*boundary=\"?([^\";]+).*", "$1"), request.body);
            } else {
                Map<String, String> form = new LinkedHashMap<>();
                parseForm(body, form);
                form.forEach(request.body::addProperty);
            }
            Reply reply = dispatch(request);
            byte[] bytes = reply.body instanceof byte[] ? (byte[]) reply.body
                    : (reply.body instanceof String ? (String) reply.body : GSON.toJson(reply.body)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", reply.body instanceof byte[] ? "image/png"
                    : reply.body instanceof String ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
            exchange.sendResponseHeaders(reply.code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            inFlight.decrementAndGet();
        }
    }

    private Reply dispatch(Request request) {
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(request.path);
            if (route.method.equals(request.method) && m.matches()) {
                request.groups = new String[m.groupCount()];
                for (int i = 0; i < m.groupCount(); i++) request.groups[i] = m.group(i + 1);
                try {
                    Object result;
                    synchronized (state) {
                        result = route.handler.apply(request);
                    }
                    return result instanceof Reply ? (Reply) result : new Reply(200, result);
                } catch (RuntimeException e) {
                    return new Reply(400, Routes.error(e.getMessage()));
                }
            }
        }
        return new Reply(404, Routes.error("no such endpoint: " + request.method + " " + request.path));
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
        return buffer.toString("UTF-8");
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** The fields of a multipart form; a file part is kept as its file name. */
    private static void parseMultipart(String body, String boundary, JsonObject into) {
        Pattern field = Pattern.compile("name=\"([^\"]*)\"(; filename=[^\r\n]*)?\r?\n(?:[^\r\n]+\r?\n)*\r?\n([\\s\\S]*?)\r?\n$");
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            Matcher m = field.matcher(part);
            if (m.find()) into.addProperty(m.group(1), m.group(2) == null ? m.group(3) : m.group(2).replaceAll("; filename=|\"", ""));
        }
    }

    /** Runs the stand-in alone: java backend.BackendServer [port] */
    public static void main(String[] args) throws IOException {
        System.out.println(new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }
}
