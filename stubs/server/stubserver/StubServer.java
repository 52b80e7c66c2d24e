// Part of the stand-in for the app's backend server: an HTTP server on this machine that answers the app's API paths.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class StubServer {
    public static final int DEFAULT_PORT = 8089;
    public static final Gson GSON = new Gson();
    private static StubServer shared;

    /** Answers one request. */
    public interface Route { Reply handle(Request r) throws Exception; }
    /** Answers one request whose token names a logged-in user. */
    public interface UserRoute { Reply handle(Request r, JsonObject user) throws Exception; }

    /** An HTTP answer: status, content type, body. */
    public static class Reply {
        public final int status; public final String type; public final byte[] body;
        public Reply(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;
    private int port;
    private long ids = 1000;
    /** The whole state, one object per area ("users", "devices", ...), reloaded from seed.json by reset(). */
    public JsonObject state;

    public StubServer() {
        UserRoutes.register(this); HomeRoutes.register(this); DeviceRoutes.register(this);
        StatsRoutes.register(this); PatternRoutes.register(this); DcsRoutes.register(this);
        FactoryRoutes.register(this); RentRoutes.register(this); RentMgmtRoutes.register(this);
        OldRentRoutes.register(this); ForumRoutes.register(this); ChatRoutes.register(this);
        CommonRoutes.register(this);
    }

    /** One server per JVM on the default port, for tests. */
    public static synchronized StubServer ensureStarted() {
        if (shared == null) shared = new StubServer().start(DEFAULT_PORT);
        return shared;
    }

    public static void main(String[] args) throws Exception {
        new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        Thread.currentThread().join();
    }

    public StubServer start(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (java.io.IOException e) { throw new IllegalStateException("port " + port, e); }
        this.port = port;
        http.createContext("/", this::serve);
        http.start();
        reset();
        return this;
    }

    public void stop() { http.stop(0); }

    public String baseUrl() { return "http://127.0.0.1:" + port + "/"; }

    /** Reloads the state from seed.json (system property stub.seed, else stubs/server/seed.json); "{base}" in it becomes baseUrl(). */
    public synchronized StubServer reset() {
        try {
            String text = new String(Files.readAllBytes(Paths.get(System.getProperty("stub.seed", "stubs/server/seed.json"))), StandardCharsets.UTF_8);
            state = JsonParser.parseString(text.replace("{base}", baseUrl())).getAsJsonObject();
        } catch (java.io.IOException e) { throw new IllegalStateException(e); }
        ids = 1000;
        return this;
    }

    public void route(String path, Route r) { routes.put(path, r); }

    /** A route that takes a token: an unknown or missing token gets "9997". */
    public void authRoute(String path, UserRoute r) {
        route(path, q -> { JsonObject u = q.user(); return u == null ? badToken() : r.handle(q, u); });
    }

    public JsonObject area(String key) { return state.getAsJsonObject(key); }

    public synchronized String nextId() { return String.valueOf(++ids); }

    public JsonObject userBy(String field, String value) {
        for (JsonElement e : area("users").getAsJsonArray("list"))
            if (value != null && value.equals(text(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        return null;
    }

    public JsonObject userOf(String token) {
        return token == null ? null : userBy("id", text(area("users").getAsJsonObject("tokens"), token));
    }

    public String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        area("users").getAsJsonObject("tokens").addProperty(token, text(user, "id"));
        return token;
    }

    public static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static JsonObject env(String code, String info, Object content) {
        JsonObject o = new JsonObject();
        o.addProperty("returnNo", code);
        o.addProperty("returnInfo", info);
        if (content != null) o.add("content", content instanceof JsonElement ? (JsonElement) content : GSON.toJsonTree(content));
        return o;
    }

    public static Reply json(JsonObject o) { return new Reply(200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8)); }
    public static Reply ok(Object content) { return json(env("0000", "成功", content)); }
    public static Reply fail(String code, String info) { return json(env(code, info, null)); }
    public static Reply badToken() { return fail("9997", "登录已失效，请重新登录"); }

    /** A server notice: returnNo "0016" with centertip {title, msg}. */
    public static Reply tip(String title, String msg) {
        JsonObject o = env("0016", msg, null), t = new JsonObject();
        t.addProperty("title", title);
        t.addProperty("msg", msg);
        o.add("centertip", t);
        return json(o);
    }

    public static Reply bytes(byte[] body, String type) { return new Reply(200, type, body); }
    public static Reply html(String page) { return bytes(page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8"); }
    public static Reply notFound() { return new Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)); }

    private void serve(HttpExchange x) throws java.io.IOException {
        Reply reply;
        try {
            Request r = new Request(this, x);
            Route route = routes.getOrDefault(r.path, routes.get("*"));
            synchronized (this) { reply = route == null ? notFound() : route.handle(r); }
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        x.getResponseHeaders().set("Content-Type", reply.type);
        x.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = x.getResponseBody()) { out.write(reply.body); }
    }
}
