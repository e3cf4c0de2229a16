package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Consumer;

/**
 * Stand-in for nothing outside: the in-memory data of the stand-in server (users, accounts and
 * everything the app stores in an account). Every access goes through the server's lock.
 */
final class Store {

    /** The feature groups and flags an account carries (JSON names, as the app reads them). */
    static final String[][] FEATURES = {
            {"api", "public"},
            {"web", "access"},
            {"maps", "sectionals", "uas_facility", "advisories_future", "weather_forecast", "live_traffic"},
            {"integrations", "dji_go", "airmap"},
            {"management", "teams", "permissions"},
            {"assets", "flights", "aircraft", "battery", "locations", "mission", "checklist", "maintenance",
                    "documents", "photos", "videos", "automated_flights", "risk_assessment", "flight_profiles"},
            {"flight_deck", "anonymous_flight", "live_telemetry_visibility", "video_streaming", "mode_fpv"},
            {"support", "email", "chat", "phone"},
    };

    static final class User {
        final int id;
        String email;
        String password;
        /** Profile fields under their JSON names (first_name, phone, faa_107_number, ...). */
        final JsonObject profile = new JsonObject();
        final List<Integer> accountIds = new ArrayList<>();
        JsonObject settings = new JsonObject();
        /** Phone verification in progress. */
        String pendingCode;
        String pendingPhone;
        long codeExpiresAt;
        String lastCode;
        final String createdAt;
        String updatedAt;

        User(int id, String createdAt) {
            this.id = id;
            this.createdAt = createdAt;
            this.updatedAt = createdAt;
        }
    }

    static final class Account {
        final int id;
        String name;
        String bucket;
        final JsonObject features = new JsonObject();
        final JsonArray subscriptions = new JsonArray();
        final List<JsonObject> receipts = new ArrayList<>();
        /** Member user ids, in the order they joined; the first is the owner (admin). */
        final List<Integer> members = new ArrayList<>();
        final Map<Integer, JsonObject> drones = new LinkedHashMap<>();
        final Map<Integer, JsonObject> batteries = new LinkedHashMap<>();
        final Map<Integer, JsonObject> locations = new LinkedHashMap<>();
        final Map<Integer, JsonObject> checklists = new LinkedHashMap<>();
        final Map<Integer, JsonObject> completions = new LinkedHashMap<>();
        final Map<Integer, JsonObject> documents = new LinkedHashMap<>();
        final Map<Integer, JsonObject> flights = new LinkedHashMap<>();
        final Map<Integer, JsonObject> missions = new LinkedHashMap<>();
        final Map<Integer, JsonObject> liveFlights = new LinkedHashMap<>();
        final Map<Integer, JsonObject> integrations = new LinkedHashMap<>();
        final Map<Integer, JsonObject> integrationFlights = new LinkedHashMap<>();
        final Map<Integer, JsonObject> rooms = new LinkedHashMap<>();
        final String createdAt;

        Account(int id, String name, String createdAt) {
            this.id = id;
            this.name = name;
            this.createdAt = createdAt;
            for (String[] group : FEATURES) {
                JsonObject flags = new JsonObject();
                for (int i = 1; i < group.length; i++) {
                    flags.addProperty(group[i], false);
                }
                features.add(group[0], flags);
            }
        }
    }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Account> accounts = new LinkedHashMap<>();
    /** Files the server holds and serves under /files/{id}/{name}. */
    final Map<Integer, byte[]> files = new LinkedHashMap<>();
    /** DJI accounts the DJI proxy knows: email -> password. */
    final Map<String, String> djiAccounts = new LinkedHashMap<>();
    final Map<String, String> djiTokens = new LinkedHashMap<>();
    private final Map<String, Integer> counters = new LinkedHashMap<>();
    private final Consumer<String> log;

    Store(Consumer<String> log) {
        this.log = log;
    }

    int nextId(String kind) {
        int next = counters.getOrDefault(kind, 0) + 1;
        counters.put(kind, next);
        return next;
    }

    void log(String what) {
        log.accept(what);
    }

    static String now() {
        return format(System.currentTimeMillis());
    }

    static String format(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    static long parse(String text) {
        if (text == null) {
            return 0;
        }
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            return f.parse(text).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    User userByEmail(String email) {
        for (User u : users.values()) {
            if (u.email.equalsIgnoreCase(email)) {
                return u;
            }
        }
        return null;
    }

    User createUser(String email, String password, String first, String last, String phone) {
        User u = new User(nextId("user"), now());
        u.email = email;
        u.password = password;
        u.profile.addProperty("first_name", first);
        u.profile.addProperty("last_name", last);
        u.profile.addProperty("phone", phone);
        u.profile.addProperty("verified_phone", 0);
        u.profile.add("faa_107_number", null);
        u.profile.add("faa_107_issued", null);
        u.profile.add("faa_registration_number", null);
        u.profile.add("faa_registration_expiration", null);
        u.profile.addProperty("timezone", "UTC");
        u.settings.addProperty("notifications-marketing-news_and_updates", false);
        users.put(u.id, u);
        log("stored user " + u.id + " <" + email + ">");
        return u;
    }

    Account createAccount(String name, User owner) {
        Account a = new Account(nextId("account"), name, now());
        accounts.put(a.id, a);
        join(a, owner);
        log("stored account " + a.id + " \"" + name + "\" owned by user " + owner.id);
        return a;
    }

    void join(Account a, User u) {
        if (!a.members.contains(u.id)) {
            a.members.add(u.id);
        }
        if (!u.accountIds.contains(a.id)) {
            u.accountIds.add(a.id);
        }
    }

    /** Stores an item in one of an account's collections and logs it. */
    JsonObject put(Account a, Map<Integer, JsonObject> into, String kind, JsonObject item) {
        into.put(item.get("id").getAsInt(), item);
        log("stored " + kind + " " + item.get("id").getAsInt() + " in account " + a.id + ": " + Http.GSON.toJson(item));
        return item;
    }

    void changed(Account a, String kind, JsonObject item) {
        log("changed " + kind + " " + item.get("id").getAsInt() + " in account " + a.id + ": " + Http.GSON.toJson(item));
    }

    /** Everything stored, for /_standin/state (passwords are not shown). */
    JsonObject dump() {
        JsonObject out = new JsonObject();
        JsonArray us = new JsonArray();
        for (User u : users.values()) {
            JsonObject o = u.profile.deepCopy();
            o.addProperty("id", u.id);
            o.addProperty("email", u.email);
            o.add("accounts", Http.GSON.toJsonTree(u.accountIds));
            o.add("settings", u.settings);
            o.addProperty("verification_pending", u.pendingCode != null);
            us.add(o);
        }
        out.add("users", us);
        JsonArray as = new JsonArray();
        for (Account a : accounts.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", a.id);
            o.addProperty("name", a.name);
            o.addProperty("bucket", a.bucket);
            o.add("members", Http.GSON.toJsonTree(a.members));
            o.add("features", a.features);
            o.add("subscription_receipts", Http.GSON.toJsonTree(a.receipts));
            o.add("drones", values(a.drones));
            o.add("batteries", values(a.batteries));
            o.add("locations", values(a.locations));
            o.add("checklists", values(a.checklists));
            o.add("checklist_completions", values(a.completions));
            o.add("documents", values(a.documents));
            o.add("flights", values(a.flights));
            o.add("missions", values(a.missions));
            o.add("liveflights", values(a.liveFlights));
            o.add("integrations", values(a.integrations));
            o.add("integration_flights", values(a.integrationFlights));
            o.add("video_rooms", values(a.rooms));
            as.add(o);
        }
        out.add("accounts", as);
        out.add("dji_accounts", Http.GSON.toJsonTree(new ArrayList<>(djiAccounts.keySet())));
        return out;
    }

    static JsonArray values(Map<Integer, JsonObject> map) {
        JsonArray arr = new JsonArray();
        for (JsonObject o : map.values()) {
            arr.add(o);
        }
        return arr;
    }

    static String str(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && !e.isJsonNull()) {
                if (e.isJsonPrimitive()) {
                    return e.getAsString();
                }
                return e.toString();
            }
        }
        return null;
    }

    static Integer integer(JsonObject o, String... keys) {
        String s = str(o, keys);
        if (s == null || s.trim().isEmpty()) {
            return null;
        }
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Double number(JsonObject o, String... keys) {
        String s = str(o, keys);
        if (s == null || s.trim().isEmpty()) {
            return null;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static boolean has(JsonObject o, String key) {
        return o.has(key);
    }
}
