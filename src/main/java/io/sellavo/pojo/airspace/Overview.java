/*
 * Gson data holder for a short and a full text overview, read from the JSON keys "short" and
 * "full".
 */
package io.sellavo.pojo.airspace;

import com.google.gson.annotations.SerializedName;

public class Overview {
    /**
     * short is a Java keyword, so the field needs another name and this annotation.
     */
    @SerializedName("short")
    private String shortOverview;
    @SerializedName("full")
    private String fullOverview;

    public String getShortOverview() {
        return shortOverview;
    }

    public void setShortOverview(String shortOverview) {
        this.shortOverview = shortOverview;
    }

    public String getFullOverview() {
        return fullOverview;
    }

    public void setFullOverview(String fullOverview) {
        this.fullOverview = fullOverview;
    }
}
