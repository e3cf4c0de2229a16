/*
 * Checks the advisories request body that Geometry builds for a single LatLng.
 */
package io.sellavo.pojo.airspace;

import com.google.gson.JsonObject;
import com.mapbox.mapboxsdk.geometry.LatLng;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The advisories request body for a point. */
public class GeometryTest {

    @Test
    public void pointIsGeoJsonTextLongitudeFirst() {
        JsonObject body = new Geometry(new LatLng(39.8, -104.7)).toGeoJson();
        JsonObject geometry = body.getAsJsonObject("geometry");
        assertEquals("geojson", geometry.get("format").getAsString());
        // The GeoJSON point is embedded as a string, not a nested object, and its coordinates put
        // longitude before latitude.
        assertEquals("{\"type\":\"Point\",\"coordinates\":[-104.7,39.8]}", geometry.get("data").getAsString());
    }
}
