// Stand-in for the app's servers (admin panel, shop API, Hybris shop, promotions export), which can't be
// reached here: one loopback HTTP server on the JDK's com.sun.net.httpserver. It reads its catalogue data
// from stubs/data.json, keeps users, tokens and other state in memory and computes every answer from the
// request. The app is pointed at it by the system property "webshop.backend" (see README).
package webshop.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public class StubServer {

    /** One request as the handlers see it. */
    public static class Req {
        public final String method, path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final String body;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            String p = ex.getRequestURI().getRawPath();
            path = p.startsWith("/global/") ? p.substring("/global".length()) : p;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String kv : q.split("&")) {
                    int i = kv.indexOf('=');
                    query.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
                }
            }
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            try (InputStream in = ex.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }

        public String q(String name) {
            return query.getOrDefault(name, "");
        }

        public String h(String name) {
            return headers.getOrDefault(name.toLowerCase(), "");
        }

        public JsonObject json() {
            return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }

        /** The user that the request's bearer token was issued to, or null. */
        public String tokenUser(StubServer s) {
            String auth = h("Authorization");
            String token = auth.regionMatches(true, 0, "bearer ", 0, 7) ? auth.substring(7).trim() : auth.trim();
            return s.tokens.get(token);
        }

        private static String dec(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }

    /** An answer: status and body (JSON or plain text). */
    public static class Res {
        final int status;
        final String body;
        final String type;

        Res(int status, String body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }
    }

    public static Res ok(JsonElement json) {
        return new Res(200, json.toString(), "application/json");
    }

    public static Res text(String s) {
        return new Res(200, s, "text/plain");
    }

    public static Res error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", true);
        o.addProperty("message", message);
        return new Res(status, o.toString(), "application/json");
    }

    public final JsonObject data;
    /** Users by e-mail: their stored profile fields. */
    public final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /** Issued session tokens: token to e-mail (or "anonymous"). */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Push events the app triggered, in order. */
    public final List<JsonObject> pushEvents = new ArrayList<>();
    /** Every request path served, in order (for looking at what the app asked). */
    public final List<String> log = new ArrayList<>();

    private final Map<String, Function<Req, Res>> routes = new LinkedHashMap<>();
    private final HttpServer server;
    private final Gson gson = new Gson();

    public StubServer(Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        adminRoutes();
        shopRoutes();
    }

    /** Starts a server on a free loopback port with stubs/data.json. */
    public static StubServer start() throws IOException {
        Path file = Paths.get("stubs/data.json");
        StubServer s = new StubServer(file);
        s.server.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void route(String methodAndPath, Function<Req, Res> handler) {
        routes.put(methodAndPath, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req req = new Req(ex);
            synchronized (log) {
                log.add(req.method + " " + req.path);
            }
            Function<Req, Res> h = routes.get(req.method + " " + req.path);
            if (h == null) {
                for (Map.Entry<String, Function<Req, Res>> e : routes.entrySet()) {
                    if (e.getKey().endsWith("*") && (req.method + " " + req.path).startsWith(e.getKey().substring(0, e.getKey().length() - 1))) {
                        h = e.getValue();
                        break;
                    }
                }
            }
            res = h == null ? error(404, "not found: " + req.path) : h.apply(req);
        } catch (RuntimeException e) {
            res = error(500, String.valueOf(e));
        }
        byte[] out = res.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", res.type + "; charset=utf-8");
        ex.sendResponseHeaders(res.status, res.status == 204 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (res.status != 204) {
                os.write(out);
            }
        }
    }

    JsonObject country(String code) {
        for (JsonElement c : data.getAsJsonArray("countries")) {
            if (c.getAsJsonObject().get("country_code").getAsString().equalsIgnoreCase(code)) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject envelope(JsonElement payload) {
        JsonObject o = new JsonObject();
        o.addProperty("error", false);
        o.add("data", payload);
        return o;
    }

    private void adminRoutes() {
        route("GET /api/v2/get-all-country-language", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("countries")) {
                JsonObject c = e.getAsJsonObject(), out = new JsonObject();
                out.add("country_code", c.get("country_code"));
                out.add("country_name", c.get("country_name"));
                out.add("default_language_code", c.get("default_language_code"));
                out.addProperty("country_flag", url() + "/flags/" + c.get("country_code").getAsString() + ".png");
                JsonArray langs = new JsonArray();
                for (JsonElement l : c.getAsJsonArray("languages")) {
                    JsonObject lo = new JsonObject();
                    lo.add("language_code", l.getAsJsonArray().get(0));
                    lo.add("language_name", l.getAsJsonArray().get(1));
                    langs.add(lo);
                }
                out.add("language", langs);
                list.add(out);
            }
            JsonObject d = new JsonObject();
            d.add("app_name", data.get("app_name"));
            d.add("country_list", list);
            return ok(envelope(d));
        });
        route("GET /api/v2/get-app-feature-status", r -> {
            JsonObject d = new JsonObject(), maintenance = new JsonObject();
            maintenance.addProperty("status", "0");
            maintenance.addProperty("end_date", "");
            d.add("app_maintenance", maintenance);
            JsonArray features = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("features")) {
                JsonObject f = new JsonObject();
                f.add("feature_id", e.getAsJsonArray().get(0));
                f.add("feature_name", e.getAsJsonArray().get(1));
                f.addProperty("status", "1");
                f.addProperty("release_id", 1);
                features.add(f);
            }
            d.add("app_release_feature", features);
            d.addProperty("country_code", r.h("country_code"));
            d.add("app_name", data.get("app_name"));
            JsonObject o = envelope(d);
            o.addProperty("error", "false");
            return ok(o);
        });
        route("GET /api/v2/get-country-loyalty-points", r -> {
            JsonObject c = country(r.h("country_code"));
            JsonObject d = new JsonObject();
            d.addProperty("loyalty_points", c == null ? "0" : c.get("loyalty_points").getAsString());
            d.addProperty("duplicate_sifu_loyalty_points", false);
            JsonArray brands = new JsonArray();
            for (JsonElement b : data.getAsJsonArray("brands")) {
                JsonObject bo = new JsonObject();
                bo.addProperty("brand_image", url() + "/images/" + b.getAsString());
                brands.add(bo);
            }
            d.add("brands", brands);
            return ok(envelope(d));
        });
        route("POST /api/v2/trigger_push_notification", r -> {
            JsonObject ev = new JsonObject();
            r.query.forEach(ev::addProperty);
            synchronized (pushEvents) {
                pushEvents.add(ev);
            }
            return ok(envelope(ev));
        });
        route("POST /api/v2/update-user", r -> {
            JsonObject in = r.body.isEmpty() ? new JsonObject() : r.json();
            r.query.forEach(in::addProperty);
            String email = in.has("email") ? in.get("email").getAsString() : in.has("userEmail") ? in.get("userEmail").getAsString() : "";
            if (email.isEmpty()) {
                return error(400, "email missing");
            }
            JsonObject u = users.computeIfAbsent(email, k -> new JsonObject());
            u.addProperty("email", email);
            if (!u.has("pin_code")) {
                u.addProperty("pin_code", String.format("%06d", Math.abs(email.hashCode()) % 1000000));
            }
            for (String k : new String[] {"first_name", "last_name", "tp_id", "tp_name", "bt_id", "bt_name", "business_name", "country_code"}) {
                if (in.has(k) && !in.get(k).getAsString().isEmpty()) {
                    u.add(k, in.get(k));
                }
            }
            if (!u.has("profile_image")) {
                u.addProperty("profile_image", "");
            }
            JsonArray arr = new JsonArray();
            arr.add(u);
            return ok(envelope(arr));
        });
    }

    private void shopRoutes() {
        route("GET /auth/authenticate", r -> {
            String user = r.h("username");
            if (user.isEmpty()) {
                user = r.q("username");
            }
            String password = r.h("password");
            JsonObject u = users.get(user);
            if (!user.isEmpty() && u != null && u.has("password") && !u.get("password").getAsString().equals(password)) {
                return error(401, "invalid credentials");
            }
            String token = UUID.randomUUID().toString();
            tokens.put(token, user.isEmpty() ? "anonymous" : user);
            return text(token);
        });
    }

    /** Runs the server until the process is stopped; prints its address. */
    public static void main(String[] args) throws Exception {
        StubServer s = start();
        System.out.println(s.url());
        Thread.currentThread().join();
    }
}
