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
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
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
        public final byte[] bytes;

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
                bytes = in.readAllBytes();
                body = new String(bytes, StandardCharsets.UTF_8);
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
    /** Issued session tokens: token to e-mail. */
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
        startRoutes();
        catalogueRoutes();
        recipesRoutes();
        chatRoutes();
        cartRoutes();
        cart2Routes();
        dashboardRoutes();
        accountRoutes();
        cart3Routes();
        hybrisRoutes();
        trRoutes();
        hybrisCheckoutRoutes();
        promoRoutes();
        promotionExportRoutes();
        cookAndSaveRoutes();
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

    /** Screen views and events the app reported, in order. */
    public final List<JsonObject> tracking = new ArrayList<>();

    private void adminRoutes() {
        for (String kind : new String[] {"screen", "event"}) {
            route("POST /api/v2/save-track-" + kind + "-info", r -> {
                JsonObject hit = new JsonObject();
                hit.addProperty("kind", kind);
                hit.addProperty("country_code", r.h("country_code"));
                r.query.forEach(hit::addProperty);
                synchronized (tracking) {
                    tracking.add(hit);
                }
                return ok(envelope(hit));
            });
        }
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
            JsonObject c = country(r.h("country_code"));
            if (c == null) {
                return error(404, "unknown country");
            }
            JsonObject d = new JsonObject(), maintenance = new JsonObject();
            String end = c.has("maintenance_until") ? str(c, "maintenance_until") : null; // the country's maintenance end, if any
            maintenance.addProperty("status", end == null ? "0" : "1");
            maintenance.addProperty("end_date", end == null ? "" : end);
            d.add("app_maintenance", maintenance);
            JsonArray features = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("features")) {
                JsonObject f = new JsonObject();
                f.add("feature_id", e.getAsJsonArray().get(0));
                f.add("feature_name", e.getAsJsonArray().get(1));
                f.addProperty("status", c.getAsJsonArray("features_off").contains(e.getAsJsonArray().get(0)) ? "0" : "1");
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
            d.addProperty("duplicate_sifu_loyalty_points", sifuGivesRegistrationPoints(c));
            JsonArray brands = new JsonArray();
            for (JsonElement b : c == null ? new JsonArray() : c.getAsJsonArray("brands")) {
                JsonObject bo = new JsonObject();
                bo.addProperty("brand_image", url() + "/images/" + b.getAsString());
                brands.add(bo);
            }
            d.add("brands", brands);
            d.addProperty("error", false);
            return ok(d);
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
            for (String k : new String[] {"pin_code", "first_name", "last_name", "tp_id", "tp_name", "bt_id", "bt_name", "business_name", "country_code"}) {
                if (in.has(k) && !in.get(k).getAsString().isEmpty()) {
                    u.add(k, in.get(k));
                }
            }
            if (!r.h("country_code").isEmpty()) {
                u.addProperty("country_code", r.h("country_code")); // the country the app reports the user in
            }
            if (!u.has("profile_image")) {
                u.addProperty("profile_image", "");
            }
            pendingPoints.putIfAbsent(email, 0); // the admin panel knows every user that update-user saw
            JsonArray arr = new JsonArray();
            arr.add(u);
            return ok(envelope(arr));
        });
    }

    /** Online status per e-mail as last reported by track-users-status. */
    public final Map<String, String> userStatus = new ConcurrentHashMap<>();
    /** Trade partners on each user's profile (key: e-mail), in the shape of ecom/userprofile/full. */
    public final Map<String, JsonArray> userTradePartners = new ConcurrentHashMap<>();

    /** The parent trade partners of a site code ("ufs-tr"). */
    List<JsonObject> sitePartners(String site) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("tradepartners")) {
            if (e.getAsJsonObject().get("site").getAsString().equalsIgnoreCase(site)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    JsonObject tradePartner(String id) {
        for (JsonElement e : data.getAsJsonArray("tradepartners")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The products unavailable without a trade partner in a country: the catalogue's list and the country's own. */
    JsonArray guestUnavailable(String countryCode) {
        JsonArray out = catalogue().getAsJsonArray("unavailableProductNumbers").deepCopy();
        JsonObject c = country(countryCode);
        if (c != null) {
            out.addAll(c.getAsJsonArray("guest_unavailable"));
        }
        return out;
    }

    JsonObject parentJson(JsonObject tp) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"id", "name", "minOrderValue", "city", "sellingPackagingType"}) {
            o.add(k, tp.get(k));
        }
        o.addProperty("apiEnabled", false);
        o.addProperty("forcedApi", false);
        return o;
    }

    JsonObject childJson(JsonObject tp, String childId) {
        for (JsonElement e : tp.getAsJsonArray("children")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(childId)) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("parentTradePartnerId", tp.get("id").getAsString());
                return c;
            }
        }
        return null;
    }

    private void startRoutes() {
        route("POST /api/v2/track-users-status", r -> {
            userStatus.put(r.q("email_id"), r.q("status"));
            JsonObject d = new JsonObject();
            d.addProperty("email_id", r.q("email_id"));
            d.addProperty("status", r.q("status"));
            return ok(envelope(d));
        });
        route("GET /api/v2/get-tradepartner-banner", r -> {
            JsonObject tp = tradePartner(r.q("tradepartner_id"));
            if (tp == null) {
                return ok(envelope(null));
            }
            JsonObject b = new JsonObject();
            b.add("title", tp.get("name"));
            b.addProperty("banner_type", "tradepartner");
            b.addProperty("banner_image", url() + "/images/tradepartner-" + tp.get("id").getAsString() + ".png");
            // A trade partner's banner can advertise a product, category or sub-category (recipes.json
            // "tradePartnerBanners" by trade partner id).
            JsonObject extra = recipeData().getAsJsonObject("tradePartnerBanners").getAsJsonObject(tp.get("id").getAsString());
            if (extra != null) {
                extra.entrySet().forEach(e -> b.add(e.getKey(), e.getValue()));
            }
            return ok(envelope(b));
        });
        route("GET /api/v2/get-salesrep-byzip", r -> {
            // the country's reps whose zip code prefixes ("*" = every zip code) take the zip code
            JsonArray reps = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("salesreps")) {
                boolean zip = false;
                for (String prefix : str(e.getAsJsonObject(), "zipcodes").split(",")) {
                    zip |= prefix.equals("*") || (!prefix.isEmpty() && r.q("zip_code").startsWith(prefix));
                }
                JsonObject tp = tradePartner(r.q("tp_id")); // a given trade partner must be of the rep's country
                zip &= tp == null || str(tp, "site").equalsIgnoreCase("ufs-" + str(e.getAsJsonObject(), "country_code"));
                if (zip && e.getAsJsonObject().get("country_code").getAsString().equalsIgnoreCase(r.h("country_code"))) {
                    reps.add(e);
                }
            }
            return ok(envelope(reps));
        });
        route("GET /ecom/tradepartners", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject tp : sitePartners(r.q("siteCode"))) {
                out.add(parentJson(tp));
            }
            return ok(out);
        });
        route("GET /ecom/tradepartners/*", r -> {
            if (r.path.equals("/ecom/tradepartners/tradepartnerfilter")) {
                Map<String, JsonObject> cities = new LinkedHashMap<>();
                for (JsonObject tp : sitePartners(r.q("siteCode"))) {
                    // a partner is listed under its head office's city and each of its branches' cities
                    Set<String> where = new LinkedHashSet<>(Collections.singleton(str(tp, "city")));
                    if (tp.has("children")) {
                        tp.getAsJsonArray("children").forEach(b -> where.add(str(b.getAsJsonObject(), "city")));
                    }
                    for (String city : where) {
                        JsonObject c = cities.computeIfAbsent(city, k -> new JsonObject());
                        c.addProperty("city", city);
                        if (!c.has("parentIdList")) {
                            c.add("parentIdList", new JsonArray());
                        }
                        c.getAsJsonArray("parentIdList").add(str(tp, "id"));
                    }
                }
                JsonArray out = new JsonArray();
                cities.values().forEach(out::add);
                return ok(out);
            }
            String[] parts = r.path.split("/");
            // Availability for a guest or a user without a trade partner (ids 0/0): the catalogue's own list and the country's.
            if (parts[3].equals("0") && r.path.endsWith("/details")) {
                JsonObject o = new JsonObject();
                o.add("unavailableProductNumbers", guestUnavailable(r.q("countryCode")));
                o.addProperty("sellingPackagingTypes", "BOTH");
                o.add("productPrices", new JsonObject());
                o.addProperty("parentTradePartnerId", 0);
                o.addProperty("tradePartnerId", Integer.parseInt(r.path.split("/")[4]));
                return ok(o);
            }
            JsonObject tp = tradePartner(parts[3]);
            if (tp == null) {
                return error(404, "unknown trade partner");
            }
            if (parts.length > 4 && parts[4].equals("children")) {
                JsonArray out = new JsonArray();
                for (JsonElement e : tp.getAsJsonArray("children")) {
                    out.add(childJson(tp, e.getAsJsonObject().get("id").getAsString()));
                }
                return ok(out);
            }
            JsonObject d = new JsonObject();
            d.addProperty("parentTradePartnerId", tp.get("id").getAsInt());
            d.addProperty("tradePartnerId", Integer.parseInt(parts[4]));
            d.add("unavailableProductNumbers", tp.get("unavailableProductNumbers"));
            d.add("sellingPackagingTypes", tp.get("sellingPackagingType"));
            return ok(d);
        });
        route("GET /ecom/userprofile/full", r -> {
            String user = r.tokenUser(this);
            if (user == null) {
                return error(401, "invalid token");
            }
            JsonArray list = userTradePartners.getOrDefault(user, new JsonArray());
            JsonObject o = new JsonObject();
            o.addProperty("userId", user);
            JsonObject u = users.get(user);
            if (u != null && u.has("ecomUserProfile")) {
                u.getAsJsonObject("ecomUserProfile").entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
            }
            o.add("userProfileTradePartners", list);
            for (JsonElement e : list) {
                JsonObject entry = e.getAsJsonObject();
                if (entry.get("isDefault").getAsBoolean()) {
                    o.add("parentTradePartnerId", entry.get("parentTradePartnerId"));
                    o.add("tradePartnerId", entry.get("tradePartnerId"));
                    o.add("clientNumber", entry.get("clientNumber"));
                    o.add("tradePartner", entry.get("tradePartner"));
                }
            }
            return ok(o);
        });
        route("POST /ecom/userprofile/tradepartner", r -> {
            String user = r.tokenUser(this);
            JsonObject tp = tradePartner(r.q("parentTradePartnerId"));
            JsonObject child = tp == null ? null : childJson(tp, r.q("tradePartnerId"));
            if (user == null || child == null) {
                return error(user == null ? 401 : 400, "invalid request");
            }
            JsonArray list = userTradePartners.computeIfAbsent(user, k -> new JsonArray());
            JsonObject entry = null;
            for (JsonElement e : list) {
                JsonObject x = e.getAsJsonObject();
                boolean sameId = x.get("id").getAsString().equals(r.q("ecomUserTradePartnerId"));
                boolean samePair = x.get("parentTradePartnerId").getAsString().equals(r.q("parentTradePartnerId"))
                        && x.get("tradePartnerId").getAsString().equals(r.q("tradePartnerId"))
                        && x.get("clientNumber").getAsString().equals(r.q("clientNumber"));
                if (sameId || (r.q("ecomUserTradePartnerId").isEmpty() && samePair)) {
                    entry = x;
                }
            }
            if (entry == null) {
                entry = new JsonObject();
                entry.addProperty("id", String.valueOf(list.size() + 1));
                entry.addProperty("isDefault", false);
                list.add(entry);
            }
            entry.addProperty("parentTradePartnerId", r.q("parentTradePartnerId"));
            entry.addProperty("tradePartnerId", r.q("tradePartnerId"));
            entry.addProperty("clientNumber", r.q("clientNumber"));
            entry.add("parentTradePartner", parentJson(tp));
            entry.add("tradePartner", child);
            if (r.q("setDefault").equalsIgnoreCase("true") || list.size() == 1) {
                for (JsonElement e : list) {
                    e.getAsJsonObject().addProperty("isDefault", e.getAsJsonObject() == entry);
                }
            }
            return new Res(204, "", "application/json");
        });
        route("POST /auth/update/profile", r -> {
            String user = r.tokenUser(this);
            if (user == null) {
                return error(401, "invalid token");
            }
            JsonObject u = users.computeIfAbsent(user, k -> new JsonObject()), in = r.json();
            in.entrySet().forEach(e -> u.add(e.getKey(), e.getValue()));
            if (!str(in, "phoneNumber").isEmpty()) {
                u.add("mobilePhone", in.get("phoneNumber")); // the phone the user edited is the profile's phone
            }
            return ok(u);
        });
    }

    /* ------------------------------------ catalogue ------------------------------------ */

    /** The product catalogue (stubs/catalogue.json), loaded on first use. */
    private JsonObject catalogue;
    /** Manual favourites per user (token user, or the raw token for unknown tokens): product numbers. */
    public final Map<String, List<String>> favourites = new ConcurrentHashMap<>();

    private JsonObject catalogue() {
        if (catalogue == null) {
            try {
                catalogue = JsonParser.parseString(Files.readString(Paths.get("stubs/catalogue.json"))).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return catalogue;
    }

    private List<JsonObject> products() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : catalogue().getAsJsonArray("products")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** Whether Sifu gives the registration points itself in a country (data.json "duplicate_sifu_loyalty_points"). */
    private static boolean sifuGivesRegistrationPoints(JsonObject c) {
        return c != null && c.has("duplicate_sifu_loyalty_points") && c.get("duplicate_sifu_loyalty_points").getAsBoolean();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** Every facet value a product answers to: its category, subcategory (also parent-prefixed), brand, keywords and type. */
    private static java.util.Set<String> tags(JsonObject p) {
        java.util.Set<String> t = new java.util.HashSet<>();
        t.add("PRODUCT");
        t.add(str(p, "categorySlug"));
        if (!str(p, "subCategorySlug").isEmpty()) {
            t.add(str(p, "subCategorySlug"));
            t.add(str(p, "categorySlug") + "-" + str(p, "subCategorySlug"));
        }
        t.add(str(p, "brand"));
        for (JsonElement k : p.getAsJsonArray("keywords")) {
            t.add(k.getAsString());
        }
        return t;
    }

    /**
     * Decodes the facet expressions the app sends in f and filterOptions, e.g.
     * "[category_facet~soups+[sub_category_facet~soups-tomato-soups]]" or "[brand_facet~a|b]": every
     * "facet~value|value" pair. Values of one facet are alternatives; different facets must all hold.
     * Unbalanced brackets and a wrapping facet whose value is itself an expression are tolerated.
     */
    private static Map<String, java.util.Set<String>> facets(String... expressions) {
        Map<String, java.util.Set<String>> out = new LinkedHashMap<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("([A-Za-z0-9_\\-]+)~([^\\[\\]+]+)").matcher("");
        for (String ex : expressions) {
            if (ex == null || ex.isEmpty() || ex.equals("null")) {
                continue;
            }
            m.reset(ex);
            while (m.find()) {
                java.util.Set<String> values = out.computeIfAbsent(m.group(1), k -> new java.util.HashSet<>());
                for (String v : m.group(2).split("\\|")) {
                    if (!v.trim().isEmpty()) {
                        values.add(v.trim());
                    }
                }
            }
        }
        return out;
    }

    private static boolean matches(JsonObject p, Map<String, java.util.Set<String>> facets) {
        java.util.Set<String> t = tags(p);
        for (java.util.Set<String> values : facets.values()) {
            if (java.util.Collections.disjoint(values, t)) {
                return false;
            }
        }
        return true;
    }

    private JsonObject hit(JsonObject p) {
        JsonObject h = new JsonObject();
        for (String k : new String[]{"name", "productCode", "productNumber", "containerName", "packagingName", "cuEanCode", "duEanCode"}) {
            h.addProperty(k, str(p, k));
        }
        h.addProperty("packshotUrl", url() + "/images/" + str(p, "productNumber") + ".png");
        for (String k : new String[]{"cuPriceInCents", "duPriceInCents", "cuLoyaltyPoints", "duLoyaltyPoints"}) {
            h.add(k, p.get(k));
        }
        for (String k : new String[]{"cuAvailable", "duAvailable", "duOnlyProduct"}) {
            h.add(k, p.get(k));
        }
        JsonArray cu = new JsonArray();
        cu.add(str(p, "cuEanCode"));
        JsonArray du = new JsonArray();
        du.add(str(p, "duEanCode"));
        h.add("cuEanCodes", cu);
        h.add("duEanCodes", du);
        return h;
    }

    /** The keywords block: category tree, brands and keyword groups, each with the count of matching products. */
    private JsonObject keywordsBlock(List<JsonObject> matched) {
        JsonObject c = catalogue();
        String catFacet = c.get("categoryFacet").getAsString(), subFacet = c.get("subCategoryFacet").getAsString();
        JsonArray categories = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("categories")) {
            JsonObject src = e.getAsJsonObject();
            String slug = str(src, "slugifiedName");
            JsonObject cat = new JsonObject();
            cat.addProperty("name", str(src, "name"));
            cat.addProperty("slugifiedName", slug);
            cat.addProperty("parentPrefixedSlugifiedName", slug);
            cat.addProperty("slugifiedFacetName", catFacet);
            cat.addProperty("parentSlugifiedFacetName", catFacet);
            cat.addProperty("count", matched.stream().filter(p -> str(p, "categorySlug").equals(slug)).count());
            JsonArray children = new JsonArray();
            for (JsonElement ce : src.getAsJsonArray("children")) {
                JsonObject ch = ce.getAsJsonObject();
                String childSlug = str(ch, "slugifiedName");
                JsonObject child = new JsonObject();
                child.addProperty("name", str(ch, "name"));
                child.addProperty("slugifiedName", childSlug);
                child.addProperty("parentPrefixedSlugifiedName", slug + "-" + childSlug);
                child.addProperty("slugifiedFacetName", subFacet);
                child.addProperty("parentSlugifiedFacetName", catFacet);
                child.addProperty("count", matched.stream().filter(p -> str(p, "subCategorySlug").equals(childSlug)).count());
                children.add(child);
            }
            if (children.size() > 0) {
                cat.add("children", children);
            }
            categories.add(cat);
        }
        JsonArray brands = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("brands")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.addProperty("parentPrefixedSlugifiedName", str(b, "slugifiedName"));
            b.addProperty("slugifiedFacetName", c.get("brandFacet").getAsString());
            b.addProperty("count", matched.stream().filter(p -> str(p, "brand").equals(str(b, "slugifiedName"))).count());
            brands.add(b);
        }
        JsonArray keywords = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("keywords")) {
            JsonObject k = e.getAsJsonObject().deepCopy();
            k.addProperty("slugifiedFacetName", c.get("keywordFacet").getAsString());
            k.addProperty("parentPrefixedSlugifiedName", str(k, "slugifiedName"));
            for (JsonElement ce : k.getAsJsonArray("children")) {
                JsonObject ch = ce.getAsJsonObject();
                ch.addProperty("slugifiedFacetName", c.get("keywordFacet").getAsString());
                ch.addProperty("parentPrefixedSlugifiedName", str(k, "slugifiedName") + "-" + str(ch, "slugifiedName"));
            }
            keywords.add(k);
        }
        JsonObject kw = new JsonObject();
        kw.add("categories", categories);
        kw.add("brands", brands);
        kw.add("keywords", keywords);
        return kw;
    }

    /** A search page: "found" (as text, as the app parses it), the hits from skip on, and the keywords block. */
    private JsonObject page(List<JsonObject> matched, Req r) {
        int skip = r.q("skip").isEmpty() ? 0 : Integer.parseInt(r.q("skip"));
        int take = r.q("take").isEmpty() ? 10 : Integer.parseInt(r.q("take"));
        JsonArray hits = new JsonArray();
        for (int i = skip; i < Math.min(matched.size(), skip + take); i++) {
            hits.add(hit(matched.get(i)));
        }
        JsonObject o = new JsonObject();
        o.addProperty("found", String.valueOf(matched.size()));
        o.add("hits", hits);
        o.add("keywords", keywordsBlock(matched));
        return o;
    }

    private JsonObject product(String key) {
        for (JsonObject p : products()) {
            if (key.equals(str(p, "productNumber")) || key.equalsIgnoreCase(str(p, "productCode"))
                    || key.equals(str(p, "cuEanCode")) || key.equals(str(p, "duEanCode"))) {
                return p;
            }
        }
        return null;
    }

    private boolean queryMatches(JsonObject p, String q) {
        String l = q.trim().toLowerCase();
        return str(p, "name").toLowerCase().contains(l) || l.equals(str(p, "productNumber"))
                || l.equalsIgnoreCase(str(p, "productCode")) || l.equals(str(p, "cuEanCode")) || l.equals(str(p, "duEanCode"));
    }

    /** The product detail: the Sifu fields of the product plus its pictures. */
    private JsonObject detail(JsonObject p) {
        JsonObject d = new JsonObject();
        d.addProperty("code", str(p, "productCode"));
        d.addProperty("number", str(p, "productNumber"));
        d.addProperty("name", str(p, "name"));
        d.addProperty("cuEanCode", str(p, "cuEanCode"));
        d.addProperty("duEanCode", str(p, "duEanCode"));
        d.addProperty("cuPackagingName", str(p, "containerName"));
        d.addProperty("duPackagingName", str(p, "packagingName"));
        for (String k : new String[]{"cuPriceInCents", "duPriceInCents", "cuLoyaltyPoints", "duLoyaltyPoints", "cuAvailable", "duAvailable", "duOnlyProduct"}) {
            d.add(k, p.get(k));
        }
        JsonObject picture = new JsonObject();
        JsonObject original = new JsonObject();
        original.addProperty("imageUrl", url() + "/images/" + str(p, "productNumber") + ".png");
        picture.add("originalPicture", original);
        JsonArray pictures = new JsonArray();
        pictures.add(picture);
        d.add("pictures", pictures);
        return d;
    }

    /** A recommendation / favourite detail row (RecommendedSifuModel, FavoriteProductModel.product). */
    private JsonObject productRow(JsonObject p) {
        JsonObject o = hit(p);
        o.addProperty("productName", str(p, "name"));
        o.addProperty("eanCode", str(p, "cuEanCode"));
        o.addProperty("defaultPackagingType", p.get("duOnlyProduct").getAsBoolean() ? "ONLYDU" : "BOTH");
        o.addProperty("slugifiedCategoryName", str(p, "categorySlug"));
        JsonArray names = new JsonArray();
        names.add(str(p, "categorySlug"));
        o.add("slugifiedCategoryNames", names);
        o.addProperty("categoryName", str(p, "categorySlug"));
        return o;
    }

    private String favouriteOwner(Req r) {
        String user = r.tokenUser(this);
        return user != null ? user : r.h("Authorization");
    }

    private void catalogueRoutes() {
        // products/[pnir/]{country}/{language}/(search | keywords/search | keywords/filter | number/{n} | eans), products/codes
        route("GET /products/*", r -> {
            String rest = r.path.substring("/products/".length());
            Res reward = rewardProducts(r, rest);
            if (reward != null) {
                return reward;
            }
            if (rest.startsWith("pnir/")) {
                rest = rest.substring("pnir/".length());
            }
            if (rest.equals("codes")) {
                JsonArray out = new JsonArray();
                for (String code : r.q("codes").split(",")) {
                    JsonObject p = product(code.trim());
                    if (p != null) {
                        out.add(productRow(p));
                    }
                }
                return ok(out);
            }
            String[] parts = rest.split("/");
            String op = String.join("/", java.util.Arrays.copyOfRange(parts, 2, parts.length));
            List<JsonObject> matched = new ArrayList<>();
            if (op.equals("search")) {
                for (JsonObject p : products()) {
                    if (queryMatches(p, r.q("q"))) {
                        matched.add(p);
                    }
                }
                return ok(page(matched, r));
            }
            if (op.equals("keywords/search")) {
                JsonObject p = product(r.q("q").trim());
                if (p != null && catalogue().getAsJsonArray("unavailableProductNumbers").contains(p.get("productNumber"))) {
                    return error(404, "product excluded");
                }
                if (p != null) {
                    matched.add(p);
                }
                return ok(page(matched, r));
            }
            if (op.equals("keywords/filter")) {
                Map<String, java.util.Set<String>> f = facets(r.q("f"), r.q("filterOptions"));
                JsonObject tp = tradePartner(r.q("parentTradePartnerId"));
                JsonArray unavailable = !r.q("filterUnavailable").equals("true") ? new JsonArray()
                        : tp == null ? guestUnavailable(parts[0]) : tp.getAsJsonArray("unavailableProductNumbers");
                for (JsonObject p : products()) {
                    if (matches(p, f) && !unavailable.contains(p.get("productNumber"))) {
                        matched.add(p);
                    }
                }
                return ok(page(matched, r));
            }
            if (op.equals("eans")) {
                JsonArray out = new JsonArray();
                for (String ean : r.q("eans").split(",")) {
                    JsonObject p = product(ean.trim());
                    if (p != null) {
                        out.add(productRow(p));
                    }
                }
                return ok(out);
            }
            if (op.startsWith("number/")) {
                JsonObject p = product(op.substring("number/".length()));
                return p == null ? error(404, "no such product") : ok(detail(p));
            }
            return error(404, "not found: " + r.path);
        });
        // Up to type (a count) recommendations: the catalogue's, less the products the user has ordered.
        route("GET /recommendation/", r -> {
            JsonArray out = new JsonArray(), ordered = new JsonArray();
            for (JsonObject o : orders.getOrDefault(String.valueOf(r.tokenUser(this)), List.of())) {
                o.getAsJsonArray("orderLineItems").forEach(l -> ordered.add(l.getAsJsonObject().get("productId")));
            }
            for (JsonElement code : catalogue().getAsJsonArray("recommendations")) {
                if (ordered.contains(code) || (r.q("type").matches("[0-9]+") && out.size() >= Integer.parseInt(r.q("type")))) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.add("recommendation", code);
                out.add(o);
            }
            return ok(out);
        });
        route("GET /api/v2/getrecommendendproducts", r -> {
            JsonObject c = country(r.h("country_code"));
            JsonArray out = new JsonArray();
            for (JsonElement code : c == null ? new JsonArray() : c.getAsJsonArray("recommendations")) {
                JsonObject p = product(code.getAsString());
                JsonObject o = new JsonObject();
                o.addProperty("productCode", str(p, "productCode"));
                o.addProperty("productCuEanCode", str(p, "cuEanCode"));
                o.addProperty("product_article_no", str(p, "productNumber"));
                o.addProperty("productName", str(p, "name"));
                o.addProperty("productImageUrl", url() + "/images/" + str(p, "productNumber") + ".png");
                o.addProperty("productPrice", String.valueOf(p.get("cuPriceInCents").getAsInt() / 100.0));
                o.addProperty("loyalty_points", str(p, "cuLoyaltyPoints"));
                out.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("data", out);
            return ok(o);
        });
        route("GET /ecom/favorites", r -> {
            List<String> manual = favourites.getOrDefault(favouriteOwner(r), new ArrayList<>());
            JsonArray out = new JsonArray();
            for (String number : manual) {
                JsonObject p = product(number);
                if (p == null) {
                    continue;
                }
                JsonObject f = new JsonObject();
                f.addProperty("automaticallyAdded", false);
                f.addProperty("orderCount", 0);
                f.addProperty("lastOrderedAt", 0L);
                f.addProperty("favoriteListName", "DefaultList");
                f.add("product", productRow(p));
                out.add(f);
            }
            // Previously ordered: every product of the user's orders, with its order count and last order time.
            Map<String, JsonObject> ordered = new LinkedHashMap<>();
            for (JsonObject o : orders.getOrDefault(String.valueOf(r.tokenUser(this)), List.of())) {
                for (JsonElement e : o.getAsJsonArray("orderLineItems")) {
                    String number = str(e.getAsJsonObject(), "productNumber");
                    if (manual.contains(number)) {
                        continue;
                    }
                    JsonObject f = ordered.computeIfAbsent(number, k -> new JsonObject());
                    f.addProperty("automaticallyAdded", true);
                    f.addProperty("orderCount", f.has("orderCount") ? f.get("orderCount").getAsInt() + 1 : 1);
                    f.add("lastOrderedAt", o.get("placedAt"));
                    f.add("product", productRow(product(number)));
                }
            }
            ordered.values().forEach(out::add);
            return ok(out);
        });
        route("POST /ecom/favorites/add", r -> {
            String number = str(r.json(), "productNumber");
            if (product(number) == null) {
                return error(404, "no such product");
            }
            List<String> list = favourites.computeIfAbsent(favouriteOwner(r), k -> new ArrayList<>());
            if (!list.contains(number)) {
                list.add(number);
            }
            return new Res(200, "", "application/json");
        });
        route("DELETE /ecom/favorites", r -> {
            favourites.getOrDefault(favouriteOwner(r), new ArrayList<>()).remove(str(r.json(), "productNumber"));
            return new Res(200, "", "application/json");
        });
        route("GET /adobecampaign/products/samples", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : catalogue().getAsJsonArray("samples")) {
                if (e.getAsJsonObject().getAsJsonArray("countries").contains(new com.google.gson.JsonPrimitive(r.q("country").toLowerCase()))) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    o.remove("countries");
                    out.add(o);
                }
            }
            return ok(out);
        });
    }

    /** Notifications by user e-mail, newest first; each {nid, message, button_title, flag, notification_type, code, updated_at}. */
    public final Map<String, List<JsonObject>> notifications = new ConcurrentHashMap<>();
    /** Promotion items published at run time (the keys of the app's PromotionItem); while there are any, every
     *  site's export answers them in place of its promotions in data.json. */
    public final List<JsonObject> promotions = new ArrayList<>();
    /** Loyalty balances by user e-mail (Sifu), and pending points by e-mail (admin panel). */
    public final Map<String, Integer> loyaltyBalances = new ConcurrentHashMap<>();
    public final Map<String, Integer> pendingPoints = new ConcurrentHashMap<>();

    /** Adds a notification for a user and returns it (nid counts up per server). */
    public JsonObject addNotification(String email, String message, String type, String code) {
        JsonObject n = new JsonObject();
        List<JsonObject> list = notifications.computeIfAbsent(email, k -> new ArrayList<>());
        int nid = 1;
        for (List<JsonObject> l : notifications.values()) {
            nid += l.size();
        }
        n.addProperty("nid", String.valueOf(nid));
        n.addProperty("message", message);
        JsonObject buttons = data.getAsJsonObject("notification_buttons");
        n.addProperty("button_title", buttons.has(type) ? buttons.get(type).getAsString() : "Open");
        n.addProperty("flag", "Unread");
        n.addProperty("notification_type", type);
        n.addProperty("code", code);
        n.addProperty("updated_at", new java.text.SimpleDateFormat("yyyy-M-dd HH:mm:ss").format(new java.util.Date()));
        synchronized (list) {
            list.add(0, n);
        }
        return n;
    }

    private void dashboardRoutes() {
        route("GET /api/v2/get-notifications-list", r -> {
            List<JsonObject> list = notifications.getOrDefault(r.q("email_id"), new ArrayList<>());
            if ("unread_count".equals(r.q("read_unread"))) {
                int unread = 0;
                for (JsonObject n : list) {
                    if (!"Read".equals(n.get("flag").getAsString())) {
                        unread++;
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("error", false);
                o.addProperty("unread_count", unread);
                return ok(o);
            }
            if (list.isEmpty()) {
                return error(400, "no notifications");
            }
            int perPage = 10;
            int page = r.q("page").isEmpty() ? 1 : Math.max(1, Integer.parseInt(r.q("page")));
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * perPage; i < Math.min(list.size(), page * perPage); i++) {
                items.add(list.get(i));
            }
            JsonObject d = new JsonObject();
            d.addProperty("current_page", page);
            d.addProperty("total", list.size());
            d.add("data", items);
            return ok(envelope(d));
        });
        route("POST /api/v2/track-notifications-opened", r -> {
            String nid = r.json().get("nid").getAsString();
            for (List<JsonObject> list : notifications.values()) {
                for (JsonObject n : list) {
                    if (n.get("nid").getAsString().equals(nid)) {
                        n.addProperty("flag", "Read");
                        JsonObject o = new JsonObject();
                        o.addProperty("error", false);
                        o.addProperty("message", "notification " + nid + " opened");
                        return ok(o);
                    }
                }
            }
            return error(400, "unknown notification " + nid);
        });
        route("GET /api/v2/get-promotion-list", r -> {
            JsonObject c = country(r.h("country_code"));
            JsonObject d = new JsonObject();
            JsonArray registration = new JsonArray(), firstOrder = new JsonArray();
            JsonObject reg = new JsonObject();
            reg.addProperty("loyalty_points", c == null ? "0" : c.get("loyalty_points").getAsString());
            reg.addProperty("promo_title", "Register and earn " + reg.get("loyalty_points").getAsString() + " points");
            reg.addProperty("button_title", "Register now");
            reg.addProperty("promo_image", url() + "/images/registration.png");
            registration.add(reg);
            JsonObject byId = userById(r.q("email_id")); // the app sends its stored user id here
            String email = byId != null ? str(byId, "email") : r.q("email_id");
            boolean hasOrdered = !orders.getOrDefault(email, List.of()).isEmpty() || !hybrisOrders.getOrDefault(email, new JsonArray()).isEmpty();
            if (!hasOrdered) {
                JsonObject fo = new JsonObject();
                fo.addProperty("promo_title", "Your first order");
                fo.addProperty("promo_desc", "Earn extra points with your first order");
                fo.addProperty("image_url", url() + "/images/first_order.png");
                firstOrder.add(fo);
            }
            d.add("registration", registration);
            d.add("first_order", firstOrder);
            return ok(envelope(d));
        });
        route("GET /app-promotions/jcr:content/parsys/promotionexport.export.json", r -> {
            // Any value after "Basic " is accepted here, whereas HTTP Basic authentication has the
            // server decode and check the user and password.
            if (!r.h("Authorization").startsWith("Basic ")) {
                return error(401, "basic auth required");
            }
            JsonArray out = new JsonArray();
            JsonObject items = new JsonObject(), base = new JsonObject();
            JsonArray arr = new JsonArray();
            synchronized (promotions) {
                if (promotions.isEmpty()) {
                    arr.addAll(sitePromotions(r));
                }
                promotions.forEach(arr::add);
            }
            items.add("promotionItems", arr);
            base.addProperty("baseUrl", url() + "/images");
            out.add(items);
            out.add(base);
            return ok(out);
        });
        route("GET /ecom/loyalty/balance", r -> {
            String user = r.tokenUser(this);
            if (user == null) {
                return error(401, "token required");
            }
            JsonObject o = new JsonObject();
            o.addProperty("currentLoyaltyBalance", String.valueOf(loyaltyBalances.getOrDefault(user, 0)));
            return ok(o);
        });
        route("POST /ecom/loyalty/add", r -> {
            String user = r.tokenUser(this);
            if (user == null) {
                return error(401, "token required");
            }
            loyaltyBalances.merge(user, r.json().get("points").getAsInt(), Integer::sum);
            JsonObject o = new JsonObject();
            o.addProperty("currentLoyaltyBalance", String.valueOf(loyaltyBalances.get(user)));
            return ok(o);
        });
        route("GET /api/v2/get-pending-loyalty-points", r -> {
            Integer points = pendingPoints.get(r.q("email_id"));
            if (points == null) {
                return error(400, r.q("email_id") + " does not exist in admin database");
            }
            JsonObject u = users.get(r.q("email_id"));
            JsonObject c = country(u != null && u.has("country_code") ? u.get("country_code").getAsString() : r.h("country_code"));
            JsonObject countryPoints = new JsonObject();
            countryPoints.addProperty("points", c == null ? "0" : c.get("loyalty_points").getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("error", false);
            o.addProperty("http_status", 200);
            o.addProperty("points", points);
            o.add("country_loyalty_points", countryPoints);
            return ok(o);
        });
        route("POST /api/v2/update_admin_flag_status_after_sifu", r -> {
            pendingPoints.remove(r.q("email_id"));
            return new Res(204, "", "application/json");
        });
    }

    /* ------------------------------------ account ------------------------------------ */

    /** Mails the server sent (confirmation and password reset), in order: type, to, link. */
    public final List<JsonObject> mails = new ArrayList<>();
    /** Open e-mail confirmation and password reset links: token to e-mail. */
    public final Map<String, String> confirmTokens = new ConcurrentHashMap<>(), resetTokens = new ConcurrentHashMap<>();
    /** Hybris client tokens issued by the OAuth route. */
    public final List<String> hybrisTokens = new ArrayList<>();

    /** Handlers of single Hybris paths, asked first by the one GET and the one POST Hybris route: each answers its path or null. */
    private final List<Function<Req, Res>> hybrisGets = new ArrayList<>(), hybrisPosts = new ArrayList<>();

    /** The request's bearer token when the OAuth route issued it, else null. */
    private String hybrisToken(Req r) {
        String auth = r.h("Authorization").replaceFirst("(?i)^bearer\\s+", "").trim();
        synchronized (hybrisTokens) {
            return hybrisTokens.contains(auth) ? auth : null;
        }
    }
    /** Uploaded profile images: URL to the image's bytes. */
    public final Map<String, byte[]> profileImages = new ConcurrentHashMap<>();

    JsonObject sifuUser(String email) {
        JsonObject u = email == null ? null : users.get(email.toLowerCase());
        return u != null && u.has("password") ? u : null;
    }

    JsonObject userById(String id) {
        for (JsonObject u : users.values()) {
            if (u.has("userId") && u.get("userId").getAsString().equals(id)) {
                return u;
            }
        }
        return null;
    }

    void mail(String type, String to, String link) {
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        m.addProperty("to", to);
        m.addProperty("link", link);
        synchronized (mails) {
            mails.add(m);
        }
    }

    void sendConfirmMail(JsonObject u, String confirmUrl) {
        String token = UUID.randomUUID().toString();
        confirmTokens.put(token, u.get("email").getAsString());
        mail("confirm", u.get("email").getAsString(), (confirmUrl == null || confirmUrl.isEmpty() ? url() + "/auth/profile/confirm" : confirmUrl) + "?token=" + token);
    }

    static Res sifuError(int status, String type, String message) {
        JsonObject e = new JsonObject(), o = new JsonObject();
        e.addProperty("message", message);
        e.addProperty("type", type);
        JsonArray arr = new JsonArray();
        arr.add(e);
        o.add("errors", arr);
        o.addProperty("successful", false);
        o.addProperty("message", message);
        return new Res(status, o.toString(), "application/json");
    }

    /** The multipart parts of a request body: name to content, one char per byte (ISO-8859-1). */
    static Map<String, String> multipart(Req r) {
        Map<String, String> parts = new LinkedHashMap<>();
        String ct = r.h("Content-Type");
        int b = ct.indexOf("boundary=");
        if (b < 0) {
            return parts;
        }
        String boundary = "--" + ct.substring(b + 9).replace("\"", "").trim();
        for (String part : new String(r.bytes, StandardCharsets.ISO_8859_1).split(java.util.regex.Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            int n = part.indexOf("name=\"");
            if (sep < 0 || n < 0 || n > sep) {
                continue;
            }
            String name = part.substring(n + 6, part.indexOf('"', n + 6));
            String content = part.substring(sep + 4);
            parts.put(name, content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content);
        }
        return parts;
    }

    private void accountRoutes() {
        // Sifu sign-in: only a registered user with the right password gets a token.
        route("GET /auth/authenticate", r -> {
            String user = r.h("username").isEmpty() ? r.q("username") : r.h("username");
            JsonObject u = sifuUser(user);
            if (u == null || !u.get("password").getAsString().equals(r.h("password"))) {
                return sifuError(401, "AuthenticationError", "AUTH_PASSWORDS_INCORRECT");
            }
            String token = UUID.randomUUID().toString();
            tokens.put(token, user.toLowerCase());
            return text(token);
        });
        route("POST /auth/validate/token", r -> r.tokenUser(this) == null ? error(401, "invalid token") : new Res(204, "", "application/json"));
        route("POST /auth/register", r -> {
            JsonObject in = r.json();
            String email = in.has("email") ? in.get("email").getAsString().toLowerCase() : "";
            if (email.isEmpty() || !in.has("password")) {
                return sifuError(400, "ValidationError", "email and password are required");
            }
            if (sifuUser(email) != null) {
                return sifuError(409, "DuplicateUidError", "User already exists: " + email);
            }
            JsonObject u = users.computeIfAbsent(email, k -> new JsonObject());
            in.entrySet().forEach(e -> u.add(e.getKey(), e.getValue()));
            u.addProperty("email", email);
            u.addProperty("userId", UUID.randomUUID().toString());
            u.addProperty("confirmed", false);
            u.remove("confirmPassword");
            JsonObject c = country(str(in, "site").replaceFirst("^ufs-", "")); // where the admin panel says so, Sifu gives the registration points
            if (sifuGivesRegistrationPoints(c)) {
                loyaltyBalances.merge(email, c.get("loyalty_points").getAsInt(), Integer::sum);
            }
            sendConfirmMail(u, in.has("confirmUrl") ? in.get("confirmUrl").getAsString() : "");
            String token = UUID.randomUUID().toString();
            tokens.put(token, email);
            JsonObject o = new JsonObject();
            o.addProperty("authToken", token);
            o.add("siteCode", in.get("site"));
            return ok(o);
        });
        // The link of a confirmation mail.
        route("GET /auth/profile/confirm", r -> {
            String email = confirmTokens.remove(r.q("token"));
            if (email == null || sifuUser(email) == null) {
                return error(404, "confirmation link not found");
            }
            sifuUser(email).addProperty("confirmed", true);
            return text("confirmed");
        });
        route("POST /auth/profile/confirm/check", r -> {
            JsonObject in = r.json();
            String email = in.has("email") ? in.get("email").getAsString() : "";
            JsonObject u = users.get(email.toLowerCase());
            if (u == null) {
                return sifuError(404, "UserNotFoundError", "User " + email + " not found");
            }
            boolean confirmed = !u.has("confirmed") || u.get("confirmed").getAsBoolean();
            JsonObject o = new JsonObject();
            o.addProperty("successful", confirmed);
            o.addProperty("message", confirmed ? "profile confirmed" : "profile not confirmed");
            o.add("siteCode", in.get("siteCode"));
            return ok(o);
        });
        route("POST /auth/profile/confirm/send", r -> {
            JsonObject in = r.json();
            JsonObject u = userById(in.has("id") ? in.get("id").getAsString() : "");
            if (u == null) {
                return sifuError(404, "UserNotFoundError", "User not found");
            }
            sendConfirmMail(u, in.has("confirmUrl") ? in.get("confirmUrl").getAsString() : "");
            JsonObject o = new JsonObject();
            o.addProperty("successful", true);
            o.addProperty("message", "confirmation mail sent");
            return ok(o);
        });
        route("GET /auth/profile", r -> {
            String user = r.tokenUser(this);
            if (user == null || "anonymous".equals(user)) {
                return error(401, "invalid token");
            }
            JsonObject u = sifuUser(user);
            if (u == null) {
                return error(401, "unknown user");
            }
            if (!u.has("userId")) {
                u.addProperty("userId", UUID.randomUUID().toString());
            }
            JsonObject o = u.deepCopy();
            o.remove("password");
            // the site, country and language the user registered with
            JsonObject c = u.has("site") ? country(str(u, "site").replaceFirst("^ufs-", "")) : null;
            if (c != null) {
                o.addProperty("countryCode", str(c, "country_code").toUpperCase());
                o.addProperty("country", str(c, "country_code").toUpperCase());
                if (!u.has("languageCode") || str(u, "languageCode").isEmpty()) {
                    o.add("languageCode", c.get("default_language_code"));
                }
            }
            return ok(o);
        });
        route("POST /auth/request/resetPassword", r -> {
            JsonObject in = r.json();
            String email = in.has("email") ? in.get("email").getAsString() : "";
            if (sifuUser(email) == null) {
                return sifuError(404, "UserNotFoundError", "User " + email + " not found");
            }
            String token = UUID.randomUUID().toString();
            resetTokens.put(token, email.toLowerCase());
            mail("reset", email.toLowerCase(), (in.has("baseUrl") ? in.get("baseUrl").getAsString() : "") + "?token=" + token);
            return new Res(204, "", "application/json");
        });
        route("POST /auth/changePassword", r -> {
            String user = r.tokenUser(this);
            JsonObject in = r.json();
            JsonObject u = sifuUser(user);
            if (u == null || !in.has("username") || !user.equalsIgnoreCase(in.get("username").getAsString())) {
                return sifuError(401, "AuthenticationError", "invalid token");
            }
            if (!u.get("password").getAsString().equals(in.get("currentPassword").getAsString())) {
                return sifuError(400, "PasswordMismatchError", "AUTH_PASSWORDS_INCORRECT");
            }
            if (!in.get("newPassword").getAsString().equals(in.get("confirmPassword").getAsString())) {
                return sifuError(400, "ValidationError", "passwords do not match");
            }
            u.add("password", in.get("newPassword"));
            String token = UUID.randomUUID().toString();
            tokens.put(token, user);
            JsonObject o = new JsonObject();
            o.addProperty("successful", true);
            o.addProperty("message", "password changed");
            o.addProperty("authToken", token);
            o.addProperty("username", user);
            return ok(o);
        });
        // A valid number is 6 to 14 digits (an optional leading +); national numbers starting with 15, 16, 17, 6 or 7 are mobiles.
        route("POST /validate/phonenumber", r -> {
            JsonObject in = r.json();
            String phone = in.has("phoneNumber") ? in.get("phoneNumber").getAsString().replace(" ", "") : "";
            boolean valid = phone.matches("\\+?[0-9]{6,14}");
            String national = phone.startsWith("+") ? phone.substring(Math.min(phone.length(), 3)) : phone.replaceFirst("^0", "");
            boolean mobile = national.matches("(15|16|17|6|7).*");
            boolean wanted = in.has("mobile") && in.get("mobile").getAsBoolean();
            return ok(new com.google.gson.JsonPrimitive(valid && mobile == wanted));
        });
        route("POST /ecom/userprofile/create", r -> {
            JsonObject u = sifuUser(r.tokenUser(this));
            if (u == null) {
                return error(401, "invalid token");
            }
            JsonObject profile = new JsonObject(); // the user's shop profile, answered by ecom/userprofile/full
            profile.addProperty("locale", r.q("locale"));
            profile.addProperty("siteCode", r.q("siteCode"));
            profile.addProperty("officialUser", r.q("officialUser").equals("true"));
            u.add("ecomUserProfile", profile);
            return new Res(204, "", "application/json");
        });
        route("GET /api/v2/get-business-types", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("error", false);
            o.add("businessList", data.getAsJsonArray("business_types"));
            return ok(o);
        });
        route("POST /api/v2/remove-profile-picture", r -> {
            JsonObject u = users.get(r.q("email_id").toLowerCase());
            if (u == null) {
                return error(400, r.q("email_id") + " does not exist in admin database");
            }
            u.addProperty("profile_image", "");
            JsonObject o = new JsonObject();
            o.addProperty("error", false);
            return ok(o);
        });
        route("POST /api/v2/add-profile-picture", r -> {
            Map<String, String> parts = multipart(r);
            String email = parts.getOrDefault("email_id", "").trim().toLowerCase();
            String image = parts.get("profile_image");
            if (!users.containsKey(email) || image == null || image.isEmpty()) {
                return error(400, "email_id and profile_image are required");
            }
            String link = url() + "/images/profile/" + UUID.randomUUID() + ".jpg";
            profileImages.put(link, image.getBytes(StandardCharsets.ISO_8859_1));
            users.get(email).addProperty("profile_image", link);
            JsonObject d = new JsonObject();
            d.addProperty("profile_image", link);
            return ok(envelope(d));
        });
        // Hybris: client token, soft login with e-mail and password, DTO profile update.
        route("POST /authorizationserver/oauth/token", r -> {
            // Only the grant type and a non-empty client_id are checked. client_secret is never
            // compared, although the OAuth 2.0 client_credentials grant authenticates the client.
            if (!r.q("grant_type").equals("client_credentials") || r.q("client_id").isEmpty()) {
                return error(400, "invalid_client");
            }
            String token = UUID.randomUUID().toString();
            synchronized (hybrisTokens) {
                hybrisTokens.add(token);
            }
            JsonObject o = new JsonObject();
            o.addProperty("access_token", token);
            o.addProperty("token_type", "bearer");
            // expires_in announces a lifetime in seconds, as OAuth 2.0 defines it, but nothing in
            // this class expires or removes a token from hybrisTokens.
            o.addProperty("expires_in", "43199");
            o.addProperty("scope", "basic openid");
            return ok(o);
        });
        route("POST /ufscommercewebservices/v2/*", r -> {
            for (Function<Req, Res> f : hybrisPosts) {
                Res res = f.apply(r);
                if (res != null) {
                    return res;
                }
            }
            String auth = hybrisToken(r);
            if (auth == null) {
                return error(401, "InvalidTokenError");
            }
            if (r.path.endsWith("/login")) {
                JsonObject in = r.json();
                JsonObject u = sifuUser(in.has("userId") ? in.get("userId").getAsString() : "");
                if (u == null || !u.get("password").getAsString().equals(in.has("password") ? in.get("password").getAsString() : "")) {
                    return error(401, "AUTH_PASSWORDS_INCORRECT");
                }
                String token = UUID.randomUUID().toString();
                tokens.put(token, u.get("email").getAsString());
                JsonObject o = new JsonObject();
                o.addProperty("sifuToken", token);
                o.addProperty("access_token", auth);
                return ok(o);
            }
            if (r.path.endsWith("/update/DTO/profile")) {
                String user = tokens.get(r.q("sifuToken"));
                String[] seg = r.path.split("/");
                if (user == null || !user.equalsIgnoreCase(seg[seg.length - 4])) {
                    return error(400, "user not found");
                }
                users.computeIfAbsent(user, k -> new JsonObject()).addProperty("is_dto_user", "1");
                return ok(new JsonObject());
            }
            return error(404, "not found: " + r.path);
        });
    }

    /** Runs the server until the process is stopped; prints its address. */
    public static void main(String[] args) throws Exception {
        StubServer s = start();
        System.out.println(s.url());
        Thread.currentThread().join();
    }

    // ---- recipes, loyalty rewards and chef rewards (data in stubs/recipes.json) ----

    private JsonObject recipeData;
    /** Liked (favourite) recipe codes per e-mail, in the order they were liked. */
    public final Map<String, java.util.LinkedHashSet<String>> favouriteRecipes = new ConcurrentHashMap<>();
    /** Recipe codes each e-mail swiped away (disliked). */
    public final Map<String, java.util.Set<String>> dislikedRecipes = new ConcurrentHashMap<>();
    /** Last visited recipe per e-mail. */
    public final Map<String, String> lastVisitedRecipe = new ConcurrentHashMap<>();
    /** Loyalty goal (reward code or product number) per user. */
    public final Map<String, String> loyaltyGoals = new ConcurrentHashMap<>();

    private JsonObject recipeData() {
        if (recipeData == null) {
            try {
                recipeData = JsonParser.parseString(Files.readString(Paths.get("stubs/recipes.json"))).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return recipeData;
    }

    private List<JsonObject> recipeList() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : recipeData().getAsJsonArray("recipes")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private JsonObject recipe(String code) {
        for (JsonObject r : recipeList()) {
            if (str(r, "recipe_code").equalsIgnoreCase(code)) {
                return r;
            }
        }
        return null;
    }

    private java.util.LinkedHashSet<String> favourites(String email) {
        return favouriteRecipes.computeIfAbsent(email, k -> new java.util.LinkedHashSet<>());
    }

    private JsonObject recipeRow(JsonObject r, String email, boolean withFlag) {
        JsonObject o = new JsonObject();
        o.add("recipe_id", r.get("recipe_id"));
        o.add("recipe_code", r.get("recipe_code"));
        o.add("title", r.get("title"));
        o.addProperty("banner_image_url", url() + "/images/recipe-" + str(r, "recipe_code") + ".png");
        o.addProperty("country_code", "");
        if (withFlag) {
            o.addProperty("favorite_flag", favourites(email).contains(str(r, "recipe_code")) ? "1" : "0");
            o.addProperty("status", "1");
            o.addProperty("is_used", "1");
        }
        return o;
    }

    /** Laravel-style page of 10 rows: current_page, data, next_page_url, total, ... */
    private JsonObject recipePage(List<JsonObject> rows, Req r, String path) {
        int perPage = 10;
        int page = r.q("page").isEmpty() ? 1 : Math.max(1, Integer.parseInt(r.q("page")));
        int last = Math.max(1, (rows.size() + perPage - 1) / perPage);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(rows.size(), page * perPage); i++) {
            data.add(rows.get(i));
        }
        JsonObject p = new JsonObject();
        p.addProperty("current_page", page);
        p.add("data", data);
        p.addProperty("from", data.size() == 0 ? 0 : (page - 1) * perPage + 1);
        p.addProperty("to", (page - 1) * perPage + data.size());
        p.addProperty("last_page", last);
        p.addProperty("per_page", String.valueOf(perPage));
        p.addProperty("total", rows.size());
        p.addProperty("next_page_url", page < last ? url() + path + "?page=" + (page + 1) : null);
        p.addProperty("prev_page_url", page > 1 ? url() + path + "?page=" + (page - 1) : null);
        return envelope(p);
    }

    /** Keyword slugs grouped by their facet in the recipe keyword tree: a recipe must match one slug of every facet given. */
    private boolean recipeMatchesFilter(JsonObject recipe, List<String> slugs) {
        Map<String, List<String>> byFacet = new LinkedHashMap<>();
        for (String slug : slugs) {
            String facet = slug;
            for (JsonElement f : recipeData().getAsJsonArray("recipeKeywords")) {
                for (JsonElement c : f.getAsJsonObject().getAsJsonArray("children")) {
                    // the app's filter panel sends the parent-prefixed name ("facet-child")
                    String prefixed = str(f.getAsJsonObject(), "slugifiedName") + "-" + str(c.getAsJsonObject(), "slugifiedName");
                    if (str(c.getAsJsonObject(), "slugifiedName").equals(slug) || prefixed.equals(slug)) {
                        facet = str(f.getAsJsonObject(), "slugifiedName");
                        slug = str(c.getAsJsonObject(), "slugifiedName");
                    }
                }
            }
            byFacet.computeIfAbsent(facet, k -> new ArrayList<>()).add(slug);
        }
        for (List<String> group : byFacet.values()) {
            boolean any = false;
            for (String slug : group) {
                any |= recipe.getAsJsonArray("keywords").contains(new com.google.gson.JsonPrimitive(slug));
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    private JsonObject ingredientJson(JsonObject in) {
        JsonObject o = new JsonObject();
        o.add("ingredientName", in.get("ingredientName"));
        o.add("quantity", in.get("quantity"));
        o.add("unit", in.get("unit"));
        JsonObject p = in.has("productNumber") ? product(str(in, "productNumber")) : null;
        o.addProperty("unileverProduct", p != null ? "true" : "false");
        if (p != null) {
            JsonObject prod = new JsonObject();
            prod.add("name", p.get("name"));
            prod.add("productNumber", p.get("productNumber"));
            prod.add("productCode", p.get("productCode"));
            prod.addProperty("code", str(p, "productCode"));
            prod.addProperty("packshotUrl", url() + "/images/" + str(p, "productNumber") + ".png");
            prod.addProperty("cuPriceInCents", str(p, "cuPriceInCents"));
            prod.add("duPriceInCents", p.get("duPriceInCents"));
            prod.addProperty("cuLoyaltyPoints", str(p, "cuLoyaltyPoints"));
            prod.addProperty("duLoyaltyPoints", str(p, "duLoyaltyPoints"));
            prod.addProperty("defaultPackagingType", p.has("defaultPackagingType") && !p.get("defaultPackagingType").isJsonNull() ? str(p, "defaultPackagingType") : "CU");
            o.add("product", prod);
        }
        return o;
    }

    private JsonObject rewardJson(JsonObject w) {
        JsonObject o = w.deepCopy();
        o.remove("category");
        o.addProperty("packshotUrl", url() + "/images/reward-" + str(w, "code") + ".png");
        JsonObject story = new JsonObject();
        story.add("sellingPointTitle", w.get("claimTitle"));
        o.add("sellingStory", story);
        return o;
    }

    private JsonObject rewardByKey(String key) {
        for (JsonElement e : recipeData().getAsJsonArray("rewards")) {
            JsonObject w = e.getAsJsonObject();
            if (key.equalsIgnoreCase(str(w, "code")) || key.equals(str(w, "productNumber")) || key.equals(str(w, "cuEanCode"))) {
                return w;
            }
        }
        return null;
    }

    /** Rewards in a category (slug, "*" = all) and points range ("a-b", "a-" open ended, empty = any), sorted by points. */
    private JsonObject rewardsPage(String slug, String range, Req r) {
        List<JsonObject> matched = new ArrayList<>();
        int min = 0, max = Integer.MAX_VALUE;
        if (range != null && range.contains("-")) {
            String[] mm = range.split("-", -1);
            min = mm[0].trim().isEmpty() ? 0 : Integer.parseInt(mm[0].trim());
            max = mm[1].trim().isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(mm[1].trim());
        }
        for (JsonElement e : recipeData().getAsJsonArray("rewards")) {
            JsonObject w = e.getAsJsonObject();
            int points = Integer.parseInt(str(w, "cuLoyaltyPoints"));
            if ((slug.isEmpty() || slug.equals("*") || slug.equals(str(w, "category"))) && points >= min && points <= max) {
                matched.add(w);
            }
        }
        matched.sort(java.util.Comparator.comparingInt(w -> Integer.parseInt(str(w, "cuLoyaltyPoints"))));
        int skip = r.q("skip").isEmpty() ? 0 : Integer.parseInt(r.q("skip"));
        int take = r.q("take").isEmpty() ? 10 : Integer.parseInt(r.q("take"));
        JsonArray hits = new JsonArray();
        for (int i = skip; i < Math.min(matched.size(), skip + take); i++) {
            hits.add(rewardJson(matched.get(i)));
        }
        JsonArray cats = new JsonArray();
        for (JsonElement c : recipeData().getAsJsonArray("rewardCategories")) {
            JsonObject co = c.getAsJsonObject().deepCopy();
            int count = 0;
            for (JsonElement e : recipeData().getAsJsonArray("rewards")) {
                count += str(e.getAsJsonObject(), "category").equals(str(co, "slugifiedName")) ? 1 : 0;
            }
            co.addProperty("count", count);
            cats.add(co);
        }
        JsonObject keywords = new JsonObject();
        keywords.add("categories", cats);
        JsonObject o = new JsonObject();
        o.addProperty("found", String.valueOf(matched.size()));
        o.add("hits", hits);
        o.add("keywords", keywords);
        return o;
    }

    private String recipeUser(Req r) {
        return r.q("email_id").isEmpty() ? "anonymous" : r.q("email_id");
    }

    private void recipesRoutes() {
        route("GET /api/v2/get-all-recipes-with-favorites", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject rc : recipeList()) {
                rows.add(recipeRow(rc, recipeUser(r), true));
            }
            return ok(recipePage(rows, r, "/global/api/v2/get-all-recipes-with-favorites"));
        });
        route("GET /api/v2/filter-recipes-subkey", r -> {
            List<String> slugs = new ArrayList<>();
            for (String s : r.q("sub_key").split(",")) {
                if (!s.trim().isEmpty()) {
                    slugs.add(s.trim());
                }
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject rc : recipeList()) {
                if (recipeMatchesFilter(rc, slugs)) {
                    rows.add(recipeRow(rc, recipeUser(r), true));
                }
            }
            return ok(recipePage(rows, r, "/global/api/v2/filter-recipes-subkey"));
        });
        route("GET /api/v2/get-recipe-swipe", r -> {
            String email = recipeUser(r);
            JsonArray deck = new JsonArray();
            for (JsonObject rc : recipeList()) {
                String code = str(rc, "recipe_code");
                if (!favourites(email).contains(code) && !dislikedRecipes.getOrDefault(email, java.util.Set.of()).contains(code)) {
                    deck.add(recipeRow(rc, email, false));
                }
            }
            return ok(envelope(deck));
        });
        route("GET /api/v2/make-as-favorite-recipe", r -> {
            JsonObject rc = recipe(r.q("recipe_code"));
            if (rc != null && !r.q("email_id").isEmpty()) {
                favourites(r.q("email_id")).add(str(rc, "recipe_code"));
                dislikedRecipes.computeIfAbsent(r.q("email_id"), k -> ConcurrentHashMap.newKeySet()).remove(str(rc, "recipe_code"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("error", rc == null);
            o.addProperty("data", rc != null && !r.q("email_id").isEmpty());
            return ok(o);
        });
        route("GET /api/v2/make-as-unfavorite-recipe", r -> {
            JsonObject rc = recipe(r.q("recipe_code"));
            if (rc != null && !r.q("email_id").isEmpty()) {
                favourites(r.q("email_id")).remove(str(rc, "recipe_code"));
                dislikedRecipes.computeIfAbsent(r.q("email_id"), k -> ConcurrentHashMap.newKeySet()).add(str(rc, "recipe_code"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("error", rc == null);
            o.addProperty("data", rc != null && !r.q("email_id").isEmpty());
            return ok(o);
        });
        route("GET /api/v2/get-all-saved-favorite-recipe", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (String code : new ArrayList<>(favourites(recipeUser(r)))) {
                rows.add(recipeRow(recipe(code), recipeUser(r), false));
            }
            return ok(recipePage(rows, r, "/global/api/v2/get-all-saved-favorite-recipe"));
        });
        route("POST /api/v2/store-last-visited-recipe", r -> {
            lastVisitedRecipe.put(recipeUser(r), r.q("recipe_code"));
            return ok(envelope(new com.google.gson.JsonPrimitive(true)));
        });
        route("GET /api/v2/get-loyalty-program-video", r -> {
            JsonObject v = new JsonObject();
            v.addProperty("video_id", "1");
            v.addProperty("country_code", r.h("country_code"));
            if (country(r.h("country_code")) == null) {
                return error(404, "unknown country");
            }
            v.addProperty("video_url", url() + recipeData().get("loyaltyVideo").getAsString().replace(".mp4", "-" + r.h("country_code").toLowerCase() + ".mp4"));
            JsonArray list = new JsonArray();
            list.add(v);
            return ok(envelope(list));
        });
        route("GET /api/v2/get-incentive-product", r -> {
            JsonObject c = country(r.h("country_code"));
            if (c == null) {
                return error(404, "unknown country");
            }
            JsonObject p = recipeData().getAsJsonObject("firstOrderIncentive").deepCopy();
            p.addProperty("image_url", url() + p.get("image_url").getAsString());
            c.getAsJsonObject("first_order_incentive").entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
            return ok(envelope(p));
        });
        // recipes/{country}/{language}/(full/number/{code} | keywords/search | keywords/tree)
        route("GET /recipes/*", r -> {
            String[] parts = r.path.substring("/recipes/".length()).split("/");
            String op = String.join("/", java.util.Arrays.copyOfRange(parts, 2, parts.length));
            if (op.startsWith("full/number/")) {
                JsonObject rc = recipe(op.substring("full/number/".length()));
                if (rc == null) {
                    return error(404, "no such recipe");
                }
                JsonObject o = new JsonObject();
                o.add("name", rc.get("title"));
                o.add("number", rc.get("recipe_code"));
                o.add("code", rc.get("recipe_code"));
                o.addProperty("imageUrl", url() + "/images/recipe-" + str(rc, "recipe_code") + ".png");
                o.add("recipeStory", rc.get("story"));
                o.add("yieldQuantity", rc.get("yieldQuantity"));
                o.add("categoryName", rc.get("category"));
                JsonArray steps = new JsonArray(), all = new JsonArray();
                int position = 1;
                for (JsonElement s : rc.getAsJsonArray("steps")) {
                    JsonObject so = new JsonObject(), in = s.getAsJsonObject();
                    so.addProperty("position", String.valueOf(position++));
                    so.add("title", in.get("title"));
                    so.add("description", in.get("description"));
                    so.add("duration", in.get("duration"));
                    JsonArray ings = new JsonArray();
                    for (JsonElement i : in.getAsJsonArray("ingredients")) {
                        ings.add(ingredientJson(i.getAsJsonObject()));
                        all.add(ingredientJson(i.getAsJsonObject()));
                    }
                    so.add("ingredients", ings);
                    steps.add(so);
                }
                o.add("recipeSteps", steps);
                o.add("ingredients", all);
                return ok(o);
            }
            if (op.equals("keywords/search")) {
                String q = r.q("q").trim().toLowerCase();
                List<JsonObject> matched = new ArrayList<>();
                for (JsonObject rc : recipeList()) {
                    if (q.isEmpty() || q.equals("*") || str(rc, "title").toLowerCase().contains(q)) {
                        matched.add(rc);
                    }
                }
                int skip = r.q("skip").isEmpty() ? 0 : Integer.parseInt(r.q("skip"));
                int take = r.q("take").isEmpty() ? 10 : Integer.parseInt(r.q("take"));
                JsonArray hits = new JsonArray();
                for (int i = skip; i < Math.min(matched.size(), skip + take); i++) {
                    JsonObject h = new JsonObject();
                    h.add("name", matched.get(i).get("title"));
                    h.add("number", matched.get(i).get("recipe_code"));
                    h.add("code", matched.get(i).get("recipe_code"));
                    h.addProperty("imageUrl", url() + "/images/recipe-" + str(matched.get(i), "recipe_code") + ".png");
                    h.add("categoryName", matched.get(i).get("category"));
                    hits.add(h);
                }
                JsonObject o = new JsonObject();
                o.addProperty("exactMatch", matched.stream().anyMatch(rc -> str(rc, "title").equalsIgnoreCase(q)));
                o.addProperty("found", matched.size());
                o.add("hits", hits);
                return ok(o);
            }
            if (op.equals("keywords/tree")) {
                JsonArray tree = new JsonArray();
                for (JsonElement f : recipeData().getAsJsonArray("recipeKeywords")) {
                    JsonObject fo = new JsonObject(), in = f.getAsJsonObject();
                    fo.add("name", in.get("name"));
                    fo.add("slugifiedFacetName", in.get("slugifiedName"));
                    fo.add("slugifiedName", in.get("slugifiedName"));
                    fo.addProperty("selected", "false");
                    JsonArray children = new JsonArray();
                    for (JsonElement c : in.getAsJsonArray("children")) {
                        JsonObject co = new JsonObject();
                        co.add("name", c.getAsJsonObject().get("name"));
                        co.add("slugifiedName", c.getAsJsonObject().get("slugifiedName"));
                        co.add("slugifiedFacetName", in.get("slugifiedName"));
                        co.addProperty("parentPrefixedSlugifiedName", str(in, "slugifiedName") + "-" + str(c.getAsJsonObject(), "slugifiedName"));
                        co.addProperty("selected", "false");
                        int count = 0;
                        for (JsonObject rc : recipeList()) {
                            count += rc.getAsJsonArray("keywords").contains(c.getAsJsonObject().get("slugifiedName")) ? 1 : 0;
                        }
                        co.addProperty("count", String.valueOf(count));
                        children.add(co);
                    }
                    fo.add("children", children);
                    tree.add(fo);
                }
                return ok(tree);
            }
            return error(404, "not found: " + r.path);
        });
        route("GET /productloyaltypoints/list", r -> {
            JsonObject map = new JsonObject();
            int id = 1;
            for (JsonElement e : recipeData().getAsJsonArray("doubleLoyalty")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                if (!p.remove("sites").getAsJsonArray().contains(new com.google.gson.JsonPrimitive(r.q("siteCode")))) {
                    continue;
                }
                p.addProperty("id", id);
                p.addProperty("siteCode", r.q("siteCode"));
                p.addProperty("siteCodeWithArticleNumber", r.q("siteCode") + "_" + str(p, "articleNumber"));
                map.add(String.valueOf(id++), p);
            }
            return ok(map);
        });
        route("POST /ecom/userprofile", r -> {
            String user = r.tokenUser(this);
            if (user == null) {
                return error(401, "not signed in");
            }
            String goal = r.q("loyaltyGoalProductId");
            if (rewardByKey(goal) == null) {
                return error(400, "no such reward: " + goal);
            }
            loyaltyGoals.put(user, goal);
            JsonObject o = new JsonObject();
            o.addProperty("loyaltyGoalProductId", goal);
            o.addProperty("siteCode", r.q("siteCode"));
            return ok(o);
        });
    }

    // ---- the promotions export per country and language (data in stubs/data.json "promotions") ----

    /** The promotions of the export's site: host www.promotions.{site}.example, for Switzerland www.promotions.ch with
     *  the language as first folder (/de.example/app-promotions/...), which makes the site "ch/de". */
    private JsonArray sitePromotions(Req r) {
        String host = r.h("X-Original-Host").replaceFirst("^www\\.promotions\\.", "").replaceFirst("\\.example$", "");
        String site = host + r.path.substring(0, r.path.indexOf("/app-promotions/")).replace(".example", "");
        JsonObject all = data.getAsJsonObject("promotions");
        return all.has(site) ? all.getAsJsonArray(site) : new JsonArray();
    }

    /** The export under each language folder of a site that has them (Switzerland), answered as the plain export. */
    private void promotionExportRoutes() {
        String path = "/app-promotions/jcr:content/parsys/promotionexport.export.json";
        Function<Req, Res> export = routes.get("GET " + path);
        for (String site : data.getAsJsonObject("promotions").keySet()) {
            if (site.contains("/")) {
                route("GET /" + site.substring(site.indexOf('/') + 1) + ".example" + path, export);
            }
        }
    }

    // ---- Cook & Save codes printed in packs (data in stubs/recipes.json "cookAndSaveCodes") ----

    /** The Cook & Save codes each user applied, and how often each code was applied here (on top of its data's count). */
    public final Map<String, java.util.Set<String>> cookAndSaveUsed = new ConcurrentHashMap<>();
    private final Map<String, Integer> cookAndSaveUses = new ConcurrentHashMap<>();

    private void cookAndSaveRoutes() {
        // POST ecom/loyalty?userConfirmedProgramme=&siteCode=&loyaltyCode=&client=: applies a code to the user's
        // balance and answers the code's record; an unknown, used up, expired or already applied code is refused.
        route("POST /ecom/loyalty", r -> {
            String user = r.tokenUser(this);
            if (user == null) {
                return error(401, "invalid token");
            }
            JsonObject code = null;
            for (JsonElement e : recipeData().getAsJsonArray("cookAndSaveCodes")) {
                if (str(e.getAsJsonObject(), "code").equalsIgnoreCase(r.q("loyaltyCode").trim())) {
                    code = e.getAsJsonObject().deepCopy();
                }
            }
            if (code == null) {
                return error(404, "unknown code");
            }
            String key = str(code, "code");
            int max = code.get("maximumUsageCount").getAsInt();
            int total = code.get("totalUsageCount").getAsInt() + cookAndSaveUses.getOrDefault(key, 0);
            if (total >= max) {
                return error(400, "code used up");
            }
            if (code.get("expiresAt").getAsLong() < System.currentTimeMillis()) {
                return error(400, "code expired");
            }
            if (!cookAndSaveUsed.computeIfAbsent(user, k -> ConcurrentHashMap.newKeySet()).add(key)) {
                return error(400, "code already used");
            }
            cookAndSaveUses.merge(key, 1, Integer::sum);
            loyaltyBalances.merge(user, code.get("loyaltyPoints").getAsInt(), Integer::sum);
            code.addProperty("totalUsageCount", total + 1);
            code.addProperty("depleted", total + 1 >= max);
            code.addProperty("expired", false);
            return ok(code);
        });
    }

    /**
     * Loyalty rewards share the products/ paths with the catalogue: type=LOYALTY_REWARD, ean/{id} and
     * reward codes are answered here; null lets the catalogue answer everything else.
     */
    private Res rewardProducts(Req r, String rest) {
        if (rest.equals("codes")) {
            JsonArray out = new JsonArray();
            for (String code : r.q("codes").split(",")) {
                JsonObject w = rewardByKey(code.trim());
                if (w != null && r.tokenUser(this) == null) {
                    return error(401, "invalid token");
                } else if (w != null) {
                    out.add(rewardJson(w));
                }
            }
            return out.size() > 0 ? ok(out) : null;
        } else if (rest.contains("/ean/")) {
            if (r.tokenUser(this) == null) {
                return error(401, "invalid token");
            }
            JsonObject w = rewardByKey(rest.substring(rest.indexOf("/ean/") + 5));
            return w == null ? error(404, "no such reward") : ok(rewardJson(w));
        } else if (r.q("type").equals("LOYALTY_REWARD")) {
            String slug = r.q("q");
            String f = r.q("f");
            if (f.contains("slugified_category_name_facet~")) {
                slug = f.substring(f.indexOf('~') + 1).replace("]", "");
            }
            return ok(rewardsPage(slug, r.q("range"), r));
        }
        return null;
    }

    /** Chat messages per user e-mail, oldest first (sales rep and user, all segments). */
    public final Map<String, List<JsonObject>> chats = new ConcurrentHashMap<>();
    private final Map<String, String> chatUserIds = new ConcurrentHashMap<>();

    /** The user's sales rep: the one of the user's country in data.json (index + 1 is its id). */
    private JsonObject chatRep(String email) {
        JsonObject u = users.get(email);
        String cc = u != null && u.has("country_code") ? u.get("country_code").getAsString() : "";
        JsonArray reps = data.getAsJsonArray("salesreps");
        int index = 0;
        for (int i = 0; i < reps.size(); i++) {
            if (reps.get(i).getAsJsonObject().get("country_code").getAsString().equalsIgnoreCase(cc)) {
                index = i;
            }
        }
        JsonObject rep = reps.get(index).getAsJsonObject().deepCopy();
        rep.addProperty("slrep_id", String.valueOf(index + 1));
        return rep;
    }

    private String chatUserId(String email) {
        return chatUserIds.computeIfAbsent(email, k -> String.valueOf(1000 + chatUserIds.size()));
    }

    /** The user's conversation; a new one starts with the rep's greeting, and one in the user's business-type group. */
    private synchronized List<JsonObject> chat(String email) {
        List<JsonObject> list = chats.get(email);
        if (list == null) {
            list = java.util.Collections.synchronizedList(new ArrayList<>());
            chats.put(email, list);
            JsonObject rep = chatRep(email);
            chatFromRep(email, "0", "", "Hello, I am " + rep.get("slrep_name").getAsString() + ". How can I help?");
            JsonObject u = users.get(email);
            if (u != null && u.has("bt_id") && u.has("bt_name")) {
                chatFromRep(email, u.get("bt_id").getAsString(), u.get("bt_name").getAsString(), "Welcome to the " + u.get("bt_name").getAsString() + " group.");
            }
        }
        return list;
    }

    private JsonObject chatMessage(String email, String segId, String segName, String senderId, String text) {
        JsonObject rep = chatRep(email);
        JsonObject u = users.get(email);
        JsonObject m = new JsonObject();
        m.addProperty("message", text);
        m.addProperty("chat_id", String.valueOf(chats.values().stream().mapToInt(List::size).sum() + 1));
        m.addProperty("receiver_ids", "0".equals(senderId) ? chatUserId(email) : "0");
        m.addProperty("sender", u != null && u.has("first_name") ? u.get("first_name").getAsString() : email);
        m.addProperty("seg_name", segName);
        m.addProperty("slrep_name", rep.get("slrep_name").getAsString());
        m.addProperty("seg_id", segId);
        m.addProperty("sender_id", senderId);
        m.addProperty("slrep_id", rep.get("slrep_id").getAsString());
        m.addProperty("created_at", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        return m;
    }

    /** The sales rep writes to the user in a segment ("0" = direct); returns the stored message. */
    public JsonObject chatFromRep(String email, String segId, String segName, String text) {
        JsonObject m = chatMessage(email, segId, segName, "0", text);
        chat(email).add(m);
        return m;
    }

    private void chatRoutes() {
        route("GET /api/v2/get-opr-sr-id", r -> {
            String email = r.q("email_id");
            if (email.isEmpty()) {
                return error(400, "email_id missing");
            }
            JsonObject rep = chatRep(email), d = new JsonObject();
            d.add("slrep_id", rep.get("slrep_id"));
            d.addProperty("email_id", email);
            d.add("sales_rep_online", rep.get("online"));
            return ok(envelope(d));
        });
        route("GET /api/v2/get-opr-chat-history", r -> {
            String email = r.q("email_id");
            if (email.isEmpty()) {
                return error(400, "email_id missing");
            }
            JsonArray history = new JsonArray();
            List<JsonObject> list = chat(email);
            synchronized (list) {
                list.forEach(history::add);
            }
            JsonObject d = new JsonObject();
            d.add("operatorChatHistory", history);
            d.addProperty("chat_history_of_userid", chatUserId(email));
            d.addProperty("email_id", email);
            JsonObject o = envelope(d);
            o.addProperty("error", "false");
            return ok(o);
        });
        route("POST /api/v2/save-operator-chat", r -> {
            JsonObject in = r.json();
            String email = in.has("email_id") ? in.get("email_id").getAsString() : "";
            String reply = in.has("reply") ? in.get("reply").getAsString() : "";
            if (email.isEmpty() || reply.isEmpty()) {
                return error(400, "email_id and reply required");
            }
            if (!in.has("slrep_id") || !chatRep(email).get("slrep_id").getAsString().equals(in.get("slrep_id").getAsString())) {
                return error(403, "not this user's sales rep");
            }
            String segId = in.has("seg_id") ? in.get("seg_id").getAsString() : "0";
            String segName = "";
            List<JsonObject> list = chat(email);
            synchronized (list) {
                for (JsonObject m : list) {
                    if (m.get("seg_id").getAsString().equals(segId)) {
                        segName = m.get("seg_name").getAsString();
                    }
                }
            }
            JsonObject m = chatMessage(email, segId, segName, chatUserId(email), reply);
            list.add(m);
            return ok(envelope(m));
        });
        // Images: a plain 64 x 64 PNG in the colour that data.json "image_colours" gives the name's first
        // match (registration banner, brands, trade partners, recipes, rewards; the last, "", for products).
        server.createContext("/images/", ex -> {
            String name = ex.getRequestURI().getPath().substring("/images/".length());
            String colour = "";
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("image_colours").entrySet()) {
                if (colour.isEmpty() && name.startsWith(e.getKey())) {
                    colour = e.getValue().getAsString();
                }
            }
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 64 * 64; i++) {
                img.setRGB(i % 64, i / 64, Integer.parseInt(colour.substring(1), 16));
            }
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", png);
            synchronized (log) {
                log.add(ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
            }
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, png.size());
            try (OutputStream os = ex.getResponseBody()) {
                png.writeTo(os);
            }
        });
        // The loyalty video: a small generated MPEG audio stream (about half a second of silent frames), the only
        // media this stub can make without outside files.
        server.createContext("/videos/", ex -> {
            byte[] frame = new byte[417];
            frame[0] = (byte) 0xFF;
            frame[1] = (byte) 0xFB;
            frame[2] = (byte) 0x90;
            frame[3] = (byte) 0x64;
            java.io.ByteArrayOutputStream media = new java.io.ByteArrayOutputStream();
            for (int i = 0; i < 20; i++) {
                media.write(frame, 0, frame.length);
            }
            byte[] out = media.toByteArray();
            synchronized (log) {
                log.add(ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
            }
            ex.getResponseHeaders().set("Content-Type", "audio/mpeg");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
    }

    /** Sifu carts by visitorReferenceId: owner, currency, lines (eanCode to quantity) and the attached code. */
    public final Map<String, JsonObject> carts = new ConcurrentHashMap<>();
    /** Placed orders per user (e-mail), newest last. */
    public final Map<String, List<JsonObject>> orders = new ConcurrentHashMap<>();
    /** Sample orders as received. */
    public final List<JsonObject> sampleOrders = new ArrayList<>();
    /** A loyalty code of data.json ("loyalty_codes": code, points, expiry day), or null. */
    private JsonObject loyaltyCode(String code) {
        for (JsonElement e : data.getAsJsonArray("loyalty_codes")) {
            if (str(e.getAsJsonObject(), "code").equalsIgnoreCase(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The product numbers unavailable at the default trade partner of a user (none without one). */
    private JsonArray unavailableFor(String user) {
        for (JsonElement e : userTradePartners.getOrDefault(String.valueOf(user), new JsonArray())) {
            JsonObject tp = tradePartner(str(e.getAsJsonObject(), "parentTradePartnerId"));
            if (e.getAsJsonObject().get("isDefault").getAsBoolean() && tp != null) {
                return tp.getAsJsonArray("unavailableProductNumbers");
            }
        }
        return new JsonArray();
    }

    /** Price (minor units) and points of one EAN: the consumer unit or the dispatch unit it names. */
    private int[] eanPrice(String ean) {
        JsonObject p = product(ean);
        if (p == null) {
            return null;
        }
        boolean du = ean.equals(str(p, "duEanCode"));
        String k = du ? "du" : "cu";
        return new int[]{p.get(k + "PriceInCents").getAsInt(), p.has(k + "LoyaltyPoints") ? p.get(k + "LoyaltyPoints").getAsInt() : 0};
    }

    /** The cart as GetCartSifuResponse: lines priced from the catalogue, totals, item count and points. */
    private JsonObject cartJson(String id) {
        JsonObject c = carts.get(id);
        JsonObject out = new JsonObject();
        out.addProperty("visitorReferenceId", id);
        JsonArray lines = new JsonArray();
        int total = 0, count = 0, points = 0;
        for (Map.Entry<String, JsonElement> e : c.getAsJsonObject("lines").entrySet()) {
            JsonObject p = product(e.getKey());
            int[] pr = eanPrice(e.getKey());
            int q = e.getValue().getAsInt();
            JsonObject l = new JsonObject();
            l.addProperty("productType", "PRODUCT");
            l.addProperty("productName", str(p, "name"));
            l.addProperty("productImageUrl", url() + "/images/" + str(p, "productNumber") + ".png");
            l.addProperty("productNumber", str(p, "productNumber"));
            l.addProperty("productId", str(p, "productCode"));
            l.addProperty("eanCode", e.getKey());
            boolean du = e.getKey().equals(str(p, "duEanCode"));
            l.addProperty("packagingType", du ? "DU" : "CU");
            l.addProperty("packagingDescription", str(p, du ? "packagingName" : "containerName"));
            l.addProperty("quantity", q);
            l.addProperty("price", pr[0]);
            l.addProperty("lineItemPriceTotal", pr[0] * q);
            l.addProperty("loyaltyPoints", pr[1] * q);
            lines.add(l);
            total += pr[0] * q;
            count += q;
            points += pr[1] * q;
        }
        out.addProperty("totalItemCount", count);
        out.addProperty("cartTotalPrice", total);
        out.addProperty("cartTotalPriceInclVat", total);
        out.addProperty("cartTotalLoyaltyPoints", points);
        out.add("lineItems", lines);
        out.add("loyaltyCode", c.get("loyaltyCode"));
        // Double loyalty (recipes.json "doubleLoyalty") at the owner's site: the extra points of each such line.
        JsonObject owner = users.get(str(c, "owner"));
        JsonArray rewards = new JsonArray();
        int extra = 0;
        for (JsonElement e : recipeData().getAsJsonArray("doubleLoyalty")) {
            JsonObject dl = e.getAsJsonObject();
            for (JsonElement le : lines) {
                JsonObject l = le.getAsJsonObject();
                if (owner != null && dl.getAsJsonArray("sites").contains(owner.get("site")) && str(l, "productNumber").equals(str(dl, "articleNumber"))) {
                    int[] pr = eanPrice(str(l, "eanCode"));
                    int more = (dl.get(str(l, "packagingType").toLowerCase() + "LoyaltyPoints").getAsInt() - pr[1]) * l.get("quantity").getAsInt();
                    JsonObject reward = new JsonObject();
                    reward.addProperty("promotionName", str(dl, "productLoyaltyRemark") + " " + str(l, "productName"));
                    reward.addProperty("loyaltyPoints", more);
                    rewards.add(reward);
                    extra += more;
                }
            }
        }
        JsonObject details = new JsonObject();
        details.addProperty("rewardLoyaltyPoints", extra);
        details.add("loyaltyPointRewards", rewards);
        out.add("cartDetailsModel", details);
        return out;
    }

    /**
     * The order with its status under the key given: "Completed" once its delivery date has passed, else "Processing".
     * The date is read in the form the app sent: CalendarViewActivity's "MM/dd/yyyy", on ufs-fr the shown "dd/MM/yyyy".
     */
    private static JsonObject withStatus(JsonObject order, String key) {
        JsonObject o = order.deepCopy();
        String slashed = str(o, "siteCode").equalsIgnoreCase("ufs-fr") ? "dd/MM/yyyy" : "MM/dd/yyyy";
        for (String pattern : new String[]{"yyyy-MM-dd", "dd.MM.yyyy", slashed, "dd-MM-yyyy"}) {
            try {
                java.time.LocalDate day = java.time.LocalDate.parse(str(o, "deliveryDate"), java.time.format.DateTimeFormatter.ofPattern(pattern));
                o.addProperty(key, day.isBefore(java.time.LocalDate.now()) ? "Completed" : "Processing");
                return o;
            } catch (java.time.format.DateTimeParseException e) {
                // not this pattern
            }
        }
        return o;
    }

    private JsonObject cartOf(Req r, String id) {
        JsonObject c = id == null ? null : carts.get(id);
        return c != null && !c.has("ordered") ? c : null;
    }

    private void cartRoutes() {
        route("POST /ecom/cart", r -> {
            String id = UUID.randomUUID().toString();
            JsonObject c = new JsonObject();
            c.addProperty("owner", String.valueOf(r.tokenUser(this)));
            c.addProperty("currencyCode", r.q("currencyCode"));
            c.add("lines", new JsonObject());
            carts.put(id, c);
            JsonObject o = new JsonObject();
            o.addProperty("visitorReferenceId", id);
            return ok(o);
        });
        route("GET /ecom/cart/*", r -> {
            String id = r.path.substring("/ecom/cart/".length());
            return cartOf(r, id) == null ? error(404, "no cart") : ok(cartJson(id));
        });
        route("POST /ecom/cart/lineitem/add", r -> {
            JsonObject b = r.json();
            JsonObject c = cartOf(r, str(b, "cartReference"));
            String ean = str(b, "eanCode");
            if (c == null || eanPrice(ean) == null) {
                return error(c == null ? 404 : 400, "no cart or product");
            }
            if (unavailableFor(str(c, "owner")).contains(product(ean).get("productNumber"))) {
                return error(406, "product not available at the trade partner");
            }
            JsonObject lines = c.getAsJsonObject("lines");
            lines.addProperty(ean, (lines.has(ean) ? lines.get(ean).getAsInt() : 0) + b.get("quantity").getAsInt());
            return ok(cartJson(str(b, "cartReference")));
        });
        route("POST /ecom/cart/lineitem/update", r -> {
            JsonObject b = r.json();
            JsonObject c = cartOf(r, str(b, "cartReference"));
            if (c == null || !c.getAsJsonObject("lines").has(str(b, "eanCode"))) {
                return error(404, "no such line");
            }
            c.getAsJsonObject("lines").addProperty(str(b, "eanCode"), Math.max(1, Math.min(1000, b.get("quantity").getAsInt())));
            return ok(cartJson(str(b, "cartReference")));
        });
        route("POST /ecom/cart/lineitem/delete", r -> {
            JsonObject c = cartOf(r, r.q("cartReferenceId"));
            if (c == null || c.getAsJsonObject("lines").remove(r.q("eanCode")) == null) {
                return error(404, "no such line");
            }
            return ok(cartJson(r.q("cartReferenceId")));
        });
        route("POST /ecom/cart/loyaltycode", r -> {
            JsonObject c = cartOf(r, r.q("cartReferenceId"));
            JsonObject known = loyaltyCode(r.q("loyaltyCode"));
            if (c == null || known == null) {
                return error(c == null ? 404 : 400, "invalid code");
            }
            boolean expired = java.time.LocalDate.parse(str(known, "expires")).isBefore(java.time.LocalDate.now());
            JsonObject code = new JsonObject();
            code.addProperty("code", r.q("loyaltyCode").toUpperCase());
            code.addProperty("codeType", "LOYALTY");
            code.add("loyaltyPoints", known.get("points"));
            code.addProperty("expired", expired);
            code.add("isoExpireDate", known.get("expires"));
            if (!expired) {
                c.add("loyaltyCode", code);
            }
            return ok(code);
        });
        route("DELETE /ecom/cart/loyaltycode", r -> {
            JsonObject c = cartOf(r, r.q("cartReferenceId"));
            if (c == null) {
                return error(404, "no cart");
            }
            JsonElement old = c.remove("loyaltyCode");
            return ok(old == null ? new JsonObject() : old);
        });
        route("POST /ecom/cart/lineitem/addbyorderreference", r -> {
            JsonObject c = cartOf(r, r.q("cartReference"));
            JsonObject order = null;
            for (JsonObject o : orders.getOrDefault(String.valueOf(r.tokenUser(this)), List.of())) {
                if (str(o, "orderReferenceId").equals(r.q("orderReferenceId"))) {
                    order = o;
                }
            }
            if (c == null || order == null) {
                return error(404, "no cart or order");
            }
            JsonObject lines = c.getAsJsonObject("lines");
            for (JsonElement e : order.getAsJsonArray("orderLineItems")) {
                JsonObject l = e.getAsJsonObject();
                if (eanPrice(str(l, "eanCode")) == null) {
                    return error(406, "product not available");
                }
                String ean = str(l, "eanCode");
                lines.addProperty(ean, (lines.has(ean) ? lines.get(ean).getAsInt() : 0) + l.get("quantity").getAsInt());
            }
            return ok(cartJson(r.q("cartReference")));
        });
        route("POST /ecom/order", r -> {
            String user = r.tokenUser(this);
            JsonObject b = r.json();
            JsonObject c = cartOf(r, str(b, "cartReference"));
            if (user == null || c == null) {
                return error(user == null ? 401 : 404, "no session or cart");
            }
            JsonObject cart = cartJson(str(b, "cartReference"));
            if (cart.getAsJsonArray("lineItems").size() == 0) {
                return error(400, "empty cart");
            }
            List<JsonObject> mine = orders.computeIfAbsent(user, k -> new ArrayList<>());
            JsonObject o = new JsonObject();
            String ref = UUID.randomUUID().toString();
            String number = String.valueOf(100000 + orders.values().stream().mapToInt(List::size).sum() + 1);
            o.addProperty("orderReferenceId", ref);
            o.addProperty("siteCode", str(b, "siteCode"));
            JsonObject info = new JsonObject();
            info.addProperty("ecomOrderId", number);
            info.addProperty("createdDateTime", new java.text.SimpleDateFormat("dd.MM.yyyy").format(new java.util.Date()));
            info.addProperty("fullName", str(b, "firstName") + " " + str(b, "lastName"));
            info.addProperty("email", str(b, "email"));
            info.addProperty("mobilePhone", str(b, "mobilePhone"));
            JsonObject address = b.has("billing") && !b.get("billing").isJsonNull() ? b.getAsJsonObject("billing")
                    : b.has("delivery") ? b.getAsJsonObject("delivery") : new JsonObject();
            JsonObject billing = new JsonObject();
            billing.addProperty("businessName", str(address, "companyName"));
            billing.addProperty("houseNumber", str(address, "line1"));
            billing.addProperty("street", str(address, "line2"));
            billing.addProperty("zipCode", str(address, "postalCode"));
            billing.addProperty("city", str(address, "town"));
            info.add("billingAddress", billing);
            o.add("orderInfo", info);
            o.addProperty("orderStatus", "Processing");
            o.addProperty("totalPrice", cart.get("cartTotalPrice").getAsInt() / 100.0);
            int codePoints = c.has("loyaltyCode") ? c.getAsJsonObject("loyaltyCode").get("loyaltyPoints").getAsInt() : 0;
            o.addProperty("totalLoyaltyPoints", cart.get("cartTotalLoyaltyPoints").getAsInt() + codePoints);
            o.addProperty("totalLoyaltyRewardPoints", 0);
            o.add("promotionLoyaltyPointRewards", cart.getAsJsonObject("cartDetailsModel").get("loyaltyPointRewards"));
            JsonObject tp = tradePartner(str(b, "parentTradePartnerId"));
            JsonObject tpName = new JsonObject();
            tpName.addProperty("name", tp == null ? "" : str(tp, "name"));
            o.add("parentTradePartner", tpName);
            JsonObject child = tp == null ? null : childJson(tp, str(b, "tradePartnerId")), tpFull = new JsonObject(); // the location chosen
            tpFull.addProperty("name", child == null ? "" : str(child, "name"));
            tpFull.addProperty("city", child == null ? "" : str(child, "city"));
            tpFull.addProperty("postCode", "");
            o.add("tradePartner", tpFull);
            o.addProperty("clientNumber", str(b, "clientNumber"));
            o.addProperty("deliveryDate", str(b, "deliveryDate"));
            o.addProperty("deliveryNotes", str(b, "deliveryNotes"));
            JsonArray items = new JsonArray();
            for (JsonElement e : cart.getAsJsonArray("lineItems")) {
                JsonObject l = e.getAsJsonObject().deepCopy();
                l.addProperty("price", l.get("price").getAsInt() / 100.0);
                l.addProperty("totalPrice", l.get("lineItemPriceTotal").getAsInt() / 100.0);
                l.addProperty("totalLoyaltyPoints", l.get("loyaltyPoints").getAsInt());
                items.add(l);
            }
            o.add("orderLineItems", items);
            o.addProperty("orderLineItemCount", items.size());
            o.addProperty("placedAt", System.currentTimeMillis());
            mine.add(o);
            // the order's points and its promotions' extra points
            loyaltyBalances.merge(user, o.get("totalLoyaltyPoints").getAsInt() + cart.getAsJsonObject("cartDetailsModel").get("rewardLoyaltyPoints").getAsInt(), Integer::sum);
            c.addProperty("ordered", true);
            JsonObject res = new JsonObject();
            res.addProperty("orderReferenceId", ref);
            res.addProperty("ecomOrderId", number);
            return ok(res);
        });
        route("GET /ecom/order", r -> {
            String user = r.tokenUser(this);
            if (user == null) {
                return error(401, "no session");
            }
            JsonArray a = new JsonArray();
            orders.getOrDefault(user, List.of()).forEach(o -> a.add(withStatus(o, "orderStatus")));
            hybrisOrders.getOrDefault(user, new JsonArray()).forEach(a::add);
            return ok(a);
        });
        route("GET /ecom/order/*", r -> {
            String ref = r.path.substring("/ecom/order/".length());
            for (JsonObject o : orders.getOrDefault(String.valueOf(r.tokenUser(this)), List.of())) {
                if (str(o, "orderReferenceId").equals(ref)) {
                    return ok(withStatus(o, "orderStatus"));
                }
            }
            return error(404, "no order");
        });
        route("POST /order/sampleorder", r -> {
            JsonObject b = r.json();
            if (str(b, "email").isEmpty() || str(b, "productNumber").isEmpty()) {
                return error(400, "missing fields");
            }
            synchronized (sampleOrders) {
                sampleOrders.add(b);
            }
            return new Res(204, "", "application/json");
        });
    }

    /** Admin delivery dates of the country (data.json "delivery"): week days, days after today, holidays. */
    private void cart2Routes() {
        route("GET /api/v2/get-available-delivery-dates", r -> {
            String cc = r.h("App-Country-Code");
            if (country(cc) == null) {
                return error(404, "unknown country");
            }
            JsonObject delivery = country(cc).getAsJsonObject("delivery");
            JsonObject days = new JsonObject();
            days.add("possible_week_days", delivery.get("week_days"));
            days.add("possible_days_after", delivery.get("days_after"));
            days.addProperty("possible_dates_after", "");
            JsonArray holidays = new JsonArray();
            for (JsonElement h : delivery.getAsJsonArray("holidays")) {
                JsonObject holiday = new JsonObject();
                holiday.addProperty("holiday_date", java.time.Year.now() + "-" + h.getAsJsonArray().get(0).getAsString());
                holiday.add("holiday_name", h.getAsJsonArray().get(1));
                holidays.add(holiday);
            }
            JsonObject d = new JsonObject();
            d.addProperty("country_code", cc.toLowerCase());
            d.add("possible_days", days);
            d.add("holidays", holidays);
            return ok(envelope(d));
        });
    }

    /** Hybris saved cards per user e-mail (card payment step). */
    public final Map<String, JsonArray> savedCards = new ConcurrentHashMap<>();

    /** The IBANs of a vendor (data.json trade partner "ibans"; money transfer payment). */
    private JsonArray vendorIbans(String vendor) {
        JsonObject tp = tradePartner(vendor);
        return tp != null && tp.has("ibans") ? tp.getAsJsonArray("ibans") : new JsonArray();
    }

    /** Hybris GET calls: the user's saved cards; POST vendor details: the vendor's IBANs. */
    private void cart3Routes() {
        hybrisPosts.add(r -> {
            if (!r.path.matches(".*/vendors/[^/]+/details")) {
                return null;
            }
            JsonObject o = new JsonObject();
            o.add("iban", vendorIbans(str(r.json(), "vendCode")));
            return ok(o);
        });
        route("GET /ufscommercewebservices/v2/*", r -> {
            for (Function<Req, Res> f : hybrisGets) {
                Res res = f.apply(r);
                if (res != null) {
                    return res;
                }
            }
            String[] seg = r.path.split("/");
            if (r.path.endsWith("/paymentdetails") && seg.length >= 6) {
                JsonObject o = new JsonObject();
                o.add("payments", savedCards.getOrDefault(seg[seg.length - 2], new JsonArray()));
                return ok(o);
            }
            if (r.path.endsWith("/orders") && seg.length >= 6) {
                JsonArray all = hybrisOrders.getOrDefault(seg[seg.length - 2], new JsonArray());
                int size = Integer.parseInt(r.q("pageSize")), page = Integer.parseInt(r.q("currentPage"));
                JsonArray orders = new JsonArray();
                for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
                    orders.add(withStatus(all.get(i).getAsJsonObject(), "statusDisplay"));
                }
                JsonObject pagination = new JsonObject();
                pagination.addProperty("currentPage", page);
                pagination.addProperty("pageSize", size);
                pagination.addProperty("totalPages", (all.size() + size - 1) / size);
                pagination.addProperty("totalResults", all.size());
                JsonObject o = new JsonObject();
                o.add("orders", orders);
                o.add("pagination", pagination);
                return ok(o);
            }
            return error(404, "not found: " + r.path);
        });
    }

    /** Hybris (tr) orders per user e-mail, newest first. */
    public final Map<String, JsonArray> hybrisOrders = new ConcurrentHashMap<>();

    private static JsonObject hybrisPrice(double value) {
        JsonObject o = new JsonObject();
        o.addProperty("value", value);
        o.addProperty("formattedValue", String.format(java.util.Locale.ROOT, "%.2f TL", value));
        return o;
    }

    /** One stored Hybris order as its detail: each entry {product (number or EAN), quantity, typeOfProduct?} priced from the catalogue, rewards free; the entry's product code is the ordered variant's EAN. */
    private JsonObject hybrisOrderDetail(JsonObject order) {
        JsonArray entries = new JsonArray();
        double total = 0;
        int count = 0;
        for (JsonElement e : order.getAsJsonArray("entries")) {
            JsonObject in = e.getAsJsonObject();
            JsonObject p = product(str(in, "product"));
            boolean du = str(in, "product").equals(str(p, "duEanCode"));
            String ean = str(p, du ? "duEanCode" : "cuEanCode"), type = in.has("typeOfProduct") ? str(in, "typeOfProduct") : "NORMAL_PRODUCT";
            int[] pr = eanPrice(ean);
            int q = in.get("quantity").getAsInt();
            double unit = type.endsWith("_REWARD") ? 0 : pr[0] / 100.0;
            JsonObject sel = new JsonObject();
            sel.addProperty("code", ean);
            sel.addProperty("loyalty", pr[1]);
            sel.add("priceData", hybrisPrice(unit));
            sel.addProperty("packaging", str(p, du ? "packagingName" : "containerName"));
            JsonObject kind = new JsonObject();
            kind.addProperty("code", type);
            sel.add("typeOfProduct", kind);
            JsonObject option = new JsonObject();
            option.add("selected", sel);
            JsonObject product = new JsonObject();
            product.addProperty("code", ean);
            product.addProperty("name", str(p, "name"));
            product.add("baseOptions", new JsonArray());
            product.getAsJsonArray("baseOptions").add(option);
            JsonObject entry = new JsonObject();
            entry.add("product", product);
            entry.addProperty("quantity", q);
            entry.add("totalPrice", hybrisPrice(unit * q));
            entries.add(entry);
            total += unit * q;
            count += q;
        }
        JsonObject d = new JsonObject();
        d.add("code", order.get("code"));
        d.add("created", order.get("placed"));
        d.add("statusDisplay", withStatus(order, "statusDisplay").get("statusDisplay"));
        d.add("tpAccountNumber", order.get("tpAccountNumber"));
        d.add("vendorData", order.get("vendorData"));
        d.add("vendorLocation", order.get("vendorLocation"));
        d.add("deliveryAddress", order.has("deliveryAddress") ? order.get("deliveryAddress") : new JsonObject());
        d.add("deliveryCost", hybrisPrice(0));
        d.add("entries", entries);
        d.addProperty("totalItems", entries.size());
        d.addProperty("deliveryItemsQuantity", count);
        d.add("totalPriceWithTax", hybrisPrice(total));
        return d;
    }

    /**
     * Hybris (tr) order detail, and multiEntries: adds product codes to the user's cart (the app's stored cart id);
     * a product that is unknown or unavailable at the user's trade partner is not added and answers status "406".
     * They sit in front of the generic Hybris GET/POST handlers, which take every other path.
     */
    private void hybrisRoutes() {
        hybrisGets.add(r -> {
            String[] seg = r.path.split("/");
            if (seg.length != 8 || !seg[6].equals("orders")) {
                return null;
            }
            for (JsonElement o : hybrisOrders.getOrDefault(seg[5], new JsonArray())) {
                if (str(o.getAsJsonObject(), "code").equals(seg[7])) {
                    return ok(hybrisOrderDetail(o.getAsJsonObject()));
                }
            }
            return error(400, "UnknownIdentifierError");
        });
        // POST .../users/{email}?fields=DEFAULT: the body's fields (tax number, names, address) update the user's profile.
        hybrisPosts.add(r -> {
            String[] seg = r.path.split("/");
            if (seg.length != 6 || !seg[4].equals("users")) {
                return null;
            }
            if (hybrisToken(r) == null) {
                return error(401, "InvalidTokenError");
            }
            JsonObject u = users.computeIfAbsent(seg[5].toLowerCase(), k -> new JsonObject());
            r.json().entrySet().forEach(e -> u.add(e.getKey(), e.getValue()));
            return new Res(201, "", "application/json");
        });
        hybrisPosts.add(r -> {
            String[] seg = r.path.split("/");
            if (seg.length != 9 || !seg[8].equals("multiEntries")) {
                return null;
            }
            JsonObject c = cartOf(r, seg[7]);
            if (c == null || !seg[5].equalsIgnoreCase(tokens.get(r.q("sifuToken"))) || !seg[5].equalsIgnoreCase(str(c, "owner"))) {
                return error(400, "CartError");
            }
            JsonObject lines = c.getAsJsonObject("lines");
            JsonArray mods = new JsonArray();
            for (JsonElement e : r.json().getAsJsonObject("entries").getAsJsonArray("productList")) {
                String code = str(e.getAsJsonObject(), "code");
                int q = Integer.parseInt(str(e.getAsJsonObject(), "qty"));
                JsonObject p = product(code);
                boolean excluded = p == null || unavailableFor(str(c, "owner")).contains(p.get("productNumber"));
                String ean = excluded ? null : code.equals(str(p, "duEanCode")) ? code : str(p, "cuEanCode");
                if (ean != null) {
                    lines.addProperty(ean, (lines.has(ean) ? lines.get(ean).getAsInt() : 0) + q);
                }
                JsonObject m = new JsonObject();
                m.addProperty("statusCode", excluded ? "406" : "success");
                m.addProperty("quantityAdded", excluded ? 0 : q);
                m.addProperty("quantity", excluded ? 0 : lines.get(ean).getAsInt());
                mods.add(m);
            }
            JsonObject o = new JsonObject();
            o.add("cartModifications", mods);
            return ok(o);
        });
    }

    /**
     * Turkey's session data (the trade partners grouped by city are answered by the trade-partner route): in front
     * of the generic Hybris GET handler the vendors (trade partners of the site, their children as addresses) and the customer profile, whose
     * vendors are the user's trade partners (userTradePartners) and whose group, vendor settings and business type are the
     * user's. Both Hybris calls need a token of the OAuth route.
     */
    private void trRoutes() {
        hybrisGets.add(r -> {
            String[] seg = r.path.split("/");
            boolean vendors = seg.length == 6 && seg[4].equals("vendors") && seg[5].equals("list");
            if (!vendors && !(seg.length == 6 && seg[4].equals("users"))) {
                return null;
            }
            if (hybrisToken(r) == null) {
                return error(401, "InvalidTokenError");
            }
            JsonObject o = new JsonObject();
            if (vendors) {
                JsonArray list = new JsonArray();
                for (JsonObject tp : sitePartners(seg[3].replace('_', '-'))) {
                    JsonArray addresses = new JsonArray();
                    for (JsonElement c : tp.getAsJsonArray("children")) {
                        JsonObject a = new JsonObject();
                        a.add("locationId", c.getAsJsonObject().get("id"));
                        a.add("locationName", c.getAsJsonObject().get("name"));
                        a.add("town", c.getAsJsonObject().get("city"));
                        addresses.add(a);
                    }
                    JsonObject v = new JsonObject();
                    v.addProperty("code", str(tp, "id"));
                    v.add("name", tp.get("name"));
                    v.add("vendorAddress", addresses);
                    list.add(v);
                }
                o.add("vendorList", list);
                return ok(o);
            }
            JsonObject u = users.get(seg[5].toLowerCase());
            if (u == null) {
                return error(400, "UnknownIdentifierError");
            }
            o.addProperty("uid", seg[5].toLowerCase());
            o.addProperty("firstName", str(u, "firstName"));
            o.addProperty("lastName", str(u, "lastName"));
            o.addProperty("name", (str(u, "firstName") + " " + str(u, "lastName")).trim());
            // the user's group and vendor settings (none: {}), which switch card payment on, and business type
            o.addProperty("userGroup", str(u, "userGroup"));
            o.add("vendorMOQ", u.has("vendorMOQ") ? u.get("vendorMOQ") : new JsonObject());
            JsonObject business = new JsonObject();
            business.addProperty("businessCode", str(u, "bt_id"));
            business.addProperty("businessName", str(u, "bt_name"));
            o.add("businessType", business);
            JsonArray mine = new JsonArray();
            for (JsonElement e : userTradePartners.getOrDefault(seg[5].toLowerCase(), new JsonArray())) {
                JsonObject tp = e.getAsJsonObject(), vendor = new JsonObject(), address = new JsonObject(), entry = new JsonObject();
                vendor.add("code", tp.get("parentTradePartnerId"));
                vendor.add("name", tp.getAsJsonObject("parentTradePartner").get("name"));
                address.add("locationId", tp.get("tradePartnerId"));
                address.add("locationName", tp.getAsJsonObject("tradePartner").get("name"));
                address.add("town", tp.getAsJsonObject("tradePartner").get("city"));
                entry.add("code", tp.get("id"));
                entry.add("isDefault", tp.get("isDefault"));
                entry.add("customerNumber", tp.get("clientNumber"));
                entry.add("assignedVendor", vendor);
                entry.add("assignedVendorAddress", address);
                mine.add(entry);
            }
            o.add("myProfileVendorsList", mine);
            return ok(o);
        });
    }
    /* ------------------------------- Hybris (tr) checkout ------------------------------- */

    private static Res hybrisCardError(int status, String message) {
        JsonObject e = new JsonObject(), o = new JsonObject();
        e.addProperty("errorMessage", message);
        o.add("error", e);
        return new Res(status, o.toString(), "application/json");
    }

    /** A card number passes the Luhn check. */
    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 0 ? d : d * 2 > 9 ? d * 2 - 9 : d * 2;
        }
        return number.matches("\\d{12,19}") && sum % 10 == 0;
    }

    /**
     * Turkish checkout: PUT .../users/{email}/carts/{cart}/deliverymode sets the payment mode on the user's cart;
     * POST .../users/{email}/orders orders that cart in the mode set, paid by the body's card (payUPaymentInfoWsDTO:
     * a saved card's id, or a number passing the Luhn check (else 402) and not expired (else 409)) or by one of the
     * vendor's IBANs (ibanWsDTO); a new card sent with saveCard is kept for the next checkout. The order, with its payment,
     * delivery address, account number, delivery date and points (added to the balance), goes first in the user's Hybris
     * order history.
     */
    private void hybrisCheckoutRoutes() {
        route("PUT /ufscommercewebservices/v2/*", r -> {
            String[] seg = r.path.split("/");
            if (seg.length != 9 || !seg[8].equals("deliverymode")) {
                return error(404, "not found: " + r.path);
            }
            if (hybrisToken(r) == null) {
                return error(401, "InvalidTokenError");
            }
            JsonObject c = cartOf(r, seg[7]);
            if (c == null || !seg[5].equalsIgnoreCase(str(c, "owner"))) {
                return error(400, "CartError");
            }
            c.addProperty("paymentMode", r.q("deliveryModeId"));
            return new Res(200, "", "application/json");
        });
        hybrisPosts.add(r -> {
            String[] seg = r.path.split("/");
            if (seg.length != 7 || !seg[6].equals("orders")) {
                return null;
            }
            String email = seg[5].toLowerCase();
            if (hybrisToken(r) == null || !email.equalsIgnoreCase(tokens.get(r.q("sifuToken")))) {
                return error(401, "InvalidTokenError");
            }
            JsonObject c = cartOf(r, r.q("cartId")), b = r.json();
            JsonObject cart = c == null || !email.equalsIgnoreCase(str(c, "owner")) ? null : cartJson(r.q("cartId"));
            String mode = r.q("paymentMode");
            if (cart == null || cart.getAsJsonArray("lineItems").size() == 0 || !mode.equals(str(c, "paymentMode"))) {
                return error(400, "CartError");
            }
            JsonObject payment = new JsonObject();
            payment.addProperty("mode", mode);
            if (mode.equals("card")) {
                JsonObject card = b.has("payUPaymentInfoWsDTO") ? b.getAsJsonObject("payUPaymentInfoWsDTO") : new JsonObject();
                String number = str(card, "cardNumber");
                boolean saved = savedCards.getOrDefault(email, new JsonArray()).asList().stream()
                        .anyMatch(e -> str(e.getAsJsonObject(), "id").equals(str(card, "id")) && !str(card, "id").isEmpty());
                if (!saved && !luhn(number)) {
                    return hybrisCardError(402, "Card number is not valid");
                }
                if (!saved && java.time.YearMonth.of(2000 + Integer.parseInt(str(card, "expiryYear")) % 100,
                        Integer.parseInt(str(card, "expiryMonth"))).isBefore(java.time.YearMonth.now())) {
                    return hybrisCardError(409, "Card has expired");
                }
                payment.addProperty("card", saved ? str(card, "id") : "************" + number.substring(number.length() - 4));
                payment.addProperty("accountHolderName", str(card, "accountHolderName"));
                if (!saved && card.has("saveCard") && card.get("saveCard").getAsBoolean()) {
                    JsonObject kept = new JsonObject();
                    kept.addProperty("id", UUID.randomUUID().toString());
                    kept.addProperty("cardNumber", payment.get("card").getAsString());
                    for (String k : new String[]{"accountHolderName", "expiryMonth", "expiryYear"}) {
                        kept.addProperty(k, str(card, k));
                    }
                    JsonObject type = new JsonObject();
                    type.addProperty("code", str(card, "cardType"));
                    kept.add("cardType", type);
                    savedCards.computeIfAbsent(email, k -> new JsonArray()).add(kept);
                }
            } else if (mode.equals("transfer")) {
                String iban = b.has("ibanWsDTO") ? str(b.getAsJsonObject("ibanWsDTO"), "accountNumber") : "";
                if (vendorIbans(r.q("vendorId")).asList().stream()
                        .noneMatch(e -> str(e.getAsJsonObject(), "accountNumber").equals(iban))) {
                    return error(400, "not an IBAN of the vendor");
                }
                payment.addProperty("iban", iban);
            }
            JsonArray entries = new JsonArray();
            for (JsonElement e : cart.getAsJsonArray("lineItems")) {
                JsonObject entry = new JsonObject();
                entry.add("product", e.getAsJsonObject().get("eanCode"));
                entry.add("quantity", e.getAsJsonObject().get("quantity"));
                entries.add(entry);
            }
            JsonObject tp = tradePartner(r.q("vendorId")), vendor = new JsonObject(), o = new JsonObject();
            vendor.addProperty("name", tp == null ? "" : str(tp, "name"));
            JsonObject branch = tp == null ? null : childJson(tp, str(b, "tradePartner")); // the location the order went to
            if (branch != null) {
                JsonObject location = new JsonObject();
                location.addProperty("town", str(branch, "city"));
                location.add("postalCode", branch.get("postalCode"));
                o.add("vendorLocation", location);
            }
            o.addProperty("code", "TR" + (100000 + hybrisOrders.values().stream().mapToInt(JsonArray::size).sum() + 1));
            o.addProperty("placed", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
            o.addProperty("statusDisplay", "created");
            o.add("total", hybrisPrice(cart.get("cartTotalPrice").getAsInt() / 100.0));
            o.add("vendorData", vendor);
            o.add("entries", entries);
            o.add("paymentInfo", payment);
            JsonObject address = new JsonObject();
            for (String[] k : new String[][]{{"companyName", "businessName"}, {"firstName", "firstName"}, {"lastName", "lastName"}, {"line1", "houseNumber"},
                    {"line2", "street"}, {"phone", "phoneNumber"}, {"postalCode", "zipCode"}, {"town", "city"}}) {
                address.addProperty(k[0], str(b, k[1]));
            }
            o.add("deliveryAddress", address);
            o.addProperty("tpAccountNumber", str(b, "tradePartnerClientNumber"));
            o.addProperty("deliveryDate", str(b, "deliveryDate"));
            o.addProperty("siteCode", str(b, "site"));
            int points = cart.get("cartTotalLoyaltyPoints").getAsInt() + (c.has("loyaltyCode") ? c.getAsJsonObject("loyaltyCode").get("loyaltyPoints").getAsInt() : 0);
            o.addProperty("totalLoyaltyPointsForOrder", points);
            loyaltyBalances.merge(email, points + cart.getAsJsonObject("cartDetailsModel").get("rewardLoyaltyPoints").getAsInt(), Integer::sum);
            hybrisOrders.computeIfAbsent(email, k -> new JsonArray()).asList().add(0, o);
            c.addProperty("ordered", true);
            JsonObject res = new JsonObject();
            res.add("code", o.get("code"));
            return new Res(201, res.toString(), "application/json");
        });
    }

    /* ------------------------------- admin panel promo codes ------------------------------- */

    /** Admin panel promo codes (data.json "promo_codes"): code to {points, promoname, first_order_only?, expired?}. */
    JsonObject promoCodes() {
        return data.getAsJsonObject("promo_codes");
    }
    /** The admin promo code each user applied before ordering (by e-mail). */
    public final Map<String, String> appliedPromos = new ConcurrentHashMap<>();
    /** The admin promo codes each user has ordered with (by e-mail). */
    public final Map<String, List<String>> usedPromos = new ConcurrentHashMap<>();

    /**
     * validate_promo_code answers 200 with http_status "200" and the code's points, or http_status "400" and why:
     * unknown, expired, first orders only, or already ordered with. set/unset keep the code a user applied;
     * after_order_placed_successfully marks the applied code as used by that user and adds its points to the balance.
     */
    private void promoRoutes() {
        route("GET /api/v2/validate_promo_code", r -> {
            String code = r.q("promocode").trim().toUpperCase(), email = r.q("email_id").toLowerCase();
            JsonObject p = promoCodes().getAsJsonObject(code), o = new JsonObject();
            String refused = p == null ? "Invalid promo code"
                    : p.has("expired") ? "Promo code expired"
                    : p.has("first_order_only") && !r.q("is_first_order").equals("1") ? "Promo code is for a first order only"
                    : usedPromos.getOrDefault(email, List.of()).contains(code) ? "Promo code already used" : null;
            o.addProperty("error", refused != null);
            o.addProperty("http_status", refused != null ? "400" : "200");
            o.addProperty("msg", refused != null ? refused : "Promo code is valid");
            if (refused == null) {
                o.addProperty("promocode", code);
                o.add("points", p.get("points"));
                o.add("promoname", p.get("promoname"));
            }
            return ok(o);
        });
        route("POST /api/v2/set-applied-promo-before-orderplaced", r -> {
            String code = r.q("promo_code").toUpperCase();
            if (!promoCodes().has(code) || r.q("email_id").isEmpty()) {
                return error(400, "unknown promo code");
            }
            appliedPromos.put(r.q("email_id").toLowerCase(), code);
            JsonObject o = new JsonObject();
            o.addProperty("msg", "success");
            return ok(o);
        });
        route("POST /api/v2/unset-applied-promo-before-orderplaced", r -> {
            appliedPromos.remove(r.q("email_id").toLowerCase(), r.q("promo_code").toUpperCase());
            return new Res(204, "", "application/json");
        });
        route("POST /api/v2/after_order_placed_successfully", r -> {
            String email = r.q("email_id").toLowerCase(), code = r.q("promocode").toUpperCase();
            if (r.q("order_id").isEmpty() || !appliedPromos.remove(email, code)) {
                return error(400, "promo code not applied");
            }
            usedPromos.computeIfAbsent(email, k -> new ArrayList<>()).add(code);
            loyaltyBalances.merge(email, promoCodes().getAsJsonObject(code).get("points").getAsInt(), Integer::sum);
            return ok(new JsonObject());
        });
    }
}
