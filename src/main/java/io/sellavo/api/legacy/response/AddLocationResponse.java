/*
 * Holds the server's reply to adding a location: Gson fills each private field from the JSON key
 * named in its SerializedName, and the getters hand the values back unchanged, with null for any
 * key the reply leaves out.
 */
package io.sellavo.api.legacy.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 *
 * Add New Location response (received data)
 *
 */

public class AddLocationResponse {

    /**
     * The id the server gave the new location.
     */
    @Expose
    @SerializedName("id")
    private Integer newLocationId;

    @Expose
    @SerializedName("friendly_name")
    private String friendlyName;

    /**
     * Coordinates stay as the strings received, null when absent.
     */
    @Expose
    @SerializedName("lat")
    private String latitude;

    /**
     * Read from the "long" key, which cannot be a Java field name; kept as text like latitude.
     */
    @Expose
    @SerializedName("long")
    private String longitude;

    @Expose
    @SerializedName("street_address")
    private String address;

    @Expose
    @SerializedName("notes")
    private String notes;

    /**
     * Creation time as the text the server sent; nothing here parses it into a date.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;

    public Integer getNewLocationId() {
        return newLocationId;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getNotes() {
        return notes;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
