/*
 * Answers the app's API requests from an in-memory store. handle looks each request up in the
 * modern router first and then in the legacy one. Unless the route is register or under atlas/, it
 * checks the Basic credentials before running the handler. Handlers throw Fail or Http.BadBody,
 * which handle turns into one of three bodies: a 401 with a WWW-Authenticate header, a one-message
 * JSON array for legacy routes, or a message object with a per-field errors map for modern routes.
 * Most handlers under account/{a} call account first, which gives 404 unless the signed-in user is
 * a member. The drone, battery, location, checklist, flight and integration PATCH handlers edit a
 * deep copy and write it back through commit only after every check passes.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Stand-in for the Sellavo API (SellavoApiService and the fourth interface's atlas/mapbox): every
 * endpoint the app calls, answered from what the server stores. Requests carry the app's Basic
 * credentials (RequestInterceptor); a wrong email or password gets 401. Endpoints the legacy
 * *ApiServiceImpl classes call answer errors as a JSON array of messages with 400/404 (what
 * ResponseParser reads); the newer endpoints answer {"message", "errors"} with 404/409/422.
 */
final class SellavoApi {

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    private final StandInServer server;
    private final Store store;
    private final Http.Router legacy = new Http.Router();
    private final Http.Router modern = new Http.Router();
    private final SecureRandom random = new SecureRandom();

    /** An error with the status and message each style turns into its body. */
    static final class Fail extends RuntimeException {
        final int status;
        final String field;

        Fail(int status, String message) {
            this(status, message, null);
        }

        Fail(int status, String message, String field) {
            super(message);
            this.status = status;
            this.field = field;
        }
    }

    SellavoApi(StandInServer server) {
        this.server = server;
        this.store = server.store;

        // ---- account, user, session (newer endpoints) ----
        modern.on("POST", "register", this::postRegister)
                .on("POST", "login", this::postLogin)
                .on("GET", "account", this::getAccounts)
                .on("GET", "user", this::getUser)
                .on("GET", "info/overview", this::getInfoOverview)
                .on("GET", "user/{u}/setting", this::getSettings)
                .on("PUT", "user/{u}/setting", this::putSettings)
                .on("GET", "account/{a}/user/{u}", this::getUserInAccount)
                .on("PATCH", "account/{a}", this::patchAccount)
                .on("POST", "account/{a}/user/{u}/verifyphonenumber", this::postVerifyPhone)
                .on("POST", "account/{a}/user/{u}/confirmcode", this::postConfirmCode)
                .on("POST", "account/{a}/subscription/submit-receipt", this::postReceipt)
                // atlas and weather
                .on("POST", "account/{a}/atlas/advisories", this::postAdvisories)
                .on("GET", "atlas/map-tilesets", r -> envelope(server.atlas.tilesets(r.baseUrl)))
                .on("GET", "atlas/map-styles", r -> envelope(server.atlas.styles(r.baseUrl)))
                .on("GET", "atlas/mapbox", r -> envelope(server.atlas.mapbox(r.baseUrl)))
                .on("GET", "atlas/mapbox/style-spec", this::getStyleSpec)
                .on("GET", "atlas/tiles/{id}/{z}/{x}/{y}", this::getTile)
                .on("GET", "account/{a}/atlas/mapbox", this::getAccountMapbox)
                .on("GET", "account/{a}/atlas/mapbox/style-spec", this::getStyleSpec)
                .on("GET", "nimbus/summary", this::getNimbus)
                // video rooms
                .on("GET", "account/{a}/video-streaming/list-rooms", this::getRooms)
                .on("POST", "account/{a}/video-streaming/create-room", this::postCreateRoom)
                .on("POST", "account/{a}/video-streaming/access-room", this::postAccessRoom)
                .on("POST", "account/{a}/video-streaming/complete-room", this::postCompleteRoom)
                // integrations
                .on("GET", "account/{a}/integration", this::getIntegrations)
                .on("POST", "account/{a}/integration", this::postIntegration)
                .on("GET", "account/{a}/integration/{i}", this::getIntegration)
                .on("PATCH", "account/{a}/integration/{i}", this::patchIntegration)
                .on("POST", "account/{a}/integration/{i}/sync", this::postSync)
                .on("GET", "account/{a}/integration-flight", this::getIntegrationFlights)
                .on("POST", "account/{a}/integration-flight/{f}/reset", this::postResetIntegrationFlight);

        // ---- endpoints the legacy *ApiServiceImpl classes (Call + ResponseParser) use ----
        legacy.on("GET", "account/{a}/users", this::getTeamUsers)
                .on("GET", "user/{u}", this::getUserById)
                .on("PATCH", "user/{u}", this::patchUser)
                .on("GET", "setusertimezone/{lat},{lng}", this::getSetTimezone)
                .on("GET", "onehourkpforecast", this::getKp)
                .on("GET", "account/{a}/drone", this::getDrones)
                .on("POST", "account/{a}/drone", this::postDrone)
                .on("PATCH", "account/{a}/drone/{d}", this::patchDrone)
                .on("GET", "account/{a}/drone/{d}/airworthytoggle", this::getAirworthyToggle)
                .on("GET", "account/{a}/battery", this::getBatteries)
                .on("POST", "account/{a}/battery", this::postBattery)
                .on("PATCH", "account/{a}/battery/{b}", this::patchBattery)
                .on("GET", "account/{a}/location-fast", this::getLocations)
                .on("POST", "account/{a}/location", this::postLocation)
                .on("PATCH", "account/{a}/location/{l}", this::patchLocation)
                .on("GET", "account/{a}/documents", this::getDocuments)
                .on("GET", "account/{a}/checklist", this::getChecklists)
                .on("POST", "account/{a}/checklist", this::postChecklist)
                .on("PATCH", "account/{a}/checklist/{c}", this::patchChecklist)
                .on("POST", "account/{a}/checklist/{c}/complete", this::postCompletion)
                .on("GET", "account/{a}/checklistcompletion", this::getCompletions)
                .on("GET", "account/{a}/fastflight", this::getAllFlights)
                .on("GET", "account/{a}/flight/indexpages", this::getFlightPage)
                .on("GET", "account/{a}/mission", this::getMissions)
                .on("GET", "account/{a}/flightsummary", this::getFlightSummary)
                .on("POST", "account/{a}/jsonflight", this::postFlight)
                .on("PATCH", "account/{a}/jsonflight/{f}", this::patchFlight)
                .on("GET", "account/{a}/flight/{f}/analyze", this::getAnalyze)
                .on("POST", "account/{a}/flight/{f}/import-file", this::postImportFile)
                .on("POST", "account/{a}/liveflight", this::postLiveFlight)
                .on("POST", "account/{a}/liveflight/add", this::postLiveTelemetry)
                .on("GET", "account/{a}/liveflight/end/{id}", this::getEndLiveFlight);
    }

    // =============================================================================== dispatch

    Http.Res handle(Http.Req req) {
        boolean isLegacy = false;
        Http.Route route = modern.find(req);
        if (route == null) {
            route = legacy.find(req);
            isLegacy = route != null;
        }
        if (route == null) {
            if (modern.hasPath(req) || legacy.hasPath(req)) {
                return Http.Res.json(405, Http.obj("message", "Method not allowed."));
            }
            return Http.Res.json(404, Http.obj("message", "Not found."));
        }
        try {
            if (!isPublic(route.pattern)) {
                req.user = authenticate(req, true);
            } else if (req.header("authorization") != null && !"register".equals(route.pattern)) {
                req.user = authenticate(req, false);
            }
            return route.handler.handle(req);
        } catch (Http.BadBody e) {
            return error(isLegacy, isLegacy ? 400 : 422, e.getMessage(), null);
        } catch (Fail e) {
            if (e.status == 401) {
                return Http.Res.json(401, Http.obj("message", e.getMessage(), "error", e.getMessage()))
                        .header("WWW-Authenticate", "Basic realm=\"Sellavo\"");
            }
            return error(isLegacy, e.status, e.getMessage(), e.field);
        }
    }

    private static boolean isPublic(String pattern) {
        return pattern.equals("register") || pattern.startsWith("atlas/");
    }

    private static Http.Res error(boolean legacyStyle, int status, String message, String field) {
        if (legacyStyle) {
            JsonArray arr = new JsonArray();
            arr.add(message);
            return Http.Res.json(status, arr);
        }
        JsonObject body = Http.obj("message", message, "error", message);
        if (field != null) {
            JsonObject errors = new JsonObject();
            JsonArray list = new JsonArray();
            list.add(message);
            errors.add(field, list);
            body.add("errors", errors);
        }
        return Http.Res.json(status, body);
    }

    private static Http.Res envelope(JsonElement data) {
        return Http.Res.ok(Http.obj("data", data));
    }

    /** The user the Basic credentials name; 401 when they are missing (if required) or wrong. */
    private Store.User authenticate(Http.Req req, boolean required) {
        String header = req.header("authorization");
        if (header == null || !header.regionMatches(true, 0, "Basic ", 0, 6)) {
            if (required) {
                throw new Fail(401, "Unauthenticated.");
            }
            return null;
        }
        String decoded;
        try {
            decoded = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.ISO_8859_1);
        } catch (IllegalArgumentException e) {
            throw new Fail(401, "Unauthenticated.");
        }
        int colon = decoded.indexOf(':');
        if (colon < 0) {
            throw new Fail(401, "Unauthenticated.");
        }
        Store.User u = store.userByEmail(decoded.substring(0, colon));
        if (u == null || !u.password.equals(decoded.substring(colon + 1))) {
            throw new Fail(401, "These credentials do not match our records.");
        }
        return u;
    }

    /** The account named in the path, which the signed-in user must belong to (else 404). */
    private Store.Account account(Http.Req req) {
        Integer id = parseId(req.param("a"));
        Store.Account a = id == null ? null : store.accounts.get(id);
        if (a == null || req.user == null || !a.members.contains(req.user.id)) {
            throw new Fail(404, "Account not found.");
        }
        return a;
    }

    private static JsonObject item(Map<Integer, JsonObject> map, String idText, String what) {
        Integer id = parseId(idText);
        JsonObject o = id == null ? null : map.get(id);
        if (o == null) {
            throw new Fail(404, what + " not found.");
        }
        return o;
    }

    private Store.User self(Http.Req req) {
        Integer id = parseId(req.param("u"));
        if (id == null || req.user == null || id != req.user.id) {
            throw new Fail(404, "User not found.");
        }
        return req.user;
    }

    static Integer parseId(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String required(JsonObject body, String field, String... alternates) {
        String[] keys = new String[alternates.length + 1];
        keys[0] = field;
        System.arraycopy(alternates, 0, keys, 1, alternates.length);
        String value = Store.str(body, keys);
        if (value == null || value.trim().isEmpty()) {
            throw new Fail(422, "The " + field.replace('_', ' ') + " field is required.", field);
        }
        return value.trim();
    }

    /** Copies a body value onto a stored item when the body carries the key (under any of its names). */
    private static void copy(JsonObject body, JsonObject into, String target, String... sourceKeys) {
        for (String key : sourceKeys.length == 0 ? new String[]{target} : sourceKeys) {
            if (body.has(key)) {
                into.add(target, body.get(key).deepCopy());
                return;
            }
        }
    }

    /** Replaces a stored item's fields with an edited copy once every check has passed. */
    private static JsonObject commit(JsonObject stored, JsonObject edited) {
        for (String key : new ArrayList<>(stored.keySet())) {
            stored.remove(key);
        }
        for (Map.Entry<String, JsonElement> e : edited.entrySet()) {
            stored.add(e.getKey(), e.getValue());
        }
        return stored;
    }

    private static void copyInt(JsonObject body, JsonObject into, String target, String... sourceKeys) {
        for (String key : sourceKeys.length == 0 ? new String[]{target} : sourceKeys) {
            if (body.has(key)) {
                JsonElement e = body.get(key);
                if (e.isJsonNull()) {
                    into.add(target, JsonNull.INSTANCE);
                } else {
                    Integer v = Store.integer(body, key);
                    if (v == null) {
                        throw new Http.BadBody("The " + key.replace('_', ' ') + " must be a number.");
                    }
                    into.addProperty(target, v);
                }
                return;
            }
        }
    }

    // ============================================================================ users, session

    Store.User register(String first, String last, String phone, String email, String password) {
        Store.User u = store.createUser(email, password, first, last, phone);
        Store.Account a = store.createAccount(((first + " " + last).trim() + "'s account").trim(), u);
        addDocument(a, "Getting started", "Getting-started.pdf", "application/pdf",
                Pdf.onePage("Getting started with Sellavo",
                        "Welcome, " + (first == null ? email : first) + ".",
                        "This document is held by the Sellavo stand-in server for account " + a.id + "."));
        return u;
    }

    private Http.Res postRegister(Http.Req req) {
        JsonObject body = req.json();
        String first = required(body, "first_name", "firstname", "firstName");
        String last = required(body, "last_name", "lastname", "lastName");
        String email = required(body, "email");
        String password = required(body, "password");
        String confirmation = Store.str(body, "password_confirmation", "passwordConfirmation");
        String phone = Store.str(body, "phone", "phone_number", "phoneNumber");
        if (!EMAIL.matcher(email).matches()) {
            throw new Fail(422, "The email must be a valid email address.", "email");
        }
        if (store.userByEmail(email) != null) {
            throw new Fail(422, "The email has already been taken.", "email");
        }
        if (password.length() < 6) {
            throw new Fail(422, "The password must be at least 6 characters.", "password");
        }
        if (confirmation != null && !confirmation.equals(password)) {
            throw new Fail(422, "The password confirmation does not match.", "password");
        }
        Store.User u = register(first, last, phone, email, password);
        JsonObject out = new JsonObject();
        out.add("user", userJson(u));
        return Http.Res.ok(out);
    }

    private Http.Res postLogin(Http.Req req) {
        // Credentials travel in the Authorization header; a LoginRequest body, if any, must match them.
        JsonObject body = req.jsonOrEmpty();
        String email = Store.str(body, "email");
        String password = Store.str(body, "password");
        if (email != null && !email.equalsIgnoreCase(req.user.email) || password != null && !password.equals(req.user.password)) {
            throw new Fail(401, "These credentials do not match our records.");
        }
        store.log("user " + req.user.id + " logged in");
        JsonObject out = new JsonObject();
        out.add("user", userJson(req.user));
        return Http.Res.ok(out);
    }

    private Http.Res getAccounts(Http.Req req) {
        JsonObject out = new JsonObject();
        out.add("accounts", accountsJson(req.user));
        return Http.Res.ok(out);
    }

    private Http.Res getUser(Http.Req req) {
        JsonObject out = new JsonObject();
        out.add("user", userJson(req.user));
        return Http.Res.ok(out);
    }

    private Http.Res getInfoOverview(Http.Req req) {
        JsonObject out = new JsonObject();
        out.add("user", userJson(req.user));
        out.add("accounts", accountsJson(req.user));
        return Http.Res.ok(out);
    }

    private Http.Res getUserById(Http.Req req) {
        JsonObject out = new JsonObject();
        out.add("user", userJson(self(req)));
        return Http.Res.ok(out);
    }

    private Http.Res getUserInAccount(Http.Req req) {
        Store.Account a = account(req);
        Integer id = parseId(req.param("u"));
        if (id == null || !a.members.contains(id)) {
            throw new Fail(404, "User not found.");
        }
        JsonObject out = new JsonObject();
        out.add("data", userJson(store.users.get(id)));
        return Http.Res.ok(out);
    }

    private Http.Res getSettings(Http.Req req) {
        return envelope(self(req).settings.deepCopy());
    }

    private Http.Res putSettings(Http.Req req) {
        Store.User u = self(req);
        u.settings = req.json();
        store.log("changed settings of user " + u.id + ": " + Http.GSON.toJson(u.settings));
        return envelope(u.settings.deepCopy());
    }

    private Http.Res patchUser(Http.Req req) {
        Store.User u = self(req);
        JsonObject body = req.json();
        copy(body, u.profile, "first_name", "first_name", "firstname", "firstName");
        copy(body, u.profile, "last_name", "last_name", "lastname", "lastName");
        if (body.has("phone") || body.has("phone_number") || body.has("phoneNumber")) {
            String before = Store.str(u.profile, "phone");
            copy(body, u.profile, "phone", "phone", "phone_number", "phoneNumber");
            String after = Store.str(u.profile, "phone");
            if (before == null ? after != null : !before.equals(after)) {
                u.profile.addProperty("verified_phone", 0);
            }
        }
        copy(body, u.profile, "faa_107_number", "faa_107_number", "faa107Number");
        copy(body, u.profile, "faa_107_issued", "faa_107_issued", "faa107Issued");
        copy(body, u.profile, "faa_registration_number", "faa_registration_number");
        copy(body, u.profile, "faa_registration_expiration", "faa_registration_expiration");
        u.updatedAt = Store.now();
        store.log("changed user " + u.id + ": " + Http.GSON.toJson(u.profile));
        JsonObject out = new JsonObject();
        out.add("user", userJson(u));
        return Http.Res.ok(out);
    }

    private Http.Res getSetTimezone(Http.Req req) {
        Double lat = parseDouble(req.param("lat"));
        Double lng = parseDouble(req.param("lng"));
        if (lat == null || lng == null || Math.abs(lat) > 90 || Math.abs(lng) > 180) {
            throw new Fail(400, "Invalid coordinates.");
        }
        String tz = Sky.at(lat, lng, System.currentTimeMillis() / 1000, null).timezone;
        req.user.profile.addProperty("timezone", tz);
        store.log("changed timezone of user " + req.user.id + " to " + tz);
        return Http.Res.ok(Http.obj("timezone", tz, "status", "success", "message", "Timezone set to " + tz));
    }

    private Http.Res patchAccount(Http.Req req) {
        Store.Account a = account(req);
        JsonObject body = req.json();
        String bucket = required(body, "bucket");
        a.bucket = bucket;
        store.log("changed account " + a.id + ": bucket " + bucket);
        return Http.Res.ok(accountJson(a));
    }

    private Http.Res getTeamUsers(Http.Req req) {
        Store.Account a = account(req);
        JsonArray users = new JsonArray();
        for (int id : a.members) {
            Store.User u = store.users.get(id);
            JsonObject o = userJson(u);
            o.remove("accounts");
            o.addProperty("is_admin", a.members.indexOf(id) == 0 ? 1 : 0);
            int[] stats = pilotStats(u, a);
            o.addProperty("total_user_flights", stats[0]);
            o.addProperty("total_user_flight_time", stats[1]);
            o.add("pivot", Http.obj("account_id", a.id, "user_id", u.id));
            users.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("users", users);
        return Http.Res.ok(out);
    }

    private JsonArray accountsJson(Store.User u) {
        JsonArray arr = new JsonArray();
        for (int id : u.accountIds) {
            arr.add(accountJson(store.accounts.get(id)));
        }
        return arr;
    }

    private static JsonObject accountJson(Store.Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("name", a.name);
        o.addProperty("bucket", a.bucket);
        o.add("features", a.features.deepCopy());
        o.add("subscriptions", a.subscriptions.deepCopy());
        o.addProperty("created_at", a.createdAt);
        return o;
    }

    /** {flights, minutes} the user flew, in one account or (a == null) in all of theirs. */
    private int[] pilotStats(Store.User u, Store.Account only) {
        int flights = 0;
        int seconds = 0;
        for (int accountId : u.accountIds) {
            Store.Account a = store.accounts.get(accountId);
            if (only != null && a != only) {
                continue;
            }
            for (JsonObject f : a.flights.values()) {
                if (Integer.valueOf(u.id).equals(Store.integer(f, "user_id"))) {
                    flights++;
                    Integer d = Store.integer(f, "duration_in_seconds");
                    seconds += d == null ? 0 : d;
                }
            }
        }
        return new int[]{flights, seconds / 60};
    }

    JsonObject userJson(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        for (Map.Entry<String, JsonElement> e : u.profile.entrySet()) {
            o.add(e.getKey(), e.getValue().deepCopy());
        }
        o.addProperty("email", u.email);
        o.addProperty("username", u.email);
        // Older screens read the names without underscores and the phone as phone_number.
        o.add("firstname", u.profile.get("first_name").deepCopy());
        o.add("lastname", u.profile.get("last_name").deepCopy());
        o.add("phone_number", u.profile.get("phone").deepCopy());
        o.addProperty("friendly_faa_107_issued", friendlyDate(Store.str(u.profile, "faa_107_issued")));
        o.addProperty("friendly_faa_registration_expiration", friendlyDate(Store.str(u.profile, "faa_registration_expiration")));
        o.addProperty("friendly_faa_registration_date", friendlyDate(Store.str(u.profile, "faa_registration_expiration")));
        int[] stats = pilotStats(u, null);
        o.addProperty("total_user_flights", stats[0]);
        o.addProperty("total_user_flight_time", stats[1]);
        o.addProperty("is_admin", 0);
        for (int id : u.accountIds) {
            if (store.accounts.get(id).members.indexOf(u.id) == 0) {
                o.addProperty("is_admin", 1);
            }
        }
        o.addProperty("created_at", u.createdAt);
        o.addProperty("updated_at", u.updatedAt);
        o.add("accounts", accountsJson(u));
        return o;
    }

    private static String friendlyDate(String date) {
        if (date == null || date.length() < 10 || date.charAt(4) != '-') {
            return date;
        }
        return date.substring(5, 7) + "/" + date.substring(8, 10) + "/" + date.substring(0, 4);
    }

    // ---- phone verification ----

    private Http.Res postVerifyPhone(Http.Req req) {
        account(req);
        Store.User u = self(req);
        JsonObject body = req.jsonOrEmpty();
        String phone = Store.str(body, "phone", "phone_number");
        if (phone == null || phone.trim().isEmpty()) {
            phone = Store.str(u.profile, "phone");
        }
        if (phone == null || phone.replaceAll("[^0-9]", "").length() < 7) {
            throw new Fail(422, "The phone field must be a valid phone number.", "phone");
        }
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < server.codeLength; i++) {
            code.append(random.nextInt(10));
        }
        u.pendingCode = code.toString();
        u.lastCode = u.pendingCode;
        u.pendingPhone = phone.trim();
        u.codeExpiresAt = System.currentTimeMillis() + 10 * 60 * 1000;
        store.log("sent verification code " + u.pendingCode + " to " + u.pendingPhone + " for user " + u.id);
        return Http.Res.ok(Http.obj("status", "success", "message", "A code was sent to " + u.pendingPhone + "."));
    }

    private Http.Res postConfirmCode(Http.Req req) {
        account(req);
        Store.User u = self(req);
        String code = required(req.json(), "code");
        if (u.pendingCode == null || System.currentTimeMillis() > u.codeExpiresAt) {
            u.pendingCode = null;
            throw new Fail(404, "The verification code has expired.");
        }
        if (!u.pendingCode.equals(code)) {
            throw new Fail(409, "The verification code is wrong.", "code");
        }
        u.pendingCode = null;
        u.profile.addProperty("phone", u.pendingPhone);
        u.profile.addProperty("verified_phone", 1);
        u.updatedAt = Store.now();
        store.log("verified phone " + u.pendingPhone + " of user " + u.id);
        return Http.Res.ok(Http.obj("status", "success", "message", "Phone number verified."));
    }

    private Http.Res postReceipt(Http.Req req) {
        Store.Account a = account(req);
        JsonObject receipt = req.json();
        // The stand-in cannot check a purchase with the store, so a receipt is only kept: it
        // grants no feature.
        a.receipts.add(receipt);
        store.log("stored subscription receipt for account " + a.id + " (no feature granted): " + Http.GSON.toJson(receipt));
        return Http.Res.ok(Http.obj("status", "pending", "message", "The receipt was received and awaits verification."));
    }

    // ===================================================================================== assets

    private JsonObject flightStats(Store.Account a, String key, int id) {
        int flights = 0;
        int seconds = 0;
        String last = null;
        for (JsonObject f : a.flights.values()) {
            boolean uses;
            if ("battery".equals(key)) {
                uses = batteryIds(f).contains(id);
            } else {
                uses = Integer.valueOf(id).equals(Store.integer(f, key + "_id"));
            }
            if (uses) {
                flights++;
                Integer d = Store.integer(f, "duration_in_seconds");
                seconds += d == null ? 0 : d;
                String t = Store.str(f, "flight_time");
                if (t != null && (last == null || t.compareTo(last) > 0)) {
                    last = t;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("total_flights", flights);
        o.addProperty("total_flight_time", seconds / 60);
        o.addProperty("total_flight_hours", Math.round(seconds / 36.0) / 100.0);
        o.addProperty("last_flight", last);
        return o;
    }

    private static List<Integer> batteryIds(JsonObject flight) {
        List<Integer> out = new ArrayList<>();
        JsonElement ids = flight.get("battery_ids");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) {
                out.add(e.getAsInt());
            }
        }
        return out;
    }

    // ---- drones ----

    private JsonObject droneJson(Store.Account a, JsonObject d, boolean addReply) {
        JsonObject o = d.deepCopy();
        JsonObject stats = flightStats(a, "drone", d.get("id").getAsInt());
        for (Map.Entry<String, JsonElement> e : stats.entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        if (addReply) {
            // The add reply reads airworthy as a boolean, the list as 0/1.
            o.addProperty("airworthy", d.get("airworthy").getAsInt() == 1);
        }
        return o;
    }

    private Http.Res getDrones(Http.Req req) {
        Store.Account a = account(req);
        JsonArray arr = new JsonArray();
        for (JsonObject d : a.drones.values()) {
            arr.add(droneJson(a, d, false));
        }
        return Http.Res.ok(Http.obj("drones", arr));
    }

    private Http.Res postDrone(Http.Req req) {
        Store.Account a = account(req);
        JsonObject body = req.json();
        String identifier = Store.str(body, "identifier");
        if (identifier == null || identifier.trim().isEmpty()) {
            throw new Http.BadBody("The identifier field is required.");
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", store.nextId("drone"));
        d.addProperty("is_template", 0);
        d.addProperty("account_id", a.id);
        d.addProperty("user_id", req.user.id);
        d.addProperty("identifier", identifier.trim());
        d.add("custom_model", JsonNull.INSTANCE);
        copy(body, d, "aircraft_type");
        d.add("type", d.has("aircraft_type") ? d.get("aircraft_type") : JsonNull.INSTANCE);
        copyInt(body, d, "number_of_rotors");
        copy(body, d, "manufacturer");
        copy(body, d, "model");
        copy(body, d, "serial_number", "serial_number", "internal_serial_number");
        copy(body, d, "internal_serial_number", "internal_serial_number", "serial_number");
        copy(body, d, "faa_drone_id");
        copy(body, d, "commercial_status");
        d.add("commercial_registration_status", JsonNull.INSTANCE);
        copy(body, d, "propellers");
        copyInt(body, d, "weight_in_grams");
        d.add("control_unit", JsonNull.INSTANCE);
        d.add("default_speed_controllers", JsonNull.INSTANCE);
        d.add("speed_controllers", JsonNull.INSTANCE);
        d.addProperty("airworthy", 1);
        d.addProperty("retired", 0);
        d.add("maintenance_id", JsonNull.INSTANCE);
        d.addProperty("created_at", Store.now());
        d.addProperty("updated_at", Store.now());
        d.add("deleted_at", JsonNull.INSTANCE);
        store.put(a, a.drones, "drone", d);
        JsonArray reply = new JsonArray();
        reply.add(droneJson(a, d, true));
        return Http.Res.ok(reply);
    }

    private Http.Res patchDrone(Http.Req req) {
        Store.Account a = account(req);
        JsonObject stored = item(a.drones, req.param("d"), "Drone");
        JsonObject d = stored.deepCopy();
        JsonObject body = req.json();
        copy(body, d, "aircraft_type");
        if (body.has("aircraft_type")) {
            d.add("type", d.get("aircraft_type"));
        }
        copy(body, d, "identifier");
        if (Store.str(d, "identifier") == null || Store.str(d, "identifier").trim().isEmpty()) {
            throw new Http.BadBody("The identifier field is required.");
        }
        copy(body, d, "manufacturer");
        copy(body, d, "model");
        copy(body, d, "propellers");
        copyInt(body, d, "weight_in_grams");
        copyInt(body, d, "number_of_rotors");
        copy(body, d, "commercial_status");
        copy(body, d, "faa_drone_id");
        copy(body, d, "internal_serial_number", "internal_serial_number", "serial_number");
        copy(body, d, "serial_number", "serial_number", "internal_serial_number");
        d.addProperty("updated_at", Store.now());
        d = commit(stored, d);
        store.changed(a, "drone", d);
        return Http.Res.ok(droneJson(a, d, false));
    }

    private Http.Res getAirworthyToggle(Http.Req req) {
        Store.Account a = account(req);
        JsonObject d = item(a.drones, req.param("d"), "Drone");
        d.addProperty("airworthy", d.get("airworthy").getAsInt() == 1 ? 0 : 1);
        d.addProperty("updated_at", Store.now());
        store.changed(a, "drone", d);
        return Http.Res.ok(droneJson(a, d, false));
    }

    // ---- batteries ----

    private JsonObject batteryJson(Store.Account a, JsonObject b) {
        JsonObject o = b.deepCopy();
        JsonObject stats = flightStats(a, "battery", b.get("id").getAsInt());
        o.add("last_flown", stats.get("last_flight"));
        o.add("LastFlight", stats.get("last_flight"));
        o.add("total_flights", stats.get("total_flights"));
        return o;
    }

    private Http.Res getBatteries(Http.Req req) {
        Store.Account a = account(req);
        JsonArray arr = new JsonArray();
        for (JsonObject b : a.batteries.values()) {
            arr.add(batteryJson(a, b));
        }
        return Http.Res.ok(Http.obj("batteries", arr));
    }

    private Http.Res postBattery(Http.Req req) {
        Store.Account a = account(req);
        JsonObject body = req.json();
        String identifier = Store.str(body, "identifier");
        if (identifier == null || identifier.trim().isEmpty()) {
            throw new Http.BadBody("The identifier field is required.");
        }
        JsonObject b = new JsonObject();
        b.addProperty("id", store.nextId("battery"));
        b.addProperty("account_id", a.id);
        b.addProperty("user_id", req.user.id);
        b.addProperty("identifier", identifier.trim());
        copy(body, b, "manufacturer");
        copy(body, b, "model");
        b.add("chemistry", JsonNull.INSTANCE);
        copyInt(body, b, "capacity");
        copyInt(body, b, "cycles");
        copyInt(body, b, "crating", "crating", "c_rating");
        copy(body, b, "connector");
        copy(body, b, "serial_number", "serial_number", "internal_serial_number");
        copy(body, b, "internal_serial_number", "internal_serial_number", "serial_number");
        b.addProperty("retired", 0);
        b.addProperty("created_at", Store.now());
        b.addProperty("updated_at", Store.now());
        b.add("deleted_at", JsonNull.INSTANCE);
        store.put(a, a.batteries, "battery", b);
        JsonArray reply = new JsonArray();
        reply.add(batteryJson(a, b));
        return Http.Res.ok(reply);
    }

    private Http.Res patchBattery(Http.Req req) {
        Store.Account a = account(req);
        JsonObject stored = item(a.batteries, req.param("b"), "Battery");
        JsonObject b = stored.deepCopy();
        JsonObject body = req.json();
        copy(body, b, "identifier");
        if (Store.str(b, "identifier") == null || Store.str(b, "identifier").trim().isEmpty()) {
            throw new Http.BadBody("The identifier field is required.");
        }
        copy(body, b, "manufacturer");
        copy(body, b, "model");
        copyInt(body, b, "capacity");
        copyInt(body, b, "cycles");
        copyInt(body, b, "crating", "crating", "c_rating");
        copy(body, b, "connector");
        b.addProperty("updated_at", Store.now());
        b = commit(stored, b);
        store.changed(a, "battery", b);
        return Http.Res.ok(batteryJson(a, b));
    }

    // ---- locations ----

    private JsonObject locationJson(Store.Account a, JsonObject l) {
        JsonObject o = l.deepCopy();
        JsonObject last = null;
        for (JsonObject f : a.flights.values()) {
            if (l.get("id").getAsInt() == orZero(Store.integer(f, "location_id"))
                    && (last == null || Store.str(f, "flight_time").compareTo(Store.str(last, "flight_time")) > 0)) {
                last = f;
            }
        }
        o.add("last_flight_here", last == null ? JsonNull.INSTANCE : flightJson(a, last));
        return o;
    }

    private Http.Res getLocations(Http.Req req) {
        Store.Account a = account(req);
        JsonArray arr = new JsonArray();
        for (JsonObject l : a.locations.values()) {
            arr.add(locationJson(a, l));
        }
        return Http.Res.ok(Http.obj("locations", arr));
    }

    private void locationFields(JsonObject body, JsonObject l) {
        copy(body, l, "friendly_name");
        copy(body, l, "street_address", "street_address", "address");
        copy(body, l, "lat", "lat", "latitude");
        copy(body, l, "long", "long", "longitude");
        copy(body, l, "notes");
        for (String key : new String[]{"lat", "long"}) {
            String v = Store.str(l, key);
            if (v != null && !v.trim().isEmpty()) {
                Double n = parseDouble(v);
                if (n == null || Math.abs(n) > ("lat".equals(key) ? 90 : 180)) {
                    throw new Http.BadBody("The " + ("lat".equals(key) ? "latitude" : "longitude") + " is not valid.");
                }
            }
        }
        String name = Store.str(l, "friendly_name");
        if (name == null || name.trim().isEmpty()) {
            throw new Http.BadBody("The friendly name field is required.");
        }
    }

    private Http.Res postLocation(Http.Req req) {
        Store.Account a = account(req);
        JsonObject body = req.json();
        JsonObject l = new JsonObject();
        l.addProperty("id", store.nextId("location"));
        l.addProperty("account_id", a.id);
        l.addProperty("user_id", req.user.id);
        locationFields(body, l);
        l.addProperty("created_at", Store.now());
        l.addProperty("updated_at", Store.now());
        store.put(a, a.locations, "location", l);
        JsonArray reply = new JsonArray();
        reply.add(locationJson(a, l));
        return Http.Res.ok(reply);
    }

    private Http.Res patchLocation(Http.Req req) {
        Store.Account a = account(req);
        JsonObject stored = item(a.locations, req.param("l"), "Location");
        JsonObject l = stored.deepCopy();
        locationFields(req.json(), l);
        l.addProperty("updated_at", Store.now());
        l = commit(stored, l);
        store.changed(a, "location", l);
        return Http.Res.ok(locationJson(a, l));
    }

    // ---- documents ----

    JsonObject addDocument(Store.Account a, String friendlyName, String fileName, String mime, byte[] content) {
        int fileId = store.nextId("file");
        store.files.put(fileId, content);
        String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.US) : mime;
        JsonObject d = new JsonObject();
        d.addProperty("id", store.nextId("document"));
        d.addProperty("account_id", a.id);
        d.addProperty("friendly_name", friendlyName);
        d.addProperty("name", fileName);
        d.addProperty("mime", ext);
        d.addProperty("content_type", mime);
        d.addProperty("size", content.length);
        d.addProperty("file_id", fileId);
        Store.User owner = store.users.get(a.members.get(0));
        JsonObject by = new JsonObject();
        by.addProperty("id", owner.id);
        by.add("firstname", owner.profile.get("first_name"));
        by.add("lastname", owner.profile.get("last_name"));
        by.addProperty("email", owner.email);
        d.add("uploaded_by", by);
        d.addProperty("created_at", Store.now());
        d.addProperty("updated_at", Store.now());
        return store.put(a, a.documents, "document", d);
    }

    private Http.Res getDocuments(Http.Req req) {
        Store.Account a = account(req);
        String root = req.baseUrl.substring(0, req.baseUrl.length() - "api/".length());
        JsonArray arr = new JsonArray();
        for (JsonObject d : a.documents.values()) {
            JsonObject o = d.deepCopy();
            o.addProperty("url_view", root + "files/" + d.get("file_id").getAsInt() + "/" + Store.str(d, "name"));
            arr.add(o);
        }
        return Http.Res.ok(Http.obj("documents", arr));
    }

    /** GET /files/{id}/{name}: a file the server holds (document downloads carry no credentials). */
    Http.Res file(Http.Req req) {
        if (req.segments.isEmpty() || !"GET".equals(req.method) && !"HEAD".equals(req.method)) {
            return Http.Res.json(404, Http.obj("message", "Not found."));
        }
        if ("atlas".equals(req.segments.get(0)) && req.segments.size() == 2 && req.segments.get(1).endsWith(".png")) {
            String name = req.segments.get(1);
            byte[] png = server.atlas.thumbnail(name.substring(0, name.length() - 4));
            return png == null ? Http.Res.json(404, Http.obj("message", "Not found.")) : Http.Res.bytes("image/png", png);
        }
        Integer id = parseId(req.segments.get(0));
        byte[] content = id == null ? null : store.files.get(id);
        if (content == null) {
            return Http.Res.json(404, Http.obj("message", "File not found."));
        }
        String type = "application/octet-stream";
        for (Store.Account a : store.accounts.values()) {
            for (JsonObject d : a.documents.values()) {
                if (id.equals(Store.integer(d, "file_id"))) {
                    type = Store.str(d, "content_type");
                }
            }
        }
        String name = req.segments.size() > 1 ? req.segments.get(1) : "file";
        return Http.Res.bytes(type, content).header("Content-Disposition", "inline; filename=\"" + name + "\"");
    }

    // ---- checklists ----

    private static String checklistItems(JsonObject body, String key) {
        JsonElement e = body.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        String text = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        try {
            JsonElement parsed = new JsonParser().parse(text);
            if (!parsed.isJsonArray()) {
                throw new Http.BadBody("The checklist must be a JSON array of items.");
            }
        } catch (com.google.gson.JsonParseException ex) {
            throw new Http.BadBody("The checklist must be a JSON array of items.");
        }
        return text;
    }

    private JsonObject checklistJson(Store.Account a, JsonObject c, boolean addReply) {
        JsonObject o = c.deepCopy();
        String last = null;
        for (JsonObject done : a.completions.values()) {
            if (c.get("id").getAsInt() == orZero(Store.integer(done, "checklist_id"))) {
                String t = Store.str(done, "time_run");
                if (last == null || t.compareTo(last) > 0) {
                    last = t;
                }
            }
        }
        o.addProperty("lasthistory", last);
        String type = Store.str(c, "type");
        o.addProperty("type_pretty", prettyType(type));
        boolean shared = c.get("public").getAsInt() == 1;
        if (addReply) {
            o.addProperty("public", shared);
        }
        return o;
    }

    private static String prettyType(String type) {
        if (type == null) {
            return null;
        }
        switch (type) {
            case "pre":
                return "Pre-Flight";
            case "post":
                return "Post-Flight";
            case "in":
                return "In-Flight";
            case "maint":
                return "Maintenance";
            default:
                return type;
        }
    }

    private static int sharing(JsonObject body) {
        JsonElement e = body.has("public") ? body.get("public") : body.get("sharing");
        if (e == null || e.isJsonNull()) {
            return 0;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean()) {
            return e.getAsBoolean() ? 1 : 0;
        }
        return "1".equals(e.getAsString()) || "true".equalsIgnoreCase(e.getAsString()) ? 1 : 0;
    }

    private Http.Res getChecklists(Http.Req req) {
        Store.Account a = account(req);
        JsonArray arr = new JsonArray();
        for (JsonObject c : a.checklists.values()) {
            if (c.get("public").getAsInt() == 1 || req.user.id == c.get("user_id").getAsInt()) {
                arr.add(checklistJson(a, c, false));
            }
        }
        return Http.Res.ok(Http.obj("checklists", arr));
    }

    private Http.Res postChecklist(Http.Req req) {
        Store.Account a = account(req);
        JsonObject body = req.json();
        String title = Store.str(body, "title");
        String type = Store.str(body, "type");
        String items = checklistItems(body, "checklist");
        if (title == null || title.trim().isEmpty()) {
            throw new Http.BadBody("The title field is required.");
        }
        if (type == null || !type.matches("pre|post|in|maint")) {
            throw new Http.BadBody("The type must be one of pre, post, in, maint.");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", store.nextId("checklist"));
        c.addProperty("account_id", a.id);
        c.addProperty("user_id", req.user.id);
        c.add("drone_id", JsonNull.INSTANCE);
        c.addProperty("title", title.trim());
        c.addProperty("type", type);
        c.addProperty("checklist", items == null ? "[]" : items);
        c.addProperty("public", sharing(body));
        c.addProperty("created_at", Store.now());
        c.addProperty("updated_at", Store.now());
        store.put(a, a.checklists, "checklist", c);
        JsonArray reply = new JsonArray();
        reply.add(checklistJson(a, c, true));
        return Http.Res.ok(reply);
    }

    private Http.Res patchChecklist(Http.Req req) {
        Store.Account a = account(req);
        JsonObject stored = item(a.checklists, req.param("c"), "Checklist");
        JsonObject c = stored.deepCopy();
        JsonObject body = req.json();
        if (body.has("title")) {
            String title = Store.str(body, "title");
            if (title == null || title.trim().isEmpty()) {
                throw new Http.BadBody("The title field is required.");
            }
            c.addProperty("title", title.trim());
        }
        if (body.has("type")) {
            String type = Store.str(body, "type");
            if (type == null || !type.matches("pre|post|in|maint")) {
                throw new Http.BadBody("The type must be one of pre, post, in, maint.");
            }
            c.addProperty("type", type);
        }
        String items = checklistItems(body, body.has("checklist") ? "checklist" : "items");
        if (items != null) {
            c.addProperty("checklist", items);
        }
        if (body.has("public") || body.has("sharing")) {
            c.addProperty("public", sharing(body));
        }
        c.addProperty("updated_at", Store.now());
        c = commit(stored, c);
        store.changed(a, "checklist", c);
        return Http.Res.ok(checklistJson(a, c, false));
    }

    private Http.Res postCompletion(Http.Req req) {
        Store.Account a = account(req);
        JsonObject c = item(a.checklists, req.param("c"), "Checklist");
        JsonObject body = req.json();
        JsonObject done = new JsonObject();
        done.addProperty("id", store.nextId("checklist_completion"));
        done.addProperty("account_id", a.id);
        done.addProperty("user_id", req.user.id);
        done.add("checklist_id", c.get("id"));
        done.add("type", c.get("type"));
        done.add("checklist_name", c.get("title"));
        done.addProperty("pilot_name", (Store.str(req.user.profile, "first_name") + " " + Store.str(req.user.profile, "last_name")).trim());
        Double runValue = Store.number(body, "time_run");
        if (runValue == null && body.has("time_run") && !body.get("time_run").isJsonNull()) {
            throw new Http.BadBody("The time run must be a time in seconds.");
        }
        Long run = runValue == null ? null : (long) (double) runValue;
        // time_run arrives as epoch seconds and is kept as the date text the list shows.
        done.addProperty("time_run", Store.format(run == null || run <= 0 ? System.currentTimeMillis() : run * 1000L));
        copyInt(body, done, "drone_id");
        Integer drone = Store.integer(done, "drone_id");
        if (drone != null && drone > 0 && !a.drones.containsKey(drone)) {
            throw new Fail(404, "Drone not found.");
        }
        copy(body, done, "mission_id");
        copy(body, done, "latitude");
        copy(body, done, "longitude");
        copy(body, done, "notes");
        done.addProperty("created_at", Store.now());
        store.put(a, a.completions, "checklist completion", done);
        return Http.Res.ok(done);
    }

    private Http.Res getCompletions(Http.Req req) {
        Store.Account a = account(req);
        return Http.Res.ok(Http.obj("checklist_completions", Store.values(a.completions)));
    }

    // ===================================================================================== flights

    private JsonObject flightJson(Store.Account a, JsonObject f) {
        JsonObject o = f.deepCopy();
        o.remove("telemetry_files");
        JsonObject drone = a.drones.get(orZero(Store.integer(f, "drone_id")));
        o.add("drone_friendly_name", drone == null ? JsonNull.INSTANCE : drone.get("identifier"));
        JsonObject location = a.locations.get(orZero(Store.integer(f, "location_id")));
        o.add("location_friendly_name", location == null ? JsonNull.INSTANCE : location.get("friendly_name"));
        if (location != null) {
            o.add("street_address", location.get("street_address"));
        }
        List<String> names = new ArrayList<>();
        for (int id : batteryIds(f)) {
            JsonObject b = a.batteries.get(id);
            if (b != null) {
                names.add(Store.str(b, "identifier"));
            }
        }
        o.addProperty("battery_friendly_name", names.isEmpty() ? null : String.join(", ", names));
        Store.User pilot = store.users.get(orZero(Store.integer(f, "user_id")));
        o.addProperty("pilot_friendly_name", pilot == null ? null
                : (Store.str(pilot.profile, "first_name") + " " + Store.str(pilot.profile, "last_name")).trim());
        o.add("kpIndex", f.get("kp_index"));
        return o;
    }

    private void flightFields(Store.Account a, JsonObject body, JsonObject f) {
        if (body.has("flight_time")) {
            Double t = Store.number(body, "flight_time");
            if (t == null) {
                throw new Http.BadBody("The flight time must be a time in seconds.");
            }
            f.addProperty("flight_time", Store.format((long) (t * 1000)));
        }
        copyInt(body, f, "drone_id");
        Integer drone = Store.integer(f, "drone_id");
        if (drone != null && drone > 0 && !a.drones.containsKey(drone)) {
            throw new Fail(404, "Drone not found.");
        }
        if (body.has("battery_ids")) {
            JsonArray ids = new JsonArray();
            JsonElement e = body.get("battery_ids");
            List<String> parts = new ArrayList<>();
            if (e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) {
                    parts.add(x.getAsString());
                }
            } else if (!e.isJsonNull()) {
                // The modify body sends "7" or "[7, 9]".
                for (String p : e.getAsString().replaceAll("[\\[\\]\\s]", "").split(",")) {
                    if (!p.isEmpty()) {
                        parts.add(p);
                    }
                }
            }
            for (String p : parts) {
                Integer id = parseId(p);
                if (id == null) {
                    throw new Http.BadBody("The battery ids must be numbers.");
                }
                if (!a.batteries.containsKey(id)) {
                    throw new Fail(404, "Battery not found.");
                }
                ids.add(id);
            }
            f.add("battery_ids", ids);
            f.add("battery_id", ids.size() > 0 ? ids.get(0) : JsonNull.INSTANCE);
        }
        copyInt(body, f, "duration_in_seconds");
        Integer duration = Store.integer(f, "duration_in_seconds");
        if (duration != null && duration < 0) {
            throw new Http.BadBody("The duration must not be negative.");
        }
        copyInt(body, f, "location_id");
        Integer location = Store.integer(f, "location_id");
        if (location != null && location > 0 && !a.locations.containsKey(location)) {
            throw new Fail(404, "Location not found.");
        }
        copy(body, f, "lat", "lat", "latitude");
        copy(body, f, "long", "long", "longitude");
        copy(body, f, "notes");
        copy(body, f, "airmap_flight_id");
        if (body.has("kp_index")) {
            Double kp = Store.number(body, "kp_index");
            f.addProperty("kp_index", kp == null ? 0 : kp);
        }
    }

    /** Weather and airspace at the flight's place and time, kept with the flight. */
    private void attachConditions(Store.Account a, JsonObject f) {
        Double lat = parseDouble(Store.str(f, "lat"));
        Double lng = parseDouble(Store.str(f, "long"));
        if (lat == null || lng == null) {
            f.add("flightcondition", JsonNull.INSTANCE);
            return;
        }
        long when = Store.parse(Store.str(f, "flight_time")) / 1000;
        Sky.Conditions c = Sky.at(lat, lng, when, server.kpOverride);
        JsonObject fc = new JsonObject();
        fc.addProperty("id", f.get("id").getAsInt());
        fc.add("flight_id", f.get("id"));
        fc.add("location_id", f.get("location_id"));
        fc.addProperty("timezone", c.timezone);
        fc.addProperty("sunrise", c.today[0] == 0 ? null : Store.format(c.today[0] * 1000));
        fc.addProperty("sunset", c.today[1] == 0 ? null : Store.format(c.today[1] * 1000));
        fc.addProperty("summary", c.summary);
        fc.addProperty("lowtemp", Sky.round1(c.temperature - 4));
        fc.addProperty("hightemp", Sky.round1(c.temperature + 4));
        fc.addProperty("temperature", c.temperature);
        fc.addProperty("temperature_feels_like", c.apparent);
        fc.addProperty("humidity", c.humidity);
        fc.addProperty("windspeed", c.windSpeed);
        fc.addProperty("winddirection", (int) c.windBearing);
        fc.addProperty("airspace_date", Store.str(f, "flight_time"));
        fc.addProperty("kpindex", String.valueOf(c.kpIndex));
        fc.addProperty("dewpoint", String.valueOf(c.dewPoint));
        JsonObject data = new JsonObject();
        JsonArray advisories = new JsonArray();
        String worst = "green";
        double nearest = -1;
        for (Geo.Airspace s : server.geo.airspaceNear(lat, lng)) {
            String color = Geo.color(s, lat, lng);
            if (Geo.rank(color) > Geo.rank(worst)) {
                worst = color;
            }
            double d = Geo.distance(lat, lng, s.lat, s.lng);
            if (nearest < 0 || d < nearest) {
                nearest = d;
            }
            advisories.add(Http.obj("name", s.name, "type", s.type, "color", color, "latitude", s.lat, "longitude", s.lng));
        }
        data.addProperty("max_safe_distance", nearest < 0 ? null : String.valueOf(Math.round(nearest)));
        data.addProperty("advisory_color", worst);
        data.add("advisories", advisories);
        fc.add("airspace", Http.obj("data", data));
        f.add("flightcondition", fc);
    }

    private Http.Res postFlight(Http.Req req) {
        Store.Account a = account(req);
        JsonObject body = req.jsonOrEmpty();
        if (body.entrySet().isEmpty()) {
            // getFlightDetail and startTelemetry post here with no body: nothing to log, so the
            // answer is the account's flights, newest first, and nothing is stored.
            JsonArray all = new JsonArray();
            for (JsonObject f : flightsNewestFirst(a)) {
                all.add(flightJson(a, f));
            }
            return Http.Res.ok(all);
        }
        JsonObject f = new JsonObject();
        f.addProperty("id", store.nextId("flight"));
        f.addProperty("account_id", a.id);
        Integer pilot = Store.integer(body, "user_id");
        if (pilot != null && !a.members.contains(pilot)) {
            throw new Fail(404, "User not found.");
        }
        f.addProperty("user_id", pilot == null ? req.user.id : pilot);
        f.add("drone_id", JsonNull.INSTANCE);
        f.add("battery_ids", new JsonArray());
        f.add("battery_id", JsonNull.INSTANCE);
        f.add("lat", JsonNull.INSTANCE);
        f.add("long", JsonNull.INSTANCE);
        f.addProperty("flight_time", Store.now());
        f.add("location_id", JsonNull.INSTANCE);
        f.addProperty("duration_in_seconds", 0);
        f.add("notes", JsonNull.INSTANCE);
        f.add("airmap_flight_id", JsonNull.INSTANCE);
        f.addProperty("kp_index", 0);
        f.addProperty("source", "log");
        flightFields(a, body, f);
        f.addProperty("created_at", Store.now());
        f.addProperty("updated_at", Store.now());
        f.add("deleted_at", JsonNull.INSTANCE);
        attachConditions(a, f);
        f.add("telemetry_files", new JsonArray());
        store.put(a, a.flights, "flight", f);
        JsonArray reply = new JsonArray();
        reply.add(flightJson(a, f));
        return Http.Res.ok(reply);
    }

    private Http.Res patchFlight(Http.Req req) {
        Store.Account a = account(req);
        JsonObject stored = item(a.flights, req.param("f"), "Flight");
        JsonObject f = stored.deepCopy();
        flightFields(a, req.json(), f);
        f.addProperty("updated_at", Store.now());
        attachConditions(a, f);
        f = commit(stored, f);
        store.changed(a, "flight", f);
        return Http.Res.ok(flightJson(a, f));
    }

    private List<JsonObject> flightsNewestFirst(Store.Account a) {
        List<JsonObject> list = new ArrayList<>(a.flights.values());
        list.sort(Comparator.comparing((JsonObject f) -> Store.str(f, "flight_time")).reversed()
                .thenComparing(f -> -f.get("id").getAsInt()));
        return list;
    }

    private Http.Res getAllFlights(Http.Req req) {
        Store.Account a = account(req);
        JsonArray arr = new JsonArray();
        for (JsonObject f : flightsNewestFirst(a)) {
            arr.add(flightJson(a, f));
        }
        return Http.Res.ok(Http.obj("flights", arr));
    }

    private Http.Res getFlightPage(Http.Req req) {
        Store.Account a = account(req);
        Integer limit = parseId(req.query.getOrDefault("limit", "50"));
        Integer offset = parseId(req.query.getOrDefault("offset", "0"));
        if (limit == null || offset == null || limit < 1 || offset < 0) {
            throw new Fail(400, "The limit and offset must be whole numbers.");
        }
        List<JsonObject> list = flightsNewestFirst(a);
        JsonArray arr = new JsonArray();
        for (int i = offset; i < Math.min(list.size(), offset + limit); i++) {
            arr.add(flightJson(a, list.get(i)));
        }
        JsonObject out = Http.obj("flights", arr);
        out.addProperty("total", list.size());
        out.addProperty("limit", limit);
        out.addProperty("offset", offset);
        return Http.Res.ok(out);
    }

    private Http.Res getFlightSummary(Http.Req req) {
        Store.Account a = account(req);
        List<JsonObject> list = flightsNewestFirst(a);
        JsonObject out = new JsonObject();
        out.addProperty("total_flights", String.valueOf(list.size()));
        out.addProperty("last_flight_date", list.isEmpty() ? null : Store.str(list.get(0), "flight_time"));
        return Http.Res.ok(out);
    }

    private Http.Res getMissions(Http.Req req) {
        Store.Account a = account(req);
        JsonArray arr = new JsonArray();
        for (JsonObject m : a.missions.values()) {
            JsonObject o = m.deepCopy();
            JsonObject loc = a.locations.get(orZero(Store.integer(m, "location_id")));
            o.add("location", loc == null ? JsonNull.INSTANCE : locationJson(a, loc));
            Store.User pilot = store.users.get(orZero(Store.integer(m, "lead_pilot_id")));
            o.add("pilot", pilot == null ? JsonNull.INSTANCE : userJson(pilot));
            if (pilot != null) {
                o.getAsJsonObject("pilot").remove("accounts");
            }
            arr.add(o);
        }
        return Http.Res.ok(Http.obj("missions", arr));
    }

    JsonObject addMission(Store.Account a, String name, String status, String starts, String ends,
                          Integer locationId, Integer pilotUserId) {
        JsonObject m = new JsonObject();
        m.addProperty("id", store.nextId("mission"));
        m.addProperty("account_id", a.id);
        m.addProperty("name", name);
        m.addProperty("status", status);
        m.addProperty("starts", starts);
        m.addProperty("ends", ends);
        m.addProperty("location_id", locationId);
        m.addProperty("lead_pilot_id", pilotUserId);
        m.addProperty("created_at", Store.now());
        return store.put(a, a.missions, "mission", m);
    }

    // ---- telemetry ----

    private Http.Res postImportFile(Http.Req req) {
        Store.Account a = account(req);
        JsonObject f = item(a.flights, req.param("f"), "Flight");
        Multipart parts = Multipart.parse(req.contentType, req.body);
        if (parts == null || parts.file == null) {
            throw new Fail(400, "A multipart body with a file part is required.");
        }
        String type = parts.fields.getOrDefault("type", "flight-deck-overview");
        List<String> lines = new ArrayList<>();
        for (String line : new String(parts.file, StandardCharsets.UTF_8).split("\\r?\\n")) {
            if (!line.trim().isEmpty()) {
                lines.add(line);
            }
        }
        if (lines.isEmpty()) {
            throw new Fail(400, "The file is empty.");
        }
        JsonObject file = new JsonObject();
        file.addProperty("type", type);
        file.addProperty("filename", parts.fileName);
        file.addProperty("header", lines.get(0));
        file.addProperty("rows", lines.size() - 1);
        JsonArray rows = new JsonArray();
        for (String line : lines.subList(1, lines.size())) {
            rows.add(line);
        }
        file.add("data", rows);
        file.addProperty("imported_at", Store.now());
        f.getAsJsonArray("telemetry_files").add(file);
        f.addProperty("imported", 1);
        store.log("imported " + type + " (" + (lines.size() - 1) + " rows, " + parts.fileName + ") into flight "
                + f.get("id").getAsInt() + " of account " + a.id);
        return Http.Res.ok(Http.obj("status", 2000, "message", parts.fileName + " imported."));
    }

    private Http.Res getAnalyze(Http.Req req) {
        Store.Account a = account(req);
        JsonObject f = item(a.flights, req.param("f"), "Flight");
        JsonArray files = f.getAsJsonArray("telemetry_files");
        if (files.size() == 0) {
            return Http.Res.ok(Http.obj("status", 4004, "message", "No telemetry has been imported for this flight yet."));
        }
        JsonObject analysis = new JsonObject();
        for (JsonElement e : files) {
            JsonObject file = e.getAsJsonObject();
            String[] header = Store.str(file, "header").split(",");
            JsonObject columns = new JsonObject();
            for (int col = 0; col < header.length; col++) {
                double min = Double.MAX_VALUE;
                double max = -Double.MAX_VALUE;
                int count = 0;
                for (JsonElement row : file.getAsJsonArray("data")) {
                    String[] cells = row.getAsString().split(",");
                    Double v = col < cells.length ? parseDouble(cells[col]) : null;
                    if (v != null) {
                        min = Math.min(min, v);
                        max = Math.max(max, v);
                        count++;
                    }
                }
                if (count > 0) {
                    columns.add(header[col].trim(), Http.obj("min", min, "max", max, "samples", count));
                }
            }
            analysis.add(Store.str(file, "type"), Http.obj("rows", file.get("rows"), "columns", columns));
        }
        f.add("analysis", analysis);
        store.changed(a, "flight", f);
        JsonObject out = Http.obj("status", 2000, "message", "Flight analyzed.");
        out.add("analysis", analysis);
        return Http.Res.ok(out);
    }

    private Http.Res postLiveFlight(Http.Req req) {
        Store.Account a = account(req);
        JsonObject body = req.json();
        Double lat = parseDouble(Store.str(body, "latitude"));
        Double lng = parseDouble(Store.str(body, "longitude"));
        if (lat == null || lng == null || Math.abs(lat) > 90 || Math.abs(lng) > 180) {
            throw new Http.BadBody("The latitude and longitude are required.");
        }
        JsonObject live = new JsonObject();
        int id = store.nextId("liveflight");
        live.addProperty("id", id);
        live.addProperty("liveflight_id", id);
        live.addProperty("account_id", a.id);
        live.addProperty("user_id", req.user.id);
        live.addProperty("latitude", lat);
        live.addProperty("longitude", lng);
        live.addProperty("status", "live");
        live.addProperty("started_at", Store.now());
        live.add("ended_at", JsonNull.INSTANCE);
        live.add("points", new JsonArray());
        store.put(a, a.liveFlights, "liveflight", live);
        JsonObject view = live.deepCopy();
        view.remove("points");
        return Http.Res.ok(Http.obj("liveflight", view));
    }

    /** A live flight of the user's accounts by id (the path slot or the body's liveflight_id). */
    private JsonObject[] findLive(Store.User u, Integer id) {
        if (id == null) {
            return null;
        }
        for (int accountId : u.accountIds) {
            Store.Account a = store.accounts.get(accountId);
            JsonObject live = a.liveFlights.get(id);
            if (live != null) {
                return new JsonObject[]{live, Http.obj("account", a.id)};
            }
        }
        return null;
    }

    private Http.Res postLiveTelemetry(Http.Req req) {
        JsonObject body = req.json();
        Integer slot = parseId(req.param("a"));
        Integer id = Store.integer(body, "liveflight_id");
        JsonObject[] found = findLive(req.user, id);
        if (found == null && slot != null && req.user.accountIds.contains(slot)) {
            // No id in the body: the account's newest live flight that is still open.
            JsonObject newest = null;
            for (JsonObject l : store.accounts.get(slot).liveFlights.values()) {
                if ("live".equals(Store.str(l, "status"))) {
                    newest = l;
                }
            }
            found = newest == null ? null : new JsonObject[]{newest, Http.obj("account", slot)};
        }
        if (found == null) {
            found = findLive(req.user, slot);
        }
        if (found == null) {
            throw new Fail(404, "Live flight not found.");
        }
        JsonObject live = found[0];
        if (!"live".equals(Store.str(live, "status"))) {
            throw new Fail(400, "The live flight has ended.");
        }
        JsonObject point = body.deepCopy();
        point.addProperty("received_at", Store.now());
        live.getAsJsonArray("points").add(point);
        store.log("stored telemetry point " + live.getAsJsonArray("points").size() + " of live flight "
                + live.get("id").getAsInt() + ": " + Http.GSON.toJson(body));
        return Http.Res.ok(Http.obj("status", "success", "points", live.getAsJsonArray("points").size()));
    }

    private Http.Res getEndLiveFlight(Http.Req req) {
        Integer slot = parseId(req.param("a"));
        Integer id = parseId(req.param("id"));
        JsonObject[] found = null;
        if (slot != null && req.user.accountIds.contains(slot)) {
            JsonObject live = id == null ? null : store.accounts.get(slot).liveFlights.get(id);
            found = live == null ? null : new JsonObject[]{live};
        }
        if (found == null) {
            found = findLive(req.user, id);
        }
        if (found == null) {
            found = findLive(req.user, slot);
        }
        if (found == null) {
            throw new Fail(404, "Live flight not found.");
        }
        JsonObject live = found[0];
        live.addProperty("status", "ended");
        live.addProperty("ended_at", Store.now());
        store.log("ended live flight " + live.get("id").getAsInt() + " after "
                + live.getAsJsonArray("points").size() + " telemetry points");
        JsonObject view = live.deepCopy();
        view.remove("points");
        view.addProperty("points", live.getAsJsonArray("points").size());
        return Http.Res.ok(Http.obj("liveflight", view));
    }

    // ---- Kp ----

    private Http.Res getKp(Http.Req req) {
        long now = System.currentTimeMillis() / 1000;
        double kp = server.kpOverride != null ? server.kpOverride : Sky.kpIndex(now);
        JsonObject out = new JsonObject();
        out.addProperty("kpindex", (float) kp);
        out.addProperty("age_in_minutes", (int) ((now % 3600) / 60));
        return Http.Res.ok(out);
    }

    // ===================================================================================== atlas

    private Http.Res getAccountMapbox(Http.Req req) {
        account(req);
        return envelope(server.atlas.mapbox(req.baseUrl));
    }

    private Http.Res getStyleSpec(Http.Req req) {
        if (req.param("a") != null) {
            account(req);
        }
        String style = req.query.get("style");
        if (style == null || style.isEmpty()) {
            throw new Fail(422, "The style parameter is required.", "style");
        }
        JsonObject spec = server.atlas.styleSpec(style, req.query.get("sources"), req.baseUrl);
        if (spec == null) {
            throw new Fail(404, "Map style not found.");
        }
        return Http.Res.ok(spec);
    }

    /** A map tile of a style or source (the server holds one flat-coloured image per layer). */
    private Http.Res getTile(Http.Req req) {
        byte[] png = server.atlas.thumbnail(req.param("id"));
        if (png == null) {
            throw new Fail(404, "Map layer not found.");
        }
        return Http.Res.bytes("image/png", png);
    }

    private Http.Res postAdvisories(Http.Req req) {
        account(req);
        JsonObject body = req.json();
        double[] point = Airspace.pointOf(body);
        if (point == null) {
            throw new Fail(422, "The geometry must be a GeoJSON point or polygon.", "geometry");
        }
        return envelope(Airspace.advisories(server.geo, point[0], point[1], body.get("geometry")));
    }

    private Http.Res getNimbus(Http.Req req) {
        Double lat = parseDouble(req.query.get("lat"));
        Double lng = parseDouble(req.query.get("long"));
        if (lat == null || lng == null || Math.abs(lat) > 90 || Math.abs(lng) > 180) {
            throw new Fail(422, "The lat and long parameters must be coordinates.", "lat");
        }
        return envelope(forecastJson(Sky.at(lat, lng, System.currentTimeMillis() / 1000, server.kpOverride)));
    }

    static JsonObject forecastJson(Sky.Conditions c) {
        JsonObject o = new JsonObject();
        o.addProperty("latitude", c.latitude);
        o.addProperty("longitude", c.longitude);
        o.addProperty("altitude", c.altitude);
        o.addProperty("timezone", c.timezone);
        o.addProperty("timestamp", c.time);
        o.addProperty("overview", c.summary);
        o.addProperty("icon", c.icon);
        o.addProperty("humidity", c.humidity);
        o.addProperty("density_altitude", c.densityAltitude);
        o.add("advisories", Sky.advisories(c));
        JsonObject daylight = new JsonObject();
        daylight.add("current", Http.obj("sunrise_timestamp", c.today[0], "sunset_timestamp", c.today[1]));
        daylight.add("next", Http.obj("sunrise_timestamp", c.tomorrow[0], "sunset_timestamp", c.tomorrow[1]));
        o.add("daylight", daylight);
        o.add("temperature", Http.obj("actual", c.temperature, "apparent", c.apparent, "dew_point", c.dewPoint));
        o.add("wind", Http.obj("speed", c.windSpeed, "gust", c.windGust, "bearing", c.windBearing, "direction", c.windDirection));
        o.add("visibility", Http.obj("distance", c.visibility, "fog", c.fog));
        o.add("clouds", Http.obj("cover", c.cloudCover, "altitude", c.cloudAltitudeFeet));
        o.add("precipitation", Http.obj("intensity", c.precipIntensity, "probability", c.precipProbability, "type", c.precipType));
        o.add("air", Http.obj("pressure", c.pressure, "density", c.airDensity));
        o.add("planetary", Http.obj("kp-index", c.kpIndex));
        return o;
    }

    // ================================================================================ video rooms

    private Http.Res getRooms(Http.Req req) {
        Store.Account a = account(req);
        JsonArray arr = new JsonArray();
        for (JsonObject r : a.rooms.values()) {
            if ("in-progress".equals(Store.str(r, "status"))) {
                arr.add(roomJson(r));
            }
        }
        return Http.Res.ok(Http.obj("rooms", arr));
    }

    private static JsonObject roomJson(JsonObject r) {
        JsonObject o = r.deepCopy();
        o.remove("participants");
        o.addProperty("id", String.valueOf(r.get("id").getAsInt()));
        for (String key : new String[]{"created_at", "updated_at", "deleted_at"}) {
            String date = Store.str(r, key);
            o.add(key, date == null ? JsonNull.INSTANCE
                    : Http.obj("date", date + ".000000", "timezone_type", 3, "timezone", "UTC"));
        }
        return o;
    }

    private Http.Res postCreateRoom(Http.Req req) {
        Store.Account a = account(req);
        JsonObject body = req.json();
        Double lat = Store.number(body, "latitude");
        Double lng = Store.number(body, "longitude");
        if (lat == null || lng == null || Math.abs(lat) > 90 || Math.abs(lng) > 180) {
            throw new Fail(422, "The latitude and longitude are required.", "latitude");
        }
        int id = store.nextId("room");
        String name = "room-" + a.id + "-" + id + "-" + Long.toHexString(random.nextLong() & 0xffffffL);
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("name", name);
        r.addProperty("status", "in-progress");
        JsonObject meta = new JsonObject();
        meta.addProperty("account_id", String.valueOf(a.id));
        meta.addProperty("user_id", String.valueOf(req.user.id));
        meta.add("quality", JsonNull.INSTANCE);
        Integer quality = Store.integer(body, "quality");
        if (quality != null) {
            meta.addProperty("quality", quality);
        }
        meta.addProperty("latitude", lat);
        meta.addProperty("longitude", lng);
        meta.addProperty("nonce", random.nextInt(1_000_000));
        r.add("meta", meta);
        r.addProperty("created_at", Store.now());
        r.addProperty("updated_at", Store.now());
        r.add("deleted_at", JsonNull.INSTANCE);
        r.add("participants", new JsonArray());
        store.put(a, a.rooms, "video room", r);
        return Http.Res.ok(Http.obj("name", name));
    }

    private JsonObject room(Store.Account a, JsonObject body) {
        String name = required(body, "room");
        for (JsonObject r : a.rooms.values()) {
            if (name.equals(Store.str(r, "name"))) {
                return r;
            }
        }
        throw new Fail(404, "Room not found.");
    }

    private Http.Res postAccessRoom(Http.Req req) {
        Store.Account a = account(req);
        JsonObject r = room(a, req.json());
        if (!"in-progress".equals(Store.str(r, "status"))) {
            throw new Fail(404, "The room has ended.");
        }
        // A Twilio access token: a JWT whose grants name the participant ("<account>:<user>") and
        // admit it to this room only, for an hour. Its signature is random: nothing here checks it.
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        JsonObject grants = Http.obj("identity", a.id + ":" + req.user.id, "video", Http.obj("room", Store.str(r, "name")));
        String token = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(Http.GSON.toJson(Http.obj("grants", grants,
                        "exp", System.currentTimeMillis() / 1000 + 3600)).getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(Long.toHexString(random.nextLong()).getBytes(StandardCharsets.UTF_8));
        r.getAsJsonArray("participants").add(Http.obj("user_id", req.user.id, "joined_at", Store.now()));
        store.log("user " + req.user.id + " joined video room " + Store.str(r, "name"));
        return Http.Res.ok(Http.obj("room", Store.str(r, "name"), "token", token));
    }

    private Http.Res postCompleteRoom(Http.Req req) {
        Store.Account a = account(req);
        JsonObject r = room(a, req.json());
        r.addProperty("status", "completed");
        r.addProperty("updated_at", Store.now());
        store.changed(a, "video room", r);
        return Http.Res.ok(Http.obj("status", "completed", "message", "Room completed."));
    }

    // =============================================================================== integrations

    private static JsonObject integrationJson(JsonObject i) {
        JsonObject o = i.deepCopy();
        o.remove("authentication");
        o.remove("refresh");
        return o;
    }

    private static JsonObject integrationReply(JsonObject i) {
        JsonObject o = integrationJson(i);
        // The add/update reply reads enabled as a boolean, the lists as 0/1.
        o.addProperty("enabled", i.get("enabled").getAsInt() == 1);
        return o;
    }

    private Http.Res getIntegrations(Http.Req req) {
        Store.Account a = account(req);
        JsonArray arr = new JsonArray();
        for (JsonObject i : a.integrations.values()) {
            arr.add(integrationJson(i));
        }
        return Http.Res.ok(arr);
    }

    private Http.Res getIntegration(Http.Req req) {
        Store.Account a = account(req);
        return Http.Res.ok(integrationJson(item(a.integrations, req.param("i"), "Integration")));
    }

    private static int enabledValue(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean()) {
            return e.getAsBoolean() ? 1 : 0;
        }
        if (e.isJsonPrimitive()) {
            String s = e.getAsString();
            if ("1".equals(s) || "true".equalsIgnoreCase(s)) {
                return 1;
            }
            if ("0".equals(s) || "false".equalsIgnoreCase(s)) {
                return 0;
            }
        }
        throw new Fail(422, "The enabled field must be true or false.", "enabled");
    }

    private Http.Res postIntegration(Http.Req req) {
        Store.Account a = account(req);
        JsonObject body = req.json();
        String token = required(body, "authentication");
        if (!store.djiTokens.containsKey(token)) {
            throw new Fail(422, "The DJI authentication is not valid.", "authentication");
        }
        String identifier = required(body, "identifier");
        Integer owner = Store.integer(body, "user_id");
        return Http.Res.ok(integrationReply(addIntegration(a, owner == null ? req.user.id : owner, token, identifier, body)));
    }

    JsonObject addIntegration(Store.Account a, int userId, String token, String identifier, JsonObject body) {
        JsonObject i = new JsonObject();
        i.addProperty("id", store.nextId("integration"));
        i.addProperty("account_id", a.id);
        i.addProperty("user_id", userId);
        i.addProperty("type_id", 1);
        i.addProperty("enabled", body.has("enabled") ? enabledValue(body.get("enabled")) : 1);
        String title = Store.str(body, "title");
        i.addProperty("title", title == null ? "DJI - " + identifier : title);
        i.addProperty("identifier", identifier);
        i.add("error", JsonNull.INSTANCE);
        i.addProperty("authentication", token);
        copy(body, i, "refresh");
        i.addProperty("created_at", Store.now());
        i.addProperty("updated_at", Store.now());
        i.add("deleted_at", JsonNull.INSTANCE);
        return store.put(a, a.integrations, "integration", i);
    }

    private Http.Res patchIntegration(Http.Req req) {
        Store.Account a = account(req);
        JsonObject stored = item(a.integrations, req.param("i"), "Integration");
        JsonObject i = stored.deepCopy();
        JsonObject body = req.json();
        if (body.has("authentication")) {
            String token = Store.str(body, "authentication");
            if (token == null || !store.djiTokens.containsKey(token)) {
                throw new Fail(422, "The DJI authentication is not valid.", "authentication");
            }
            i.addProperty("authentication", token);
            i.add("error", JsonNull.INSTANCE);
        }
        if (body.has("enabled")) {
            i.addProperty("enabled", enabledValue(body.get("enabled")));
        }
        copy(body, i, "title");
        copy(body, i, "identifier");
        copy(body, i, "refresh");
        i.addProperty("updated_at", Store.now());
        i = commit(stored, i);
        store.changed(a, "integration", integrationJson(i));
        return Http.Res.ok(integrationReply(i));
    }

    private Http.Res postSync(Http.Req req) {
        Store.Account a = account(req);
        JsonObject i = item(a.integrations, req.param("i"), "Integration");
        if (i.get("enabled").getAsInt() != 1) {
            throw new Fail(409, "The integration is disabled.");
        }
        int count = 0;
        for (JsonObject f : a.integrationFlights.values()) {
            if (i.get("id").getAsInt() == f.get("integration_id").getAsInt()
                    && "queued".equals(Store.str(f, "status"))) {
                importIntegrationFlight(a, f);
                count++;
            }
        }
        i.addProperty("last_sync", Store.now());
        i.addProperty("updated_at", Store.now());
        store.log("synced integration " + i.get("id").getAsInt() + ": " + count + " flights imported");
        return Http.Res.ok(Http.obj("status", "success", "message", count + " flights synced."));
    }

    /** Turns a pending integration flight into a flight log of the account. */
    private void importIntegrationFlight(Store.Account a, JsonObject inf) {
        JsonObject f = new JsonObject();
        f.addProperty("id", store.nextId("flight"));
        f.addProperty("account_id", a.id);
        JsonObject integration = a.integrations.get(inf.get("integration_id").getAsInt());
        f.add("user_id", integration.get("user_id"));
        f.add("drone_id", JsonNull.INSTANCE);
        f.add("battery_ids", new JsonArray());
        f.add("battery_id", JsonNull.INSTANCE);
        f.add("lat", JsonNull.INSTANCE);
        f.add("long", JsonNull.INSTANCE);
        f.add("flight_time", inf.get("created_at"));
        f.add("location_id", JsonNull.INSTANCE);
        f.addProperty("duration_in_seconds", 0);
        f.addProperty("notes", "Imported from " + Store.str(integration, "title") + ": " + Store.str(inf, "identifier"));
        f.add("airmap_flight_id", JsonNull.INSTANCE);
        f.addProperty("kp_index", 0);
        f.addProperty("source", "integration");
        f.add("flightcondition", JsonNull.INSTANCE);
        f.add("telemetry_files", new JsonArray());
        f.addProperty("created_at", Store.now());
        f.addProperty("updated_at", Store.now());
        f.add("deleted_at", JsonNull.INSTANCE);
        store.put(a, a.flights, "flight", f);
        inf.add("flight_id", f.get("id"));
        inf.addProperty("status", "imported");
        inf.addProperty("locked", 1);
        inf.addProperty("updated_at", Store.now());
    }

    JsonObject addIntegrationFlight(Store.Account a, int integrationId, String identifier) {
        if (!a.integrations.containsKey(integrationId)) {
            throw new IllegalArgumentException("No integration " + integrationId + " in account " + a.id);
        }
        JsonObject f = new JsonObject();
        f.addProperty("id", store.nextId("integration_flight"));
        f.addProperty("account_id", a.id);
        f.addProperty("integration_id", integrationId);
        f.addProperty("flight_id", 0);
        f.addProperty("identifier", identifier);
        f.add("error", JsonNull.INSTANCE);
        f.addProperty("locked", 0);
        f.addProperty("status", "queued");
        f.addProperty("created_at", Store.now());
        f.addProperty("updated_at", Store.now());
        f.add("deleted_at", JsonNull.INSTANCE);
        return store.put(a, a.integrationFlights, "integration flight", f);
    }

    private Http.Res getIntegrationFlights(Http.Req req) {
        Store.Account a = account(req);
        return Http.Res.ok(Store.values(a.integrationFlights).deepCopy());
    }

    private Http.Res postResetIntegrationFlight(Http.Req req) {
        Store.Account a = account(req);
        JsonObject f = item(a.integrationFlights, req.param("f"), "Integration flight");
        Integer flightId = Store.integer(f, "flight_id");
        if (flightId != null && flightId > 0) {
            a.flights.remove(flightId);
        }
        f.addProperty("flight_id", 0);
        f.addProperty("status", "queued");
        f.addProperty("locked", 0);
        f.add("error", JsonNull.INSTANCE);
        f.addProperty("updated_at", Store.now());
        store.changed(a, "integration flight", f);
        return Http.Res.ok(f.deepCopy());
    }

    // =============================================================================== helpers

    static Double parseDouble(String s) {
        if (s == null) {
            return null;
        }
        try {
            double v = Double.parseDouble(s.trim());
            return Double.isNaN(v) || Double.isInfinite(v) ? null : v;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int orZero(Integer i) {
        return i == null ? 0 : i;
    }
}
