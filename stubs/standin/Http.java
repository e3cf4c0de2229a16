/*
 * Turns each incoming request into path segments, decoded query values, headers and body bytes,
 * then matches it against routes whose "{name}" parts bind path parameters into the request's
 * params map. Routes are tried in the order they were registered, so the first match wins.
 * Responses are built as JSON through Gson, which keeps null fields, or as raw bytes.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for nothing outside: the small request/response/routing layer of the stand-in server
 * (on top of the JDK's com.sun.net.httpserver), shared by every host it serves.
 */
final class Http {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Gson PRETTY = new GsonBuilder().serializeNulls().disableHtmlEscaping().setPrettyPrinting().create();

    private Http() {
    }

    /** One incoming request, with its path split after the host prefix (e.g. after /api/). */
    static final class Req {
        final String method;
        final String path;
        final List<String> segments;
        final Map<String, String> query;
        final Map<String, List<String>> headers;
        final byte[] body;
        final String contentType;
        final String baseUrl;
        /** Path parameters bound by the matched route, e.g. {"a": "4"}. */
        final Map<String, String> params = new LinkedHashMap<>();
        /** The signed-in user, set by the API routes that need one. */
        Store.User user;

        Req(String method, String path, Map<String, String> query, Map<String, List<String>> headers,
            byte[] body, String baseUrl) {
            this.method = method;
            this.path = path;
            this.segments = split(path);
            this.query = query;
            this.headers = headers;
            this.body = body;
            List<String> ct = headers.get("content-type");
            this.contentType = ct == null || ct.isEmpty() ? "" : ct.get(0);
            this.baseUrl = baseUrl;
        }

        String header(String name) {
            List<String> values = headers.get(name.toLowerCase());
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        String param(String name) {
            return params.get(name);
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as a JSON object; a missing, malformed or non-object body throws BadBody. */
        JsonObject json() {
            String text = text().trim();
            if (text.isEmpty()) {
                throw new BadBody("The request body is empty.");
            }
            try {
                JsonElement element = new JsonParser().parse(text);
                if (!element.isJsonObject()) {
                    throw new BadBody("The request body must be a JSON object.");
                }
                return element.getAsJsonObject();
            } catch (JsonParseException e) {
                throw new BadBody("The request body is not valid JSON.");
            }
        }

        /** The body as a JSON object, or an empty object when nothing was sent. */
        JsonObject jsonOrEmpty() {
            return text().trim().isEmpty() ? new JsonObject() : json();
        }
    }

    /** A request body the server cannot use; each host turns it into the error its client reads. */
    static final class BadBody extends RuntimeException {
        BadBody(String message) {
            super(message);
        }
    }

    /** One response. */
    static final class Res {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Res(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        Res header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        static Res json(int status, JsonElement element) {
            return new Res(status, "application/json; charset=utf-8",
                    GSON.toJson(element).getBytes(StandardCharsets.UTF_8));
        }

        static Res ok(JsonElement element) {
            return json(200, element);
        }

        static Res bytes(String contentType, byte[] body) {
            return new Res(200, contentType, body);
        }
    }

    interface Handler {
        Res handle(Req req);
    }

    /** A route: a method and a pattern such as "account/{a}/drone/{d}". */
    static final class Route {
        final String method;
        final String pattern;
        final List<String> parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.parts = split(pattern);
            this.handler = handler;
        }

        boolean matches(List<String> segments, Map<String, String> out) {
            if (segments.size() != parts.size()) {
                return false;
            }
            Map<String, String> bound = new LinkedHashMap<>();
            for (int i = 0; i < parts.size(); i++) {
                String part = parts.get(i);
                String seg = segments.get(i);
                if (part.startsWith("{") && part.endsWith("}") && part.indexOf('{', 1) < 0) {
                    bound.put(part.substring(1, part.length() - 1), seg);
                } else if (part.contains("{")) {
                    // A segment mixing text and parameters, e.g. "{lat},{lng}" or "{query}.json".
                    if (!matchMixed(part, seg, bound)) {
                        return false;
                    }
                } else if (!part.equals(seg)) {
                    return false;
                }
            }
            out.putAll(bound);
            return true;
        }

        private static boolean matchMixed(String part, String seg, Map<String, String> bound) {
            StringBuilder regex = new StringBuilder();
            List<String> names = new ArrayList<>();
            int i = 0;
            while (i < part.length()) {
                int open = part.indexOf('{', i);
                if (open < 0) {
                    regex.append(java.util.regex.Pattern.quote(part.substring(i)));
                    break;
                }
                if (open > i) {
                    regex.append(java.util.regex.Pattern.quote(part.substring(i, open)));
                }
                int close = part.indexOf('}', open);
                names.add(part.substring(open + 1, close));
                regex.append("(.+?)");
                i = close + 1;
            }
            java.util.regex.Matcher m = java.util.regex.Pattern.compile(regex.toString()).matcher(seg);
            if (!m.matches()) {
                return false;
            }
            for (int n = 0; n < names.size(); n++) {
                bound.put(names.get(n), m.group(n + 1));
            }
            return true;
        }
    }

    /** An ordered list of routes for one host prefix. */
    static final class Router {
        final List<Route> routes = new ArrayList<>();

        Router on(String method, String pattern, Handler handler) {
            routes.add(new Route(method, pattern, handler));
            return this;
        }

        /** The matching route, or null. Sets the request's path parameters. */
        Route find(Req req) {
            for (Route route : routes) {
                Map<String, String> bound = new LinkedHashMap<>();
                if (route.method.equals(req.method) && route.matches(req.segments, bound)) {
                    req.params.clear();
                    req.params.putAll(bound);
                    return route;
                }
            }
            return null;
        }

        /** True when some route has this path under another method. */
        boolean hasPath(Req req) {
            for (Route route : routes) {
                if (route.matches(req.segments, new LinkedHashMap<>())) {
                    return true;
                }
            }
            return false;
        }
    }

    static List<String> split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                out.add(decode(s));
            }
        }
        return out;
    }

    static String decode(String s) {
        try {
            // A plus sign in a path segment is kept as a plus, unlike URLDecoder alone, which
            // turns it into a space; parseQuery below does not do this, so a "+" in a query value
            // becomes a space.
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                out.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (Exception e) {
                out.put(key, value);
            }
        }
        return out;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            o.add((String) keyValues[i], GSON.toJsonTree(keyValues[i + 1]));
        }
        return o;
    }

    static List<String> list(String... values) {
        return new ArrayList<>(Arrays.asList(values));
    }
}
