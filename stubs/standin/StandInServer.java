package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the hosts the app calls, which cannot be reached here: the Sellavo API
 * (SellavoApiService, the legacy *ApiServiceImpl classes, the atlas style URLs), DarkSky, Airmap,
 * the DJI login proxy and Mapbox geocoding. One JDK HTTP server serves them all under one base URL,
 * each host under its own path prefix:
 * <pre>
 *   /api/        Sellavo API            (setting sellavo.api.url, also sellavo.atlas.url)
 *   /darksky/    DarkSky forecast       (sellavo.darksky.url)
 *   /djiproxy/   DJI login proxy        (sellavo.djiproxy.url)
 *   /airmap/     Airmap rules/advisory  (sellavo.airmap.url)
 *   /geocoding/  Mapbox geocoding       (sellavo.geocoding.url = the server root; the library
 *                                        asks for the absolute path /geocoding/v5/...)
 *   /mapbox/styles/  Mapbox static map images (sellavo.staticmap.url = /mapbox/), drawn here
 *   /files/      documents it holds (PDF)
 *   /_standin/state  a JSON dump of everything stored
 * </pre>
 * It keeps what it is sent in memory and answers from that: registering creates a user with its
 * own account, which can then log in with the app's Basic credentials; assets, flights, checklists
 * and the rest are stored per account. Weather, Kp, advisories, rules, map styles and geocoding are
 * computed from the request and from the data the server is given. Accounts it creates have no
 * paid feature; only test code can grant one ({@link #grantFeature}).
 *
 * <pre>
 *   StandInServer server = StandInServer.start(0);
 *   server.applySettings();           // points the app's base-URL settings at it
 *   ...
 *   server.stop();
 * </pre>
 */
public final class StandInServer {

    /** The Mapbox access token the geocoding stand-in accepts (setting sellavo.mapbox.token). */
    public static final String MAPBOX_TOKEN = "pk.sellavo-standin";

    private final HttpServer http;
    private final ExecutorService executor;
    private final String url;
    final Object lock = new Object();
    final Store store;
    final Geo geo = new Geo();
    final Atlas atlas = new Atlas(geo);
    private final SellavoApi api;
    private final OutsideApis outside;
    private volatile boolean verbose;
    /** A Kp index a test has fixed, or null to compute it from the time. */
    volatile Double kpOverride;
    /** Digits in the phone verification codes the server sends. */
    volatile int codeLength = 6;

    private StandInServer(int port, boolean verbose) throws IOException {
        this.verbose = verbose;
        this.store = new Store(this::log);
        InetAddress loopback = InetAddress.getLoopbackAddress();
        this.http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        this.url = "http://" + loopback.getHostAddress() + ":" + http.getAddress().getPort() + "/";
        this.api = new SellavoApi(this);
        this.outside = new OutsideApis(this);
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.start();
    }

    /** Starts a server on the port (0 = any free port), quiet. */
    public static StandInServer start(int port) {
        return start(port, false);
    }

    /** Starts a server on the port (0 = any free port); verbose prints each stored item on stdout. */
    public static StandInServer start(int port, boolean verbose) {
        try {
            return new StandInServer(port, verbose);
        } catch (IOException e) {
            throw new IllegalStateException("Stand-in server could not start on port " + port, e);
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The base URL, e.g. http://127.0.0.1:8080/ (with a trailing slash). */
    public String url() {
        return url;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    /** The app's settings (system property name -> value) that point it at this server: base URLs and the Mapbox token. */
    public Map<String, String> settings() {
        Map<String, String> s = new LinkedHashMap<>();
        s.put("sellavo.api.url", url + "api/");
        s.put("sellavo.darksky.url", url + "darksky/");
        s.put("sellavo.djiproxy.url", url + "djiproxy/");
        s.put("sellavo.airmap.url", url + "airmap/");
        s.put("sellavo.geocoding.url", url.substring(0, url.length() - 1));
        s.put("sellavo.staticmap.url", url + "mapbox/");
        s.put("sellavo.atlas.url", url + "api/");
        s.put("sellavo.mapbox.token", MAPBOX_TOKEN);
        s.put("sellavo.feedback.url", url + "survey/to/feedback");
        return s;
    }

    /** Sets every base-URL setting as a system property, so the app (in this JVM) calls this server. */
    public void applySettings() {
        for (Map.Entry<String, String> e : settings().entrySet()) {
            System.setProperty(e.getKey(), e.getValue());
        }
    }

    /** Removes the base-URL settings again, so the app's defaults apply. */
    public static void clearSettings() {
        for (String key : new String[]{"sellavo.api.url", "sellavo.darksky.url", "sellavo.djiproxy.url",
                "sellavo.airmap.url", "sellavo.geocoding.url", "sellavo.atlas.url", "sellavo.mapbox.token",
                "sellavo.feedback.url"}) {
            System.clearProperty(key);
        }
        System.clearProperty("sellavo.staticmap.url");
    }

    // ------------------------------------------------------------------------------ test hooks
    // None of these is reachable over HTTP; only code holding the server object can call them.

    /**
     * Gives an account a paid feature, named as FeatureUtils names it ("FlightDeck.VideoStreaming",
     * "Support.Chat", "Management.Teams", ...) or by its JSON path ("flight_deck.video_streaming").
     */
    public void grantFeature(int accountId, String name) {
        synchronized (lock) {
            Store.Account a = requireAccount(accountId);
            String[] path = featurePath(name);
            JsonObject group = a.features.getAsJsonObject(path[0]);
            if (group == null || !group.has(path[1])) {
                throw new IllegalArgumentException("No such feature: " + name);
            }
            group.addProperty(path[1], true);
            log("granted feature " + path[0] + "." + path[1] + " to account " + accountId);
        }
    }

    /** Takes a feature away again. */
    public void revokeFeature(int accountId, String name) {
        synchronized (lock) {
            Store.Account a = requireAccount(accountId);
            String[] path = featurePath(name);
            JsonObject group = a.features.getAsJsonObject(path[0]);
            if (group == null || !group.has(path[1])) {
                throw new IllegalArgumentException("No such feature: " + name);
            }
            group.addProperty(path[1], false);
        }
    }

    /** The last phone verification code the server sent to a user, or null. */
    public String lastVerificationCode(int userId) {
        synchronized (lock) {
            Store.User u = store.users.get(userId);
            return u == null ? null : u.lastCode;
        }
    }

    /** Makes the user's pending verification code expire (the app then offers to resend). */
    public void expireVerificationCode(int userId) {
        synchronized (lock) {
            Store.User u = store.users.get(userId);
            if (u != null) {
                u.codeExpiresAt = 0;
            }
        }
    }

    /** Sets how many digits the verification codes have (the app's phone_verification_code_length). */
    public void setVerificationCodeLength(int digits) {
        this.codeLength = digits;
    }

    /** Changes a user's password, as the web portal would; the old credentials then get 401. */
    public void changePassword(int userId, String newPassword) {
        synchronized (lock) {
            Store.User u = store.users.get(userId);
            if (u == null) {
                throw new IllegalArgumentException("No user " + userId);
            }
            u.password = newPassword;
            log("changed the password of user " + userId);
        }
    }

    /** The id of the user with this email, or -1. */
    public int userId(String email) {
        synchronized (lock) {
            Store.User u = store.userByEmail(email);
            return u == null ? -1 : u.id;
        }
    }

    /** The ids of the accounts a user belongs to, first the one registration created. */
    public List<Integer> accountIds(int userId) {
        synchronized (lock) {
            Store.User u = store.users.get(userId);
            return u == null ? java.util.Collections.emptyList() : new java.util.ArrayList<>(u.accountIds);
        }
    }

    /** Registers a user as the app's register call does; returns the user id. */
    public int register(String firstName, String lastName, String email, String password) {
        synchronized (lock) {
            if (store.userByEmail(email) != null) {
                throw new IllegalArgumentException("The email is already registered: " + email);
            }
            return api.register(firstName, lastName, null, email, password).id;
        }
    }

    /** Creates another account (a team) owned by a user; returns its id. */
    public int createAccount(int ownerUserId, String name) {
        synchronized (lock) {
            Store.User u = store.users.get(ownerUserId);
            if (u == null) {
                throw new IllegalArgumentException("No user " + ownerUserId);
            }
            return store.createAccount(name, u).id;
        }
    }

    /** Adds a user to an account's team; the user is created when the email is new. Returns the user id. */
    public int addTeamMember(int accountId, String firstName, String lastName, String email, String password) {
        synchronized (lock) {
            Store.Account a = requireAccount(accountId);
            Store.User u = store.userByEmail(email);
            if (u == null) {
                u = store.createUser(email, password, firstName, lastName, null);
            }
            store.join(a, u);
            log("user " + u.id + " joined account " + accountId);
            return u.id;
        }
    }

    /** Adds a document (bytes the server then serves) to an account; returns its id. */
    public int addDocument(int accountId, String friendlyName, String fileName, String mime, byte[] content) {
        synchronized (lock) {
            return api.addDocument(requireAccount(accountId), friendlyName, fileName, mime, content).get("id").getAsInt();
        }
    }

    /** Adds a one-page PDF document with the given title to an account; returns its id. */
    public int addPdfDocument(int accountId, String title) {
        String file = title.replaceAll("[^A-Za-z0-9]+", "-").replaceAll("(^-|-$)", "") + ".pdf";
        return addDocument(accountId, title, file, "application/pdf",
                Pdf.onePage(title, "A document held by the Sellavo stand-in server.", "Account " + accountId + "."));
    }

    /**
     * Adds a mission (the app only reads missions). status is one of REQUESTED, SUBMITTED,
     * APPROVED, UNAPPROVED, COMPLETED; times are "yyyy-MM-dd HH:mm:ss" UTC. Returns its id.
     */
    public int addMission(int accountId, String name, String status, String starts, String ends,
                          Integer locationId, Integer pilotUserId) {
        synchronized (lock) {
            return api.addMission(requireAccount(accountId), name, status, starts, ends, locationId, pilotUserId)
                    .get("id").getAsInt();
        }
    }

    /** Adds a flight that an integration (DJI sync) brought in; returns the integration-flight id. */
    public int addIntegrationFlight(int accountId, int integrationId, String identifier) {
        synchronized (lock) {
            return api.addIntegrationFlight(requireAccount(accountId), integrationId, identifier).get("id").getAsInt();
        }
    }

    /** Makes an integration flight's import fail with the error (the app then offers a retry). */
    public void failIntegrationFlight(int accountId, int integrationFlightId, String error) {
        synchronized (lock) {
            JsonObject f = requireAccount(accountId).integrationFlights.get(integrationFlightId);
            f.addProperty("status", "error");
            f.addProperty("error", error);
        }
    }

    /** Gives an integration an error, as the DJI side reports one (e.g. credentials that no longer work). */
    public void failIntegration(int accountId, int integrationId, String error) {
        synchronized (lock) {
            requireAccount(accountId).integrations.get(integrationId).addProperty("error", error);
        }
    }

    /**
     * Connects a DJI account (made known to the DJI login proxy) to an account for a user, as the
     * app's connect screen does; returns the integration id.
     */
    public int addDjiIntegration(int accountId, int userId, String djiEmail, String djiPassword) {
        addDjiAccount(djiEmail, djiPassword);
        synchronized (lock) {
            String token = java.util.UUID.randomUUID().toString().replace("-", "");
            store.djiTokens.put(token, djiEmail.toLowerCase());
            return api.addIntegration(requireAccount(accountId), userId, token, djiEmail, new JsonObject())
                    .get("id").getAsInt();
        }
    }

    /** Makes the DJI login proxy know a DJI account. */
    public void addDjiAccount(String email, String password) {
        synchronized (lock) {
            store.djiAccounts.put(email.toLowerCase(), password);
            log("stored DJI account <" + email + ">");
        }
    }

    /** Adds a place to the gazetteer that geocoding searches. */
    public void addPlace(String name, String region, String country, String countryCode, double lat, double lng) {
        synchronized (lock) {
            geo.place(name, region, country, countryCode.toLowerCase(), lat, lng);
        }
    }

    /** Adds a controlled-airspace feature (e.g. an airport, class "B".."E") that advisories report. */
    public void addAirspace(String name, String type, String classification, int ceilingFeet, double radiusKm,
                            double lat, double lng) {
        synchronized (lock) {
            geo.airspace(name, type, classification, ceilingFeet, radiusKm, lat, lng);
        }
    }

    /** Adds a base map style to the atlas catalogue. */
    public void addMapStyle(String id, String name, String description) {
        synchronized (lock) {
            atlas.styles.add(new Atlas.Entry(id, name, description, false, "raster"));
        }
    }

    /** Adds an overlay source (a raster tile layer) to the atlas catalogue. */
    public void addMapSource(String id, String name, String description, boolean isDefault) {
        synchronized (lock) {
            atlas.sources.add(new Atlas.Entry(id, name, description, isDefault, "raster"));
        }
    }

    /** Fixes the Kp index the server reports; null computes it from the time again. */
    public void setKpIndex(Float kp) {
        this.kpOverride = kp == null ? null : (double) kp;
    }

    /** Everything stored, as JSON text (also served at GET /_standin/state). */
    public String state() {
        synchronized (lock) {
            return Http.PRETTY.toJson(store.dump());
        }
    }

    /** Everything stored, as a JSON object (a copy). */
    public JsonObject stateJson() {
        synchronized (lock) {
            return store.dump().deepCopy();
        }
    }

    // ------------------------------------------------------------------------------ plumbing

    Store.Account requireAccount(int accountId) {
        Store.Account a = store.accounts.get(accountId);
        if (a == null) {
            throw new IllegalArgumentException("No account " + accountId);
        }
        return a;
    }

    private static String[] featurePath(String name) {
        String[] parts = name.split("\\.");
        if (parts.length != 2) {
            throw new IllegalArgumentException("A feature is named Group.Name: " + name);
        }
        return new String[]{snake(parts[0]), snake(parts[1])};
    }

    /** "FlightDeck" -> "flight_deck", "VideoStreaming" -> "video_streaming", "Pubic" stays "pubic". */
    private static String snake(String s) {
        if (s.equals("AnonymousFlights")) {
            return "anonymous_flight";
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (Character.isUpperCase(c)) {
                if (i > 0) {
                    b.append('_');
                }
                b.append(Character.toLowerCase(c));
            } else {
                b.append(c);
            }
        }
        return b.toString();
    }

    void log(String line) {
        if (verbose) {
            System.out.println("[standin] " + line);
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        Http.Res res;
        String rawPath = ex.getRequestURI().getRawPath();
        try {
            byte[] body = Http.readAll(ex.getRequestBody());
            Map<String, List<String>> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                headers.put(h.getKey().toLowerCase(), h.getValue());
            }
            Map<String, String> query = Http.parseQuery(ex.getRequestURI().getRawQuery());
            String method = ex.getRequestMethod().toUpperCase();
            res = dispatch(method, rawPath, query, headers, body);
            if (verbose) {
                System.out.println("[standin] " + method + " " + ex.getRequestURI() + " -> " + res.status);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            res = Http.Res.json(500, Http.GSON.toJsonTree(Http.list("Something went wrong in the stand-in server: " + e)));
        }
        for (Map.Entry<String, String> h : res.headers.entrySet()) {
            ex.getResponseHeaders().add(h.getKey(), h.getValue());
        }
        ex.getResponseHeaders().add("Content-Type", res.contentType);
        if (res.body.length == 0 || "HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(res.status, -1);
        } else {
            ex.sendResponseHeaders(res.status, res.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(res.body);
            }
        }
        ex.close();
    }

    private Http.Res dispatch(String method, String rawPath, Map<String, String> query,
                              Map<String, List<String>> headers, byte[] body) {
        String[] prefixes = {"/api/", "/darksky/", "/djiproxy/", "/airmap/", "/mapbox/geocoding/", "/geocoding/",
                "/mapbox/styles/",
                "/files/", "/survey/", "/_standin/"};
        for (String prefix : prefixes) {
            if (rawPath.startsWith(prefix)) {
                String rest = rawPath.substring(prefix.length());
                String base = url + prefix.substring(1);
                Http.Req req = new Http.Req(method, rest, query, headers, body, base);
                synchronized (lock) {
                    switch (prefix) {
                        case "/api/":
                            return api.handle(req);
                        case "/files/":
                            return api.file(req);
                        case "/_standin/":
                            if ("state".equals(rest)) {
                                return new Http.Res(200, "application/json; charset=utf-8",
                                        Http.PRETTY.toJson(store.dump()).getBytes(java.nio.charset.StandardCharsets.UTF_8));
                            }
                            break;
                        default:
                            return outside.handle(prefix, req);
                    }
                }
            }
        }
        return Http.Res.json(404, Http.obj("message", "Nothing is served at " + rawPath));
    }

    /**
     * Runs the server alone: {@code java -cp ... standin.StandInServer [port]} (0 or no port = any
     * free port). Prints the URL and the settings that point the app at it, then each request and
     * each stored item, until stopped.
     */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StandInServer server = start(port, true);
        System.out.println(server.url());
        for (Map.Entry<String, String> e : server.settings().entrySet()) {
            System.out.println("-D" + e.getKey() + "=" + e.getValue());
        }
        System.out.println("State: " + server.url() + "_standin/state");
        System.out.flush();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }
}
