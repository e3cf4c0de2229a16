/*
 * Gson-mapped properties of an airspace advisory: ceiling, classification, type and url, each read
 * from the JSON key named in its annotation.
 */
package io.sellavo.vo.airspace.advisory;

import com.google.gson.annotations.SerializedName;

public class Property {
    /**
     * Because ceiling is a primitive int, Gson leaves it at 0 when the key is absent, which looks
     * the same as a real zero ceiling.
     */
    @SerializedName("ceiling")
    private int ceiling;

    @SerializedName("airspace_classification")
    private String airspaceClassification;

    @SerializedName("type")
    private String type;

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCeiling() {
        return ceiling;
    }

    public void setCeiling(int ceiling) {
        this.ceiling = ceiling;
    }

    public String getAirspaceClassification() {
        return airspaceClassification;
    }

    public void setAirspaceClassification(String airspaceClassification) {
        this.airspaceClassification = airspaceClassification;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
