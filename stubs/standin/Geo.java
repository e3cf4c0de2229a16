/*
 * Holds a small gazetteer, seeded with 17 places and 13 airport airspace circles, and derives
 * every place-search and airspace answer from it. Both lists are numbered from 1 in insertion
 * order. Distances use the haversine formula with a mean Earth radius. nearest returns the closest
 * place, or null only when the list is empty, and supplies country codes and address context.
 * airspaceNear keeps the features within 1.5 radii or 8 km, whichever is larger, sorted nearest
 * first. color and rank grade a point as red, orange, yellow or the default green. The feature
 * builders return geocoding-style results, with coordinates given as [lng, lat].
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the place search (Mapbox geocoding) and airspace (advisories, rules) data: a small
 * gazetteer of places and a list of controlled-airspace features that the server is given (a
 * default set, and whatever a test adds with {@link StandInServer#addPlace} or
 * {@link StandInServer#addAirspace}). Answers are computed from them and the coordinates asked
 * about: distances, nearest place, which airspace covers a point and its colour.
 */
final class Geo {

    static final class Place {
        final int id;
        final String name;
        final String region;
        final String country;
        final String countryCode;
        final double lat;
        final double lng;

        Place(int id, String name, String region, String country, String countryCode, double lat, double lng) {
            this.id = id;
            this.name = name;
            this.region = region;
            this.country = country;
            this.countryCode = countryCode;
            this.lat = lat;
            this.lng = lng;
        }
    }

    static final class Airspace {
        final int id;
        final String name;
        final String type;
        final String classification;
        final int ceilingFeet;
        final double radiusKm;
        final double lat;
        final double lng;

        Airspace(int id, String name, String type, String classification, int ceilingFeet, double radiusKm,
                 double lat, double lng) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.classification = classification;
            this.ceilingFeet = ceilingFeet;
            this.radiusKm = radiusKm;
            this.lat = lat;
            this.lng = lng;
        }
    }

    final List<Place> places = new ArrayList<>();
    final List<Airspace> airspaces = new ArrayList<>();

    Geo() {
        place("Denver", "Colorado", "United States", "us", 39.7392, -104.9903);
        place("Boulder", "Colorado", "United States", "us", 40.0150, -105.2705);
        place("Colorado Springs", "Colorado", "United States", "us", 38.8339, -104.8214);
        place("San Francisco", "California", "United States", "us", 37.7749, -122.4194);
        place("Oakland", "California", "United States", "us", 37.8044, -122.2712);
        place("Palo Alto", "California", "United States", "us", 37.4419, -122.1430);
        place("Los Angeles", "California", "United States", "us", 34.0522, -118.2437);
        place("Seattle", "Washington", "United States", "us", 47.6062, -122.3321);
        place("Austin", "Texas", "United States", "us", 30.2672, -97.7431);
        place("Chicago", "Illinois", "United States", "us", 41.8781, -87.6298);
        place("New York", "New York", "United States", "us", 40.7128, -74.0060);
        place("Miami", "Florida", "United States", "us", 25.7617, -80.1918);
        place("Phoenix", "Arizona", "United States", "us", 33.4484, -112.0740);
        place("Anchorage", "Alaska", "United States", "us", 61.2181, -149.9003);
        place("Honolulu", "Hawaii", "United States", "us", 21.3069, -157.8583);
        place("London", "England", "United Kingdom", "gb", 51.5074, -0.1278);
        place("Toronto", "Ontario", "Canada", "ca", 43.6532, -79.3832);

        airspace("Denver International Airport", "airport", "B", 0, 9, 39.8561, -104.6737);
        airspace("Centennial Airport", "airport", "D", 8000, 8, 39.5701, -104.8493);
        airspace("Boulder Municipal Airport", "airport", "E", 1200, 4, 40.0394, -105.2258);
        airspace("San Francisco International Airport", "airport", "B", 0, 9, 37.6213, -122.3790);
        airspace("Oakland International Airport", "airport", "C", 2100, 8, 37.7126, -122.2197);
        airspace("Palo Alto Airport", "airport", "D", 1500, 6, 37.4611, -122.1150);
        airspace("Los Angeles International Airport", "airport", "B", 0, 9, 33.9416, -118.4085);
        airspace("Seattle-Tacoma International Airport", "airport", "B", 0, 9, 47.4502, -122.3088);
        airspace("Austin-Bergstrom International Airport", "airport", "C", 4500, 8, 30.1975, -97.6664);
        airspace("Chicago O'Hare International Airport", "airport", "B", 0, 9, 41.9742, -87.9073);
        airspace("John F. Kennedy International Airport", "airport", "B", 0, 9, 40.6413, -73.7781);
        airspace("Miami International Airport", "airport", "B", 0, 9, 25.7959, -80.2870);
        airspace("Phoenix Sky Harbor International Airport", "airport", "B", 0, 9, 33.4342, -112.0116);
    }

    Place place(String name, String region, String country, String countryCode, double lat, double lng) {
        Place p = new Place(places.size() + 1, name, region, country, countryCode, lat, lng);
        places.add(p);
        return p;
    }

    Airspace airspace(String name, String type, String classification, int ceilingFeet, double radiusKm,
                      double lat, double lng) {
        Airspace a = new Airspace(airspaces.size() + 1, name, type, classification, ceilingFeet, radiusKm, lat, lng);
        airspaces.add(a);
        return a;
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371008.8;
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    Place nearest(double lat, double lng) {
        Place best = null;
        double bestD = Double.MAX_VALUE;
        for (Place p : places) {
            double d = distance(lat, lng, p.lat, p.lng);
            if (d < bestD) {
                bestD = d;
                best = p;
            }
        }
        return best;
    }

    /** A country code for a point: the nearest place's. */
    String countryCode(double lat, double lng) {
        Place p = nearest(lat, lng);
        return p == null ? "" : p.countryCode;
    }

    /** Airspace features that reach within 1.5 radii (at least 8 km) of a point, nearest first. */
    List<Airspace> airspaceNear(double lat, double lng) {
        List<Airspace> out = new ArrayList<>();
        for (Airspace a : airspaces) {
            if (distance(lat, lng, a.lat, a.lng) <= Math.max(a.radiusKm * 1.5, 8) * 1000) {
                out.add(a);
            }
        }
        out.sort(Comparator.comparingDouble(a -> distance(lat, lng, a.lat, a.lng)));
        return out;
    }

    /** The colour of one airspace at a point: red inside controlled airspace, orange near it, yellow otherwise. */
    static String color(Airspace a, double lat, double lng) {
        double d = distance(lat, lng, a.lat, a.lng) / 1000;
        boolean controlled = "B".equals(a.classification) || "C".equals(a.classification) || "D".equals(a.classification);
        if (d <= a.radiusKm) {
            return controlled ? "red" : "orange";
        }
        return controlled ? "orange" : "yellow";
    }

    static String hex(String color) {
        switch (color) {
            case "red":
                return "#f44336";
            case "orange":
                return "#ff9800";
            case "yellow":
                return "#ffc107";
            default:
                return "#4caf50";
        }
    }

    static int rank(String color) {
        switch (color) {
            case "red":
                return 3;
            case "orange":
                return 2;
            case "yellow":
                return 1;
            default:
                return 0;
        }
    }

    // ---------------------------------------------------------------- geocoding (Carmen features)

    JsonObject placeFeature(Place p, double relevance) {
        JsonObject f = new JsonObject();
        f.addProperty("id", "place." + p.id);
        f.addProperty("type", "Feature");
        f.add("place_type", Http.GSON.toJsonTree(Http.list("place")));
        f.addProperty("relevance", relevance);
        f.add("properties", new JsonObject());
        f.addProperty("text", p.name);
        f.addProperty("place_name", p.name + ", " + p.region + ", " + p.country);
        f.add("center", point(p.lng, p.lat));
        f.add("geometry", geometry(p.lng, p.lat));
        JsonArray context = new JsonArray();
        context.add(context("region." + p.id, p.region, null));
        context.add(context("country." + p.countryCode, p.country, p.countryCode));
        f.add("context", context);
        return f;
    }

    JsonObject poiFeature(Airspace a, Place near, double relevance) {
        JsonObject f = new JsonObject();
        f.addProperty("id", "poi." + a.id);
        f.addProperty("type", "Feature");
        f.add("place_type", Http.GSON.toJsonTree(Http.list("poi")));
        f.addProperty("relevance", relevance);
        JsonObject props = new JsonObject();
        props.addProperty("category", a.type);
        f.add("properties", props);
        f.addProperty("text", a.name);
        f.addProperty("place_name", a.name + (near == null ? "" : ", " + near.name + ", " + near.region + ", " + near.country));
        f.add("center", point(a.lng, a.lat));
        f.add("geometry", geometry(a.lng, a.lat));
        JsonArray context = new JsonArray();
        if (near != null) {
            context.add(context("place." + near.id, near.name, null));
            context.add(context("region." + near.id, near.region, null));
            context.add(context("country." + near.countryCode, near.country, near.countryCode));
        }
        f.add("context", context);
        return f;
    }

    /** An address-level result for a point: where it lies relative to the nearest place. */
    JsonObject addressFeature(double lat, double lng, Place p) {
        double km = distance(lat, lng, p.lat, p.lng) / 1000;
        double bearing = Math.toDegrees(Math.atan2(
                Math.sin(Math.toRadians(lng - p.lng)) * Math.cos(Math.toRadians(lat)),
                Math.cos(Math.toRadians(p.lat)) * Math.sin(Math.toRadians(lat))
                        - Math.sin(Math.toRadians(p.lat)) * Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lng - p.lng))));
        String[] dirs = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};
        // The bearing is folded into 0 to 360 and split into eight 45-degree sectors. For example,
        // a bearing of 100 gives 100 / 45 = 2.22, which rounds to 2, which is E. A bearing of 350
        // gives 7.78, which rounds to 8, and 8 % 8 is 0, which is N.
        String dir = dirs[(int) Math.round(Sky.mod(bearing, 360) / 45) % 8];
        String text = km < 1 ? "Central " + p.name : String.format(Locale.US, "%.1f km %s of %s", km, dir, p.name);
        JsonObject f = new JsonObject();
        f.addProperty("id", String.format(Locale.US, "address.%d%d", Math.round(Math.abs(lat) * 1e4), Math.round(Math.abs(lng) * 1e4)));
        f.addProperty("type", "Feature");
        f.add("place_type", Http.GSON.toJsonTree(Http.list("address")));
        f.addProperty("relevance", 1);
        f.add("properties", new JsonObject());
        f.addProperty("text", text);
        f.addProperty("place_name", text + ", " + p.name + ", " + p.region + ", " + p.country);
        f.add("center", point(lng, lat));
        f.add("geometry", geometry(lng, lat));
        JsonArray context = new JsonArray();
        context.add(context("place." + p.id, p.name, null));
        context.add(context("region." + p.id, p.region, null));
        context.add(context("country." + p.countryCode, p.country, p.countryCode));
        f.add("context", context);
        return f;
    }

    private static JsonObject context(String id, String text, String shortCode) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("text", text);
        if (shortCode != null) {
            c.addProperty("short_code", shortCode);
        }
        return c;
    }

    static JsonArray point(double lng, double lat) {
        JsonArray a = new JsonArray();
        a.add(lng);
        a.add(lat);
        return a;
    }

    static JsonObject geometry(double lng, double lat) {
        JsonObject g = new JsonObject();
        g.addProperty("type", "Point");
        g.add("coordinates", point(lng, lat));
        return g;
    }
}
