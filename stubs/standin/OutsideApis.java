/*
 * Answers requests meant for several outside services from the server's own data. handle picks a
 * router by host prefix, and any prefix it does not list goes to geocoding; the router binds path
 * parameters and the handler builds JSON or a PNG. A BadBody thrown by a handler becomes a 400.
 * Weather comes from Sky.at for the given coordinates and time, places and airspace come from
 * server.geo, and login tokens are written to server.store.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the outside services the app calls: DarkSky (DarkSkyApiService), Airmap
 * (AirmapApiService), the DJI login proxy (DjiProxyApiService), Mapbox geocoding (the
 * MapboxGeocoding of mapbox-sdk-services 4.1.0, which asks GET /geocoding/v5/{mode}/{query}.json),
 * Mapbox static map images (the live-stream cards' GET styles/v1/{owner}/{style}/static/...)
 * and the feedback survey page the flight deck's WebViewActivity opens.
 * Answers are computed from the request (coordinates, time, text) and the data the server holds.
 */
final class OutsideApis {

    private final StandInServer server;
    private final Http.Router darksky = new Http.Router();
    private final Http.Router airmap = new Http.Router();
    private final Http.Router dji = new Http.Router();
    private final Http.Router geocoding = new Http.Router();
    private final Http.Router staticMap = new Http.Router();
    private final Http.Router survey = new Http.Router();
    private final SecureRandom random = new SecureRandom();

    OutsideApis(StandInServer server) {
        this.server = server;
        darksky.on("GET", "forecast/{key}/{coordinates}", r -> darkSky(r, null))
                .on("GET", "forecast/{key}/{coordinates}/{time}", r -> darkSky(r, r.param("time")));
        airmap.on("POST", "rules/v1", this::airmapRules)
                .on("GET", "advisory/v1/airspace", this::airmapAdvisories);
        dji.on("POST", "prod/DJILogin", this::djiLogin);
        geocoding.on("GET", "v5/{mode}/{query}.json", this::geocode);
        staticMap.on("GET", "v1/{owner}/{style}/static/{overlay}/{center}/{size}", this::staticMap);
        survey.on("GET", "to/feedback", r -> Http.Res.bytes("text/html; charset=utf-8", ("<!DOCTYPE html><html><body>"
                + "<h1>Feedback</h1><form><textarea name=\"feedback\"></textarea><button>Send</button></form>"
                + "</body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }

    Http.Res handle(String prefix, Http.Req req) {
        Http.Router router;
        switch (prefix) {
            case "/darksky/":
                router = darksky;
                break;
            case "/airmap/":
                router = airmap;
                break;
            case "/djiproxy/":
                router = dji;
                break;
            case "/mapbox/styles/":
                router = staticMap;
                break;
            case "/survey/":
                router = survey;
                break;
            default:
                router = geocoding;
        }
        Http.Route route = router.find(req);
        if (route == null) {
            return Http.Res.json(404, Http.obj("message", "Not found."));
        }
        try {
            return route.handler.handle(req);
        } catch (Http.BadBody e) {
            return Http.Res.json(400, Http.obj("message", e.getMessage(), "status_msg", e.getMessage(), "token", null));
        }
    }

    // ------------------------------------------------------------------------------------ DarkSky

    private Http.Res darkSky(Http.Req req, String time) {
        String key = req.param("key");
        if (key == null || key.trim().isEmpty()) {
            return Http.Res.json(403, Http.obj("code", 403, "error", "permission denied"));
        }
        String[] parts = req.param("coordinates").split(",");
        Double lat = parts.length == 2 ? SellavoApi.parseDouble(parts[0]) : null;
        Double lng = parts.length == 2 ? SellavoApi.parseDouble(parts[1]) : null;
        if (lat == null || lng == null || Math.abs(lat) > 90 || Math.abs(lng) > 180) {
            return Http.Res.json(400, Http.obj("code", 400, "error", "The given location is invalid."));
        }
        long when = System.currentTimeMillis() / 1000;
        if (time != null) {
            Double t = SellavoApi.parseDouble(time);
            if (t == null) {
                return Http.Res.json(400, Http.obj("code", 400, "error", "The given time is invalid."));
            }
            when = (long) (double) t;
        }
        // Any units value other than si, ca or uk2, including auto, gives US units here, whereas
        // Dark Sky picks units by location for auto. ca and uk2 also get metres per second for
        // wind here, while Dark Sky gives km/h for ca and mph for uk2, and flags.units reports si
        // for both.
        String units = req.query.getOrDefault("units", "us");
        boolean si = "si".equals(units) || "ca".equals(units) || "uk2".equals(units);
        Sky.Conditions c = Sky.at(lat, lng, when, server.kpOverride);
        // The reply has only currently and daily blocks and ignores any exclude parameter, whereas
        // Dark Sky also sends an hourly block.
        JsonObject out = new JsonObject();
        out.addProperty("latitude", lat);
        out.addProperty("longitude", lng);
        out.addProperty("timezone", c.timezone);
        out.add("currently", darkSkyPoint(c, si));
        JsonArray days = new JsonArray();
        long dayStart = Math.floorDiv(when, 86400) * 86400;
        for (int i = 0; i < 8; i++) {
            long t = dayStart + i * 86400L;
            Sky.Conditions noon = Sky.at(lat, lng, t + 12 * 3600 - Math.round(lng / 15.0) * 3600, server.kpOverride);
            Sky.Conditions night = Sky.at(lat, lng, t + 3 * 3600 - Math.round(lng / 15.0) * 3600, server.kpOverride);
            JsonObject d = new JsonObject();
            d.addProperty("time", t);
            d.addProperty("summary", noon.summary);
            d.addProperty("icon", noon.icon);
            if (noon.today[0] != 0) {
                d.addProperty("sunriseTime", noon.today[0]);
                d.addProperty("sunsetTime", noon.today[1]);
            }
            d.addProperty("temperatureHigh", temp(Math.max(noon.temperature, night.temperature), si));
            d.addProperty("temperatureLow", temp(Math.min(noon.temperature, night.temperature), si));
            d.addProperty("precipProbability", noon.precipProbability);
            d.addProperty("windSpeed", speed(noon.windSpeed, si));
            days.add(d);
        }
        out.add("daily", Http.obj("summary", c.summary, "icon", c.icon, "data", days));
        out.add("flags", Http.obj("units", si ? "si" : "us"));
        // offset is the longitude divided by 15 and rounded: -74 gives -5, and 2.35 gives 0. Dark
        // Sky instead gives the real time-zone offset, which follows zone borders and daylight
        // saving.
        out.addProperty("offset", Math.round(lng / 15.0));
        return Http.Res.ok(out);
    }

    private static JsonObject darkSkyPoint(Sky.Conditions c, boolean si) {
        JsonObject p = new JsonObject();
        p.addProperty("time", c.time);
        p.addProperty("summary", c.summary);
        p.addProperty("icon", c.icon);
        p.addProperty("temperature", temp(c.temperature, si));
        p.addProperty("apparentTemperature", temp(c.apparent, si));
        p.addProperty("dewPoint", temp(c.dewPoint, si));
        p.addProperty("humidity", c.humidity);
        p.addProperty("pressure", c.pressure);
        p.addProperty("windSpeed", speed(c.windSpeed, si));
        p.addProperty("windGust", speed(c.windGust, si));
        p.addProperty("windBearing", (long) c.windBearing);
        p.addProperty("cloudCover", c.cloudCover);
        p.addProperty("visibility", si ? c.visibility : Sky.round1(c.visibility / 1.609344));
        p.addProperty("precipProbability", c.precipProbability);
        p.addProperty("precipIntensity", c.precipIntensity);
        if (c.precipType != null) {
            p.addProperty("precipType", c.precipType);
        }
        return p;
    }

    private static double temp(double celsius, boolean si) {
        return si ? celsius : Sky.round1(celsius * 9 / 5 + 32);
    }

    private static double speed(double mps, boolean si) {
        return si ? mps : Sky.round1(mps * 2.23694);
    }

    // ------------------------------------------------------------------------------------- Airmap

    private static boolean hasKey(Http.Req req) {
        String key = req.header("x-api-key");
        return key != null && !key.trim().isEmpty();
    }

    private Http.Res airmapRules(Http.Req req) {
        if (!hasKey(req)) {
            return Http.Res.json(401, Http.obj("status", "fail", "message", "An API key is required."));
        }
        double[] point = Airspace.pointOf(req.json());
        if (point == null) {
            return Http.Res.json(400, Http.obj("status", "fail", "message", "The geometry is not valid GeoJSON."));
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", "success");
        out.add("data", Airspace.rulesets(server.geo, point[0], point[1]));
        return Http.Res.ok(out);
    }

    private Http.Res airmapAdvisories(Http.Req req) {
        if (!hasKey(req)) {
            return Http.Res.json(401, Http.obj("status", "fail", "message", "An API key is required."));
        }
        String geometry = req.query.get("geometry");
        double[] point = geometry == null ? null : Airspace.pointOfGeometry(new com.google.gson.JsonPrimitive(geometry));
        if (point == null) {
            return Http.Res.json(400, Http.obj("status", "fail", "message", "The geometry is not valid GeoJSON."));
        }
        List<String> rulesets = new ArrayList<>();
        for (String r : req.query.getOrDefault("rulesets", "").split(",")) {
            if (!r.trim().isEmpty()) {
                rulesets.add(r.trim());
            }
        }
        JsonArray list = new JsonArray();
        if (!rulesets.isEmpty()) {
            Geo.Place near = server.geo.nearest(point[0], point[1]);
            for (Geo.Airspace s : server.geo.airspaceNear(point[0], point[1])) {
                list.add(Airspace.advisory(s, point[0], point[1], near, rulesets.get(0)));
            }
        }
        JsonObject data = new JsonObject();
        data.add("advisories", list);
        data.addProperty("start", req.query.get("start"));
        data.addProperty("end", req.query.get("end"));
        return Http.Res.ok(Http.obj("status", "success", "data", data));
    }

    // ---------------------------------------------------------------------------------- DJI proxy

    private Http.Res djiLogin(Http.Req req) {
        JsonObject body = req.json();
        String email = Store.str(body, "email");
        String password = Store.str(body, "password");
        if (email == null || email.trim().isEmpty() || password == null || password.isEmpty()) {
            return Http.Res.ok(Http.obj("token", null, "status_msg", "Email and password are required."));
        }
        String known = server.store.djiAccounts.get(email.trim().toLowerCase(Locale.US));
        if (known == null || !known.equals(password)) {
            server.store.log("DJI login refused for <" + email + ">");
            return Http.Res.ok(Http.obj("token", null, "status_msg", "Invalid DJI email or password."));
        }
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        server.store.djiTokens.put(token, email.trim().toLowerCase(Locale.US));
        server.store.log("DJI token issued for <" + email + ">");
        return Http.Res.ok(Http.obj("token", token, "status_msg", "success"));
    }

    // --------------------------------------------------------------------------------- static map

    /**
     * A map picture: streets laid out from the centre's coordinates and the zoom (so each place
     * looks its own), with a pin in the middle; {size} is WIDTHxHEIGHT, "@2x" doubles it.
     */
    private Http.Res staticMap(Http.Req req) {
        String token = req.query.get("access_token");
        if (token == null || token.trim().isEmpty()) {
            return Http.Res.json(401, Http.obj("message", "Not Authorized - No Token"));
        }
        if (!StandInServer.MAPBOX_TOKEN.equals(token)) {
            return Http.Res.json(401, Http.obj("message", "Not Authorized - Invalid Token"));
        }
        // Only lon,lat,zoom is accepted here; Mapbox also takes bearing and pitch after the zoom,
        // or the word auto, and those give 422 here. The owner, style and overlay parts are never
        // read, so every picture has the same look and a single centre pin.
        String[] center = req.param("center").split(",");
        Matcher size = Pattern.compile("(\\d+)x(\\d+)(@2x)?").matcher(req.param("size"));
        Double lng = center.length == 3 ? SellavoApi.parseDouble(center[0]) : null;
        Double lat = center.length == 3 ? SellavoApi.parseDouble(center[1]) : null;
        Double zoom = center.length == 3 ? SellavoApi.parseDouble(center[2]) : null;
        if (lng == null || lat == null || zoom == null || Math.abs(lat) > 90 || Math.abs(lng) > 180 || !size.matches()) {
            return Http.Res.json(422, Http.obj("message", "Invalid center or size."));
        }
        int scale = size.group(3) == null ? 1 : 2;
        // Sizes are clamped to 1280 pixels after the @2x doubling, so 800x600@2x gives 1280x1200
        // pixels. Mapbox applies its 1280 limit before the doubling and refuses larger sizes
        // rather than clamping them.
        int w = Math.min(1280, Integer.parseInt(size.group(1)) * scale);
        int h = Math.min(1280, Integer.parseInt(size.group(2)) * scale);
        if (w < 1 || h < 1) {
            return Http.Res.json(422, Http.obj("message", "Invalid size."));
        }
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xEEEAE2));
        g.fillRect(0, 0, w, h);
        // Streets every 200 m or so, shifted by where the centre lies within its block.
        double pixelsPerDegree = 256 * scale * Math.pow(2, zoom) / 360;
        double step = Math.max(24 * scale, 0.002 * pixelsPerDegree);
        double offX = (lng * pixelsPerDegree) % step;
        double offY = (lat * pixelsPerDegree) % step;
        g.setColor(Color.WHITE);
        g.setStroke(new BasicStroke(3f * scale));
        for (double x = w / 2.0 - offX - step * Math.ceil(w / step); x < w; x += step) {
            g.drawLine((int) x, 0, (int) x, h);
        }
        for (double y = h / 2.0 + offY - step * Math.ceil(h / step); y < h; y += step) {
            g.drawLine(0, (int) y, w, (int) y);
        }
        int r = 6 * scale;
        g.setColor(new Color(0xE0474C));
        g.fillOval(w / 2 - r, h / 2 - 2 * r, 2 * r, 2 * r);
        g.fillPolygon(new int[]{w / 2 - r / 2, w / 2 + r / 2, w / 2}, new int[]{h / 2 - r, h / 2 - r, h / 2}, 3);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Http.Res.bytes("image/png", png.toByteArray());
    }

    // ---------------------------------------------------------------------------------- geocoding

    private Http.Res geocode(Http.Req req) {
        String token = req.query.get("access_token");
        if (token == null || token.trim().isEmpty()) {
            return Http.Res.json(401, Http.obj("message", "Not Authorized - No Token"));
        }
        if (!StandInServer.MAPBOX_TOKEN.equals(token)) {
            return Http.Res.json(401, Http.obj("message", "Not Authorized - Invalid Token"));
        }
        String query = req.param("query").trim();
        int limit = 5;
        if (req.query.containsKey("limit")) {
            Integer l = SellavoApi.parseId(req.query.get("limit"));
            if (l == null || l < 1 || l > 10) {
                return Http.Res.json(422, Http.obj("message", "Limit must be between 1 and 10."));
            }
            limit = l;
        }
        String country = req.query.get("country");
        JsonArray features = new JsonArray();
        JsonArray queryEcho = new JsonArray();
        String[] parts = query.split(",");
        Double lng = parts.length == 2 ? SellavoApi.parseDouble(parts[0]) : null;
        Double lat = parts.length == 2 ? SellavoApi.parseDouble(parts[1]) : null;
        Geo geo = server.geo;
        if (lat != null && lng != null) {
            // Reverse: "longitude,latitude".
            if (Math.abs(lat) > 90 || Math.abs(lng) > 180) {
                return Http.Res.json(422, Http.obj("message", "Invalid coordinates."));
            }
            queryEcho.add(lng);
            queryEcho.add(lat);
            Geo.Place p = geo.nearest(lat, lng);
            if (p != null) {
                String types = req.query.getOrDefault("types", "address");
                if (types.contains("address")) {
                    features.add(geo.addressFeature(lat, lng, p));
                }
                if (types.contains("place") || !types.contains("address")) {
                    features.add(geo.placeFeature(p, 1));
                }
            }
        } else {
            for (String w : query.toLowerCase(Locale.US).split("\\s+")) {
                queryEcho.add(w);
            }
            String q = query.toLowerCase(Locale.US);
            double[] proximity = null;
            String prox = req.query.get("proximity");
            if (prox != null && prox.split(",").length == 2) {
                Double px = SellavoApi.parseDouble(prox.split(",")[0]);
                Double py = SellavoApi.parseDouble(prox.split(",")[1]);
                if (px != null && py != null) {
                    proximity = new double[]{py, px};
                }
            }
            List<Object[]> hits = new ArrayList<>();
            for (Geo.Place p : geo.places) {
                // country is matched as a substring of the lowercased parameter, not as a
                // comma-separated list of exact ISO codes as Mapbox does.
                if (country != null && !country.toLowerCase(Locale.US).contains(p.countryCode)) {
                    continue;
                }
                String name = p.name.toLowerCase(Locale.US);
                String full = (p.name + ", " + p.region + ", " + p.country).toLowerCase(Locale.US);
                double score = name.equals(q) ? 1 : name.startsWith(q) ? 0.9 : full.startsWith(q) ? 0.85
                        : name.contains(q) || full.contains(q) ? 0.7 : 0;
                if (score > 0) {
                    hits.add(new Object[]{score, geo.placeFeature(p, score), p.lat, p.lng});
                }
            }
            for (Geo.Airspace s : geo.airspaces) {
                Geo.Place near = geo.nearest(s.lat, s.lng);
                if (country != null && near != null && !country.toLowerCase(Locale.US).contains(near.countryCode)) {
                    continue;
                }
                String name = s.name.toLowerCase(Locale.US);
                double score = name.startsWith(q) ? 0.8 : name.contains(q) ? 0.6 : 0;
                if (score > 0) {
                    hits.add(new Object[]{score, geo.poiFeature(s, near, score), s.lat, s.lng});
                }
            }
            final double[] prx = proximity;
            // proximity only breaks ties between hits with equal scores here, whereas Mapbox
            // weighs it into the ranking, so a nearer result can outrank a better text match.
            hits.sort(Comparator.comparingDouble((Object[] h) -> -(double) h[0])
                    .thenComparingDouble(h -> prx == null ? 0 : Geo.distance(prx[0], prx[1], (double) h[2], (double) h[3])));
            for (int i = 0; i < Math.min(limit, hits.size()); i++) {
                features.add((JsonObject) hits.get(i)[1]);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("type", "FeatureCollection");
        out.add("query", queryEcho);
        out.add("features", features);
        out.addProperty("attribution", "Sellavo stand-in gazetteer");
        return Http.Res.ok(out);
    }
}
