/*
 * Holds one position as a GeoJSON string that Gson serialises under "format" and "data", and can
 * also emit that string nested under a "geometry" key.
 */
package io.sellavo.pojo.airspace;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class Geometry {

    @SerializedName("format")
    private String format = "geojson";

    @SerializedName("data")
    private String data;

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * GeoJSON puts longitude first, so the LatLng values are swapped when the Point is built;
     * format keeps its "geojson" default.
     */
    public Geometry(LatLng position) {
        Point point = Point.fromLngLat(position.getLongitude(), position.getLatitude());
        this.data = point.toJson();
    }

    /**
     * Yields {"geometry":{"format":"geojson","data":<point JSON>}}, where data stays a JSON string
     * rather than a nested object.
     */
    public JsonObject toGeoJson() {
        JsonObject geomerty = new JsonObject();
        JsonObject geojson = new JsonObject();
        geojson.addProperty("format", "geojson");
        geojson.addProperty("data", this.data);
        geomerty.add("geometry", geojson);

        return geomerty;
    }
}
