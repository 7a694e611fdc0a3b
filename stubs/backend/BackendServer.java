/*
 * Local stand-in for the app's REST API server. No server of the app's can be had, so this small
 * HTTP server (JDK HttpServer + Gson) answers the TDApi (api/TDApi.kt) and MLApi (api/MLApi.kt)
 * endpoints on 127.0.0.1, computing every answer from the data set it ships
 * (stubs/resources/backend/data.json) and from the state it keeps while it runs: users, sessions,
 * lists, likes, reviews, expiry dates, notifications, submissions and history. It also serves the
 * images its data points at (/img/...). It is a test and start-command fixture, not part of the app.
 */
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.*;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class BackendServer {

    // ---------------------------------------------------------------- public API

    /** One request as received: method, raw path (e.g. "/api/v4/home"), raw query, body and auth token. */
    public static final class Recorded {
        public final String method, path, query, body, token;
        Recorded(String method, String path, String query, String body, String token) {
            this.method = method; this.path = path; this.query = query; this.body = body; this.token = token;
        }
        @Override public String toString() { return method + " " + path; }
    }

    /** Starts a server on 127.0.0.1 at a free port. */
    public static BackendServer start() {
        try {
            return new BackendServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
    public int port() { return http.getAddress().getPort(); }
    public String origin() { return "http://127.0.0.1:" + port(); }

    /** Base URL for TDApi, whose paths are relative ("v4/home"). */
    public String baseUrl() { return origin() + "/api/"; }

    /** Base URL for MLApi, whose path is "v1/{ml_path}". */
    public String mlBaseUrl() { return origin() + "/ml/api/"; }
    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** Requests received so far, each as "METHOD /path", e.g. "POST /api/v1/sessions". */
    public List<String> requests() { return recordedRequests().stream().map(Recorded::toString).collect(Collectors.toList()); }
    public List<Recorded> recordedRequests() { synchronized (log) { return new ArrayList<>(log); } }
    public void clearRequests() { log.clear(); }

    /** The code the last POST v4/email_verifications sent to this email (also printed), or null. */
    public synchronized String emailVerificationCode(String email) {
        String code = null;
        for (String[] v : verifications.values()) if (v[0].equalsIgnoreCase(email)) code = v[1];
        return code;
    }

    /** Premium stays locked unless a caller unlocks it here. */
    public synchronized void setPremium(String email, boolean premium) { User u = userByLogin(email); if (u != null) u.premium = premium; }

    /** Whether v4/home answers needs_consent until the device posts v4/consents (data.json sets the start value). */
    public synchronized void setRequireConsent(boolean require) { requireConsent = require; }

    /** Manual run: prints the two base URLs; "--seconds N" stops after N seconds. */
    public static void main(String[] args) throws Exception {
        BackendServer s = start();
        System.out.println(s.baseUrl());
        System.out.println(s.mlBaseUrl());
        if (args.length == 2 && args[0].equals("--seconds")) {
            Thread.sleep(Long.parseLong(args[1]) * 1000);
            s.stop();
        } else Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- state

    static final class User {
        long id;
        String username, email, password, firstName = "", lastName = "", bio, sex, phone, dob, location, onboarding = "", pic;
        boolean verified, premium;
        Instant created = Instant.now();
        final LinkedHashMap<Long, Instant> likes = new LinkedHashMap<>();
        final Map<String, List<Long>> attrs = new HashMap<>();
        final Map<Long, LinkedHashSet<Long>> prefs = new TreeMap<>();
        final Set<Long> mailchimp = new LinkedHashSet<>();
        final Set<Long> badgesReported = new HashSet<>();
    }

    static final class UList {
        long id, userId;
        Long type; // 0 bathroom shelf, 1 and 2 the other starter lists, null for the user's own lists
        String name;
        Instant created = Instant.now(), updated = Instant.now();
        final LinkedHashMap<Long, Item> items = new LinkedHashMap<>(); // product id -> list product
    }
    static final class Item { long id, productId; Instant added = Instant.now(); JsonObject expiry; }

    static final class Review {
        long id, productId, userId;
        int rating, baseUseful, baseNotUseful;
        boolean recommended;
        String title, body, platform;
        Instant created = Instant.now(), updated = Instant.now();
        List<Long> tagIds = new ArrayList<>();
        JsonObject reply;
        final Map<Long, Boolean> feedback = new HashMap<>(); // user id -> useful
    }
    static final class Notif { long id, userId; Long categoryId, notifiableId; String message, notifiableType; Instant created = Instant.now(); boolean read; }

    static final class Event {
        final long productId; final String upc; final Instant at = Instant.now();
        Event(long productId, String upc) { this.productId = productId; this.upc = upc; }
    }

    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonElement body;
        HttpError(int status, String message) { this(status, err(message)); }
        HttpError(int status, JsonElement body) { super(body.toString()); this.status = status; this.body = body; }
    }

    /** OPEN: any caller; PUBLIC: a guest token or a signed-in user; USER: a signed-in user's token. */
    enum Auth { OPEN, PUBLIC, USER }
    interface Handler { Object handle(Req r); }

    static final class Route {
        final String method; final String[] segs; final Auth auth; final Handler h;
        Route(String method, String pattern, Auth auth, Handler h) { this.method = method; segs = pattern.split("/"); this.auth = auth; this.h = h; }
        int wildcards() { return (int) Arrays.stream(segs).filter(s -> s.startsWith("{")).count(); }
    }

    final class Req {
        String method, token, device, principal;
        final Map<String, List<String>> query = new HashMap<>(), form = new HashMap<>();
        final List<String> params = new ArrayList<>();
        JsonElement json;
        User user;
        long pl(int i) { return parseId(params.get(i), 404); }
        User me() { return user; }
        JsonObject body() { return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject(); }
        List<String> all(String k) {
            List<String> r = new ArrayList<>(query.getOrDefault(k, Collections.emptyList()));
            r.addAll(form.getOrDefault(k, Collections.emptyList()));
            return r;
        }

        String q(String... keys) {
            for (String k : keys) if (!all(k).isEmpty()) return all(k).get(0);
            return null;
        }

        int qi(String k, int def) {
            String v = str(q(k)).trim();
            return v.matches("-?\\d+") ? Integer.parseInt(v) : v.equals("true") ? 1 : v.equals("false") ? 0 : def;
        }

        List<Long> ids(String k) {
            return all(k).stream().flatMap(v -> Arrays.stream(v.split(","))).map(String::trim).filter(v -> v.matches("-?\\d+"))
                    .map(Long::parseLong).collect(Collectors.toList());
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String[] SPECIAL_LISTS = {"My Bathroom Shelf", "Dirty Products", "Clean Products"};
    private final HttpServer http;
    private final ExecutorService pool;
    private final List<Recorded> log = Collections.synchronizedList(new ArrayList<>());
    private final List<Route> routes = new ArrayList<>();
    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    private final Set<String> guestTokens = new HashSet<>();
    private boolean requireConsent;
    private int guestViewLimit, perPage;
    private long seq = 100000;
    private final Map<Long, JsonObject> products, brands, categories, certifiers, awards, ingredients, assorted, brandFeatures, badgeFeatures,
            blogs, inKind, prefCats, sections;
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<Long, UList> lists = new LinkedHashMap<>();
    private final Map<Long, Review> reviews = new LinkedHashMap<>();
    private final List<Notif> notifs = new ArrayList<>();
    private final Map<String, List<Event>> views = new HashMap<>(), searches = new HashMap<>(), scans = new HashMap<>(); // by principal
    private final Map<String, Map<Long, Boolean>> notifSubs = new HashMap<>();
    private final Set<String> consented = new HashSet<>();
    private final Map<Long, Map<Long, Boolean>> accuracyVotes = new HashMap<>();
    private final Map<Long, Set<Long>> inKindVotes = new HashMap<>();
    private final Map<Long, Integer> blogViews = new HashMap<>();
    private final Map<String, String[]> verifications = new LinkedHashMap<>(); // id -> email, code, sent at
    private final List<JsonObject> submissions = new ArrayList<>(), feedback = new ArrayList<>(), activities = new ArrayList<>(),
            devices = new ArrayList<>(), passwordResets = new ArrayList<>();

    private BackendServer() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/data.json")) {
            if (in == null) throw new IOException("backend/data.json is not on the class path");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        products = index("products"); brands = index("brands"); categories = index("categories"); certifiers = index("certifiers");
        awards = index("awards"); ingredients = index("ingredients"); assorted = index("assorted_items"); brandFeatures = index("brand_features");
        badgeFeatures = index("badge_features"); blogs = index("blog_posts"); inKind = index("in_kind_products");
        prefCats = index("ingredient_preference_categories"); sections = index("home_screen_sections");
        seed();
        routes();
        routes.sort(Comparator.comparingInt(Route::wildcards)); // literal paths ("v2/reviews/by_me") win over "{id}" ones
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stub"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
    }

    private Map<Long, JsonObject> index(String key) {
        Map<Long, JsonObject> m = new LinkedHashMap<>();
        for (JsonObject o : objs(data, key)) m.put(l(o, "id"), o);
        return m;
    }

    private void seed() {
        JsonObject st = data.getAsJsonObject("settings");
        guestTokens.addAll(strings(st, "guest_tokens"));
        requireConsent = b(st, "require_consent");
        guestViewLimit = (int) l(st, "guest_product_view_limit");
        perPage = (int) l(st, "per_page");
        for (JsonObject o : objs(data, "users")) {
            User u = new User();
            u.id = l(o, "id"); u.username = s(o, "username"); u.email = s(o, "email"); u.password = s(o, "password");
            u.firstName = str(s(o, "first_name")); u.lastName = str(s(o, "last_name")); u.bio = s(o, "bio");
            u.verified = b(o, "email_verified"); u.onboarding = str(s(o, "onboarding_status")); u.created = instant(s(o, "created_at"));
            users.put(u.id, u);
            specialLists(u);
            for (long pid : ids(o, "likes")) u.likes.put(pid, u.created);
            JsonObject ls = obj(o, "lists"), attrs = obj(o, "attributes"), prefs = obj(o, "ingredient_prefs");
            for (String name : ls.keySet()) {
                UList list = userLists(u).stream().filter(x -> x.name.equals(name)).findFirst().orElseGet(() -> newList(u, name, null));
                for (long pid : ids(ls, name)) addItem(list, pid);
            }
            for (String key : attrs.keySet()) u.attrs.put(key, ids(attrs, key));
            for (String cat : prefs.keySet()) u.prefs.put(Long.parseLong(cat), new LinkedHashSet<>(ids(prefs, cat)));
        }
        for (JsonObject o : objs(data, "reviews")) {
            Review r = new Review();
            r.id = l(o, "id"); r.productId = l(o, "product_id"); r.userId = l(o, "user_id"); r.rating = (int) l(o, "rating");
            r.recommended = b(o, "recommended"); r.title = s(o, "title"); r.body = s(o, "review"); r.platform = "ios";
            r.created = r.updated = instant(s(o, "created_at")); r.tagIds = ids(o, "tag_ids");
            r.baseUseful = (int) l(o, "useful"); r.baseNotUseful = (int) l(o, "not_useful"); r.reply = o.has("reply") ? obj(o, "reply") : null;
            reviews.put(r.id, r);
        }
        for (User u : users.values()) u.badgesReported.addAll(earned(u)); // the data set's users were told of their badges before
        for (JsonObject o : objs(data, "notifications"))
            notify(l(o, "user_id"), s(o, "message"), l(o, "category_id"), s(o, "notifiable_type"), l(o, "notifiable_id")).created = instant(s(o, "created_at"));
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            String path = ex.getRequestURI().getRawPath(), query = ex.getRequestURI().getRawQuery();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String token = ex.getRequestHeaders().getFirst("X-AUTH-TOKEN");
            if (token == null) token = ex.getRequestHeaders().getFirst("X_AUTH_TOKEN");
            log.add(new Recorded(ex.getRequestMethod(), path, query, body, token));
            if (path.startsWith("/img/")) {
                out = png(path);
                type = "image/png";
            } else if (path.startsWith("/legal/")) {
                out = ("<html><body><h1>" + path.substring(7) + "</h1><p>Stand-in text.</p></body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else if (ex.getRequestMethod().equals("PUT") && !path.startsWith("/api/")) { // an S3 object upload (di/AmazonModule's path-style client)
                String md5 = ex.getRequestHeaders().getFirst("Content-MD5"); // S3 answers the object's MD5 as its ETag
                // Real S3 keeps the uploaded bytes, sends an ETag with every successful upload,
                // and rejects a body that does not match Content-MD5 with 400 BadDigest. This stub
                // drops the body, copies the ETag from the Content-MD5 header without comparing it
                // to the body, and sends no ETag when that header is absent.
                if (md5 != null) ex.getResponseHeaders().set("ETag", "\"" + HexFormat.of().formatHex(Base64.getDecoder().decode(md5)) + "\"");
                out = new byte[0];
            } else {
                Object res;
                synchronized (this) { res = dispatch(ex, path, query, body, token); }
                out = GSON.toJson(absolute(j(res))).getBytes(StandardCharsets.UTF_8);
            }
        } catch (HttpError e) {
            status = e.status;
            out = GSON.toJson(absolute(e.body)).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            out = GSON.toJson(err("Stand-in server error: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        ex.close();
    }

    private Object dispatch(HttpExchange ex, String path, String query, String body, String token) {
        boolean ml = path.startsWith("/ml/api/");
        if (!ml && !path.startsWith("/api/")) throw new HttpError(404, "No such path: " + path);
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        r.token = token;
        r.device = ex.getRequestHeaders().getFirst("X-DEVICE-UUID");
        parseForm(query, r.query);
        String trimmed = body.trim();
        if (String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).contains("x-www-form-urlencoded")) parseForm(body, r.form);
        else if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
            try {
                r.json = JsonParser.parseString(trimmed);
            } catch (RuntimeException e) {
                throw new HttpError(400, "Malformed JSON body");
            }
        }
        String[] segs = Arrays.stream(path.substring(ml ? 8 : 5).split("/")).filter(x -> !x.isEmpty())
                .map(x -> URLDecoder.decode(x.replace("+", "%2B"), StandardCharsets.UTF_8)).toArray(String[]::new);
        if (ml) { // MLApi: POST v1/{ml_path}, where ml_path comes from a home section's settings.fetch_url and may hold slashes
            if (!r.method.equals("POST") || segs.length < 2 || !segs[0].equals("v1")) throw new HttpError(404, "No ML route: " + path);
            authorize(Auth.OPEN, r);
            return mlRecommend(r);
        }
        for (Route rt : routes) {
            if (!rt.method.equals(r.method) || rt.segs.length != segs.length) continue;
            boolean ok = true;
            r.params.clear();
            for (int i = 0; i < segs.length && ok; i++) {
                if (rt.segs[i].startsWith("{")) r.params.add(segs[i]);
                else ok = rt.segs[i].equals(segs[i]);
            }
            if (!ok) continue;
            authorize(rt.auth, r);
            return rt.h.handle(r);
        }
        throw new HttpError(404, "No route: " + r.method + " " + String.join("/", segs));
    }

    /** The app sends its token in X-AUTH-TOKEN (di/api/ApiInterceptor.kt): a session token, or the guest placeholder. */
    private void authorize(Auth auth, Req r) {
        Long uid = r.token == null ? null : sessions.get(r.token);
        r.user = uid == null ? null : users.get(uid);
        r.principal = r.user != null ? "u" + r.user.id : "d" + (r.device == null ? "anonymous" : r.device);
        boolean guest = r.token != null && guestTokens.contains(r.token);
        if (auth == Auth.OPEN || r.user != null || (auth == Auth.PUBLIC && guest)) return;
        throw new HttpError(401, r.token == null ? "Missing authentication token"
                : guest ? "You need to sign in or sign up before continuing." : "Invalid authentication token");
    }

    private static void parseForm(String raw, Map<String, List<String>> into) {
        if (raw != null) for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.computeIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), x -> new ArrayList<>()).add(URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void on(String method, String pattern, Auth auth, Handler h) { routes.add(new Route(method, pattern, auth, h)); }

    // ---------------------------------------------------------------- routes

    private void routes() {
        Auth O = Auth.OPEN, P = Auth.PUBLIC, U = Auth.USER;
        // registration, sessions, account
        on("POST", "v1/users", O, this::register);
        on("POST", "v1/sessions", O, this::signIn);
        on("DELETE", "v1/sessions", O, r -> { sessions.remove(str(r.token)); return new JsonObject(); });
        on("POST", "v1/password", O, this::passwordReset);
        on("POST", "v4/username_check", O, r -> o("exists", userByLogin(r.q("username", "user[username]")) != null));
        on("POST", "v4/email_check", O, r -> o("exists", userByEmail(r.q("email", "user[email]")) != null));
        on("POST", "v4/email_verifications", U, this::sendVerification);
        on("PUT", "v4/email_verifications/{id}", U, this::checkVerification);
        on("GET", "v1/users/{id}", U, r -> userJson(self(r), r.token));
        on("PUT", "v1/users/{id}", U, this::updateUser);
        on("GET", "v4/user_attributes", U, r -> o("user_attributes", attributes(null)));
        on("POST", "v4/user_attributes", U, this::updateAttributes);
        on("POST", "v4/user_stats", U, this::userStats);
        on("GET", "v2/mailchimp_lists", P, r -> o("mailchimp_lists", mailchimp(r.me())));
        on("POST", "v1/devices", P, r -> stored(devices, o("id", ++seq, "token", r.q("device[token]"), "os", r.q("device[os]"),
                "country", r.q("device[country]"), "lat", num(r.q("device[lat]")), "long", num(r.q("device[long]")), "uuid", r.device), "device"));
        on("POST", "v1/firebase_devices", P, r -> {
            JsonObject d = r.body().entrySet().stream().filter(e -> e.getValue().isJsonObject()).map(e -> e.getValue().getAsJsonObject().deepCopy())
                    .findFirst().orElse(r.body());
            d.addProperty("id", ++seq);
            return stored(devices, d, "firebase_device");
        });
        on("POST", "v4/consents", P, r -> { consented.add(r.principal); consented.add("d" + r.device); return new JsonObject(); });
        on("POST", "v4/user_activities", P, r -> { activities.add(o("principal", r.principal, "body", r.json, "at", Instant.now())); return new JsonObject(); });
        on("POST", "v1/feedback", P, r -> {
            if (str(r.q("message")).trim().isEmpty()) throw new HttpError(422, "Message can't be blank");
            feedback.add(o("principal", r.principal, "message", r.q("message"), "at", Instant.now()));
            return new JsonObject();
        });
        // home
        on("GET", "v4/home", P, this::home);
        on("GET", "v1/stats", P, r -> stats());
        on("GET", "v2/home_screen_sections", P, r -> {
            List<String> types = r.all("section_types[]");
            List<JsonObject> list = sections.values().stream().filter(x -> types.isEmpty() || types.contains(s(x, "section_type"))).collect(Collectors.toList());
            return o("home_screen_sections", (r.qi("paginated", 1) == 1 ? page(r, list, 10) : list).stream().map(x -> sectionJson(x, r)).collect(Collectors.toList()));
        });
        on("GET", "v3/home_screen_section_assorted_items/{id}", P, this::sectionAssorted);
        on("GET", "v2/home_screen_section_brands/{id}", P, this::sectionBrand);
        on("GET", "v2/home_screen_section_badges/{id}", P, r -> {
            JsonObject f = need(badgeFeatures, r.pl(0), "Badge section"), out = badgeFeatureJson(f);
            out.add("landing_page_images", j(Collections.singletonList(o("id", 1, "image_url", "/img/badge-feature-" + l(f, "id") + "-1.png"))));
            return o("home_screen_section_badge", paged(out, r, productItems(ids(f, "product_ids"), r)));
        });
        on("GET", "v2/home_screen_section_blog_posts/{id}", P, r -> {
            long id = l(need(blogs, r.pl(0), "Blog post"), "id");
            return o("id", id, "views_count", blogViews.merge(id, 1, Integer::sum));
        });
        on("GET", "v4/brands/{id}", P, r -> {
            JsonObject brand = need(brands, r.pl(0), "Brand");
            List<JsonObject> list = products.values().stream().filter(p -> l(p, "brand_id") == l(brand, "id")).sorted(byHazard(true)).collect(Collectors.toList());
            return o("brand", brandJson(brand), "products", productsJson(page(r, list, perPage), r), "total_count", list.size());
        });
        on("GET", "v2/badges", P, r -> o("badges", map(objs(data, "badges"), this::badgeJson), "earned_badge_ids", earned(r.me())));
        on("GET", "v4/categories", P, r -> o("categories", map(categories.values(), c -> o("id", l(c, "id"), "name", s(c, "name"),
                "logo_url", s(c, "logo_url"), "lock_for_free_users", b(c, "lock_for_free_users")))));
        on("GET", "v2/categories/all", P, r -> o("categories", map(categories.values(), c -> o("id", l(c, "id"), "name", s(c, "name")))));
        on("GET", "v2/brands", P, r -> o("brands", brands.values().stream().map(x -> s(x, "name")).sorted().collect(Collectors.toList())));
        on("GET", "v2/premium_features.json", P, r -> o("premium_features", map(objs(data, "premium_features"), f -> {
            JsonObject x = f.deepCopy();
            x.add("premium_feature_products", data.get("premium_feature_products")); // one subscription's plans unlock every feature
            x.add("premium_feature_images", j(Collections.singletonList(o("id", l(f, "id"), "image_url", "/img/premium-" + l(f, "id") + "-1.png"))));
            return x;
        })));
        // products, history, search
        on("GET", "v4/products/{id}", P, this::product);
        on("GET", "v4/upcs/{barcode}", P, this::upc);
        on("POST", "v4/products/search", P, this::search);
        on("GET", "v4/product_filters", P, this::productFilters);
        on("GET", "v4/products/viewed", P, r -> history(r, views));
        on("GET", "v4/products/searched", P, r -> history(r, searches));
        on("GET", "v4/scans", P, this::scanList);
        on("GET", "v4/products", P, r -> {
            List<Long> wanted = r.ids("filter_ingredient_ids[]");
            return productsJson(page(r, products.values().stream().filter(p -> !wanted.isEmpty() && ids(p, "ingredient_ids").containsAll(wanted))
                    .sorted(byHazard(true)).collect(Collectors.toList()), perPage), r);
        });
        on("GET", "v4/products/{id}/recommendations", P, r -> productsJson(page(r, ourPicks(need(products, r.pl(0), "Product")), perPage), r));
        on("POST", "v4/products/{id}/product_accuracy_votes", U, r -> {
            boolean accurate = !"false".equals(r.q("accurate")) && !"0".equals(r.q("accurate"));
            accuracyVotes.computeIfAbsent(l(need(products, r.pl(0), "Product"), "id"), x -> new HashMap<>()).put(r.me().id, accurate);
            return o("product_accuracy_vote", o("accurate", accurate));
        });
        on("POST", "v4/in_kind_products/{id}/vote", U, r -> {
            JsonObject ikp = need(inKind, r.pl(0), "In-kind product");
            inKindVotes.computeIfAbsent(l(ikp, "id"), x -> new HashSet<>()).add(r.me().id);
            return o("votes_count", inKindVotesCount(ikp));
        });
        // ingredients and ingredient preferences
        on("GET", "v4/ingredient_aliases", P, this::ingredientSearch);
        on("GET", "v3/ingredients/{id}", P, r -> o("ingredient", ingredientDetail(need(ingredients, r.pl(0), "Ingredient"))));
        on("GET", "v4/ingredient_preferences", P, r -> o("ingredient_preferences", preferences(r.me(), r.q("product_id"))));
        on("POST", "v4/ingredient_preferences", U, this::addPreferences);
        on("DELETE", "v4/ingredient_preferences", U, r -> {
            List<JsonObject> items = r.json != null && r.json.isJsonArray() ? objs(o("a", r.json), "a") : objs(r.body(), "ingredient_preference");
            for (JsonObject d : items) r.me().prefs.getOrDefault(l(d, "ingredient_preference_category_id"), new LinkedHashSet<>()).removeAll(ids(d, "ingredient_ids"));
            return o("ingredient_preferences", preferences(r.me(), null));
        });
        // reviews
        on("GET", "v2/reviews", P, this::productReviews);
        on("POST", "v2/reviews", U, this::createReview);
        on("GET", "v2/reviews/by_me", U, r -> {
            List<Review> mine = sortReviews(reviews.values().stream().filter(v -> v.userId == r.me().id).collect(Collectors.toList()), r.q("sort_by"));
            return o("reviews", map(page(r, mine, perPage), v -> reviewJson(v, r, true)), "user_review", null, "brand", null,
                    "per_page", perPage, "stats", reviewStats(mine));
        });
        on("GET", "v2/reviews/{id}", P, r -> { Review v = needReview(r.pl(0)); return o("review", reviewJson(v, r, true), "stats", reviewStats(reviewsOf(v.productId))); });
        on("PUT", "v2/reviews/{id}", U, r -> {
            Review v = needReview(r.pl(0));
            if (v.userId != r.me().id) throw new HttpError(403, "You can only edit your own review");
            fillReview(v, r.body());
            return o("review", reviewJson(v, r, false), "stats", reviewStats(reviewsOf(v.productId)));
        });
        on("POST", "v2/reviews/{id}/review_feedbacks", U, this::reviewFeedback);
        on("GET", "v2/products/{id}/review", U, r -> {
            Review v = myReview(r.me(), need(products, r.pl(0), "Product"));
            if (v == null) throw new HttpError(404, "You have not reviewed this product");
            return o("user_review", reviewJson(v, r, false));
        });
        on("GET", "v2/review_tags", P, r -> o("review_tags", objs(data, "review_tags").stream()
                .filter(t -> str(r.q("type")).isEmpty() || r.q("type").equals(s(t, "type"))).map(t -> o("id", l(t, "id"), "name", s(t, "name")))
                .collect(Collectors.toList())));
        // likes, lists, expiry dates
        on("GET", "v4/likes", U, r -> {
            List<JsonObject> liked = r.me().likes.keySet().stream().map(products::get).collect(Collectors.toList());
            Collections.reverse(liked);
            return productsJson(page(r, liked, perPage), r);
        });
        on("POST", "v4/likes", U, r -> { r.me().likes.put(l(need(products, parseId(r.q("id"), 422), "Product"), "id"), Instant.now()); return new JsonObject(); });
        on("DELETE", "v4/likes/{id}", U, r -> { r.me().likes.remove(r.pl(0)); return new JsonObject(); });
        on("GET", "v1/lists", U, r -> map(userLists(r.me()), this::listJson));
        on("POST", "v1/lists", U, r -> listJson(newList(r.me(), listName(r, null), null)));
        on("PUT", "v1/lists/{id}", U, r -> {
            UList list = listOf(r.me(), r.pl(0));
            list.name = listName(r, list);
            list.updated = Instant.now();
            return listJson(list);
        });
        on("DELETE", "v1/lists/{id}", U, r -> {
            UList list = listOf(r.me(), r.pl(0));
            if (list.type != null) throw new HttpError(422, "The list " + list.name + " cannot be deleted");
            lists.remove(list.id);
            return new JsonObject();
        });
        on("GET", "v4/lists/{id}", U, this::listPage);
        on("GET", "v4/products/{id}/lists", U, r -> {
            long pid = l(need(products, r.pl(0), "Product"), "id");
            return o("lists", map(userLists(r.me()).stream().filter(x -> x.items.containsKey(pid)).collect(Collectors.toList()), this::listJson));
        });
        on("POST", "v1/list_products/bulk_update", U, this::bulkUpdateLists);
        on("DELETE", "v1/list_products/bulk_destroy", U, r -> removeItems(listOf(r.me(), l(r.body(), "list_id")), ids(r.body(), "product_ids"), r.me()));
        on("DELETE", "v1/list_products/{id}", U, r -> removeItems(listOf(r.me(), r.pl(0)),
                Collections.singletonList(parseId(r.q("list_product[product_id]", "product_id"), 422)), r.me()));
        on("POST", "v2/list_products/{id}/list_product_expiries", U, this::createExpiry);
        on("DELETE", "v2/list_products/{id}/list_product_expiries/{expiry}", U, r -> {
            Item item = itemOf(r.me(), r.pl(0));
            if (item.expiry == null || l(item.expiry, "id") != r.pl(1)) throw new HttpError(404, "Expiry not found");
            item.expiry = null;
            return new JsonObject();
        });
        // notifications
        on("GET", "v1/notifications", U, r -> map(page(r, myNotifs(r.me()), perPage), this::notifJson));
        on("PUT", "v1/notifications/{id}", U, r -> {
            Notif n = myNotifs(r.me()).stream().filter(x -> x.id == r.pl(0)).findFirst().orElseThrow(() -> new HttpError(404, "Notification not found"));
            n.read = true;
            return notifJson(n);
        });
        on("GET", "v2/notification_categories", P, this::notifCategories);
        on("PUT", "v2/notification_categories/bulk_update", P, r -> {
            List<Long> ids = r.ids("subscribed_ids[]");
            subscriptions(r).replaceAll((id, v) -> ids.contains(id));
            return notifCategories(r);
        });
        on("PUT", "v2/notification_categories/{id}", P, r -> {
            if (!subscriptions(r).containsKey(r.pl(0))) throw new HttpError(404, "Notification category not found");
            subscriptions(r).put(r.pl(0), r.qi("subscribed", 0) == 1); // the app sends subscribed=1, or nothing to unsubscribe
            return notifCategories(r);
        });
        // product submissions, purchases (never purchased: premium flags stay as they are)
        on("POST", "v1/user_submissions", U, this::submitProduct);
        on("GET", "v1/user_submissions", U, r -> o("user_submissions", page(r, mySubmissions(r.me()), perPage), "per_page", perPage));
        on("POST", "v1/verify_android_iap", U, r -> userJson(r.me(), r.token));
        on("POST", "v2/verify_android_iap", U, r -> o("user", userJson(r.me(), r.token), "device", deviceFlags(r.me())));
    }

    // ---------------------------------------------------------------- users and sessions

    private Object register(Req r) {
        String email = str(r.q("user[email]", "email")).trim(), password = str(r.q("user[password]", "password"));
        String username = str(r.q("user[username]", "username")).trim();
        checkEmail(email);
        checkPassword(password, r.q("user[password_confirmation]"));
        if (!username.isEmpty() && userByLogin(username) != null) throw new HttpError(422, "Username has already been taken");
        String stem = email.substring(0, email.indexOf('@')).replaceAll("[^A-Za-z0-9_]", "");
        for (int i = 2; username.isEmpty() || userByLogin(username) != null; i++) username = stem + (i == 2 ? "" : i);
        User u = new User();
        u.id = ++seq; u.email = email; u.password = password; u.username = username;
        u.firstName = str(r.q("user[first_name]", "first_name")); u.lastName = str(r.q("user[last_name]", "last_name"));
        u.mailchimp.addAll(r.ids("subscribed_mailchimp_list_ids[]"));
        users.put(u.id, u);
        specialLists(u);
        notify(u.id, "Welcome, " + (u.firstName.isEmpty() ? u.username : u.firstName) + "! Scan a product to get started.", 1L, "User", u.id);
        return userJson(u, newSession(u));
    }

    private void checkEmail(String email) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new HttpError(422, "Email is invalid");
        if (userByEmail(email) != null) throw new HttpError(422, "Email has already been taken");
    }

    private static void checkPassword(String password, String confirmation) {
        if (password.length() < 8) throw new HttpError(422, "Password is too short (minimum is 8 characters)");
        if (confirmation != null && !confirmation.equals(password)) throw new HttpError(422, "Password confirmation doesn't match Password");
    }

    /** v1/sessions takes username (or email) and password; Facebook and Google tokens cannot be checked here. */
    private Object signIn(Req r) {
        if (r.q("fb_token") != null) throw new HttpError(401, "Facebook sign-in is not available");
        if (r.body().has("google_auth")) throw new HttpError(401, "Google sign-in is not available");
        User u = userByLogin(r.q("username", "user[username]", "email"));
        if (u == null || !u.password.equals(r.q("password", "user[password]"))) throw new HttpError(401, "Invalid username/email or password.");
        return userJson(u, newSession(u));
    }

    private String newSession(User u) {
        String token = "td-" + UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u.id);
        return token;
    }

    private Object passwordReset(Req r) {
        String email = r.body().has("user") ? s(obj(r.body(), "user"), "email") : r.q("email", "user[email]");
        if (userByEmail(email) == null) throw new HttpError(404, o("errors", o("email", Collections.singletonList("not found"))));
        passwordResets.add(o("email", email, "at", Instant.now()));
        return new JsonObject();
    }

    private Object sendVerification(Req r) {
        User u = r.me();
        Map.Entry<String, String[]> last = verifications.entrySet().stream().filter(e -> e.getValue()[0].equalsIgnoreCase(u.email))
                .reduce((a, b) -> b).orElse(null);
        long wait = last == null ? 0 : Math.max(0, 60 - ChronoUnit.SECONDS.between(Instant.parse(last.getValue()[2]), Instant.now()));
        if (wait == 0) { // sending is re-enabled 60 s after the last code
            String[] v = {u.email, String.format("%06d", random.nextInt(1000000)), iso(Instant.now())};
            verifications.put(String.valueOf(++seq), v);
            last = verifications.entrySet().stream().reduce((a, b) -> b).get();
            System.out.println("[backend stub] email verification code for " + u.email + ": " + v[1]);
        }
        return o("email_verification", o("id", Long.parseLong(last.getKey()), "email", u.email, "sent_at", last.getValue()[2],
                "verified_at", u.verified ? iso(Instant.now()) : null, "number_of_seconds_to_reenable_sending", wait == 0 ? 60 : wait));
    }

    private Object checkVerification(Req r) {
        String[] v = verifications.get(r.params.get(0));
        if (v == null || !v[0].equalsIgnoreCase(r.me().email)) throw new HttpError(404, "Verification not found");
        if (v[1].equals(str(r.q("verification_code")).trim())) r.me().verified = true;
        return o("email_verified", r.me().verified);
    }

    private User self(Req r) {
        if (r.pl(0) != r.me().id) throw new HttpError(403, "You can only see your own account");
        return r.me();
    }

    private Object updateUser(Req r) {
        User u = self(r);
        String password = r.q("user[password]"), email = r.q("user[email]"), username = r.q("user[username]");
        if (password != null) {
            if (!u.password.equals(r.q("user[current_password]"))) throw new HttpError(422, "Current password is invalid");
            checkPassword(password, r.q("user[password_confirmation]"));
        }
        if (email != null && !email.equalsIgnoreCase(u.email)) checkEmail(email);
        if (username != null && !username.equalsIgnoreCase(u.username) && (username.trim().isEmpty() || userByLogin(username) != null))
            throw new HttpError(422, "Username has already been taken");
        if (email != null && !email.equalsIgnoreCase(u.email)) { u.email = email; u.verified = false; }
        if (username != null) u.username = username.trim();
        if (password != null) u.password = password;
        u.firstName = or(r.q("user[first_name]"), u.firstName); u.lastName = or(r.q("user[last_name]"), u.lastName);
        u.bio = or(r.q("user[bio]"), u.bio); u.sex = or(r.q("user[sex]"), u.sex); u.phone = or(r.q("user[phone]"), u.phone);
        u.dob = isoDate(or(r.q("user[date_of_birth]"), u.dob)); u.pic = or(r.q("user[pic]"), u.pic); u.location = or(r.q("user[location]"), u.location);
        u.onboarding = or(r.q("user[onboarding_status]", "user[onboarding_beauty_quiz_status]"), u.onboarding);
        if (!r.all("subscribed_mailchimp_list_ids[]").isEmpty()) { u.mailchimp.clear(); u.mailchimp.addAll(r.ids("subscribed_mailchimp_list_ids[]")); }
        return userJson(u, r.token);
    }

    static String isoDate(String d) {
        try { return java.time.LocalDate.parse(d, java.time.format.DateTimeFormatter.ofPattern("MMM dd, yyyy", java.util.Locale.US)).toString(); }
        catch (Exception e) { return d; }
    }

    /** model/rest/users/UserResponse.kt */
    private JsonObject userJson(User u, String token) {
        List<Review> mine = reviews.values().stream().filter(v -> v.userId == u.id).collect(Collectors.toList());
        boolean p = u.premium;
        return o("id", u.id, "username", u.username, "email", u.email, "first_name", u.firstName, "last_name", u.lastName,
                "phone", u.phone, "pic", u.pic, "bio", u.bio, "sex", u.sex, "submissions_count", mySubmissions(u).size(),
                "scans_count", events(scans, "u" + u.id).size(), "product_views_count", events(views, "u" + u.id).size(),
                "authentication_token", str(token), "token", str(token), "date_of_birth", u.dob, "location", u.location,
                "email_verified", u.verified, "onboarding_status", u.onboarding, "list_count", userLists(u).size(),
                "badges", map(objs(data, "badges").stream().filter(x -> earned(u).contains(l(x, "id"))).collect(Collectors.toList()), this::badgeJson),
                "pic_url", "/img/user-" + u.id + ".png", "like_count", u.likes.size(), "user_subscriptions", Collections.emptyList(),
                "reviews_count", mine.size(), "useful_review_feedbacks_count", mine.stream().mapToInt(this::useful).sum(),
                "mailchimp_lists", mailchimp(u), "liked_products_ids", new ArrayList<>(u.likes.keySet()),
                "reviewed_products_ids", mine.stream().map(v -> v.productId).distinct().collect(Collectors.toList()),
                "listed_product_ids", listedProducts(u), "can_unlock_locked_categories", p, "can_unlock_locked_home_screen_sections", p,
                "can_search_by_ingredients", p, "can_add_product_expiry", p, "can_have_ingredient_preferences", p,
                "can_view_user_submitted_products", p, "unread_notifications_count", myNotifs(u).stream().filter(n -> !n.read).count(),
                "user_attributes", attributes(u), "ingredient_preferences_count", u.prefs.values().stream().mapToInt(Set::size).sum());
    }

    /** model/rest/iap/Device.kt */
    private JsonObject deviceFlags(User u) {
        boolean p = u != null && u.premium;
        return o("subscriptions", Collections.emptyList(), "can_unlock_locked_categories", p, "can_unlock_locked_home_screen_sections", p,
                "can_search_by_ingredients", p, "can_add_product_expiry", p);
    }

    private List<JsonObject> mailchimp(User u) {
        return map(objs(data, "mailchimp_lists"), m -> o("id", l(m, "id"), "name", s(m, "name"), "subscribed", u != null && u.mailchimp.contains(l(m, "id"))));
    }

    /** The user's chosen attributes (model/rest/users/userAttributes/UserAttributes.kt), looked up in data.json's options. */
    private JsonObject attributes(User u) {
        JsonObject options = obj(data, "user_attribute_options"), out = new JsonObject();
        for (String key : options.keySet()) {
            List<Long> chosen = u == null ? Collections.emptyList() : u.attrs.getOrDefault(key, Collections.emptyList());
            out.add(key, j(objs(options, key).stream().filter(x -> u == null || chosen.contains(l(x, "id"))).map(x -> {
                JsonObject c = x.deepCopy();
                c.addProperty("logo_url", "/img/attr-" + key + "-" + l(x, "id") + ".png");
                if (!c.has("is_dye_color")) c.addProperty("is_dye_color", false);
                return c;
            }).collect(Collectors.toList())));
        }
        return out;
    }

    /** "skin_tone_ids[]" sets skin_tones and so on; the app sends -1 alone to clear one, and leaves out the ones it never set. */
    private Object updateAttributes(Req r) {
        for (String k : r.query.keySet()) if (k.endsWith("_ids[]")) {
            List<Long> ids = r.ids(k);
            ids.removeIf(id -> id < 0);
            r.me().attrs.put(k.substring(0, k.length() - 6) + "s", ids);
        }
        return o("user_attributes", attributes(r.me()));
    }

    private JsonObject stored(List<JsonObject> into, JsonObject record, String wrapper) {
        into.add(record);
        JsonObject out = record.deepCopy();
        out.add(wrapper, record.deepCopy());
        return out;
    }

    // ---------------------------------------------------------------- home and its sections

    /** model/rest/home/HomeAPI.kt */
    private Object home(Req r) {
        return o("stats", stats(), "last_update_to_categories", 1, "last_update_to_beauty_boxes", 1,
                "current_user", r.user == null ? null : userJson(r.user, r.token),
                "ingredient_preference_categories", map(prefCats.values(), this::prefCatJson), "theme", data.get("theme"),
                "current_consent_version", data.get("consent_version"),
                "needs_consent", requireConsent && !consented.contains(r.principal) && !consented.contains("d" + r.device),
                "device", deviceFlags(r.user));
    }

    private JsonObject stats() {
        JsonObject base = obj(data, "base_stats");
        return o("products_count", products.size(), "brands_count", brands.size(), "users_count", l(base, "users_count") + users.size(),
                "upcs_count", l(base, "upcs_count") + products.values().stream().mapToInt(p -> strings(p, "upcs").size()).sum(),
                "scans_count", l(base, "scans_count") + scans.values().stream().mapToInt(List::size).sum());
    }

    /** model/rest/homeScreenSections/HomeScreenSection.kt; each item carries what its section type's adapter reads. */
    private JsonObject sectionJson(JsonObject x, Req r) {
        String type = s(x, "section_type");
        List<Object> items = productItems(ids(x, "product_ids"), r);
        for (long id : ids(x, "item_ids")) {
            if (type.endsWith("assorted_items")) items.add(assortedItemJson(assorted.get(id)));
            else if (type.equals("brands")) items.add(brandFeatureJson(brandFeatures.get(id)));
            else if (type.equals("badges")) items.add(badgeFeatureJson(badgeFeatures.get(id)));
            else if (type.equals("blog_posts")) items.add(blogJson(blogs.get(id)));
        }
        return o("id", l(x, "id"), "section_type", type, "name", s(x, "name"), "sponsored", b(x, "sponsored"),
                "include_view_more_button", b(x, "include_view_more_button"), "view_more_behaviour", s(x, "view_more_behaviour"),
                "items", items, "settings", s(x, "fetch_url") == null ? null : o("fetch_url", s(x, "fetch_url")));
    }

    private List<Object> productItems(List<Long> ids, Req r) {
        return ids.stream().map(id -> o("id", id, "product", productJson(products.get(id), r))).collect(Collectors.toList());
    }

    private JsonObject assortedItemJson(JsonObject a) {
        String img = "/img/assorted-" + l(a, "id");
        return o("id", l(a, "id"), "name", s(a, "name"), "headline", s(a, "headline"), "description", s(a, "description"),
                "sponsored", b(a, "sponsored"), "thumbnail_image_url", img + "-thumb.png", "first_landing_page_image_url", img + "-1.png",
                "brand", brandJson(brands.get(l(a, "brand_id"))), "expiration_date", s(a, "expiration_date"),
                "discount_percentage", a.get("discount_percentage"), "discount_code", s(a, "discount_code"),
                "call_to_action_text", s(a, "call_to_action_text"), "ad_url", s(a, "ad_url"), "ad_url_for_display", s(a, "ad_url_for_display"),
                "lock_for_free_users", b(a, "lock_for_free_users"), "transition_copy", s(a, "transition_copy"),
                "transition_image_url", s(a, "transition_image_url"),
                "landing_page_images", Arrays.asList(o("id", 1, "image_url", img + "-1.png"), o("id", 2, "image_url", img + "-2.png")));
    }

    private JsonObject brandFeatureJson(JsonObject f) {
        JsonObject brand = brands.get(l(f, "brand_id"));
        List<Review> rv = brandReviews(l(brand, "id"));
        return o("id", l(f, "id"), "name", s(brand, "name"), "headline", s(f, "headline"), "brand", brandJson(brand),
                "sponsored", b(brand, "sponsored"), "thumbnail_image_url", "/img/brand-feature-" + l(f, "id") + ".png",
                "logo_url", s(brand, "logo_url"), "reviews_count", rv.size(), "average_review_rating", avg(rv),
                "recommended_distribution", recDist(rv), "discount_percentage", f.get("discount_percentage"));
    }

    private JsonObject badgeFeatureJson(JsonObject f) {
        return o("id", l(f, "id"), "name", s(f, "name"), "headline", s(f, "headline"), "description", s(f, "description"),
                "sponsored", b(f, "sponsored"), "thumbnail_image_url", "/img/badge-feature-" + l(f, "id") + ".png");
    }

    private JsonObject blogJson(JsonObject x) {
        return o("id", l(x, "id"), "title", s(x, "title"), "subtitle", s(x, "subtitle"), "publish_date", s(x, "publish_date"),
                "link", s(x, "link"), "image_url", "/img/blog-" + l(x, "id") + ".png", "sponsored", b(x, "sponsored"),
                "views_count", blogViews.getOrDefault(l(x, "id"), 0));
    }

    private Object sectionAssorted(Req r) {
        JsonObject a = need(assorted, r.pl(0), "Assorted item");
        List<Object> items = productItems(ids(a, "product_ids"), r);
        for (long id : ids(a, "in_kind_product_ids")) items.add(o("id", id, "product", null, "in_kind_product", inKindJson(inKind.get(id))));
        return o("home_screen_section_assorted_item", paged(assortedItemJson(a), r, items));
    }

    private Object sectionBrand(Req r) {
        JsonObject f = need(brandFeatures, r.pl(0), "Brand section"), brand = brands.get(l(f, "brand_id")), out = brandFeatureJson(f);
        for (String[] k : new String[][]{{"short_description", "short_description"}, {"long_description", "description"}, {"location", "location"},
                {"ad_url", "website"}, {"ad_url_for_display", "website_for_display"}}) out.addProperty(k[0], s(brand, k[1]));
        for (String k : new String[]{"discount_code", "expiration_date", "call_to_action_text"}) out.addProperty(k, s(f, k));
        out.addProperty("likes_count", ids(f, "product_ids").stream().mapToInt(id -> likesCount(products.get(id))).sum());
        out.add("landing_page_images", j(Collections.singletonList(o("id", 1, "image_url", "/img/brand-feature-" + l(f, "id") + "-1.png"))));
        return o("home_screen_section_brand", paged(out, r, productItems(ids(f, "product_ids"), r)));
    }

    private JsonObject paged(JsonObject out, Req r, List<Object> items) {
        out.addProperty("total_entries", items.size());
        out.addProperty("per_page", perPage);
        out.add("items", j(page(r, items, perPage)));
        return out;
    }

    private JsonObject inKindJson(JsonObject k) {
        String brand = s(brands.get(l(k, "brand_id")), "name");
        return o("id", l(k, "id"), "title_1", s(k, "title_1"), "title_2", s(k, "title_2"), "brand_name", brand, "brand", brand,
                "description", s(k, "description"), "button_copy", s(k, "button_copy"), "image_url", s(k, "image_url"),
                "votes_count", inKindVotesCount(k), "product_type", "in_kind_product", "reviews_count", 0, "average_review_rating", null,
                "ingredients", Collections.emptyList(), "active_affiliate_links", Collections.emptyList());
    }
    private int inKindVotesCount(JsonObject k) { return (int) l(k, "votes_count") + inKindVotes.getOrDefault(l(k, "id"), Collections.emptySet()).size(); }

    // ---------------------------------------------------------------- products

    private Object product(Req r) {
        long pid = l(need(products, r.pl(0), "Product"), "id");
        Integer remaining = null;
        if (r.user == null && guestViewLimit > 0) { // guests may see a limited number of products (429 past it), unless told to skip
            int seen = events(views, r.principal).size();
            if (seen >= guestViewLimit && r.qi("skip_product_view_limit", 0) != 1) throw new HttpError(429, "Product view limit reached");
            remaining = Math.max(0, guestViewLimit - seen - 1);
        }
        views.computeIfAbsent(r.principal, x -> new ArrayList<>()).add(new Event(pid, null));
        if (r.q("from_search") != null) searches.computeIfAbsent(r.principal, x -> new ArrayList<>()).add(new Event(pid, null));
        Boolean vote = r.user == null ? null : accuracyVotes.getOrDefault(pid, Collections.emptyMap()).get(r.user.id);
        return o("product", productJson(products.get(pid), r), "new_badges", newBadges(r.user),
                "user_product_accuracy_vote", o("accurate", vote), "remaining_product_views", remaining);
    }

    /**
     * A known barcode answers model/rest/products/UpcScan.kt and counts as a scan; an unknown one answers exists false. It carries no
     * new_badges: the app opens the scanned product from what it stored and reads none here, so a badge a scan earns is
     * reported in the next answer that carries new_badges (the product's or a submission's).
     */
    private Object upc(Req r) {
        String code = r.params.get(0).trim();
        JsonObject p = products.values().stream().filter(x -> strings(x, "upcs").contains(code)).findFirst().orElse(null);
        if (p == null) return o("exists", false, "valid_upc", code.matches("\\d{8,14}")); // model/rest/products/UpcScan.kt: an unknown code is not an error
        scans.computeIfAbsent(r.principal, x -> new ArrayList<>()).add(new Event(l(p, "id"), code));
        Review mine = r.user == null ? null : myReview(r.user, p);
        return o("exists", true, "valid_upc", true, "product", productJson(p, r), "user_review", mine == null ? o() : reviewJson(mine, r, false));
    }

    private Object scanList(Req r) {
        List<Event> list = new ArrayList<>(events(scans, r.principal));
        Collections.reverse(list);
        return map(page(r, list, perPage), e -> {
            JsonObject p = products.get(e.productId);
            long upcId = e.productId * 100 + strings(p, "upcs").indexOf(e.upc);
            long count = scans.values().stream().flatMap(List::stream).filter(x -> Objects.equals(x.upc, e.upc)).count();
            return o("id", e.at.toEpochMilli(), "active", true, "country_code", "US", "created_at", e.at, "updated_at", e.at,
                    "geocoded_by_device", false, "latitude", null, "longitude", null, "ip", 2130706433L, "upc_id", upcId, // Scans.ip is a number: 127.0.0.1
                    "user_id", r.user == null ? null : r.user.id,
                    "upc", o("id", upcId, "code", e.upc, "created_at", s(p, "created_at"), "delta", false, "ingredients_raw", null,
                            "jurisdiction", "US", "last_scanned", iso(e.at), "product", productJson(p, r), "product_id", e.productId,
                            "scans_count", count, "updated_at", iso(e.at), "user_submissions_count", 0));
        });
    }

    private Object history(Req r, Map<String, List<Event>> source) {
        List<Long> ids = events(source, r.principal).stream().map(e -> e.productId).collect(Collectors.toList());
        Collections.reverse(ids);
        if (r.qi("unique", 0) == 1) ids = new ArrayList<>(new LinkedHashSet<>(ids));
        return productsJson(page(r, ids.stream().map(products::get).collect(Collectors.toList()), perPage), r);
    }

    /** "Our picks": products sharing a category and rated no dirtier, cleanest first. */
    private List<JsonObject> ourPicks(JsonObject p) {
        Integer hz = hazard(p);
        List<Long> cats = ids(p, "category_ids");
        return products.values().stream().filter(x -> l(x, "id") != l(p, "id") && ids(x, "category_ids").stream().anyMatch(cats::contains))
                .filter(x -> hazard(x) != null && (hz == null || hazard(x) <= hz)).sorted(byHazard(true)).collect(Collectors.toList());
    }

    /** MLApi: products like the given ones (same brand or category), cleanest and best liked first. */
    private Object mlRecommend(Req r) {
        JsonObject b = r.body();
        List<Long> given = ids(b, "productIds");
        Set<Long> cats = new HashSet<>(), brandIds = new HashSet<>();
        for (long id : given) if (products.containsKey(id)) { cats.addAll(ids(products.get(id), "category_ids")); brandIds.add(l(products.get(id), "brand_id")); }
        return products.values().stream().filter(p -> !given.contains(l(p, "id")) && hazard(p) != null)
                .filter(p -> given.isEmpty() || brandIds.contains(l(p, "brand_id")) || ids(p, "category_ids").stream().anyMatch(cats::contains))
                .sorted(byHazard(true).thenComparing(Comparator.comparingInt(this::likesCount).reversed()))
                .limit(b.has("numberOfRecommendations") ? l(b, "numberOfRecommendations") : 20).map(p -> productJson(p, r)).collect(Collectors.toList());
    }
    private List<JsonObject> productsJson(List<JsonObject> list, Req r) { return map(list, p -> productJson(p, r)); }

    /** model/rest/products/Product.kt; "hazard" is the dirty meter rating (the worst of its ingredients, null when not rated). */
    private JsonObject productJson(JsonObject p, Req r) {
        long id = l(p, "id");
        JsonObject brand = brands.get(l(p, "brand_id"));
        List<Review> rv = reviewsOf(id);
        Map<Long, Boolean> votes = accuracyVotes.getOrDefault(id, Collections.emptyMap());
        List<JsonObject> prefs = r.user == null ? Collections.emptyList() : preferences(r.user, String.valueOf(id)).stream()
                .filter(x -> x.getAsJsonArray("ingredients").size() > 0).collect(Collectors.toList());
        return o("id", id, "name", s(p, "name"), "brand", s(brand, "name"), "brandId", l(brand, "id"), "product_brand", brandJson(brand),
                "product_form", p.get("product_form"), "certifiers", pick(certifiers, ids(p, "certifier_ids")), "awards", pick(awards, ids(p, "award_ids")),
                "categories", map(ids(p, "category_ids"), c -> o("id", c, "name", s(categories.get(c), "name"))),
                "ingredient_preferences_count", prefs.stream().mapToInt(x -> x.getAsJsonArray("ingredients").size()).sum(),
                "ingredient_preference_categories", prefs, "ingredients", map(ids(p, "ingredient_ids"), i -> productIngredientJson(ingredients.get(i))),
                "image_url", "/img/product-" + id + ".png", "likes_count", likesCount(p),
                "lists_count", l(p, "lists_base") + lists.values().stream().filter(x -> x.items.containsKey(id)).count(),
                "reviews_count", rv.size(), "average_review_rating", avg(rv), "recommended_distribution", recDist(rv),
                "recommendations_count", ourPicks(p).size(), "product_type", or(s(p, "product_type"), "product"),
                "product_accuracy_votes", o("accurate_count", votes.values().stream().filter(v -> v).count(),
                        "not_accurate_count", votes.values().stream().filter(v -> !v).count()),
                "shopify_product", null, "locked", false, "user_submitted", false, "pre_screened", b(brand, "pre_screened"), "pinned", false,
                "active_affiliate_links", has(p, "active_affiliate_links") ? p.get("active_affiliate_links") : new JsonArray(), // the shops it links to
                "show_amazon_affiliate", b(p, "show_amazon_affiliate"), "show_amazon_ca_affiliate", b(p, "show_amazon_ca_affiliate"),
                "show_amazon_gb_affiliate", b(p, "show_amazon_gb_affiliate"), "call_to_action_text", null, "volume", p.get("volume"),
                "volume_units", s(p, "volume_units"), "weight", null, "hazard", hazard(p), "description", s(p, "description"),
                "our_take", s(p, "our_take"), "sponsored", b(p, "sponsored"), "alcohol_based", false, "alcohol_percentage", null,
                "drug_identification_number", null, "created_at", s(p, "created_at"));
    }

    private int likesCount(JsonObject p) {
        return (int) l(p, "likes_base") + (int) users.values().stream().filter(u -> u.likes.containsKey(l(p, "id"))).count();
    }

    /** model/rest/brand/Brand.kt */
    private JsonObject brandJson(JsonObject brand) {
        if (brand == null) return null;
        List<Review> rv = brandReviews(l(brand, "id"));
        JsonObject x = brand.deepCopy();
        x.add("products_review_stats", o("reviews_count", rv.size(), "average_review_rating", avg(rv), "recommended_distribution", recDist(rv)));
        x.add("brand_images", j(Collections.singletonList(o("image_url", "/img/brand-" + l(brand, "id") + "-ad.png", "url", s(brand, "website")))));
        return x;
    }

    private static List<JsonObject> pick(Map<Long, JsonObject> from, List<Long> ids) {
        return ids.stream().map(from::get).filter(Objects::nonNull).map(JsonObject::deepCopy).collect(Collectors.toList());
    }
    static int ingredientHazard(JsonObject ing) { return ids(ing, "hazards").stream().mapToInt(Long::intValue).max().orElse(0); }

    private Integer hazard(JsonObject p) {
        return ids(p, "ingredient_ids").stream().map(i -> ingredientHazard(ingredients.get(i))).max(Integer::compare).orElse(null);
    }

    /** By dirty meter rating, products without one last. */
    private Comparator<JsonObject> byHazard(boolean ascending) {
        return (a, b) -> {
            Integer x = hazard(a), y = hazard(b);
            if (x == null || y == null) return x == null ? (y == null ? 0 : 1) : -1;
            return ascending ? x - y : y - x;
        };
    }

    /** The app's search filter values (SearchFilterTypes.DirtyMeterTypes): 1 clean 0-3, 2 half 4-7, 3 dirty 8-10, 0 not rated. */
    private static int bucket(Integer hazard) { return hazard == null ? 0 : hazard <= 3 ? 1 : hazard <= 7 ? 2 : 3; }

    private JsonArray hazardsJson(JsonObject ing) {
        JsonArray names = data.getAsJsonArray("hazard_names"), out = new JsonArray();
        List<Long> values = ids(ing, "hazards");
        for (int i = 0; i < values.size(); i++) out.add(o("id", i + 1, "name", names.get(i).getAsString(), "rating", values.get(i)));
        return out;
    }

    /** model/rest/products/V4ProductIngredient.kt */
    private JsonObject productIngredientJson(JsonObject ing) {
        return o("id", l(ing, "id"), "name", s(ing, "name"), "trace_ingredient", false, "active_ingredient", "UV filter".equals(s(ing, "usage")),
                "disregard_for_rating", false, "hazards", hazardsJson(ing));
    }

    /** model/rest/ingredient/IngredientItem.kt */
    private JsonObject ingredientDetail(JsonObject ing) {
        int hz = ingredientHazard(ing);
        String since = "2022-01-01T00:00:00Z";
        return o("id", l(ing, "id"), "name", s(ing, "name"), "inci_name", s(ing, "inci_name"), "usage", s(ing, "usage"),
                "explanation", s(ing, "explanation"), "cas_number", s(ing, "cas_number"), "notes", null, "organic", b(ing, "organic"),
                "more_info", null, "pubmed_term", s(ing, "name"), "pubmed_count", hz * 12, "created_at", since, "updated_at", since,
                "hazards", hazardsJson(ing), "ingredient_alias_names", strings(ing, "aliases"),
                "sources", Collections.singletonList(o("id", 1, "name", "Cosmetic Ingredient Review", "shortName", "CIR", "link", null,
                        "created_at", since, "updated_at", since)),
                "warning_agencies", hz < 7 ? Collections.emptyList() : Collections.singletonList(o("id", 1, "name", "EU Cosmetics Regulation",
                        "short_name", "EU", "jurisdiction", "European Union", "link", null, "created_at", since, "updated_at", since)));
    }

    // ---------------------------------------------------------------- search

    private boolean matchesText(JsonObject p, String q) {
        String hay = (s(p, "name") + " " + s(brands.get(l(p, "brand_id")), "name") + " " + strings(p, "upcs")).toLowerCase(Locale.ROOT);
        return Arrays.stream(str(q).toLowerCase(Locale.ROOT).trim().split("\\s+")).allMatch(hay::contains);
    }

    /** v4/products/search takes model/rest/search/ProductSearchRequest.kt and answers products and total_count. */
    private Object search(Req r) {
        JsonObject b = r.body();
        String q = s(b, "q"), upc = s(b, "upc_code");
        List<Long> cats = ids(b, "category_ids"), brandIds = ids(b, "brand_ids"), certs = ids(b, "certifier_ids"), awardIds = ids(b, "award_ids");
        List<Long> sponsorship = ids(b, "sponsorship"), meter = ids(b, "dirty_meter"), includeCats = ids(b, "ingredient_preference_category_ids_include");
        if (has(b, "category_id")) cats.add(l(b, "category_id"));
        Set<Long> exclude = prefIngredients(r.user, ids(b, "ingredient_preference_category_ids_exclude")), include = prefIngredients(r.user, includeCats);
        List<Predicate<JsonObject>> tests = new ArrayList<>();
        tests.add(p -> matchesText(p, q));
        if (!str(upc).isEmpty()) tests.add(p -> strings(p, "upcs").contains(upc));
        if (!cats.isEmpty()) tests.add(p -> ids(p, "category_ids").stream().anyMatch(cats::contains));
        if (!brandIds.isEmpty()) tests.add(p -> brandIds.contains(l(p, "brand_id")));
        if (!certs.isEmpty()) tests.add(p -> ids(p, "certifier_ids").stream().anyMatch(certs::contains));
        if (!awardIds.isEmpty()) tests.add(p -> ids(p, "award_ids").stream().anyMatch(awardIds::contains));
        if (!sponsorship.isEmpty() && !sponsorship.contains(0L)) tests.add(p -> { // 0 all, 1 verified (pre-screened brand), 2 featured (sponsored)
            JsonObject brand = brands.get(l(p, "brand_id"));
            return (sponsorship.contains(1L) && b(brand, "pre_screened")) || (sponsorship.contains(2L) && (b(p, "sponsored") || b(brand, "sponsored")));
        });
        if (!meter.isEmpty()) tests.add(p -> meter.contains((long) bucket(hazard(p))));
        if (has(b, "min_average_review_rating")) tests.add(p -> { // -1 asks for products nobody rated
            Float a = avg(reviewsOf(l(p, "id")));
            return l(b, "min_average_review_rating") < 0 ? a == null : a != null && a >= l(b, "min_average_review_rating");
        });
        if (!exclude.isEmpty()) tests.add(p -> ids(p, "ingredient_ids").stream().noneMatch(exclude::contains));
        if (!includeCats.isEmpty()) tests.add(p -> ids(p, "ingredient_ids").stream().anyMatch(include::contains));
        List<JsonObject> found = products.values().stream().filter(p -> tests.stream().allMatch(t -> t.test(p))).collect(Collectors.toList());
        long sortBy = has(b, "sort_by") ? l(b, "sort_by") : -1; // SearchFilterTypes.SortByTypes: 0 featured, 1/2 dirty meter up/down, 3 reviews
        Comparator<JsonObject> byName = Comparator.comparing(p -> s(p, "name"));
        String lq = str(q).toLowerCase(Locale.ROOT).trim();
        found.sort(sortBy == 1 ? byHazard(true).thenComparing(byName) : sortBy == 2 ? byHazard(false).thenComparing(byName)
                : sortBy == 3 ? Comparator.<JsonObject, Float>comparing(p -> avg(reviewsOf(l(p, "id"))), Comparator.nullsLast(Comparator.reverseOrder())).thenComparing(byName)
                : sortBy == 0 ? Comparator.<JsonObject>comparingInt(p -> b(p, "sponsored") ? 0 : 1).thenComparing(Comparator.comparingInt(this::likesCount).reversed())
                : Comparator.<JsonObject>comparingInt(p -> s(p, "name").toLowerCase(Locale.ROOT).startsWith(lq) ? 0 : 1).thenComparing(byName));
        long pg = Math.max(1, has(b, "page") ? l(b, "page") : 1), per = Math.max(1, has(b, "per_page") ? l(b, "per_page") : perPage);
        return o("products", productsJson(found.stream().skip((pg - 1) * per).limit(per).collect(Collectors.toList()), r), "total_count", found.size());
    }

    /** v4/product_filters: the facets (model/rest/product_filters/FilteredItem.kt) of the products matching q, category and brand. */
    private Object productFilters(Req r) {
        Long cat = r.q("category_id") == null ? null : parseId(r.q("category_id"), 422), brand = r.q("brand_id") == null ? null : parseId(r.q("brand_id"), 422);
        List<JsonObject> set = products.values().stream().filter(p -> matchesText(p, r.q("q"))).filter(p -> cat == null || ids(p, "category_ids").contains(cat))
                .filter(p -> brand == null || l(p, "brand_id") == brand).collect(Collectors.toList());
        List<String> wanted = r.all("resources[]");
        boolean premium = r.user != null && r.user.premium;
        Function<String, Function<JsonObject, JsonObject>> item = logoKey -> x -> o("id", l(x, "id"), "name", s(x, "name"),
                "logo_url", s(x, logoKey), "image_url", s(x, "image_url"), "locked", b(x, "lock_for_free_users") && !premium);
        JsonObject out = new JsonObject();
        out.add("brands", facet(wanted.contains("brands"), brands, set.stream().map(p -> l(p, "brand_id")), item.apply("logo_url")));
        out.add("awards", facet(wanted.contains("awards"), awards, set.stream().flatMap(p -> ids(p, "award_ids").stream()), item.apply("-")));
        out.add("categories", facet(wanted.contains("categories"), categories, set.stream().flatMap(p -> ids(p, "category_ids").stream()), item.apply("logo_url")));
        out.add("certifiers", facet(wanted.contains("certifiers"), certifiers, set.stream().flatMap(p -> ids(p, "certifier_ids").stream()), item.apply("-")));
        out.add("ingredient_preference_categories", facet(wanted.contains("ingredient_preference_categories"), prefCats, prefCats.keySet().stream(),
                item.apply("icon_url")));
        return out;
    }

    private static JsonArray facet(boolean wanted, Map<Long, JsonObject> from, Stream<Long> ids, Function<JsonObject, JsonObject> f) {
        JsonArray a = new JsonArray();
        if (wanted) ids.distinct().map(from::get).filter(Objects::nonNull).sorted(Comparator.comparing(x -> s(x, "name"))).forEach(x -> a.add(f.apply(x)));
        return a;
    }

    /** v4/ingredient_aliases: ingredients whose name or alias holds q (model/rest/ingredient/IngredientAliasResponse.kt). */
    private Object ingredientSearch(Req r) {
        String q = str(r.q("q")).toLowerCase(Locale.ROOT).trim();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject ing : ingredients.values()) {
            List<String> names = strings(ing, "aliases");
            names.add(0, s(ing, "name"));
            for (String n : names) if (!q.isEmpty() && n.toLowerCase(Locale.ROOT).contains(q))
                hits.add(o("ingredient_id", l(ing, "id"), "name", n, "ingredient_master_name", s(ing, "name"), "rating", ingredientHazard(ing)));
        }
        hits.sort(Comparator.<JsonObject>comparingInt(h -> s(h, "name").toLowerCase(Locale.ROOT).startsWith(q) ? 0 : 1).thenComparing(h -> s(h, "name")));
        return o("results", page(r, hits, perPage));
    }

    // ---------------------------------------------------------------- ingredient preferences

    /** model/rest/ingredient_prefs/IngredientPreferenceCategory.kt */
    private JsonObject prefCatJson(JsonObject c) {
        JsonObject x = c.deepCopy();
        x.remove("suggestion_ids");
        x.add("suggestions", j(map(ids(c, "suggestion_ids"), this::prefItem)));
        return x;
    }

    private JsonObject prefItem(long ingredientId) {
        JsonObject ing = ingredients.get(ingredientId);
        return o("ingredient_id", ingredientId, "ingredient_name", s(ing, "name"), "ingredient_rating", ing == null ? null : ingredientHazard(ing));
    }

    /** One model/rest/ingredient_prefs/IngredientPreference.kt per category; with a product, only that product's ingredients. */
    private List<JsonObject> preferences(User u, String productId) {
        List<Long> only = str(productId).isEmpty() ? null : ids(need(products, parseId(productId, 422), "Product"), "ingredient_ids");
        return map(prefCats.values(), c -> o("ingredient_preference_category", prefCatJson(c), "ingredients",
                map((u == null ? new LinkedHashSet<Long>() : u.prefs.getOrDefault(l(c, "id"), new LinkedHashSet<>())).stream()
                        .filter(i -> only == null || only.contains(i)).collect(Collectors.toList()), this::prefItem)));
    }

    private static Set<Long> prefIngredients(User u, List<Long> categoryIds) {
        Set<Long> out = new HashSet<>();
        if (u != null) for (long c : categoryIds) out.addAll(u.prefs.getOrDefault(c, new LinkedHashSet<>()));
        return out;
    }

    private Object addPreferences(Req r) {
        for (JsonObject up : objs(r.body(), "ingredient_preference")) {
            long cat = l(need(prefCats, l(up, "ingredient_preference_category_id"), "Ingredient preference category"), "id");
            LinkedHashSet<Long> set = r.me().prefs.computeIfAbsent(cat, x -> new LinkedHashSet<>());
            if (b(up, "full_update")) set.clear();
            for (long id : ids(up, "ingredient_ids")) set.add(l(need(ingredients, id, "Ingredient"), "id"));
        }
        return o("ingredient_preferences", preferences(r.me(), s(r.body(), "product_id")));
    }

    // ---------------------------------------------------------------- reviews

    private List<Review> reviewsOf(long productId) { return reviews.values().stream().filter(v -> v.productId == productId).collect(Collectors.toList()); }

    private List<Review> brandReviews(long brandId) {
        return reviews.values().stream().filter(v -> l(products.get(v.productId), "brand_id") == brandId).collect(Collectors.toList());
    }

    private Review myReview(User u, JsonObject p) {
        return reviews.values().stream().filter(v -> v.userId == u.id && v.productId == l(p, "id")).findFirst().orElse(null);
    }

    private Review needReview(long id) {
        if (!reviews.containsKey(id)) throw new HttpError(404, "Review not found");
        return reviews.get(id);
    }
    private int useful(Review v) { return v.baseUseful + (int) v.feedback.values().stream().filter(x -> x).count(); }
    private int notUseful(Review v) { return v.baseNotUseful + (int) v.feedback.values().stream().filter(x -> !x).count(); }

    private static Float avg(List<Review> rv) {
        return rv.isEmpty() ? null : Math.round(rv.stream().mapToInt(v -> v.rating).average().orElse(0) * 10) / 10f;
    }

    private static JsonObject recDist(List<Review> rv) {
        return o("true", rv.stream().filter(v -> v.recommended).count(), "false", rv.stream().filter(v -> !v.recommended).count());
    }

    /** model/rest/reviews/ReviewStats.kt */
    private static JsonObject reviewStats(List<Review> rv) {
        JsonObject dist = new JsonObject();
        for (int i = 1; i <= 5; i++) {
            int star = i;
            dist.addProperty(String.valueOf(i), rv.stream().filter(v -> v.rating == star).count());
        }
        return o("reviews_count", rv.size(), "average_review_rating", avg(rv), "rating_distribution", dist, "recommended_distribution", recDist(rv));
    }

    private JsonObject reviewBrand(JsonObject brand) {
        return o("id", l(brand, "id"), "name", s(brand, "name"), "logo_url", s(brand, "logo_url"), "sponsored", b(brand, "sponsored"),
                "pre_screened", b(brand, "pre_screened"));
    }

    /** model/rest/reviews/Review.kt; the owner (product and brand) goes with "reviews by me". */
    private JsonObject reviewJson(Review v, Req r, boolean withOwner) {
        User author = users.get(v.userId);
        Boolean mine = r.user == null ? null : v.feedback.get(r.user.id);
        JsonObject p = products.get(v.productId);
        Map<Long, String> tags = objs(data, "review_tags").stream().collect(Collectors.toMap(t -> l(t, "id"), t -> s(t, "name")));
        return o("id", v.id, "rating", v.rating, "recommended", v.recommended, "review", v.body, "title", v.title,
                "useful_review_feedbacks_count", useful(v), "not_useful_review_feedbacks_count", notUseful(v), "created_at", v.created,
                "updated_at", v.updated, "platform", v.platform, "own_review", r.user != null && r.user.id == v.userId,
                "review_tags", map(v.tagIds.stream().filter(tags::containsKey).collect(Collectors.toList()), t -> o("id", t, "name", tags.get(t))),
                "user", o("username", author == null ? "someone" : author.username, "pic_url", "/img/user-" + v.userId + ".png"),
                "review_reply", v.reply == null ? null : o("id", l(v.reply, "id"), "body", s(v.reply, "body"), "created_at", s(v.reply, "created_at"),
                        "updated_at", s(v.reply, "created_at")),
                "found_useful", Boolean.TRUE.equals(mine), "found_not_useful", Boolean.FALSE.equals(mine),
                "owner", withOwner ? o("id", v.productId, "owner_type", "Product", "name", s(p, "name"), "product", productJson(p, r),
                        "brand", reviewBrand(brands.get(l(p, "brand_id")))) : null);
    }

    /** Sort keys the app sends: "" or most_recent (newest first), oldest_first, most_useful_first, least_useful_first. */
    private List<Review> sortReviews(List<Review> list, String sortBy) {
        Comparator<Review> newest = Comparator.comparing((Review v) -> v.created).reversed();
        String k = str(sortBy);
        list.sort(k.equals("oldest_first") ? newest.reversed() : k.equals("most_useful_first") ? Comparator.comparingInt(this::useful).reversed().thenComparing(newest)
                : k.equals("least_useful_first") ? Comparator.comparingInt(this::useful).thenComparing(newest) : newest);
        return list;
    }

    /** model/rest/reviews/Reviews.kt */
    private Object productReviews(Req r) {
        JsonObject p = need(products, parseId(r.q("product_id"), 422), "Product");
        List<Review> all = sortReviews(reviewsOf(l(p, "id")), r.q("sort_by"));
        Review mine = r.user == null ? null : myReview(r.user, p);
        return o("reviews", map(page(r, all, perPage), v -> reviewJson(v, r, false)), "user_review", mine == null ? o() : reviewJson(mine, r, false),
                "brand", reviewBrand(brands.get(l(p, "brand_id"))), "per_page", perPage, "stats", reviewStats(all));
    }

    /** Reads model/rest/reviews/ReviewApi.kt: {review: {rating, recommended, title, review, platform}, product_id, review_tags_ids}. */
    private void fillReview(Review v, JsonObject b) {
        JsonObject p = obj(b, "review");
        if (l(p, "rating") < 1 || l(p, "rating") > 5) throw new HttpError(422, "Rating must be between 1 and 5");
        v.rating = (int) l(p, "rating");
        v.recommended = b(p, "recommended");
        v.title = s(p, "title");
        v.body = s(p, "review");
        v.platform = or(s(p, "platform"), "android");
        if (has(b, "review_tags_ids")) v.tagIds = ids(b, "review_tags_ids");
        v.updated = Instant.now();
    }

    private Object createReview(Req r) {
        JsonObject p = need(products, l(r.body(), "product_id"), "Product");
        if (myReview(r.me(), p) != null) throw new HttpError(422, "You have already reviewed this product");
        Review v = new Review();
        v.id = ++seq; v.productId = l(p, "id"); v.userId = r.me().id;
        fillReview(v, r.body());
        reviews.put(v.id, v);
        return o("review", reviewJson(v, r, false), "stats", reviewStats(reviewsOf(v.productId)));
    }

    private Object reviewFeedback(Req r) {
        Review v = needReview(r.pl(0));
        if (v.userId == r.me().id) throw new HttpError(422, "You cannot rate your own review");
        boolean usefulVote = b(r.body().has("review_feedback") ? obj(r.body(), "review_feedback") : r.body(), "useful");
        if (!Boolean.valueOf(usefulVote).equals(v.feedback.put(r.me().id, usefulVote)) && usefulVote)
            notify(v.userId, r.me().username + " found your review useful.", 2L, "Review", v.id);
        return o("review", reviewJson(v, r, false));
    }

    // ---------------------------------------------------------------- lists and expiry dates

    private void specialLists(User u) { for (int i = 0; i < SPECIAL_LISTS.length; i++) newList(u, SPECIAL_LISTS[i], (long) i).created = u.created; }

    private UList newList(User u, String name, Long type) {
        UList list = new UList();
        list.id = ++seq; list.userId = u.id; list.name = name; list.type = type;
        lists.put(list.id, list);
        return list;
    }

    private List<UList> userLists(User u) {
        return lists.values().stream().filter(x -> x.userId == u.id)
                .sorted(Comparator.comparing((UList x) -> x.type == null ? 99 : x.type).thenComparing(x -> x.id)).collect(Collectors.toList());
    }

    /** Id 0 stands for the user's bathroom shelf (TDRequests.requestBathroomList). */
    private UList listOf(User u, long id) {
        if (id == 0) return userLists(u).get(0);
        UList list = lists.get(id);
        if (list == null || list.userId != u.id) throw new HttpError(404, "List not found");
        return list;
    }

    private void addItem(UList list, long productId) {
        Item item = new Item();
        item.id = ++seq;
        item.productId = productId;
        list.items.put(productId, item);
        list.updated = Instant.now();
    }

    private Object removeItems(UList list, List<Long> productIds, User u) {
        for (long pid : productIds) if (list.items.remove(pid) != null) list.updated = Instant.now();
        return listedIds(u);
    }

    private Item itemOf(User u, long itemId) {
        return userLists(u).stream().flatMap(x -> x.items.values().stream()).filter(i -> i.id == itemId).findFirst()
                .orElseThrow(() -> new HttpError(404, "List product not found"));
    }

    private String listName(Req r, UList current) {
        String name = or(s(r.body().has("list") ? obj(r.body(), "list") : r.body(), "name"), str(r.q("list[name]", "name"))).trim();
        if (name.isEmpty()) throw new HttpError(422, "Name can't be blank");
        boolean special = (current == null || current.type == null) && Arrays.asList(SPECIAL_LISTS).contains(name);
        if (special || userLists(r.me()).stream().anyMatch(x -> x != current && x.name.equalsIgnoreCase(name))) throw new HttpError(422, "Name has already been taken");
        return name;
    }
    private List<Long> listedProducts(User u) { return userLists(u).stream().flatMap(x -> x.items.keySet().stream()).distinct().collect(Collectors.toList()); }

    /** model/rest/lists/ListedProductIds.kt */
    private JsonObject listedIds(User u) { return o("listed_product_ids", listedProducts(u)); }

    /** The list's fields as in defaultUser/DefaultUserList.kt; rating is the products' average dirty meter rating. */
    private JsonObject listJson(UList list) {
        List<Integer> rated = list.items.keySet().stream().map(id -> hazard(products.get(id))).filter(Objects::nonNull).collect(Collectors.toList());
        List<Long> recent = new ArrayList<>(list.items.keySet());
        Collections.reverse(recent);
        return o("id", list.id, "list_id", list.type, "name", list.name, "user_id", list.userId, "created_at", list.created,
                "updated_at", list.updated, "rating", Math.round(rated.stream().mapToInt(i -> i).average().orElse(0)),
                "products_count", list.items.size(), "product_images", recent.stream().limit(3).map(id -> "/img/product-" + id + ".png").collect(Collectors.toList()));
    }

    /** v4/lists/{id}: model/rest/lists/ListItem.kt, sorted by created_at or rating, asc or desc; only_expired keeps those due soon. */
    private Object listPage(Req r) {
        UList list = listOf(r.me(), r.pl(0) == 0 && r.q("list_id") != null ? parseId(r.q("list_id"), 422) : r.pl(0));
        List<Item> items = new ArrayList<>(list.items.values());
        if (r.qi("only_expired", 0) == 1) items.removeIf(i -> !expiring(i));
        Comparator<Item> order = "rating".equals(r.q("sort_by")) ? (a, b) -> byHazard(true).compare(products.get(a.productId), products.get(b.productId))
                : Comparator.comparing((Item i) -> i.added).thenComparingLong(i -> i.id);
        items.sort("asc".equals(r.q("sort_direction")) ? order : order.reversed());
        JsonObject out = listJson(list);
        out.addProperty("is_bathroom_shelf", Long.valueOf(0).equals(list.type));
        out.add("products", j(map(r.qi("paginated", 0) == 1 ? page(r, items, perPage) : items, i -> {
            JsonObject p = productJson(products.get(i.productId), r);
            p.addProperty("list_product_id", i.id);
            p.add("list_product_expiry", i.expiry == null ? JsonNull.INSTANCE : i.expiry.deepCopy());
            return p;
        })));
        return out;
    }

    /** Expired, or expiring within its notification window (30 days when unset). */
    private boolean expiring(Item i) {
        if (i.expiry == null) return false;
        Date d = date(i.expiry.get("expiry_date"));
        if (d == null) d = date(i.expiry.get("use_by"));
        long days = has(i.expiry, "expiry_notification_days") ? l(i.expiry, "expiry_notification_days") : 30;
        return d != null && d.toInstant().isBefore(Instant.now().plus(days, ChronoUnit.DAYS));
    }

    /** POST v1/list_products/bulk_update?product_id&list_ids[]: the product ends up in exactly those lists. */
    private Object bulkUpdateLists(Req r) {
        long pid = l(need(products, parseId(r.q("product_id"), 422), "Product"), "id");
        Set<Long> wanted = r.ids("list_ids[]").stream().map(id -> listOf(r.me(), id).id).collect(Collectors.toSet());
        for (UList list : userLists(r.me())) {
            if (wanted.contains(list.id) && !list.items.containsKey(pid)) addItem(list, pid);
            if (!wanted.contains(list.id)) removeItems(list, Collections.singletonList(pid), r.me());
        }
        return listedIds(r.me());
    }

    /** Stores model/rest/lists/ListProductExpiry.kt as sent (dates in the app's Gson format) and adds use_by: the expiry date, else open date + shelf life. */
    private Object createExpiry(Req r) {
        Item item = itemOf(r.me(), r.pl(0));
        JsonObject in = r.body().has("list_product_expiry") ? obj(r.body(), "list_product_expiry") : r.body(), e = o("id", ++seq);
        for (String k : new String[]{"expiry_date", "open_date", "notes", "shelf_life_in_month", "expiry_notification_days"})
            e.add(k, in.has(k) ? in.get(k).deepCopy() : JsonNull.INSTANCE);
        Date open = date(in.get("open_date"));
        e.add("use_by", has(in, "expiry_date") ? in.get("expiry_date").deepCopy() : open == null || !has(in, "shelf_life_in_month") ? JsonNull.INSTANCE
                : j(open.toInstant().atZone(ZoneOffset.UTC).plusMonths(l(in, "shelf_life_in_month")).toInstant()));
        if (e.get("expiry_date").isJsonNull() && e.get("use_by").isJsonNull()) throw new HttpError(422, "Give an expiry date, or an open date and a shelf life");
        item.expiry = e;
        return o("list_product_expiry", e);
    }

    // ---------------------------------------------------------------- notifications, submissions, badges, profile stats

    private Notif notify(long userId, String message, Long categoryId, String type, Long notifiableId) {
        Notif n = new Notif();
        n.id = ++seq; n.userId = userId; n.message = message; n.categoryId = categoryId; n.notifiableType = type; n.notifiableId = notifiableId;
        notifs.add(n);
        return n;
    }

    private List<Notif> myNotifs(User u) {
        return notifs.stream().filter(n -> n.userId == u.id).sorted(Comparator.comparing((Notif n) -> n.created).reversed()).collect(Collectors.toList());
    }

    private JsonObject notifJson(Notif n) {
        return o("id", n.id, "created_at", n.created, "updated_at", n.created, "image_url", "/img/notification-" + n.categoryId + ".png",
                "message", n.message, "notifiable_id", n.notifiableId, "notifiable_type", n.notifiableType,
                "notification_category_id", n.categoryId, "has_been_read", n.read ? "t" : "f");
    }

    /** Notification settings per user, or per device for a guest. */
    private Map<Long, Boolean> subscriptions(Req r) {
        return notifSubs.computeIfAbsent(r.principal, k -> objs(data, "notification_categories").stream()
                .collect(Collectors.toMap(c -> l(c, "id"), c -> b(c, "subscribed"), (a, b) -> a, LinkedHashMap::new)));
    }

    private Object notifCategories(Req r) {
        List<JsonObject> cats = objs(data, "notification_categories");
        return o("notification_categories", map(cats, c -> {
            JsonObject x = c.deepCopy();
            x.addProperty("subscribed", subscriptions(r).get(l(c, "id")));
            x.addProperty("index", cats.indexOf(c));
            return x;
        }));
    }

    private List<JsonObject> mySubmissions(User u) {
        List<JsonObject> out = submissions.stream().filter(x -> l(x, "user_id") == u.id).collect(Collectors.toList());
        Collections.reverse(out);
        return out;
    }

    /**
     * Form fields "user_submission[...]" (ui/submit_product); answers model/rest/product_submission/UserSubmissionResponse.kt.
     * The code is kept as the text sent, leading zeros included.
     */
    private Object submitProduct(Req r) {
        String name = str(r.q("user_submission[name]")).trim(), brand = str(r.q("user_submission[brand]")).trim();
        String code = str(r.q("user_submission[code]", "user_submission[upc_code]")).trim();
        if (name.isEmpty() || brand.isEmpty()) throw new HttpError(422, "Name and brand can't be blank");
        JsonObject existing = products.values().stream().filter(p -> strings(p, "upcs").contains(code)).findFirst().orElse(null);
        Instant now = Instant.now();
        String f = "user_submission[";
        JsonObject sub = o("id", ++seq, "brand", brand, "name", name, "volume", num(r.q(f + "volume]")), "vol_units", r.q(f + "vol_units]"),
                "remarks", r.q(f + "remarks]"), "front_image_name", r.q(f + "front_image_name]"), "back_image_name", r.q(f + "back_image_name]"),
                "user_id", r.me().id, "created_at", now, "updated_at", now, "user_submission_status_id", 1, "delta", false, "upc_jurisdiction", "US",
                "category_id", r.q(f + "category_id]") == null ? null : parseId(r.q(f + "category_id]"), 422),
                "upc_ingredients", str(r.q(f + "upc_ingredients]")), "think_dirty_image", null, "upc_id", ++seq, "workflow_state", "submitted",
                "product_id", existing == null ? null : l(existing, "id"), "description", str(r.q(f + "description]")),
                "upc_code", code.isEmpty() ? null : code, "front_image_url", null, "back_image_url", "",
                "issue_coupon_code", "true".equals(r.q("issue_coupon_code")));
        submissions.add(sub);
        return o("submissions_count", mySubmissions(r.me()).size(), "new_badges", newBadges(r.me()), "user_submission", sub,
                "status", existing == null ? "received" : "product_exists");
    }

    /** Badges are earned when the user's count of their activity (data.json "activity") reaches the threshold. */
    private List<Long> earned(User u) {
        if (u == null) return new ArrayList<>();
        Map<String, Integer> counts = new HashMap<>();
        counts.put("scans", events(scans, "u" + u.id).size());
        counts.put("reviews", (int) reviews.values().stream().filter(v -> v.userId == u.id).count());
        counts.put("likes", u.likes.size());
        counts.put("listed", listedProducts(u).size());
        counts.put("submissions", mySubmissions(u).size());
        return objs(data, "badges").stream().filter(x -> counts.getOrDefault(s(x, "activity"), 0) >= l(x, "threshold")).map(x -> l(x, "id"))
                .collect(Collectors.toList());
    }

    /** The badges the user has earned and not been told of yet: each is reported once, in the next answer that carries new_badges. */
    private List<JsonObject> newBadges(User u) {
        List<Long> fresh = earned(u);
        if (u != null) {
            fresh.removeAll(u.badgesReported);
            u.badgesReported.addAll(fresh);
        }
        return map(objs(data, "badges").stream().filter(x -> fresh.contains(l(x, "id"))).collect(Collectors.toList()), this::badgeJson);
    }

    private JsonObject badgeJson(JsonObject x) {
        String img = "/img/badge-" + l(x, "id") + ".png";
        return o("id", l(x, "id"), "name", s(x, "name"), "description", s(x, "description"), "category_id", l(x, "category_id"),
                "threshold", l(x, "threshold"), "position", l(x, "position"), "created_at", "2022-01-01T00:00:00Z",
                "updated_at", "2022-01-01T00:00:00Z", "image", o("url", img, "thumb", o("url", img)), "image_url", img);
    }

    /**
     * v4/user_stats: one model/rest/profile/UserSectionsResponse.kt per section asked for (activity, top_ingredients, report_card,
     * bathroom_shelf_stats), told apart by the words in each requested section; an owner naming scans uses scanned products, else the shelf.
     */
    private Object userStats(Req r) {
        JsonArray asked = r.json != null && r.json.isJsonArray() ? r.json.getAsJsonArray() : r.body().entrySet().stream()
                .filter(e -> e.getValue().isJsonArray()).map(e -> e.getValue().getAsJsonArray()).findFirst().orElse(new JsonArray());
        List<String> texts = new ArrayList<>();
        for (JsonElement e : asked) texts.add(allStrings(e).toLowerCase(Locale.ROOT));
        if (texts.isEmpty()) texts.addAll(Arrays.asList("activity", "top_ingredients", "report_card", "bathroom_shelf_stats"));
        User u = r.me();
        UList shelf = userLists(u).get(0);
        List<JsonObject> out = new ArrayList<>();
        for (String text : texts) {
            List<Long> owned = text.contains("scan") ? events(scans, "u" + u.id).stream().map(e -> e.productId).distinct().collect(Collectors.toList())
                    : new ArrayList<>(shelf.items.keySet());
            if (text.contains("ingredient")) out.add(o("top_ingredients", o("current_user", topIngredients(owned))));
            else if (text.contains("report")) out.add(o("report_card", o("current_user", reportCard(owned), "average",
                    reportCard(users.values().stream().flatMap(x -> userLists(x).get(0).items.keySet().stream()).collect(Collectors.toList())))));
            else if (text.contains("activit")) out.add(o("activity", o("current_user", activity(Collections.singletonList(u)), "average", activity(users.values()))));
            else out.add(o("bathroom_shelf_stats", o("current_user", o("products_count", shelf.items.size(),
                    "categories_count", shelf.items.keySet().stream().flatMap(id -> ids(products.get(id), "category_ids").stream()).distinct().count(),
                    "expiring_products_count", shelf.items.values().stream().filter(this::expiring).count(), "rating", listJson(shelf).get("rating")))));
        }
        return out;
    }

    /** Products viewed or scanned per day over the last 7 days, as [date, count] pairs (see defaultUser/DefaultUserStats.kt). */
    private JsonArray activity(Collection<User> who) {
        JsonArray out = new JsonArray();
        for (int d = 6; d >= 0; d--) {
            LocalDate day = LocalDate.now(ZoneOffset.UTC).minusDays(d);
            long total = who.stream().flatMap(u -> Stream.concat(events(views, "u" + u.id).stream(), events(scans, "u" + u.id).stream()))
                    .filter(e -> e.at.atZone(ZoneOffset.UTC).toLocalDate().equals(day)).count();
            out.add(j(Arrays.asList(day.toString(), Math.round((double) total / Math.max(1, who.size())))));
        }
        return out;
    }

    private List<JsonObject> topIngredients(List<Long> productIds) {
        Map<Long, Integer> counts = new HashMap<>();
        for (long pid : productIds) for (long ing : ids(products.get(pid), "ingredient_ids")) counts.merge(ing, 1, Integer::sum);
        return counts.entrySet().stream().sorted(Map.Entry.<Long, Integer>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()))
                .limit(10).map(e -> o("id", e.getKey(), "ingredient_id", e.getKey(), "name", s(ingredients.get(e.getKey()), "name"),
                        "rating", ingredientHazard(ingredients.get(e.getKey())), "products_count", e.getValue())).collect(Collectors.toList());
    }

    /** How many products have each dirty meter rating 0-10, and "n" for not rated. */
    private JsonObject reportCard(List<Long> productIds) {
        JsonObject breakdown = new JsonObject();
        for (int i = 0; i <= 10; i++) breakdown.addProperty(String.valueOf(i), 0);
        breakdown.addProperty("n", 0);
        for (long pid : productIds) {
            Integer hz = hazard(products.get(pid));
            String key = hz == null ? "n" : String.valueOf(hz);
            breakdown.addProperty(key, breakdown.get(key).getAsInt() + 1);
        }
        return o("count", productIds.size(), "breakdown", breakdown);
    }

    // ---------------------------------------------------------------- small helpers

    private User userByLogin(String login) {
        return users.values().stream().filter(u -> u.username.equalsIgnoreCase(str(login).trim()) || u.email.equalsIgnoreCase(str(login).trim())).findFirst().orElse(null);
    }
    private User userByEmail(String email) { return users.values().stream().filter(u -> u.email.equalsIgnoreCase(str(email).trim())).findFirst().orElse(null); }
    private static List<Event> events(Map<String, List<Event>> m, String principal) { return m.getOrDefault(principal, Collections.emptyList()); }

    private static JsonObject need(Map<Long, JsonObject> m, long id, String what) {
        if (!m.containsKey(id)) throw new HttpError(404, what + " " + id + " not found");
        return m.get(id);
    }

    private <T> List<T> page(Req r, List<T> all, int defaultPerPage) {
        int pg = Math.max(1, r.qi("page", 1)), per = Math.max(1, r.qi("per_page", defaultPerPage));
        return all.stream().skip((long) (pg - 1) * per).limit(per).collect(Collectors.toList());
    }
    private static <T> List<JsonObject> map(Collection<T> in, Function<T, JsonObject> f) { return in.stream().map(f).collect(Collectors.toList()); }

    private static long parseId(String s, int status) {
        if (!str(s).trim().matches("-?\\d+")) throw new HttpError(status, "Not a valid id: " + s);
        return Long.parseLong(s.trim());
    }

    /** Dates the app sends are in its Gson's default format, which Gson reads back (ISO 8601 too). */
    private static Date date(JsonElement e) {
        try {
            return e == null || e.isJsonNull() ? null : new Gson().fromJson(e, Date.class);
        } catch (RuntimeException ex) {
            return null;
        }
    }
    static Instant instant(String s) { return s == null ? Instant.now() : Instant.parse(s); }
    static String iso(Instant i) { return i.truncatedTo(ChronoUnit.SECONDS).toString(); }
    static String str(String s) { return s == null ? "" : s; }
    static Double num(String s) { return str(s).trim().matches("-?\\d+(\\.\\d+)?") ? Double.valueOf(s.trim()) : null; }
    static String or(String s, String fallback) { return s == null ? fallback : s; }

    /** The error body the app parses (model/rest/error/ErrorResponse.kt). */
    static JsonObject err(String message) { return o("error", true, "errors", Collections.singletonList(message)); }
    static boolean has(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull(); }
    static String s(JsonObject o, String k) { return has(o, k) ? o.get(k).getAsString() : null; }
    static long l(JsonObject o, String k) { return has(o, k) ? o.get(k).getAsLong() : 0; }
    static JsonObject obj(JsonObject o, String k) { return has(o, k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : new JsonObject(); }

    static boolean b(JsonObject o, String k) {
        if (!has(o, k)) return false;
        JsonPrimitive p = o.getAsJsonPrimitive(k);
        return p.isBoolean() ? p.getAsBoolean() : p.getAsString().equals("1") || p.getAsString().equals("true");
    }

    static List<Long> ids(JsonObject o, String k) {
        List<Long> out = new ArrayList<>();
        if (has(o, k) && o.get(k).isJsonArray()) for (JsonElement x : o.getAsJsonArray(k)) if (x.isJsonPrimitive() && x.getAsString().matches("-?\\d+")) out.add(x.getAsLong());
        return out;
    }

    static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        if (has(o, k) && o.get(k).isJsonArray()) for (JsonElement x : o.getAsJsonArray(k)) out.add(x.getAsString());
        return out;
    }

    static List<JsonObject> objs(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        if (has(o, k) && o.get(k).isJsonArray()) for (JsonElement x : o.getAsJsonArray(k)) if (x.isJsonObject()) out.add(x.getAsJsonObject());
        return out;
    }

    private static String allStrings(JsonElement e) {
        if (e.isJsonPrimitive()) return e.getAsString() + " ";
        StringBuilder sb = new StringBuilder();
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) sb.append(allStrings(x));
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) sb.append(allStrings(x.getValue()));
        return sb.toString();
    }

    /** A JSON object from key/value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject out = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) out.add((String) kv[i], j(kv[i + 1]));
        return out;
    }

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Instant) return new JsonPrimitive(iso((Instant) v));
        if (!(v instanceof Iterable)) throw new IllegalArgumentException("No JSON for " + v.getClass());
        JsonArray a = new JsonArray();
        for (Object x : (Iterable<?>) v) a.add(j(x));
        return a;
    }

    /** A copy of a response with the data set's own paths (/img/..., /legal/...) turned into URLs on this server. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && (e.getAsString().startsWith("/img/") || e.getAsString().startsWith("/legal/")))
            return new JsonPrimitive(origin() + e.getAsString());
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(absolute(x));
            return a;
        }
        if (!e.isJsonObject()) return e;
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) out.add(x.getKey(), absolute(x.getValue()));
        return out;
    }

    /** A 48x48 PNG whose colour depends on the path, for every /img/ URL (the splash screen downloads the theme's). */
    static byte[] png(String key) throws IOException {
        int c = key.hashCode();
        ByteArrayOutputStream z = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            for (int y = 0; y < 48; y++) {
                d.write(0);
                for (int x = 0; x < 48; x++) d.write(new byte[]{(byte) (0x70 + (c & 0x7f)), (byte) (0x70 + ((c >> 8) & 0x7f)), (byte) (0x70 + ((c >> 16) & 0x7f))});
            }
        }
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(48).putInt(48).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.write(ByteBuffer.allocate(4).putInt(body.length).array());
        out.write(t);
        out.write(body);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
