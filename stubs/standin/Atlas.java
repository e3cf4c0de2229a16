/*
 * Holds a catalogue of base-map styles and overlay sources and answers catalogue listings, tileset
 * descriptions and a style document from it. The constructor seeds four styles and four sources,
 * and more can be added through the two lists. Every URL is built from the API base with a
 * trailing "api/" cut off by root, so tile and preview links point back at this server. styleSpec
 * always adds a raster base layer for the chosen style, then one source and layer for each known
 * id in the comma list, skipping unknown ids. Every GeoJSON source, the airports one included, is
 * filled from Geo's airspace features: circles for airspace and points otherwise.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sellavo atlas (map styles, overlay sources, tilesets and the Mapbox style
 * document built from a chosen style and sources). The catalogue is data the server holds (a
 * default set, extended with {@link StandInServer#addMapStyle} / {@link StandInServer#addMapSource});
 * the style document is computed from the request's style and sources, and its airspace overlay
 * from the airspace features the server knows.
 */
final class Atlas {

    static final class Entry {
        final String id;
        final String name;
        final String description;
        final boolean isDefault;
        final String kind;

        Entry(String id, String name, String description, boolean isDefault, String kind) {
            this.id = id;
            this.name = name;
            this.description = description;
            this.isDefault = isDefault;
            this.kind = kind;
        }
    }

    final List<Entry> styles = new ArrayList<>();
    final List<Entry> sources = new ArrayList<>();
    private final Geo geo;

    Atlas(Geo geo) {
        this.geo = geo;
        styles.add(new Entry("light", "Light", "A light base map for daytime flying", true, "raster"));
        styles.add(new Entry("dark", "Dark", "A dark base map for night and low light", false, "raster"));
        styles.add(new Entry("satellite", "Satellite", "Aerial imagery", false, "raster"));
        styles.add(new Entry("outdoors", "Outdoors", "Terrain, trails and contours", false, "raster"));
        sources.add(new Entry("airspace", "Controlled airspace", "Class B, C, D and E airspace around airports", true, "geojson"));
        sources.add(new Entry("airports", "Airports", "Airport locations", true, "geojson"));
        sources.add(new Entry("sectionals", "Sectional charts", "VFR sectional chart tiles", false, "raster"));
        sources.add(new Entry("uas_facility", "UAS facility map", "Maximum altitudes for authorization near airports", false, "raster"));
    }

    /** A small solid-colour PNG standing for a style's or source's preview image; null for an unknown id. */
    byte[] thumbnail(String id) {
        Entry e = find(styles, id);
        if (e == null) {
            e = find(sources, id);
        }
        if (e == null) {
            return null;
        }
        // The colour comes from the id's String hash, so a given id always gets the same colour,
        // and different ids usually get different ones. Each 97-byte row starts with PNG filter
        // byte 0 (none), followed by 32 RGB pixels.
        int rgb = e.id.hashCode() & 0xffffff;
        int size = 32;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0; y < size; y++) {
            int row = y * (1 + size * 3);
            raw[row] = 0;
            for (int x = 0; x < size; x++) {
                raw[row + 1 + x * 3] = (byte) (rgb >> 16);
                raw[row + 2 + x * 3] = (byte) (rgb >> 8);
                raw[row + 3 + x * 3] = (byte) rgb;
            }
        }
        java.util.zip.Deflater deflater = new java.util.zip.Deflater();
        deflater.setInput(raw);
        deflater.finish();
        java.io.ByteArrayOutputStream idat = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        java.nio.ByteBuffer ihdr = java.nio.ByteBuffer.allocate(13);
        ihdr.putInt(size).putInt(size).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(png, "IHDR", ihdr.array());
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(java.io.ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(t);
        crc.update(data);
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(12 + data.length);
        b.putInt(data.length).put(t).put(data).putInt((int) crc.getValue());
        out.write(b.array(), 0, b.capacity());
    }

    private static String root(String apiBase) {
        return apiBase.endsWith("api/") ? apiBase.substring(0, apiBase.length() - 4) : apiBase;
    }

    private JsonObject styleJson(Entry e, String apiBase) {
        JsonObject o = new JsonObject();
        o.addProperty("id", e.id);
        o.addProperty("name", e.name);
        o.addProperty("description", e.description);
        o.addProperty("img_url", root(apiBase) + "files/atlas/" + e.id + ".png");
        return o;
    }

    private JsonObject sourceJson(Entry e, String apiBase) {
        JsonObject o = styleJson(e, apiBase);
        o.addProperty("is_default", e.isDefault);
        return o;
    }

    /** {styles, sources} for account/{a}/atlas/mapbox and atlas/mapbox. */
    JsonObject mapbox(String apiBase) {
        JsonObject o = new JsonObject();
        JsonArray st = new JsonArray();
        for (Entry e : styles) {
            st.add(styleJson(e, apiBase));
        }
        JsonArray so = new JsonArray();
        for (Entry e : sources) {
            so.add(sourceJson(e, apiBase));
        }
        o.add("styles", st);
        o.add("sources", so);
        return o;
    }

    JsonObject styles(String apiBase) {
        JsonObject o = new JsonObject();
        o.addProperty("default", defaultStyle().id);
        JsonArray st = new JsonArray();
        for (Entry e : styles) {
            st.add(styleJson(e, apiBase));
        }
        o.add("styles", st);
        return o;
    }

    JsonObject tilesets(String apiBase) {
        JsonObject o = new JsonObject();
        String first = null;
        JsonArray arr = new JsonArray();
        for (Entry e : sources) {
            if (e.isDefault && first == null) {
                first = e.id;
            }
            JsonObject t = new JsonObject();
            t.addProperty("id", e.id);
            t.addProperty("type", e.kind);
            t.addProperty("url", root(apiBase) + "api/atlas/tiles/" + e.id + "/{z}/{x}/{y}");
            JsonArray layers = new JsonArray();
            layers.add(layer(e.id, e.kind, e.id));
            t.add("layers", layers);
            arr.add(t);
        }
        o.addProperty("default", first);
        o.add("tilesets", arr);
        return o;
    }

    private Entry defaultStyle() {
        for (Entry e : styles) {
            if (e.isDefault) {
                return e;
            }
        }
        return styles.get(0);
    }

    private Entry find(List<Entry> list, String id) {
        for (Entry e : list) {
            if (e.id.equals(id)) {
                return e;
            }
        }
        return null;
    }

    /** A Mapbox style document for a style and a comma-separated list of sources; null for an unknown style. */
    JsonObject styleSpec(String styleId, String sourceIds, String apiBase) {
        Entry style = find(styles, styleId);
        if (style == null) {
            return null;
        }
        String root = root(apiBase);
        JsonObject spec = new JsonObject();
        spec.addProperty("version", 8);
        spec.addProperty("name", style.name);
        JsonObject src = new JsonObject();
        JsonArray layers = new JsonArray();
        JsonObject base = new JsonObject();
        base.addProperty("type", "raster");
        JsonArray tiles = new JsonArray();
        tiles.add(root + "api/atlas/tiles/" + style.id + "/{z}/{x}/{y}");
        base.add("tiles", tiles);
        base.addProperty("tileSize", 256);
        src.add("base", base);
        layers.add(layer("base", "raster", "base"));
        if (sourceIds != null) {
            for (String id : sourceIds.split(",")) {
                Entry e = find(sources, id.trim());
                if (e == null) {
                    continue;
                }
                JsonObject s = new JsonObject();
                if ("geojson".equals(e.kind)) {
                    s.addProperty("type", "geojson");
                    s.add("data", features(e.id));
                    layers.add(layer(e.id, "airspace".equals(e.id) ? "fill" : "circle", e.id));
                } else {
                    s.addProperty("type", "raster");
                    JsonArray t = new JsonArray();
                    t.add(root + "api/atlas/tiles/" + e.id + "/{z}/{x}/{y}");
                    s.add("tiles", t);
                    s.addProperty("tileSize", 256);
                    layers.add(layer(e.id, "raster", e.id));
                }
                src.add(e.id, s);
            }
        }
        spec.add("sources", src);
        spec.add("layers", layers);
        return spec;
    }

    private static JsonObject layer(String id, String type, String source) {
        JsonObject l = new JsonObject();
        l.addProperty("id", id);
        l.addProperty("type", type);
        l.addProperty("source", source);
        return l;
    }

    /** The airspace features as GeoJSON: circles (32-sided polygons) or points. */
    private JsonObject features(String sourceId) {
        JsonObject fc = new JsonObject();
        fc.addProperty("type", "FeatureCollection");
        JsonArray arr = new JsonArray();
        for (Geo.Airspace a : geo.airspaces) {
            JsonObject f = new JsonObject();
            f.addProperty("type", "Feature");
            f.add("properties", Http.obj("name", a.name, "class", a.classification, "ceiling", a.ceilingFeet));
            if ("airspace".equals(sourceId)) {
                JsonArray ring = new JsonArray();
                for (int i = 0; i <= 32; i++) {
                    double ang = 2 * Math.PI * i / 32;
                    double dLat = a.radiusKm / 111.32 * Math.cos(ang);
                    double dLng = a.radiusKm / (111.32 * Math.cos(Math.toRadians(a.lat))) * Math.sin(ang);
                    ring.add(Geo.point(Sky.round3(a.lng + dLng), Sky.round3(a.lat + dLat)));
                }
                JsonArray rings = new JsonArray();
                rings.add(ring);
                f.add("geometry", Http.obj("type", "Polygon", "coordinates", rings));
            } else {
                f.add("geometry", Geo.geometry(a.lng, a.lat));
            }
            arr.add(f);
        }
        fc.add("features", arr);
        return fc;
    }
}
