/*
 * Stand-in for the app's backend (portal, app, login, OSS and PKI hosts): one in-process HTTP server
 * on 127.0.0.1 and a free port, keeping an in-memory store seeded from seed.json beside this file.
 * start() points the app at it through HostUrls' base URL setting (-Dezoom.baseUrl).
 * tlsUrl() opens the same routes over TLS too (certificate src/test/resources/pki/server.p12, which
 * chains to the app's cert/root.cer), for the calls the app sends through its PKI socket factory.
 * Handlers answer in the app's two envelopes: portal(...) in HttpResult {code,msg,data},
 * app(...) in BaseNetResponse {result,errorCode,errorMessage,systemTimeMillis,data}; raw(...)
 * writes its own body. Each part mounts its endpoints with one line, e.g.
 *   BackendServer.start().app("baseinfo/area/provinceCitys", call -> store.get("areas"));
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class BackendServer {
    /** HostUrls.BASE_URL_PROPERTY: the app's one base URL setting. */
    public static final String BASE_URL_PROPERTY = "ezoom.baseUrl";
    /** The key and secret SignInterceptor signs with (the app's placeholders). */
    public static final String CONSUMER_KEY = "YOUR_OAUTH_CONSUMER_KEY";
    public static final String SIGN_SECRET = "YOUR_SIGN_SECRET";

    /** What a handler returns data from, or throws to answer with an error envelope. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A failure the server reports inside its envelope. */
    public static final class Fail extends Exception {
        public final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private enum Envelope { PORTAL, APP, RAW }

    private static final class Route {
        final String[] segments;
        final Envelope envelope;
        final Handler handler;

        Route(String path, Envelope envelope, Handler handler) {
            this.segments = trim(path).split("/");
            this.envelope = envelope;
            this.handler = handler;
        }
    }

    private static BackendServer instance;

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    /** The in-memory store: seed.json's top-level collections, changed by the handlers. */
    public final JsonObject store;
    /** Every request received, oldest first. */
    public final List<Call> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private HttpsServer https;

    private BackendServer(JsonObject seed) throws Exception {
        store = seed;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
        mountAll();
    }

    /** A part mounted after start (the vehicle stand-in's endpoints); fresh() mounts it again. */
    public interface Mount {
        void on(BackendServer s) throws Exception;
    }

    private final List<Mount> laterMounts = new ArrayList<>();

    public synchronized void mountLater(Mount mount) throws Exception {
        laterMounts.add(mount);
        mount.on(this);
    }

    private void mountAll() throws Exception {
        Core.mount(this);
        Community.mount(this);
        PostMap.mount(this);
        Account.mount(this);
        Mine.mount(this);
        MeTab.mount(this);
        Places.mount(this);
        Service.mount(this);
        Key.mount(this);
        Pki.mount(this);
    }

    /** The store's seed: the file named by the setting backend.seed, seed.json beside this file by default. */
    private static JsonObject seed() throws Exception {
        String seed = System.getProperty("backend.seed", "stubs/host/backend/seed.json");
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * start(), with the store back at its seed and no requests recorded: each test class begins alike.
     * The reset holds the store's lock, under which every handler runs, so a late request of the test
     * before is answered wholly before it or wholly after it, never from a half-reset store.
     */
    public static synchronized BackendServer fresh() {
        BackendServer server = start();
        synchronized (server) {
            synchronized (server.store) {
                try {
                    new ArrayList<>(server.store.keySet()).forEach(server.store::remove);
                    seed().entrySet().forEach(e -> server.store.add(e.getKey(), e.getValue()));
                    server.requests.clear();
                    server.mountAll();
                    for (Mount m : server.laterMounts) {
                        m.on(server);
                    }
                } catch (Exception e) {
                    throw new IllegalStateException("backend stand-in could not be reset", e);
                }
            }
        }
        return server;
    }

    /** Starts the server once (later calls return it) and points the app's base URL at it. */
    public static synchronized BackendServer start() {
        if (instance == null) {
            try {
                instance = new BackendServer(seed());
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        System.setProperty(BASE_URL_PROPERTY, instance.baseUrl());
        return instance;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The same server over TLS (opened on first use), as the app's HTTPS hosts are reached. */
    public synchronized String tlsUrl() throws Exception {
        if (https == null) {
            java.security.KeyStore keys = java.security.KeyStore.getInstance("PKCS12");
            try (InputStream in = BackendServer.class.getResourceAsStream("/pki/server.p12")) {
                keys.load(in, "changeit".toCharArray());
            }
            javax.net.ssl.KeyManagerFactory kmf = javax.net.ssl.KeyManagerFactory.getInstance(javax.net.ssl.KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, "changeit".toCharArray());
            javax.net.ssl.SSLContext ssl = javax.net.ssl.SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/", this::serve);
            https.start();
        }
        return "https://127.0.0.1:" + https.getAddress().getPort() + "/";
    }

    /** Mounts a handler whose data goes out in the portal envelope (HttpResult). */
    public BackendServer portal(String path, Handler handler) {
        return mount(path, Envelope.PORTAL, handler);
    }

    /** Mounts a handler whose data goes out in the app envelope (BaseNetResponse). */
    public BackendServer app(String path, Handler handler) {
        return mount(path, Envelope.APP, handler);
    }

    /** Mounts a handler that returns the whole body (a String, byte[] or any object as JSON). */
    public BackendServer raw(String path, Handler handler) {
        return mount(path, Envelope.RAW, handler);
    }

    private synchronized BackendServer mount(String path, Envelope envelope, Handler handler) {
        routes.removeIf(r -> String.join("/", r.segments).equals(trim(path)));
        routes.add(new Route(path, envelope, handler));
        return this;
    }

    /** The last request to a path (without leading "/"), or null. */
    public Call last(String path) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i).path.equals(trim(path))) {
                    return requests.get(i);
                }
            }
        }
        return null;
    }

    /** How many requests the server got on a path (without leading "/"). */
    public long count(String path) {
        synchronized (requests) {
            return requests.stream().filter(call -> call.path.equals(trim(path))).count();
        }
    }

    private void serve(HttpExchange exchange) {
        try {
            Call call = new Call(this, exchange);
            requests.add(call);
            Route route = null;
            synchronized (this) {
                for (Route r : routes) {
                    if (call.matches(r.segments)) {
                        route = r;
                        break;
                    }
                }
            }
            int status = 200;
            Object body;
            if (route == null) {
                status = 404;
                body = envelope(Envelope.APP, null, new Fail(404, "no handler for " + call.path));
            } else {
                try {
                    if (route.envelope == Envelope.APP) {
                        Core.checkSignature(call);
                    }
                    Object data;
                    synchronized (store) { // the store is also read by tests and reset by fresh(), on their own thread
                        data = route.handler.handle(call);
                    }
                    body = route.envelope == Envelope.RAW ? data : envelope(route.envelope, data, null);
                } catch (Fail fail) {
                    body = envelope(route.envelope == Envelope.RAW ? Envelope.APP : route.envelope, null, fail);
                }
            }
            byte[] bytes = body instanceof byte[] ? (byte[]) body
                    : (body instanceof String ? (String) body : gson.toJson(body)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type",
                    body instanceof byte[] ? "application/octet-stream"
                            : body instanceof String && ((String) body).startsWith("<html") ? "text/html;charset=UTF-8" : "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
            exchange.close();
        }
    }

    private Map<String, Object> envelope(Envelope envelope, Object data, Fail fail) {
        Map<String, Object> out = new LinkedHashMap<>();
        if (envelope == Envelope.PORTAL) {
            out.put("code", fail == null ? 200 : fail.code);
            out.put("msg", fail == null ? "success" : fail.getMessage());
        } else {
            long now = System.currentTimeMillis();
            out.put("result", fail == null);
            out.put("notSuccess", fail != null);
            out.put("errorCode", fail == null ? "0" : String.valueOf(fail.code));
            out.put("errorMessage", fail == null ? "" : fail.getMessage());
            out.put("systemDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(now)));
            out.put("systemTimeMillis", now);
            out.put("traceId", UUID.randomUUID().toString());
        }
        out.put("data", data);
        return out;
    }

    static String trim(String path) {
        String p = path;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    /** One request: method, path, headers, query, form or JSON body, and the path's {names}. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, List<String>> headers = new LinkedHashMap<>();
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> pathParams = new LinkedHashMap<>();
        /** The raw query string (repeated names such as ids=1&ids=2 kept), or null. */
        public final String query;
        public final byte[] body;
        /** Whether the call came over TLS (tlsUrl()). */
        public final boolean tls;
        private final BackendServer server;

        Call(BackendServer server, HttpExchange exchange) throws Exception {
            this.server = server;
            method = exchange.getRequestMethod();
            tls = exchange instanceof HttpsExchange;
            path = trim(exchange.getRequestURI().getPath());
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v));
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                body = out.toByteArray();
            }
            query = exchange.getRequestURI().getRawQuery();
            parseForm(query);
            if (header("content-type") != null && header("content-type").contains("x-www-form-urlencoded")) {
                parseForm(text());
            }
        }

        private void parseForm(String raw) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        boolean matches(String[] segments) {
            String[] mine = path.split("/");
            if (mine.length != segments.length) {
                return false;
            }
            Map<String, String> found = new LinkedHashMap<>();
            for (int i = 0; i < mine.length; i++) {
                if (segments[i].startsWith("{") && segments[i].endsWith("}")) {
                    found.put(segments[i].substring(1, segments[i].length() - 1), mine[i]);
                } else if (!segments[i].equals(mine[i])) {
                    return false;
                }
            }
            pathParams.clear();
            pathParams.putAll(found);
            return true;
        }

        public String header(String name) {
            List<String> v = headers.get(name.toLowerCase());
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as JSON (an empty object when there is none). */
        public JsonElement json() {
            String t = text().trim();
            return t.isEmpty() ? new JsonObject() : JsonParser.parseString(t);
        }

        /** A query, form, path or top-level JSON value by name, or null. */
        public String param(String name) {
            if (params.containsKey(name)) {
                return params.get(name);
            }
            if (pathParams.containsKey(name)) {
                return pathParams.get(name);
            }
            String t = text().trim();
            if (t.startsWith("{")) {
                JsonElement v = JsonParser.parseString(t).getAsJsonObject().get(name);
                return v == null || v.isJsonNull() ? null : (v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
            return null;
        }

        /** The signed-in user of this call (accessToken or token header), or a 401 failure. */
        public JsonObject user() throws Fail {
            return Core.userOf(server, this);
        }
    }
}
