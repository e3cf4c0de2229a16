/*
 * Public-field Gson response for an airspace query. It holds airport and class names, a color, a
 * geometry, an overview and a list of advisories. The lists start empty, so a missing key leaves
 * an empty list, but an explicit JSON null replaces it with null.
 */
package io.sellavo.api.response.airspace;

import com.google.gson.annotations.SerializedName;

import io.sellavo.pojo.airspace.Advisory;
import io.sellavo.pojo.airspace.Color;
import io.sellavo.pojo.airspace.Geometry;
import io.sellavo.pojo.airspace.Overview;

import java.util.ArrayList;
import java.util.List;

public class AdvisoriesResponse {

    @SerializedName("airports")
    public List<String> airports = new ArrayList<String>();
    @SerializedName("classes")
    public List<String> classes = new ArrayList<String>();
    @SerializedName("color")
    public Color color;
    @SerializedName("geometry")
    public Geometry geometry;
    @SerializedName("overview")
    public Overview overview;
    @SerializedName("advisories")
    public List<Advisory> advisories = new ArrayList<Advisory>();
    /**
     * Elements are untyped Objects, so Gson fills them with maps, lists, strings, numbers or
     * booleans, depending on the JSON.
     */
    @SerializedName("errors")
    public List<Object> errors = new ArrayList<Object>();

    public AdvisoriesResponse() {
        // empty
    }
}
