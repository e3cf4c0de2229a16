/*
 * Builds airspace advisory and ruleset answers from a point and the features held by Geo.
 * pointOfGeometry unwraps a geometry that may be JSON text, a wrapper holding data or geometry, or
 * a GeoJSON object. It averages every coordinate pair found at any depth into one {lat, lng}, so a
 * closed polygon ring counts its repeated first vertex twice. It gives null for anything unusable,
 * out of range or failing to parse. advisories lists each feature that airspaceNear returns,
 * nearest first, and takes the highest-ranked colour among them as the overall colour, with green
 * when there are none. rulesets picks ruleset ids from the nearest place's country code.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the airspace answers (Sellavo atlas advisories, Airmap rules and advisories):
 * computed from the point asked about and the airspace features the server holds ({@link Geo}).
 */
final class Airspace {

    private Airspace() {
    }

    /**
     * The point of a request geometry, as {lat, lng}: the geometry may be {"format","data": GeoJSON
     * text} (Sellavo), GeoJSON text (Airmap) or a GeoJSON object; a polygon gives its centre.
     * Null when there is no usable geometry.
     */
    static double[] pointOf(JsonObject body) {
        JsonElement g = body.get("geometry");
        return pointOfGeometry(g);
    }

    static double[] pointOfGeometry(JsonElement g) {
        try {
            if (g == null || g.isJsonNull()) {
                return null;
            }
            if (g.isJsonPrimitive()) {
                g = new JsonParser().parse(g.getAsString());
            }
            if (!g.isJsonObject()) {
                return null;
            }
            JsonObject o = g.getAsJsonObject();
            if (o.has("data")) {
                return pointOfGeometry(o.get("data"));
            }
            if (o.has("geometry")) {
                return pointOfGeometry(o.get("geometry"));
            }
            JsonElement coords = o.get("coordinates");
            List<double[]> points = new ArrayList<>();
            collect(coords, points);
            if (points.isEmpty()) {
                return null;
            }
            double lat = 0;
            double lng = 0;
            for (double[] p : points) {
                lng += p[0];
                lat += p[1];
            }
            lat /= points.size();
            lng /= points.size();
            // Out of range or not a number (GeoJSON has no NaN): no usable point.
            if (!(Math.abs(lat) <= 90 && Math.abs(lng) <= 180)) {
                return null;
            }
            return new double[]{lat, lng};
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void collect(JsonElement e, List<double[]> out) {
        if (e == null || !e.isJsonArray()) {
            return;
        }
        JsonArray a = e.getAsJsonArray();
        if (a.size() >= 2 && a.get(0).isJsonPrimitive() && a.get(1).isJsonPrimitive()) {
            out.add(new double[]{a.get(0).getAsDouble(), a.get(1).getAsDouble()});
            return;
        }
        for (JsonElement x : a) {
            collect(x, out);
        }
    }

    /** One advisory (the shape both the atlas list and the Airmap list read). */
    static JsonObject advisory(Geo.Airspace s, double lat, double lng, Geo.Place near, String rulesetId) {
        double meters = Geo.distance(lat, lng, s.lat, s.lng);
        String color = Geo.color(s, lat, lng);
        JsonObject a = new JsonObject();
        a.addProperty("id", s.type + "-" + s.id);
        a.addProperty("name", s.name);
        a.addProperty("last_updated", Store.now());
        a.addProperty("latitude", s.lat);
        a.addProperty("longitude", s.lng);
        a.addProperty("distance", Math.round(meters));
        a.addProperty("type", s.type);
        a.addProperty("city", near == null ? null : near.name);
        a.addProperty("state", near == null ? null : near.region);
        a.addProperty("country", near == null ? null : near.countryCode.toUpperCase(Locale.US));
        a.addProperty("color", color);
        a.addProperty("rule_id", s.id);
        a.addProperty("ruleset_id", rulesetId);
        JsonObject props = new JsonObject();
        props.add("url", null);
        props.addProperty("ceiling", s.ceilingFeet);
        props.addProperty("airspace_classification", s.classification);
        props.addProperty("type", s.type);
        a.add("properties", props);
        JsonArray details = new JsonArray();
        details.add(detail("Class", "string", "Class " + s.classification));
        details.add(detail("Ceiling", "string", s.ceilingFeet == 0 ? "Surface authorization required" : s.ceilingFeet + " ft"));
        details.add(detail("Distance", "string", String.format(Locale.US, "%.1f km", meters / 1000)));
        details.add(detail("Updated", "timestamp", (double) (System.currentTimeMillis() / 1000)));
        a.add("details", details);
        return a;
    }

    private static JsonObject detail(String key, String type, Object value) {
        JsonObject d = new JsonObject();
        d.addProperty("key", key);
        d.addProperty("type", type);
        d.add("value", Http.GSON.toJsonTree(value));
        return d;
    }

    static String rulesetFor(String countryCode) {
        return "us".equals(countryCode) ? "usa_part_107" : countryCode + "_drone_rules";
    }

    /** The atlas advisories answer for a point. */
    static JsonObject advisories(Geo geo, double lat, double lng, JsonElement requestGeometry) {
        Geo.Place near = geo.nearest(lat, lng);
        String ruleset = rulesetFor(near == null ? "" : near.countryCode);
        JsonObject out = new JsonObject();
        JsonArray airports = new JsonArray();
        JsonArray classes = new JsonArray();
        JsonArray list = new JsonArray();
        String worst = "green";
        for (Geo.Airspace s : geo.airspaceNear(lat, lng)) {
            JsonObject a = advisory(s, lat, lng, near, ruleset);
            list.add(a);
            if ("airport".equals(s.type)) {
                airports.add(s.name);
            }
            String cls = "Class " + s.classification;
            if (!classes.contains(new com.google.gson.JsonPrimitive(cls))) {
                classes.add(cls);
            }
            String color = a.get("color").getAsString();
            if (Geo.rank(color) > Geo.rank(worst)) {
                worst = color;
            }
        }
        out.add("airports", airports);
        out.add("classes", classes);
        out.add("color", Http.obj("name", worst, "hex", Geo.hex(worst)));
        JsonObject geometry = new JsonObject();
        geometry.addProperty("format", "geojson");
        geometry.addProperty("data", Http.GSON.toJson(Geo.geometry(lng, lat)));
        out.add("geometry", geometry);
        String shortText;
        switch (worst) {
            case "red":
                shortText = "Controlled airspace: authorization required";
                break;
            case "orange":
                shortText = "Near controlled airspace: take care";
                break;
            case "yellow":
                shortText = "Airspace advisories nearby";
                break;
            default:
                shortText = "No airspace advisories";
        }
        String full = list.size() == 0 ? "No airspace features within reach of this point."
                : list.size() + " airspace feature" + (list.size() == 1 ? "" : "s") + " near this point; the nearest is "
                + list.get(0).getAsJsonObject().get("name").getAsString() + ", "
                + String.format(Locale.US, "%.1f km", list.get(0).getAsJsonObject().get("distance").getAsDouble() / 1000) + " away.";
        out.add("overview", Http.obj("short", shortText, "full", full));
        out.add("advisories", list);
        out.add("errors", new JsonArray());
        return out;
    }

    /** The rulesets that apply at a point (Airmap rules/v1). */
    static JsonArray rulesets(Geo geo, double lat, double lng) {
        Geo.Place near = geo.nearest(lat, lng);
        String cc = near == null ? "" : near.countryCode;
        JsonArray arr = new JsonArray();
        if ("us".equals(cc)) {
            arr.add(ruleset("usa_part_107", "Part 107 commercial flight", "required"));
            arr.add(ruleset("usa_recreational", "Recreational flight", "optional"));
            if (!geo.airspaceNear(lat, lng).isEmpty()) {
                arr.add(ruleset("usa_airport_notice", "Airport notification", "required"));
            }
        } else {
            arr.add(ruleset(rulesetFor(cc), "Local drone rules", "required"));
        }
        return arr;
    }

    private static JsonObject ruleset(String id, String name, String type) {
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("name", name);
        r.addProperty("type", type);
        return r;
    }
}
