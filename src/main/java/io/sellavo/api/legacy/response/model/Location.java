package io.sellavo.api.legacy.response.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a saved location from the legacy api, with the last flight logged there.
 */
public class Location {

    @SerializedName("id")
    private Integer locationId;

    @SerializedName("friendly_name")
    private String friendlyName;

    /**
     * Coordinates are kept as the strings received, the same as in Flight.
     */
    @SerializedName("lat")
    private String latitude;

    /**
     * "long" is a Java keyword, so the field takes another name.
     */
    @SerializedName("long")
    private String longitude;

    @SerializedName("street_address")
    private String streetAddress;

    @SerializedName("notes")
    private String notes;

    @SerializedName("created_at")
    private String createdAt;

    /**
     * Null when nothing has been flown here yet.
     */
    @SerializedName("last_flight_here")
    private LastFlightHere lastFlightHere;

    public Integer getLocationId() {
        return locationId;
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

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getNotes() {
        return notes;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public LastFlightHere getLastFlightHere() {
        return lastFlightHere;
    }
}
