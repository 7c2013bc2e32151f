/*
 * Stand-in for the app's rental server (the SyvaTixAPI endpoints), plus the Google Directions
 * endpoint and the district/MRT sync host, none of which can be had here. One small HTTP server on
 * 127.0.0.1 (JDK com.sun.net.httpserver and Gson) keeps everything in memory: members and tokens,
 * houses with their uploaded photos, favourites, saved searches, messages and call logs. Its
 * starting data and all texts it answers with are in houses.json beside this file. Tests and the
 * start runner use start(), getBaseUrl() and stop().
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.ToLongFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class RentServer {
    static final long DAY = 86_400_000L, PUBLISH_TIME = 30 * DAY, DUE_TIME = 3 * DAY, NEW_TIME = 3 * DAY;
    static final int PUBLISH_LIMIT = 10, CRITERIA_QUOTA = 5;
    static final double SCHOOL_RADIUS = 1500, STATION_RADIUS = 1000, POI_RADIUS = 1500, SELL_RADIUS = 3000;
    /** Search options a house meets when its own code equals the option's value (1 or 2). */
    static final Map<String, String> CODED_OPTIONS = Map.of("OptionPet", "LimPet", "OptionCook", "LimToCook",
            "OptionWithLandlord", "LimWithLandlord");
    /** Search options a house meets when it has the feature (value 1) or lacks it (value 2). */
    static final List<String> FEATURE_OPTIONS = List.of("OptionParkingSpace", "OptionEquipment",
            "OptionFireApparatus", "OptionBalcony", "OptionElevator", "OptionPublicSquare", "OptionSideRoom",
            "OptionPartition", "OptionBasement", "OptionShortRent", "OptionManagementFee");
    static final Gson GSON = new Gson();

    static final class Account {
        final long no;
        final String uid = java.util.UUID.randomUUID().toString().toUpperCase();
        boolean member, verified, agreedTerms, notifyEvent = true, notifyMessage = true, notifyPayDate = true;
        String mobile, email, password, first, last, photo, social, pushToken, code, outbox;
        long gender, registerType = 1, unreadEvent = 1, unreadRecommend, unreadPayDate, unreadLeaseExpiry;
        final Set<Long> dueSeen = new HashSet<>();

        Account(long no) { this.no = no; }
    }

    static final class House {
        final long id;
        final Account owner;
        final String caseId = java.util.UUID.randomUUID().toString();
        JsonObject d;
        List<Pic> pics = new ArrayList<>();
        int status = 1, views;
        long created, updated, active, until, closedAt, rentAt;
        boolean extended;
        String closeReason, witness;

        House(long id, Account owner) { this.id = id; this.owner = owner; }

        boolean live(long now) { return status == 1 && until > now; }

        String cover() { return pics.isEmpty() ? null : pics.get(0).url; }
    }

    record Pic(String url, String description, long index) {}
    record Favorite(long id, Account who, long rentId, String memo, JsonArray pictures, long created) {}
    record Criteria(long id, Account who, JsonObject c) {}
    record Blob(String type, byte[] bytes) {}
    record Part(String filename, String type, byte[] data) {}
    record Route(String method, Pattern path, Function<Req, Object> handler) {}

    static final class Message {
        final long id, created;
        final House house;
        final JsonObject m;
        boolean unread = true;

        Message(long id, House house, JsonObject m, long created) {
            this.id = id; this.house = house; this.m = m; this.created = created;
        }
    }

    static final class Fail extends RuntimeException {
        final int status;
        final String code;

        Fail(int status, String code, String message) { super(message); this.status = status; this.code = code; }
    }

    static final class Req {
        final String method, path;
        final Headers headers;
        final byte[] body;
        final JsonObject q = new JsonObject();
        String id, token;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase();
            path = ex.getRequestURI().getRawPath().replaceAll("/+$", "");
            headers = ex.getRequestHeaders();
            body = ex.getRequestBody().readAllBytes();
            String query = ex.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                int eq = pair.indexOf('=');
                if (pair.isEmpty()) continue;
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8);
                JsonArray values = q.has(k) ? q.getAsJsonArray(k) : new JsonArray();
                values.add(v);
                q.add(k, values);
            }
        }

        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(new String(body, UTF_8));
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (JsonParseException ignored) {
            }
            throw new Fail(400, "008", "JSON body expected");
        }
    }

    private final JsonObject data;
    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final List<Route> routes = new ArrayList<>();
    private final Random random = new Random();
    private final Map<String, Account> tokens = new HashMap<>(), pending = new HashMap<>(), devices = new HashMap<>();
    private final List<Account> members = new ArrayList<>();
    /** What the social networks know: "LoginType:AccessToken" to the e-mail address of that user. */
    private final Map<String, String> socialEmails = new HashMap<>();
    private final Map<Long, House> houses = new LinkedHashMap<>();
    private final List<Favorite> favorites = new ArrayList<>();
    private final List<Criteria> criteria = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private final List<JsonObject> callLogs = new ArrayList<>();
    private final Map<String, Blob> photos = new HashMap<>();
    private long seq = 1001;
    private static final String FIRST_SYNC_TIME = "2024-01-01 00:00:00";
    private String syncTime = FIRST_SYNC_TIME;
    private int syncRequests;

    private RentServer() throws IOException {
        try (InputStreamReader in = new InputStreamReader(RentServer.class.getResourceAsStream("houses.json"), UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "rent-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        routes();
        seed();
    }

    /** Starts a server with the starting data on a free port of 127.0.0.1. */
    public static RentServer start() throws IOException {
        RentServer s = new RentServer();
        s.http.start();
        return s;
    }

    public String getBaseUrl() { return base; }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last verification code sent to the member with this mobile number or e-mail, or null. */
    public synchronized String lastVerificationCode(String account) {
        Account m = find(account);
        return m == null ? null : m.code;
    }

    /** The last text (verification code or new password) sent to this mobile number or e-mail, or null. */
    public synchronized String lastMessageTo(String account) {
        Account m = find(account);
        return m == null ? null : m.outbox;
    }

    /** The last call log a tenant sent, with the position its headers gave, as JSON, or null. */
    public synchronized String lastCallLog() { return callLogs.isEmpty() ? null : callLogs.get(callLogs.size() - 1).toString(); }

    /** Plays Facebook's record of a user: the e-mail address its profile gives for this access token. */
    public synchronized void facebookUser(String accessToken, String email) {
        socialEmails.put("2:" + accessToken, email);
    }

    /** Puts the store back as a freshly started server has it, so that each test starts alike. */
    public synchronized void reset() {
        Stream.of(tokens, pending, devices, socialEmails, houses, photos).forEach(Map::clear);
        Stream.of(members, favorites, criteria, messages, callLogs).forEach(List::clear);
        seq = 1001;
        syncTime = FIRST_SYNC_TIME;
        syncRequests = 0;
        seed();
    }

    /** Forgets every token handed out, as after a server restart: each is then answered as expired. */
    public synchronized void expireTokens() {
        tokens.clear();
        pending.clear();
    }

    /** Changes the update time the sync host reports for its district and MRT lists. */
    public synchronized void setSyncUpdateTime(String time) { syncTime = time; }

    /** How many requests the sync host has answered so far (status and lists). */
    public synchronized int syncRequests() { return syncRequests; }

    /** The push token the member with this mobile number or e-mail last sent, or null. */
    public synchronized String pushTokenOf(String account) {
        Account m = find(account);
        return m == null ? null : m.pushToken;
    }

    /** The call logs sent for calls to this phone number, each as "role:rentId". */
    public synchronized List<String> callsTo(String phone) {
        return callLogs.stream().filter(c -> phone.equals(str(c, "Phone"))).map(c -> lng(c, "Role", 0) + ":" + lng(c, "RentID", 0)).toList();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void routes() {
        on("POST", "/member/v1/anonymous_login", this::anonymousLogin);
        on("POST", "/member/v1/register", this::register);
        on("POST", "/member/v1/send_verification", this::sendVerification);
        on("POST", "/member/v1/check_verification", this::checkVerification);
        on("POST", "/member/v1/login", this::login);
        on("POST", "/member/v1/logout", this::logout);
        on("POST", "/member/v1/forgot_password", this::forgotPassword);
        on("GET", "/rent/v1/initial", this::initial);
        on("GET", "/rent/v1/information", r -> information(session(r), null));
        on("PATCH", "/rent/v1/information", r -> information(session(r), r.json()));
        on("GET", "/rent/v1/setting", r -> settings(session(r), null));
        on("PATCH", "/rent/v1/setting", r -> settings(session(r), r.json()));
        on("POST", "/rent/v1/push_token", this::pushToken);
        on("GET", "/rent/v1/permissions", this::permissions);
        on("POST", "/rent/v1/landlord_agree_terms", this::agreeTerms);
        on("GET", "/rent/v1/agent_mobile", this::agentMobile);
        on("GET", "/rent/v1/houses_for_rent", this::housesForRent);
        on("GET", "/rent/v1/houses_for_rent/(\\d+)", this::houseForRent);
        on("GET", "/rent/v1/houses_for_sell", this::housesForSell);
        on("GET", "/rent/v1/pois", this::pois);
        on("GET", "/rent/v1/keywords", this::keywords);
        on("GET", "/rent/v1/roads", this::roads);
        on("GET", "/rent/v1/schools", this::schools);
        on("GET", "/rent/v1/buildings", this::buildings);
        on("POST", "/rent/v1/tenant_messages", this::addMessage);
        on("POST", "/rent/v1/calllogs", this::callLog);
        on("GET", "/rent/v1/favorites", this::favoriteList);
        on("POST", "/rent/v1/favorites", this::addFavorite);
        on("DELETE", "/rent/v1/favorites/(\\d+)", this::removeFavorite);
        on("GET", "/rent/v1/search_criteria", this::criteriaList);
        on("POST", "/rent/v1/search_criteria", this::addCriteria);
        on("GET", "/rent/v1/search_criteria/(\\d+)", this::criteriaDetail);
        on("DELETE", "/rent/v1/search_criteria/(\\d+)", this::removeCriteria);
        on("GET", "/rent/v2/management/today_news", this::todayNews);
        on("GET", "/rent/v2/houses", this::landlordHouses);
        on("POST", "/rent/v2/houses", r -> saveHouse(r, null));
        on("GET", "/rent/v2/houses/(\\d+)", r -> rentalData(own(r)));
        on("PUT", "/rent/v2/houses/(\\d+)", r -> saveHouse(r, own(r)));
        on("PATCH", "/rent/v2/houses/(\\d+)", this::updateType);
        on("DELETE", "/rent/v2/houses/(\\d+)", this::removeHouse);
        on("GET", "/rent/v1/houses/verified/(\\d+)", r -> verifiedData(own(r)));
        on("POST", "/rent/v1/houses/(\\d+)/reply", this::reply);
        on("GET", "/rent/v2/landlord_messages", this::landlordMessages);
        on("DELETE", "/rent/v2/landlord_messages/(\\d+)", this::removeMessage);
        on("GET", "/photos/([\\w.-]+)", this::photo);
        on("GET", "(.*)/directions/json", this::directions);
        on("GET", "/data/v1/status", this::syncStatus);
        // the app asks Protocol://Host/Path (format_protocol is "%s://")
        on("GET", "/sync://sync/(mrt|counties)", r -> { syncRequests++; return data.get(r.id.toLowerCase()); });
    }

    private void on(String method, String path, Function<Req, Object> handler) {
        routes.add(new Route(method, Pattern.compile(path, Pattern.CASE_INSENSITIVE), handler));
    }

    private void serve(HttpExchange ex) {
        try (ex) {
            Req r = new Req(ex);
            Object out;
            int status = 200;
            try {
                synchronized (this) {
                    out = dispatch(r);
                }
            } catch (Fail f) {
                status = f.status;
                out = error(f.code, f.getMessage());
            } catch (RuntimeException e) {
                status = 500;
                out = error("999", String.valueOf(e));
            }
            Blob blob = out instanceof Blob b ? b : new Blob("application/json; charset=UTF-8", GSON.toJson(out).getBytes(UTF_8));
            ex.getResponseHeaders().set("Content-Type", blob.type());
            ex.sendResponseHeaders(status, blob.bytes().length);
            ex.getResponseBody().write(blob.bytes());
        } catch (IOException e) {
            // The client went away before the answer was written; there is no one left to tell.
        }
    }

    private Object dispatch(Req r) {
        for (Route route : routes) {
            Matcher m = route.path().matcher(r.path);
            if (route.method().equals(r.method) && m.matches()) {
                r.id = m.groupCount() > 0 ? m.group(1) : null;
                return route.handler().apply(r);
            }
        }
        throw new Fail(404, "007", text("paramIncorrect", r.method + " " + r.path));
    }

    /** The body SyvaTixErrorHandler reads through ServerError. */
    private static JsonObject error(String code, String message) {
        return obj("error", obj("code", code, "message", message, "description", ""));
    }

    private Fail fail(int status, String code, String key, Object... args) {
        return new Fail(status, code, text(key, args));
    }

    private String text(String key, Object... args) {
        return String.format(data.getAsJsonObject("text").get(key).getAsString(), args);
    }

    private JsonObject msg(String key, Object... args) { return obj("Message", text(key, args)); }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    static JsonArray array(Stream<?> items) {
        JsonArray a = new JsonArray();
        items.forEach(i -> a.add(i instanceof JsonElement e ? e : GSON.toJsonTree(i)));
        return a;
    }

    /** A value as text (the first one of a repeated query key), or null when absent or JSON null. */
    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e != null && e.isJsonArray()) e = e.getAsJsonArray().isEmpty() ? null : e.getAsJsonArray().get(0);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double num(JsonObject o, String k, double def) {
        try {
            String s = str(o, k);
            return s == null || s.isBlank() ? def : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static long lng(JsonObject o, String k, long def) { return (long) num(o, k, def); }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e != null && e.isJsonArray()) return e.getAsJsonArray();
        JsonArray a = new JsonArray();
        if (e != null && !e.isJsonNull()) a.add(e);
        return a;
    }

    static boolean contains(JsonArray a, long v) {
        for (JsonElement e : a) if (e.isJsonPrimitive() && e.getAsDouble() == v) return true;
        return false;
    }

    static boolean blank(String s) { return s == null || s.isBlank(); }

    static String or(String s, String def) { return blank(s) ? def : s; }

    private String need(JsonObject o, String k) {
        if (!o.has(k) || o.get(k).isJsonNull()) throw fail(400, "001", "paramMissing", k);
        String s = str(o, k);
        if (blank(s)) throw fail(400, "002", "paramEmpty", k);
        return s.trim();
    }

    /** The page of items that the Start and Count query keys ask for; Count 0 or less means all. */
    private static <T> List<T> slice(Req r, List<T> items) {
        long start = Math.max(0, lng(r.q, "Start", 0)), count = lng(r.q, "Count", 0);
        return items.stream().skip(start).limit(count > 0 ? count : Long.MAX_VALUE).toList();
    }

    private static <T> JsonArray page(Req r, List<T> items, Function<T, Object> view) {
        return array(slice(r, items).stream().map(view));
    }

    private static <T> JsonObject list(Req r, List<T> items, Function<T, Object> view) {
        return obj("Message", "", "Total", items.size(), "Results", page(r, items, view));
    }

    private String label(String table, long code) {
        JsonElement e = data.getAsJsonObject("labels").getAsJsonObject(table).get(String.valueOf(code));
        return e == null ? "" : e.getAsString();
    }

    private String label(String table, JsonObject d, String key) { return label(table, lng(d, key, -1)); }

    private List<String> labels(JsonObject d, String key, String table) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : arr(d, key)) out.add(label(table, e.getAsLong()));
        return out;
    }

    private Stream<JsonObject> rows(String section) {
        return data.getAsJsonArray(section).asList().stream().map(JsonElement::getAsJsonObject);
    }

    static String time(long t) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t)); }

    static String date(long t) { return t == 0 ? null : new SimpleDateFormat("yyyy-MM-dd").format(new Date(t)); }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(a));
    }

    static double distance(JsonObject a, JsonObject b) {
        return distance(num(a, "Latitude", 0), num(a, "Longitude", 0), num(b, "Latitude", 0), num(b, "Longitude", 0));
    }

    // ---------------------------------------------------------------- starting data

    private void seed() {
        long now = System.currentTimeMillis();
        List<Account> owners = new ArrayList<>();
        for (JsonObject m : rows("members").toList()) {
            Account a = newMember(need(m, "MobilePhone"), str(m, "EMail"), str(m, "LastName"), str(m, "FirstName"), need(m, "Password"));
            a.gender = lng(m, "Gender", 0);
            a.verified = a.agreedTerms = true;
            owners.add(a);
        }
        for (JsonObject s : rows("houses").toList()) {
            list(s, owners, now);
        }
    }

    /**
     * Lists more houses as the data file's are listed, for a run that needs more than the file
     * holds; closing the result takes them off again, so the store is as it was.
     */
    public synchronized AutoCloseable listHouses(List<JsonObject> listings) {
        long now = System.currentTimeMillis();
        List<Long> ids = listings.stream().map(s -> list(s, members, now).id).toList();
        return () -> { synchronized (this) { ids.forEach(houses::remove); } };
    }

    private House list(JsonObject s, List<Account> owners, long now) {
        House h = new House(seq++, owners.get((int) lng(s, "owner", 0)));
        JsonObject d = data.getAsJsonObject("defaults").deepCopy();
        s.entrySet().forEach(e -> d.add(e.getKey(), e.getValue()));
        Stream.of("owner", "days", "pictures").forEach(d::remove);
        Account o = h.owner;
        Map.of("LandLordLastName", o.last, "LandLordFirstName", o.first, "AgentLastName", o.last,
                "AgentFirstName", o.first, "AgentMobile", o.mobile).forEach((k, v) -> { if (!d.has(k)) d.addProperty(k, v); });
        if (!d.has("LandLordGender")) d.addProperty("LandLordGender", o.gender);
        if (!d.has("AgentGender")) d.addProperty("AgentGender", o.gender);
        h.d = complete(d);
        h.created = h.updated = h.active = now - lng(s, "days", 0) * DAY;
        h.until = h.active + PUBLISH_TIME;
        for (int n = 1; n <= lng(s, "pictures", 0); n++) h.pics.add(new Pic(base + "/photos/seed-" + h.id + "-" + n + ".jpg", null, n));
        houses.put(h.id, h);
        return h;
    }

    /** Fills the names, full address and position a listing leaves out, from the district and road lists. */
    private JsonObject complete(JsonObject d) {
        String city = str(d, "Addr_CityID");
        long area = lng(d, "Addr_AreaID", 0);
        JsonObject county = rows("counties", "Results").filter(c -> str(c, "ID").equals(city)).findFirst().orElse(null);
        JsonObject district = county == null ? null : county.getAsJsonArray("Districts").asList().stream()
                .map(JsonElement::getAsJsonObject).filter(x -> lng(x, "ID", 0) == area).findFirst().orElse(null);
        if (blank(str(d, "Addr_CityShow")) && county != null) d.addProperty("Addr_CityShow", str(county, "Name"));
        if (blank(str(d, "Addr_AreaShow")) && district != null) d.addProperty("Addr_AreaShow", str(district, "Name"));
        if (blank(str(d, "AddressFull"))) d.addProperty("AddressFull", or(str(d, "Addr_CityShow"), "")
                + or(str(d, "Addr_AreaShow"), "") + street(d) + number(d));
        if (num(d, "Latitude", 0) == 0 || num(d, "Longitude", 0) == 0) {
            String roadId = str(d, "Addr_RoadID"), road = str(d, "Addr_Road");
            JsonObject at = rows("roads").filter(x -> str(x, "RoadID").equals(roadId)
                    || lng(x, "AreaID", 0) == area && str(x, "RoadShow").equals(road)).findFirst().orElse(district);
            if (at == null) throw fail(400, "007", "paramIncorrect", "Addr_AreaID");
            // Houses on one road are spread along it by their door number, about 10 m a number.
            double shift = (lng(d, "Addr_No", 0) % 50) * 0.0001;
            d.addProperty("Latitude", num(at, "Latitude", 0) + shift / 3);
            d.addProperty("Longitude", num(at, "Longitude", 0) + shift);
        }
        return d;
    }

    private Stream<JsonObject> rows(String section, String list) {
        return data.getAsJsonObject(section).getAsJsonArray(list).asList().stream().map(JsonElement::getAsJsonObject);
    }

    private String street(JsonObject d) {
        return or(str(d, "Addr_Road"), "") + (blank(str(d, "Addr_Lane")) ? "" : text("lane", str(d, "Addr_Lane")))
                + (blank(str(d, "Addr_Alley")) ? "" : text("alley", str(d, "Addr_Alley")));
    }

    private String number(JsonObject d) {
        String no = str(d, "Addr_No");
        return blank(no) ? "" : text("number", no + (blank(str(d, "Addr_NoDash")) ? "" : "-" + str(d, "Addr_NoDash")));
    }

    // ---------------------------------------------------------------- members and tokens

    private Account session(Req r) {
        String t = r.headers.getFirst("X-HR-Member-Token");
        if (blank(t)) throw fail(401, "004", "tokenEmpty");
        Account a = tokens.get(t);
        if (a == null) throw fail(401, "006", "tokenExpired");
        r.token = t;
        return a;
    }

    private Account member(Req r) {
        Account a = session(r);
        if (!a.member) throw fail(401, "010", "loginRequired");
        return a;
    }

    private String issue(Account a) {
        String t = java.util.UUID.randomUUID().toString().toUpperCase();
        tokens.put(t, a);
        return t;
    }

    private Account find(String account) {
        if (blank(account)) return null;
        return members.stream().filter(m -> account.trim().equals(m.mobile) || account.trim().equalsIgnoreCase(m.email))
                .findFirst().orElse(null);
    }

    private Account newMember(String mobile, String email, String last, String first, String password) {
        Account m = new Account(seq++);
        m.member = true;
        m.mobile = mobile;
        m.email = blank(email) ? null : email;
        m.last = last;
        m.first = first;
        m.password = password;
        members.add(m);
        return m;
    }

    private void sendCode(Account m) {
        m.code = String.format("%06d", random.nextInt(1_000_000));
        m.outbox = text("sms", m.code);
    }

    private JsonObject loggedIn(Account m) {
        return obj("Message", "", "MemberToken", issue(m), "FirstName", m.first, "LastName", m.last, "MobilePhone", m.mobile,
                "EMail", m.email, "Photo", m.photo, "Gender", m.gender, "RegisterType", m.registerType,
                "NeedPhone", 0, "NeedPassword", 0);
    }

    /** The only call without a token: each call gives the device a fresh token for its anonymous account. */
    private Object anonymousLogin(Req r) {
        String device = r.headers.getFirst("X-HR-Device-Id");
        Account a = blank(device) ? null : devices.get(device);
        if (a == null) {
            a = new Account(seq++);
            if (!blank(device)) devices.put(device, a);
        }
        return obj("Message", "", "MemberToken", issue(a));
    }

    private Object register(Req r) {
        session(r);
        JsonObject b = r.json();
        String mobile = need(b, "MobilePhone"), last = need(b, "LastName"), first = need(b, "FirstName"),
                password = need(b, "Password");
        if (!mobile.matches("09\\d{8}")) throw fail(400, "007", "mobileInvalid");
        Account m = find(mobile);
        if (m != null && m.verified) throw fail(400, "72101", "accountExists");
        if (m == null) {
            m = newMember(mobile, str(b, "EMail"), last, first, password);
        } else {
            m.last = last;
            m.first = first;
            m.password = password;
        }
        pending.put(r.token, m);
        sendCode(m);
        return msg("codeSent", mobile);
    }

    private Object sendVerification(Req r) {
        session(r);
        Account m = pending.get(r.token);
        if (m == null) throw fail(400, "007", "nothingToVerify");
        sendCode(m);
        return msg("codeSent", m.mobile);
    }

    private Object checkVerification(Req r) {
        session(r);
        String code = need(r.json(), "VerificationCode");
        Account m = pending.get(r.token);
        if (m == null) throw fail(400, "007", "nothingToVerify");
        if (!code.equals(m.code)) throw fail(400, "73101", "codeWrong");
        m.verified = true;
        m.code = null;
        pending.remove(r.token);
        return loggedIn(m);
    }

    /**
     * LoginType 1 checks account and password. LoginType 2 and 3 (Facebook, Google+) find the member
     * their access token was tied to; an unknown one is asked for a phone number first (NeedPhone 1),
     * then signs up with it, or, when that account exists, merges with it by its password. When the
     * network's profile gives a member's e-mail address, the merge is asked for at once (NeedPassword 1).
     */
    private Object login(Req r) {
        session(r);
        JsonObject b = r.json();
        long type = lng(b, "LoginType", 1);
        Account m;
        if (type == 1) {
            String account = need(b, "Account"), password = need(b, "Password");
            m = find(account);
            if (m == null) throw fail(400, "70101", "noAccount");
            if (!m.verified) {
                pending.put(r.token, m);
                sendCode(m);
                throw account.contains("@") ? fail(400, "70104", "emailUnverified") : fail(400, "70105", "notVerified");
            }
            if (!password.equals(m.password)) throw fail(400, "70190", "loginFailed");
        } else if (type == 2 || type == 3) {
            String social = type + ":" + need(b, "AccessToken"), account = str(b, "Account"), password = str(b, "Password");
            m = members.stream().filter(x -> social.equals(x.social)).findFirst().orElse(null);
            if (m == null && blank(account)) {
                return obj("Message", "", "NeedPhone", 1, "NeedPassword", find(socialEmails.get(social)) == null ? 0 : 1);
            }
            if (m == null) {
                m = find(account);
                if (m != null && blank(password)) throw fail(400, "70106", "needMerge");
                if (m != null && !password.equals(m.password)) throw fail(400, "70190", "loginFailed");
                if (m == null && !blank(password)) throw fail(400, "70101", "noAccount");
                if (m == null) {
                    m = account.contains("@") ? newMember(null, account, null, null, null) : newMember(account, null, null, null, null);
                    m.verified = true;
                    m.registerType = type;
                }
                m.social = social;
            }
        } else {
            throw fail(400, "007", "paramIncorrect", "LoginType");
        }
        return loggedIn(m);
    }

    private Object logout(Req r) {
        member(r);
        tokens.remove(r.token);
        return obj("Message", "", "MemberToken", issue(new Account(seq++)));
    }

    /** A known, verified member gets a new password by text message. */
    private Object forgotPassword(Req r) {
        session(r);
        String account = need(r.json(), "Account");
        Account m = find(account);
        if (m == null) throw fail(400, "75102", "noAccount");
        if (!m.verified) {
            pending.put(r.token, m);
            sendCode(m);
            throw account.contains("@") ? fail(400, "75101", "emailUnverified") : fail(400, "75105", "notVerified");
        }
        m.password = String.format("%08d", random.nextInt(100_000_000));
        m.outbox = text("newPassword", m.password);
        return msg("passwordSent", or(m.mobile, m.email));
    }

    private Object initial(Req r) {
        Account a = session(r);
        return obj("Message", "", "IsLogin", a.member, "MemberToken", r.token, "UniversalID", a.uid);
    }

    /** Unread counts: messages and publications about to end are counted from the member's houses. */
    private Object information(Account a, JsonObject update) {
        if (update != null) {
            for (String k : update.keySet()) {
                long v = lng(update, k, 0);
                switch (k) {
                    case "UnreadEvent" -> a.unreadEvent = v;
                    case "UnreadRecommend" -> a.unreadRecommend = v;
                    case "UnreadPayDate" -> a.unreadPayDate = v;
                    case "UnreadLeaseExpiry" -> a.unreadLeaseExpiry = v;
                    case "UnreadMessage" -> { if (v == 0) messagesTo(a).forEach(m -> m.unread = false); }
                    case "UnreadPublishDue" -> { if (v == 0) due(a).forEach(h -> a.dueSeen.add(h.id)); }
                    default -> throw fail(400, "007", "paramIncorrect", k);
                }
            }
        }
        long unreadMessages = messagesTo(a).filter(m -> m.unread).count(), dueCount = unseenDue(a).count();
        return obj("Message", "", "UnreadEvent", a.unreadEvent, "UnreadRecommend", a.unreadRecommend,
                "UnreadPayDate", a.unreadPayDate, "UnreadLeaseExpiry", a.unreadLeaseExpiry, "UnreadMessage", unreadMessages,
                "UnreadPublishDue", dueCount, "BadgeNumber", a.unreadEvent + a.unreadRecommend + a.unreadPayDate
                        + a.unreadLeaseExpiry + unreadMessages + dueCount,
                "EventEnabled", true, "MarketingType", 0);
    }

    private Object settings(Account a, JsonObject update) {
        if (update == null) {
            return obj("Message", "", "NotifyEvent", a.notifyEvent, "NotifyMessage", a.notifyMessage, "NotifyPayDate", a.notifyPayDate);
        }
        if (update.has("NotifyEvent")) a.notifyEvent = update.get("NotifyEvent").getAsBoolean();
        if (update.has("NotifyMessage")) a.notifyMessage = update.get("NotifyMessage").getAsBoolean();
        if (update.has("NotifyPayDate")) a.notifyPayDate = update.get("NotifyPayDate").getAsBoolean();
        return msg("saved");
    }

    private Object pushToken(Req r) {
        session(r).pushToken = need(r.json(), "PushToken");
        return msg("saved");
    }

    private Object permissions(Req r) {
        Account a = member(r);
        long now = System.currentTimeMillis();
        return obj("Message", "", "Publish", owned(a).filter(h -> h.live(now)).count() < PUBLISH_LIMIT);
    }

    private Object agreeTerms(Req r) {
        member(r).agreedTerms = true;
        return msg("ok");
    }

    /** A mobile number is an agent's when another member's listing names it as the paid agent's. */
    private Object agentMobile(Req r) {
        Account a = member(r);
        String mobile = need(r.q, "AgentMobile");
        return obj("Message", "", "IsAgentMobile", houses.values().stream().anyMatch(h -> h.owner != a
                && lng(h.d, "AgentPositionID", 0) == 5 && mobile.equals(str(h.d, "AgentMobile"))));
    }

    // ---------------------------------------------------------------- tenant: search and details

    private Object housesForRent(Req r) {
        Account a = session(r);
        List<House> found = search(r.q);
        return obj("Message", "", "Total", found.size(), "Results", page(r, found, h -> summary(h, a)));
    }

    /** The live houses that meet the filters of a search (query keys and saved criteria use the same names). */
    private List<House> search(JsonObject c) {
        long now = System.currentTimeMillis();
        Comparator<House> order = switch ((int) lng(c, "Order", 0)) {
            case 1 -> Comparator.comparingLong(h -> h.updated);
            case 2 -> Comparator.comparingLong((House h) -> h.created).reversed();
            case 3 -> Comparator.comparingLong(h -> h.created);
            case 4 -> Comparator.comparingDouble((House h) -> num(h.d, "LevelGround", 0)).reversed();
            case 5 -> Comparator.comparingDouble(h -> num(h.d, "LevelGround", 0));
            case 6 -> Comparator.comparingDouble(h -> num(h.d, "PriceRental", 0));
            case 7 -> Comparator.comparingDouble((House h) -> num(h.d, "PriceRental", 0)).reversed();
            default -> Comparator.comparingLong((House h) -> h.updated).reversed();
        };
        return houses.values().stream().filter(h -> h.live(now) && matches(h, c)).sorted(order).toList();
    }

    private boolean matches(House h, JsonObject c) {
        JsonObject d = h.d;
        switch ((int) lng(c, "SearchDataUnit", 0)) {
            case 1 -> {
                String city = str(c, "Addr_CityID");
                long area = lng(c, "Addr_AreaID", 0);
                if (!blank(city) && !city.equals(str(d, "Addr_CityID")) || area > 0 && area != lng(d, "Addr_AreaID", 0)) return false;
            }
            case 3 -> {
                String school = str(c, "SchoolID");
                if (rows("schools").noneMatch(s -> str(s, "SchoolID").equals(school) && distance(s, d) <= SCHOOL_RADIUS)) return false;
            }
            case 4 -> {
                long station = lng(c, "MRTStationID", 0);
                String line = str(c, "MRTLineID");
                if (stations(line).noneMatch(s -> (station <= 0 || lng(s, "ID", 0) == station)
                        && distance(s, d) <= STATION_RADIUS)) return false;
            }
            case 5 -> { if (lng(c, "BuildingID", 0) != lng(d, "BuildingID", 0)) return false; }
            case 6 -> {
                double neLat = num(c, "NE_Latitude", 0), neLng = num(c, "NE_Longitude", 0);
                double swLat = num(c, "SW_Latitude", 0), swLng = num(c, "SW_Longitude", 0);
                double lat = num(d, "Latitude", 0), lng = num(d, "Longitude", 0);
                if ((neLat != 0 || swLat != 0) && (lat > neLat || lat < swLat || lng > neLng || lng < swLng)) return false;
            }
            case 7 -> { if (!String.valueOf(h.owner.no).equals(str(c, "LandlordNo"))) return false; }
            default -> { }
        }
        long purpose = lng(c, "PurposeID", 0);
        if (purpose > 0 && purpose != lng(d, "PurposeID", 0)) return false;
        if (!within(num(d, "PriceRental", 0), c, "PriceL", "PriceH") || !within(num(d, "Room", 0), c, "RoomL", "RoomH")
                || !within(num(d, "LevelGround", 0), c, "PinL", "PinH")) return false;
        String keyword = str(c, "Keyword");
        if (!blank(keyword) && Stream.of("CaseName", "CaseNumber", "CaseDesText", "AddressFull", "BuildingShow")
                .noneMatch(k -> or(str(d, k), "").toLowerCase().contains(keyword.trim().toLowerCase()))) return false;
        JsonArray types = arr(c, "CaseTypes"), positions = arr(c, "AgentPositions");
        if (!types.isEmpty() && !contains(types, lng(d, "CaseTypeID", 0))) return false;
        long position = lng(d, "AgentPositionID", 1);
        if (!positions.isEmpty() && !contains(positions, position <= 2 ? 1 : position == 5 ? 5 : 3)) return false;
        if (lng(c, "HavePic", 0) == 1 && h.pics.isEmpty()) return false;
        long gender = lng(c, "OptionGender", 0), limit = lng(d, "LimGender", 1);
        if (gender > 0 && limit > 1 && limit != gender + 1) return false;
        for (Map.Entry<String, String> o : CODED_OPTIONS.entrySet()) {
            long v = lng(c, o.getKey(), 0);
            if (v > 0 && lng(d, o.getValue(), 0) != v) return false;
        }
        for (String o : FEATURE_OPTIONS) {
            long v = lng(c, o, 0);
            if ((v == 1 || v == 2) && has(d, o) != (v == 1)) return false;
        }
        return true;
    }

    /** Lower and upper bounds of a range filter; -1 or 0 leaves that side open. */
    private static boolean within(double v, JsonObject c, String low, String high) {
        double lo = num(c, low, -1), hi = num(c, high, -1);
        return !(lo > 0 && v < lo) && !(hi > 0 && v > hi);
    }

    private boolean has(JsonObject d, String option) {
        return switch (option) {
            case "OptionParkingSpace" -> lng(d, "ParkingSpace", 0) > 0;
            case "OptionEquipment" -> !arr(d, "Appliances").isEmpty();
            case "OptionFireApparatus" -> !arr(d, "FireSafetyEquipments").isEmpty();
            case "OptionBalcony" -> contains(arr(d, "PublicFacilities"), 2);
            case "OptionElevator" -> contains(arr(d, "PublicFacilities"), 1);
            case "OptionPublicSquare" -> lng(d, "PublicSquare", 0) > 0;
            case "OptionSideRoom" -> lng(d, "SideRoom", 0) > 0;
            case "OptionPartition" -> lng(d, "PartitionMaterialID", 1) != 1;
            case "OptionBasement" -> arr(d, "FloorDetail").asList().stream().anyMatch(f -> lng(f.getAsJsonObject(), "Floor", 0) < 0);
            case "OptionShortRent" -> lng(d, "RentPeriodID", 0) <= 1 || lng(d, "RentPeriodUnitID", 0) >= 2;
            case "OptionManagementFee" -> contains(arr(d, "OtherFees"), 1);
            default -> false;
        };
    }

    /** The stations of one MRT line, or of all lines when none is named. */
    private Stream<JsonObject> stations(String line) {
        return rows("mrt", "Results").filter(l -> blank(line) || str(l, "ID").equals(line))
                .flatMap(l -> l.getAsJsonArray("MRTStations").asList().stream().map(JsonElement::getAsJsonObject));
    }

    private String caseNumber(House h) { return "CC" + h.id; }

    private long flag(House h) { return System.currentTimeMillis() - h.active < NEW_TIME ? 1 : 0; }

    private String layout(JsonObject d) {
        return text("layout", lng(d, "Room", 0), lng(d, "LivingRoom", 0), lng(d, "BathRoom", 0));
    }

    private Favorite favoriteOf(Account a, long rentId) {
        return favorites.stream().filter(f -> f.who() == a && f.rentId() == rentId).findFirst().orElse(null);
    }

    /** A house as the list and map rows show it (HouseForRent). */
    private JsonObject summary(House h, Account viewer) {
        JsonObject d = h.d;
        Favorite f = favoriteOf(viewer, h.id);
        return obj("RentID", h.id, "CaseName", str(d, "CaseName"), "CaseNumber", caseNumber(h), "Picture", h.cover(),
                "Latitude", num(d, "Latitude", 0), "Longitude", num(d, "Longitude", 0),
                "AddressShow", or(str(d, "Addr_CityShow"), "") + or(str(d, "Addr_AreaShow"), "") + street(d),
                "LayoutShow", layout(d), "LevelGround", num(d, "LevelGround", 0), "Flag", flag(h),
                "CaseTypeShow", label("CaseTypeID", d, "CaseTypeID"), "PriceRental", lng(d, "PriceRental", 0),
                "Memo", f == null ? null : f.memo());
    }

    private Object houseForRent(Req r) {
        Account a = session(r);
        House h = house(r.id);
        h.views++;
        JsonObject d = h.d;
        Favorite f = favoriteOf(a, h.id);
        JsonObject station = stations(null).min(Comparator.comparingDouble(s -> distance(s, d))).orElseThrow();
        boolean transitGiven = !blank(str(d, "TrafficTransitName"));
        long floor = 0, dash = 0;
        for (JsonElement e : arr(d, "FloorDetail")) {
            floor = lng(e.getAsJsonObject(), "Floor", 0);
            dash = lng(e.getAsJsonObject(), "FloorDash", 0);
            break;
        }
        String floorShow = (floor < 0 ? "B" + -floor : String.valueOf(floor)) + (dash > 0 ? "-" + dash : "");
        return merge(summary(h, a), obj("Message", "", "County", str(d, "Addr_CityShow"), "District", str(d, "Addr_AreaShow"),
                "AddressShow1", street(d), "AddressShow2", lng(d, "HiddenDoorNumber", 0) == 1 ? "" : number(d),
                "PurposeShow", label("PurposeID", d, "PurposeID"),
                "DepositShow", lng(d, "DepositID", 0) == 5 ? str(d, "DepositOtherText") : label("DepositID", d, "DepositID"),
                "FloorShow", floor == 0 ? "--" : text("floor", floorShow, lng(d, "UpFloor", 0)),
                "BuildingAgeShow", lng(d, "BuildingAge", -1) < 0 ? "--" : text("age", lng(d, "BuildingAge", 0)),
                "LimPositionShow", lng(d, "LimPositionID", 0) == 5 ? str(d, "LimPositionOtherText") : label("LimPositionID", d, "LimPositionID"),
                "DirLocaShow", label("DirLocaID", d, "DirLocaID"), "LimGenderShow", label("LimGender", d, "LimGender"),
                "SideRoomShow", label("YesNo", d, "SideRoom"), "PublicSquareShow", label("YesNo", d, "PublicSquare"),
                "LimWithLandlordShow", label("LimWithLandlord", d, "LimWithLandlord"),
                "ManageTypeShow", label("ManageTypeID", d, "ManageTypeID"), "LimPetShow", label("LimPet", d, "LimPet"),
                "LimToCookShow", label("LimToCook", d, "LimToCook"),
                "ParkingModeShow", lng(d, "ParkingSpace", 0) > 0 ? label("ParkingModeID", d, "ParkingModeID") : "--",
                "ParkingCertShow", label("YesNo", d, "ParkingCert"), "RooftopAdd", label("YesNo", d, "RooftopAdd"),
                "PrReg", label("YesNo", d, "PrReg"),
                "PartitionMaterialShow", label("PartitionMaterialID", d, "PartitionMaterialID"),
                "RentPeriodShow", lng(d, "RentPeriodID", 0) == 5 ? or(str(d, "RentPeriodOtherText"), "")
                        + label("RentPeriodUnitID", d, "RentPeriodUnitID") : label("RentPeriodID", d, "RentPeriodID"),
                "LimMoveInDateShow", lng(d, "LimMoveInDateNow", 0) == 1 ? text("moveInNow") : or(str(d, "LimMoveInDate"), ""),
                "OtherFeeShow", String.join("\u3001", labels(d, "OtherFees", "OtherFees")),
                "PublicFacilities", labels(d, "PublicFacilities", "Items"), "FireSafetyEquipments", labels(d, "FireSafetyEquipments", "Items"),
                "Appliances", labels(d, "Appliances", "Items"), "Furnitures", labels(d, "Furnitures", "Items"),
                "LivingFacilities", labels(d, "LivingFacilities", "Items"),
                "BuildingShow", str(d, "BuildingShow"), "CaseDesText", str(d, "CaseDesText"), "OtherMemo", str(d, "OtherMemo"),
                "Pictures", array(h.pics.stream().map(p -> obj("URL", p.url(), "Description", p.description()))),
                "FavoriteID", f == null ? 0 : f.id(),
                "FavoriteObj", f == null ? null : obj("Memo", f.memo(), "Pictures", f.pictures()),
                "LandlordNo", String.valueOf(h.owner.no),
                "AgentNameShow", blank(str(d, "AgentLastName")) && blank(str(d, "AgentFirstName"))
                        ? or(str(d, "LandLordLastName"), "") + or(str(d, "LandLordFirstName"), "")
                        : or(str(d, "AgentLastName"), "") + or(str(d, "AgentFirstName"), ""),
                "AgentPositionShow", label("AgentPositionID", d, "AgentPositionID"), "AgentCompany", or(str(d, "AgentCompany"), ""),
                "AgentGender", lng(d, "AgentGender", lng(d, "LandLordGender", 0)), "AgentMobile", str(d, "AgentMobile"),
                "AgentTelDay", phone(d, "AgentTelDay"), "AgentTelNight", phone(d, "AgentTelNight"),
                "AgentHouseCount", owned(h.owner).filter(x -> x.live(System.currentTimeMillis())).count(),
                "TrafficTransitName", transitGiven ? str(d, "TrafficTransitName") : str(station, "Name"),
                "TrafficTransitTimeMinutes", transitGiven ? lng(d, "TrafficTransitTimeMinutes", -1)
                        : (long) Math.ceil(distance(station, d) / 80),
                "TrafficBusName", str(d, "TrafficBusName"), "TrafficBusTimeMinutes", lng(d, "TrafficBusTimeMinutes", -1),
                "TrafficTrainName", str(d, "TrafficTrainName"), "TrafficTrainTimeMinutes", lng(d, "TrafficTrainTimeMinutes", -1),
                "TrafficRailName", str(d, "TrafficRailName"), "TrafficRailTimeMinutes", lng(d, "TrafficRailTimeMinutes", -1),
                "UpdateTime", time(h.updated), "ShareLink", "https://rent.homes.example/house/" + h.id,
                "StaticMapUrl", String.format("https://maps.googleapis.com/maps/api/staticmap?center=%1$s,%2$s&zoom=16"
                        + "&size=640x320&markers=%1$s,%2$s", num(d, "Latitude", 0), num(d, "Longitude", 0)),
                "RegisteredDocument", lng(d, "VerifiedStatus", 0) == 1 ? array(Stream.of(merge(registry(h),
                        obj("LBTab", text("building"), "TotalFloor", text("floors", lng(d, "UpFloor", 0)))))) : null,
                "HouseForSell", sellNear(d).findFirst().filter(s -> distance(s, d) <= SELL_RADIUS / 3).map(this::sell).orElse(null)));
    }

    private static JsonObject merge(JsonObject a, JsonObject b) {
        b.entrySet().forEach(e -> a.add(e.getKey(), e.getValue()));
        return a;
    }

    private static String phone(JsonObject d, String prefix) {
        String num = str(d, prefix + "Num"), area = str(d, prefix + "Area"), ext = str(d, prefix + "Ext");
        return blank(num) ? null : (blank(area) ? "" : area + "-") + num + (blank(ext) ? "" : "," + ext);
    }

    private House house(String id) {
        House h = houses.get(Long.parseLong(id));
        if (h == null) throw fail(404, "007", "notFound");
        return h;
    }

    private Stream<JsonObject> sellNear(JsonObject d) {
        return rows("sell").filter(s -> distance(s, d) <= SELL_RADIUS).sorted(Comparator.comparingDouble(s -> distance(s, d)));
    }

    private JsonObject sell(JsonObject s) {
        JsonObject v = s.deepCopy();
        v.remove("Latitude");
        v.remove("Longitude");
        v.addProperty("Picture", base + "/photos/sell-" + str(s, "HFID") + ".jpg");
        return v;
    }

    private Object housesForSell(Req r) {
        session(r);
        House h = house(String.valueOf(lng(r.q, "RentID", 0)));
        return obj("Message", "", "Results", array(sellNear(h.d).map(this::sell)));
    }

    private Object pois(Req r) {
        session(r);
        JsonObject at = lng(r.q, "SearchMode", 1) == 2 ? house(String.valueOf(lng(r.q, "RentID", 0))).d
                : obj("Latitude", num(r.q, "Latitude", 0), "Longitude", num(r.q, "Longitude", 0));
        if (num(at, "Latitude", 0) == 0 || num(at, "Longitude", 0) == 0) throw fail(400, "009", "coordinates");
        long category = lng(r.q, "Category", 0);
        List<JsonObject> found = rows("pois").filter(p -> (category == 0 || lng(p, "Category", 0) == category)
                && distance(p, at) <= POI_RADIUS).sorted(Comparator.comparingDouble(p -> distance(p, at))).toList();
        return list(r, found, p -> p);
    }

    /** Completions: names of houses, buildings, roads, schools, districts and stations holding the keyword. */
    private Object keywords(Req r) {
        session(r);
        String keyword = need(r.q, "Keyword").toLowerCase();
        long now = System.currentTimeMillis();
        Set<String> names = new LinkedHashSet<>();
        houses.values().stream().filter(h -> h.live(now)).forEach(h -> names.add(str(h.d, "CaseName")));
        rows("buildings").forEach(b -> names.add(str(b, "BuildingShow")));
        rows("roads").forEach(x -> names.add(str(x, "RoadShow")));
        rows("schools").forEach(s -> names.add(str(s, "SchoolName")));
        rows("counties", "Results").flatMap(c -> c.getAsJsonArray("Districts").asList().stream())
                .forEach(x -> names.add(str(x.getAsJsonObject(), "Name")));
        stations(null).forEach(s -> names.add(str(s, "Name")));
        List<String> found = names.stream().filter(n -> n.toLowerCase().contains(keyword)).toList();
        return list(r, found, n -> obj("Name", n));
    }

    private boolean keywordIn(Req r, String name) {
        String keyword = str(r.q, "Keyword");
        return blank(keyword) || name.toLowerCase().contains(keyword.trim().toLowerCase());
    }

    private boolean placeIn(Req r, JsonObject row) {
        String city = str(r.q, "CityID");
        long area = lng(r.q, "AreaID", 0);
        return (blank(city) || city.equals(str(row, "CityID"))) && (area <= 0 || area == lng(row, "AreaID", 0));
    }

    private Object roads(Req r) {
        session(r);
        List<JsonObject> found = rows("roads").filter(x -> placeIn(r, x) && keywordIn(r, str(x, "RoadShow"))).toList();
        return list(r, found, x -> obj("RoadID", str(x, "RoadID"), "RoadShow", str(x, "RoadShow"), "ZipCode", str(x, "ZipCode")));
    }

    /** Schools with the number of houses near them; without GetAllSchools only those with houses. */
    private Object schools(Req r) {
        session(r);
        long type = lng(r.q, "SchoolType", 0), now = System.currentTimeMillis();
        boolean all = Boolean.parseBoolean(str(r.q, "GetAllSchools"));
        List<JsonObject> found = rows("schools").filter(s -> placeIn(r, s) && keywordIn(r, str(s, "SchoolName"))
                && (type <= 0 || lng(s, "SchoolType", 0) == type)).map(s -> obj("SchoolID", str(s, "SchoolID"),
                "SchoolName", str(s, "SchoolName"), "SchoolType", lng(s, "SchoolType", 0), "Count", String.valueOf(houses.values()
                        .stream().filter(h -> h.live(now) && distance(s, h.d) <= SCHOOL_RADIUS).count())))
                .filter(s -> all || lng(s, "Count", 0) > 0).toList();
        return list(r, found, s -> s);
    }

    private Object buildings(Req r) {
        session(r);
        long now = System.currentTimeMillis();
        boolean all = Boolean.parseBoolean(str(r.q, "GetAllBuildings"));
        List<JsonObject> found = rows("buildings").filter(b -> placeIn(r, b) && keywordIn(r, str(b, "BuildingShow")))
                .map(b -> obj("BuildingID", str(b, "BuildingID"), "BuildingShow", str(b, "BuildingShow"), "Count",
                        String.valueOf(houses.values().stream().filter(h -> h.live(now)
                                && lng(h.d, "BuildingID", 0) == lng(b, "BuildingID", -1)).count())))
                .filter(b -> all || lng(b, "Count", 0) > 0).toList();
        return list(r, found, b -> b);
    }

    private Object addMessage(Req r) {
        session(r);
        JsonObject b = r.json();
        need(b, "MessageDesc");
        House h = house(need(b, "RentID"));
        Message m = new Message(seq++, h, b, System.currentTimeMillis());
        messages.add(m);
        return obj("Message", text("messageSent"), "MessageID", m.id);
    }

    private Object callLog(Req r) {
        session(r);
        JsonObject b = r.json();
        long role = lng(b, "Role", 0);
        if (role != 1 && role != 2) throw fail(400, "007", "paramIncorrect", "Role");
        need(b, "Phone");
        b.addProperty("Time", time(System.currentTimeMillis()));
        Stream.of("Latitude", "Longitude").forEach(k -> b.addProperty(k, r.headers.getFirst("X-HR-" + k)));
        callLogs.add(b);
        return msg("ok");
    }

    // ---------------------------------------------------------------- tenant: favourites and saved searches

    private Object favoriteList(Req r) {
        Account a = member(r);
        Comparator<Favorite> byTime = Comparator.comparingLong(Favorite::created);
        List<Favorite> mine = favorites.stream().filter(f -> f.who() == a && houses.containsKey(f.rentId()))
                .sorted(lng(r.q, "Order", 0) == 1 ? byTime : byTime.reversed()).toList();
        return obj("Message", "", "Results", array(mine.stream().map(f -> merge(summary(houses.get(f.rentId()), a),
                obj("FavoriteID", f.id(), "CreateTime", time(f.created()))))));
    }

    private Object addFavorite(Req r) {
        Account a = member(r);
        JsonObject b = r.json();
        House h = house(need(b, "RentID"));
        Favorite f = favoriteOf(a, h.id);
        if (f != null) return obj("Message", text("favExists"), "FavoriteID", f.id());
        f = new Favorite(seq++, a, h.id, str(b, "Memo"), arr(b, "SetPictures"), System.currentTimeMillis());
        favorites.add(f);
        return obj("Message", text("favAdded"), "FavoriteID", f.id());
    }

    private Object removeFavorite(Req r) {
        Account a = member(r);
        if (!favorites.removeIf(f -> f.who() == a && f.id() == Long.parseLong(r.id))) throw fail(404, "007", "notFound");
        return msg("favRemoved");
    }

    private Criteria criteriaOf(Req r) {
        Account a = member(r);
        return criteria.stream().filter(c -> c.who() == a && c.id() == Long.parseLong(r.id)).findFirst()
                .orElseThrow(() -> fail(404, "007", "notFound"));
    }

    private Object criteriaList(Req r) {
        Account a = member(r);
        List<Criteria> mine = criteria.stream().filter(c -> c.who() == a).toList();
        return obj("Message", "", "Total", mine.size(), "Results", array(mine.stream().map(c -> obj("CriteriaID", c.id(),
                "SearchCriteriaMain", describeMain(c.c()), "SearchCriteriaOthers", describeOthers(c.c()),
                "MatchCount", search(c.c()).size()))));
    }

    private Object addCriteria(Req r) {
        Account a = member(r);
        JsonObject c = r.json();
        c.remove("Order");
        if (criteria.stream().anyMatch(x -> x.who() == a && x.c().equals(c))) throw fail(400, "32102", "critSaved");
        if (criteria.stream().filter(x -> x.who() == a).count() >= CRITERIA_QUOTA) throw fail(400, "32101", "critQuota");
        Criteria saved = new Criteria(seq++, a, c);
        criteria.add(saved);
        return obj("Message", text("saved"), "CriteriaID", saved.id());
    }

    private Object criteriaDetail(Req r) {
        Criteria c = criteriaOf(r);
        return merge(c.c().deepCopy(), obj("Message", "", "CriteriaID", c.id(), "Order", "0"));
    }

    private Object removeCriteria(Req r) {
        criteria.remove(criteriaOf(r));
        return msg("deleted");
    }

    private String describeMain(JsonObject c) {
        return switch ((int) lng(c, "SearchDataUnit", 0)) {
            case 1 -> or(str(c, "Addr_CityShow"), "") + or(str(c, "Addr_AreaShow"), "");
            case 3 -> str(c, "SchoolShow");
            case 4 -> or(str(c, "MRTLineShow"), "") + " " + or(str(c, "MRTStationShow"), "");
            case 5 -> str(c, "BuildingShow");
            case 6 -> text("mapArea");
            case 7 -> text("landlordHouses");
            default -> text("allAreas");
        };
    }

    private String describeOthers(JsonObject c) {
        List<String> parts = new ArrayList<>();
        parts.add(str(c, "PurposeShow"));
        parts.add(range(c, "PriceL", "PriceH", "priceRange"));
        arr(c, "CaseTypesShow").forEach(e -> parts.add(e.getAsString()));
        parts.add(range(c, "RoomL", "RoomH", "roomRange"));
        parts.add(range(c, "PinL", "PinH", "pinRange"));
        if (lng(c, "HavePic", 0) == 1) parts.add(text("withPictures"));
        arr(c, "AgentPositionsShow").forEach(e -> parts.add(e.getAsString()));
        parts.add(str(c, "Keyword"));
        return parts.stream().filter(s -> !blank(s)).collect(Collectors.joining(" "));
    }

    private String range(JsonObject c, String low, String high, String key) {
        long lo = lng(c, low, -1), hi = lng(c, high, -1);
        return lo <= 0 && hi <= 0 ? null : text(key, lo > 0 ? lo : "", hi > 0 ? hi : "");
    }

    // ---------------------------------------------------------------- landlord

    private Stream<House> owned(Account a) { return houses.values().stream().filter(h -> h.owner == a); }

    private House own(Req r) {
        Account a = member(r);
        House h = house(r.id);
        if (h.owner != a) throw fail(403, "007", "notOwner");
        return h;
    }

    private Stream<Message> messagesTo(Account a) { return messages.stream().filter(m -> m.house.owner == a); }

    private Stream<House> due(Account a) {
        long now = System.currentTimeMillis();
        return owned(a).filter(h -> h.live(now) && h.until - now <= DUE_TIME);
    }

    private Stream<House> unseenDue(Account a) { return due(a).filter(h -> !a.dueSeen.contains(h.id)); }

    private long daysLeft(House h) { return Math.max(0, (long) Math.ceil((h.until - System.currentTimeMillis()) / (double) DAY)); }

    private Object todayNews(Req r) {
        Account a = member(r);
        return obj("Message", text("news"), "UnreadMessage", messagesTo(a).filter(m -> m.unread).count(),
                "UnreadPublishDue", unseenDue(a).count(),
                "Messages", array(messagesTo(a).sorted(Comparator.comparingLong((Message m) -> m.created).reversed()).limit(10)
                        .map(m -> obj("MessageID", m.id, "RentID", m.house.id, "CaseName", str(m.house.d, "CaseName"),
                                "CaseNumber", caseNumber(m.house), "CreateTime", time(m.created), "MessageDesc", str(m.m, "MessageDesc"),
                                "UserLastName", str(m.m, "UserLastName"), "UserFirstName", str(m.m, "UserFirstName"),
                                "UserGender", lng(m.m, "UserGender", 0)))),
                "Favorites", array(owned(a).filter(h -> favoriteCount(h) > 0).map(h -> obj("RentID", h.id,
                        "CaseName", str(h.d, "CaseName"), "CaseNumber", caseNumber(h), "Picture", h.cover(),
                        "FavoriteCount", favoriteCount(h), "FavoriteID", favorites.stream().filter(f -> f.rentId() == h.id)
                                .mapToLong(Favorite::id).max().orElse(0)))),
                "Reminders", array(due(a).map(h -> obj("RentID", h.id, "CaseName", str(h.d, "CaseName"),
                        "CaseNumber", caseNumber(h), "AvailableShow", daysLeft(h) == 0 ? text("today")
                                : daysLeft(h) == 1 ? text("tomorrow") : text("daysLater", daysLeft(h))))));
    }

    private long favoriteCount(House h) { return favorites.stream().filter(f -> f.rentId() == h.id).count(); }

    /** Tenants' contacts about a house: their messages and their calls (CallLog role 2). */
    private long messageCount(House h) {
        return messages.stream().filter(m -> m.house == h).count()
                + callLogs.stream().filter(c -> lng(c, "RentID", 0) == h.id && lng(c, "Role", 0) == 2).count();
    }

    /** The member's houses in one state (1 published, 2 closed, 3 let), in the order that state's codes name. */
    private Object landlordHouses(Req r) {
        Account a = member(r);
        long status = lng(r.q, "RentStatus", 0), order = lng(r.q, "Order", 0);
        if (status < 1 || status > 3) throw fail(400, "007", "paramIncorrect", "RentStatus");
        ToLongFunction<House> key = status == 2 ? h -> h.views : status == 3 ? h -> h.rentAt
                : order < 2 ? h -> h.until : order < 4 ? this::messageCount : h -> h.views;
        Comparator<House> byKey = Comparator.comparingLong(key);
        List<House> mine = owned(a).filter(h -> h.status == status).sorted(order % 2 == 0 ? byKey.reversed() : byKey).toList();
        return obj("Message", text(status == 1 ? "published" : status == 2 ? "closed" : "executed"),
                "Results", array(mine.stream().map(h -> obj("RentID", h.id, "CaseName", str(h.d, "CaseName"),
                        "CaseNumber", caseNumber(h), "Picture", h.cover(), "AppCount", h.views, "WebCount", 0,
                        "MessageCount", messageCount(h), "FavoriteCount", favoriteCount(h), "AvailableEdit", true,
                        "ActiveTime", date(h.active), "AvailableTime", status == 1 ? time(h.until) : null,
                        "Days", status == 1 ? daysLeft(h) : null, "IsContinuedPublication", status == 1 && daysLeft(h) * DAY <= DUE_TIME,
                        "DeactiveTime", date(h.closedAt), "CloseReasonShow", h.closeReason,
                        "RentTime", date(h.rentAt), "RentWitnessShow", h.witness))));
    }

    /** A listing as the landlord edits it (RentalData), with its pictures on this server. */
    private Object rentalData(House h) {
        JsonObject v = h.d.deepCopy();
        v.addProperty("rentID", h.id);
        v.addProperty("Message", "");
        v.add("Pictures", array(h.pics.stream().map(p -> obj("Url", p.url(), "Description", or(p.description(), ""), "Index", p.index()))));
        return v;
    }

    /**
     * Adds (h null) or replaces a listing from the multipart RentalData part and its "files" parts.
     * NewPictures name the uploaded files by Filename (else by position); on an update OldPictures give,
     * in the order of the pictures the server had, each one's new Index, or -1 when it was taken out.
     */
    private Object saveHouse(Req r, House h) {
        Account a = member(r);
        Map<String, List<Part>> parts = multipart(r);
        if (!parts.containsKey("RentalData")) throw fail(400, "001", "paramMissing", "RentalData");
        JsonObject d;
        try {
            d = JsonParser.parseString(new String(parts.get("RentalData").get(0).data(), UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw fail(400, "008", "paramIncorrect", "RentalData");
        }
        need(d, "CaseName");
        need(d, "Addr_CityID");
        if (lng(d, "Addr_AreaID", 0) <= 0) throw fail(400, "007", "paramIncorrect", "Addr_AreaID");
        if (lng(d, "PriceRental", 0) <= 0) throw fail(400, "007", "paramIncorrect", "PriceRental");
        long now = System.currentTimeMillis(), reason = lng(d, "UpdateReason", 1);
        boolean created = h == null;
        if (created && !a.agreedTerms) throw fail(403, "80102", "termsFirst");
        if (created && owned(a).filter(x -> x.live(now)).count() >= PUBLISH_LIMIT) throw fail(403, "80101", "publishLimit");
        List<Pic> pics = new ArrayList<>();
        if (!created) {
            JsonArray old = arr(d, "OldPictures"), edited = arr(d, "Pictures");
            for (int i = 0; i < h.pics.size(); i++) {
                Pic p = h.pics.get(i);
                JsonObject o = i < old.size() ? old.get(i).getAsJsonObject() : obj("Index", p.index());
                String description = edited.asList().stream().map(JsonElement::getAsJsonObject)
                        .filter(e -> p.url().equals(or(str(e, "URL"), or(str(e, "Url"), str(e, "url")))))
                        .map(e -> str(e, "Description")).findFirst().orElse(p.description());
                if (old.isEmpty() || lng(o, "Index", -1) >= 0) pics.add(new Pic(p.url(), description, lng(o, "Index", i + 1)));
            }
        }
        List<Part> files = parts.getOrDefault("files", List.of());
        JsonArray added = arr(d, "NewPictures");
        for (int i = 0; i < added.size(); i++) {
            JsonObject np = added.get(i).getAsJsonObject();
            String filename = str(np, "Filename");
            int at = i;
            Part f = files.stream().filter(x -> x.filename() != null && x.filename().equals(filename)).findFirst()
                    .orElse(at < files.size() ? files.get(at) : null);
            if (f == null) continue;
            String name = "p" + seq++ + ".jpg";
            photos.put(name, new Blob(or(f.type(), "image/jpeg"), f.data()));
            pics.add(new Pic(base + "/photos/" + name, str(np, "Description"), lng(np, "Index", pics.size() + 1)));
        }
        pics.sort(Comparator.comparingLong(Pic::index));
        Stream.of("NewPictures", "OldPictures", "Pictures", "Message", "rentID", "UpdateReason", "AddressFull").forEach(d::remove);
        if (!created && !java.util.Objects.equals(str(d, "Addr_RoadID"), str(h.d, "Addr_RoadID"))) {
            d.remove("Latitude");
            d.remove("Longitude");
        }
        if (created) {
            h = new House(seq++, a);
            houses.put(h.id, h);
            h.created = now;
        }
        h.d = complete(d);
        h.pics = new ArrayList<>();
        for (int i = 0; i < pics.size(); i++) h.pics.add(new Pic(pics.get(i).url(), pics.get(i).description(), i + 1));
        h.updated = now;
        if (created || reason == 3 || h.status != 1) {
            h.status = 1;
            h.active = now;
            h.until = now + PUBLISH_TIME;
            h.extended = false;
        }
        if (created) recommend(h);
        return obj("Message", text(created ? "posted" : "updated"), "RentID", h.id, "CaseID", h.caseId,
                "CertifiedAction", lng(h.d, "VerifiedStatus", 0) == 1 ? 0 : 1);
    }

    /** A new listing that meets someone's saved search counts as a recommendation for that member. */
    private void recommend(House h) {
        criteria.stream().filter(c -> c.who() != h.owner && matches(h, c.c())).map(Criteria::who).distinct()
                .forEach(m -> m.unreadRecommend++);
    }

    private static Map<String, List<Part>> multipart(Req r) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(or(r.headers.getFirst("Content-Type"), ""));
        Map<String, List<Part>> parts = new HashMap<>();
        if (!bm.find()) throw new Fail(400, "001", "multipart body expected");
        byte[] b = r.body, delimiter = ("--" + bm.group(1)).getBytes(ISO_8859_1), gap = "\r\n\r\n".getBytes(ISO_8859_1);
        int i = indexOf(b, delimiter, 0);
        while (i >= 0) {
            int start = i + delimiter.length, headEnd = indexOf(b, gap, start);
            int next = headEnd < 0 ? -1 : indexOf(b, delimiter, headEnd);
            if (next < 0) break;
            String head = new String(b, start, headEnd - start, UTF_8);
            Matcher name = Pattern.compile(";\\s*name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile(";\\s*filename=\"([^\"]*)\"").matcher(head);
            Matcher type = Pattern.compile("(?i)content-type:\\s*([^\\r\\n;]+)").matcher(head);
            if (name.find()) parts.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(new Part(
                    file.find() ? file.group(1) : null, type.find() ? type.group(1).trim() : null,
                    Arrays.copyOfRange(b, headEnd + gap.length, Math.max(headEnd + gap.length, next - 2))));
            i = next;
        }
        return parts;
    }

    private static int indexOf(byte[] b, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= b.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (b[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** UpdateType 1 moves the listing to the top of the lists, 2 extends its publication. */
    private Object updateType(Req r) {
        House h = own(r);
        long type = lng(r.json(), "UpdateType", 0), now = System.currentTimeMillis();
        if (!h.live(now) || type != 1 && type != 2) throw fail(400, "007", "paramIncorrect", "UpdateType");
        if (type == 1) {
            h.updated = now;
        } else {
            h.until += PUBLISH_TIME;
            h.extended = true;
        }
        return msg(type == 1 ? "reordered" : "extended");
    }

    private Object removeHouse(Req r) {
        House h = own(r);
        houses.remove(h.id);
        favorites.removeIf(f -> f.rentId() == h.id);
        messages.removeIf(m -> m.house == h);
        return msg("deleted");
    }

    /** Closing report: Reason 1 (a deal report) marks the listing let; 3 (not for rent now) and 4 (another reason) close it. */
    private Object reply(Req r) {
        House h = own(r);
        JsonObject b = r.json();
        long reason = lng(b, "Reason", 0), now = System.currentTimeMillis();
        if (blank(label("Reason", reason))) throw fail(400, "007", "paramIncorrect", "Reason");
        if (reason == 1) {
            h.status = 3;
            h.rentAt = now;
            h.witness = label("Witness", lng(b, "RentWitnessID", 0));
        } else {
            h.status = 2;
            h.closedAt = now;
            h.closeReason = or(str(b, "OtherReason"), label("Reason", reason));
        }
        return msg("replied");
    }

    /** What the land registry would hold for the listing, from its address, floors, area and age. */
    private JsonObject registry(House h) {
        JsonObject d = h.d;
        long area = lng(d, "LevelGround", 0);
        return obj("FullAddress", lng(d, "HiddenDoorNumber", 0) == 1 ? or(str(d, "Addr_CityShow"), "")
                        + or(str(d, "Addr_AreaShow"), "") + street(d) : str(d, "AddressFull"),
                "BuildedDate", lng(d, "BuildingAge", -1) < 0 ? "--" : text("builtIn",
                        java.time.Year.now().getValue() - 1911 - lng(d, "BuildingAge", 0)),
                "FloorDesc", text("floors", lng(d, "UpFloor", 0)), "RegArea", text("area", area * 3.3058, area),
                "UseDesc", label("PurposeID", d, "PurposeID"));
    }

    private Object verifiedData(House h) {
        return merge(registry(h), obj("Message", "", "VerifiedStatus", lng(h.d, "VerifiedStatus", 0)));
    }

    /** Messages about the member's houses: RentStatus 1 those still published, 2 the closed or let ones. */
    private Object landlordMessages(Req r) {
        Account a = member(r);
        long status = lng(r.q, "RentStatus", 1);
        List<Message> mine = messagesTo(a).filter(m -> (m.house.status == 1) == (status == 1))
                .sorted(Comparator.comparingLong((Message m) -> m.created).reversed()).toList();
        List<Message> shown = slice(r, mine);
        JsonObject out = obj("Message", text(status == 1 ? "published" : "closed"), "Total", mine.size(),
                "Results", array(shown.stream().map(m -> obj("MessageID", m.id, "RentID", m.house.id, "CaseName", str(m.house.d, "CaseName"),
                        "CaseNumber", caseNumber(m.house), "Picture", m.house.cover(), "PriceRental", lng(m.house.d, "PriceRental", 0),
                        "CreateTime", time(m.created), "MessageDesc", str(m.m, "MessageDesc"), "Unread", m.unread,
                        "UserLastName", str(m.m, "UserLastName"), "UserFirstName", str(m.m, "UserFirstName"),
                        "UserGender", lng(m.m, "UserGender", 0), "UserMobile", str(m.m, "UserMobile"),
                        "UserEMail", str(m.m, "UserEMail"), "UserFreeTime", arr(m.m, "UserFreeTime")))));
        shown.forEach(m -> m.unread = false);
        return out;
    }

    private Object removeMessage(Req r) {
        Account a = member(r);
        if (!messages.removeIf(m -> m.id == Long.parseLong(r.id) && m.house.owner == a)) throw fail(404, "007", "notFound");
        return msg("deleted");
    }

    // ---------------------------------------------------------------- photos, directions, sync

    /** Uploaded photos as they came; the starting houses' and houses for sale's pictures drawn on first use. */
    private Object photo(Req r) {
        Blob b = photos.get(r.id);
        if (b == null && r.id.matches("(seed|sell)-[\\d-]+\\.jpg")) {
            b = new Blob("image/jpeg", drawRoom(r.id.hashCode()));
            photos.put(r.id, b);
        }
        if (b == null) throw fail(404, "007", "notFound");
        return b;
    }

    private static byte[] drawRoom(long seed) {
        Random rnd = new Random(seed);
        BufferedImage img = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor(rnd.nextFloat(), 0.25f, 0.9f));
        g.fillRect(0, 0, 640, 480);
        g.setColor(Color.getHSBColor(0.08f, 0.5f, 0.35f + rnd.nextFloat() * 0.3f));
        g.fillRect(0, 360, 640, 120);
        g.setColor(new Color(0xCFE8FF));
        g.fillRect(60 + rnd.nextInt(300), 70, 220, 170);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /**
     * A route in the shape of Google's Directions answer, computed from the two points: a path along
     * the street grid, first east or west, then north or south, at the speed of the travel mode.
     */
    private Object directions(Req r) {
        // Only "lat,lng" pairs are read; Google also takes addresses and place IDs, which get
        // INVALID_REQUEST here, and Google requires a key parameter, which this ignores.
        double[] from = latLng(str(r.q, "origin")), to = latLng(str(r.q, "destination"));
        if (from == null || to == null) {
            return obj("routes", new JsonArray(), "status", "INVALID_REQUEST", "error_message", "origin and destination must be lat,lng");
        }
        String mode = or(str(r.q, "mode"), "driving").toLowerCase();
        // Without units the answer is metric, and a unit key is read as well; Google otherwise
        // uses the unit system of the origin's country.
        boolean metric = !"imperial".equals(or(str(r.q, "units"), str(r.q, "unit")));
        // Travel modes differ only in speed, in metres per second. A transit answer has none of
        // the transit_details, stops or walking steps that Google's has, and any other mode runs
        // at the driving speed.
        double speed = switch (mode) { case "walking" -> 1.3; case "bicycling" -> 4.2; case "transit" -> 6; default -> 9; };
        double[][] corners = {from, {from[0], to[1]}, to};
        JsonArray steps = new JsonArray();
        List<double[]> path = new ArrayList<>(List.of(from));
        double total = 0;
        for (int i = 0; i < 2; i++) {
            double[] a = corners[i], b = corners[i + 1];
            double length = distance(a[0], a[1], b[0], b[1]);
            if (length < 0.5) continue;
            total += length;
            path.add(b);
            // Steps give only a compass heading, where Google's name the streets and turns.
            String heading = i == 0 ? (b[1] > a[1] ? "east" : "west") : (b[0] > a[0] ? "north" : "south");
            steps.add(obj("distance", measure(length, metric), "duration", duration(length / speed),
                    "start_location", place(a), "end_location", place(b), "html_instructions", "Head <b>" + heading + "</b>",
                    "polyline", obj("points", polyline(List.of(a, b))), "travel_mode", mode.toUpperCase()));
        }
        JsonObject leg = obj("distance", measure(total, metric), "duration", duration(total / speed),
                "start_address", str(r.q, "origin"), "end_address", str(r.q, "destination"),
                "start_location", place(from), "end_location", place(to), "steps", steps);
        JsonObject route = obj("summary", "", "copyrights", "", "legs", array(Stream.of(leg)),
                "overview_polyline", obj("points", polyline(path)), "warnings", new JsonArray(), "waypoint_order", new JsonArray(),
                "bounds", obj("northeast", place(new double[]{Math.max(from[0], to[0]), Math.max(from[1], to[1])}),
                        "southwest", place(new double[]{Math.min(from[0], to[0]), Math.min(from[1], to[1])})));
        // An OK answer always has one route with one leg, because alternatives and waypoints are
        // ignored, and it has no geocoded_waypoints list like the one Google's answers carry.
        return obj("routes", array(Stream.of(route)), "status", "OK");
    }

    private static double[] latLng(String s) {
        try {
            String[] p = s.split(",");
            double lat = Double.parseDouble(p[0].trim()), lng = Double.parseDouble(p[1].trim());
            return Math.abs(lat) <= 90 && Math.abs(lng) <= 180 ? new double[]{lat, lng} : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject place(double[] p) { return obj("lat", p[0], "lng", p[1]); }

    private static JsonObject measure(double meters, boolean metric) {
        double miles = meters / 1609.344;
        String text = metric ? (meters < 1000 ? Math.round(meters) + " m" : String.format("%.1f km", meters / 1000))
                : (miles < 0.1 ? Math.round(meters * 3.28084) + " ft" : String.format("%.1f mi", miles));
        return obj("text", text, "value", Math.round(meters));
    }

    private static JsonObject duration(double seconds) {
        long minutes = Math.max(1, Math.round(seconds / 60)), hours = minutes / 60;
        String text = (hours > 0 ? hours + (hours == 1 ? " hour " : " hours ") : "")
                + (minutes % 60 == 1 ? "1 min" : minutes % 60 + " mins");
        return obj("text", text, "value", Math.round(seconds));
    }

    /** Google's encoded polyline: E5 deltas, zig-zag sign, 5-bit chunks offset by 63. */
    static String polyline(List<double[]> points) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            for (long delta : new long[]{lat - lastLat, lng - lastLng}) {
                long v = delta < 0 ? ~(delta << 1) : delta << 1;
                while (v >= 0x20) {
                    sb.append((char) ((0x20 | (v & 0x1f)) + 63));
                    v >>= 5;
                }
                sb.append((char) (v + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return sb.toString();
    }

    /** The sync host's status: where the MRT and district lists are and when they last changed. */
    private Object syncStatus(Req r) {
        syncRequests++;
        return obj("Message", "", "MRT", obj("Protocol", base + "/sync", "Host", "sync", "Path", "mrt", "UpdateTime", syncTime),
                "Counties", obj("Protocol", base + "/sync", "Host", "sync", "Path", "counties", "UpdateTime", syncTime));
    }
}
