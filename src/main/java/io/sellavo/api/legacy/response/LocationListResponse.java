/*
 * Gson reads each element of the "locations" array into a Location, a saved place with its last
 * flight.
 */
package io.sellavo.api.legacy.response;

import com.google.gson.annotations.SerializedName;

import io.sellavo.api.legacy.response.model.Location;

import java.util.List;

/**
 *
 * Location List response (received data)
 *
 */

public class LocationListResponse {

    @SerializedName("locations")
    private List<Location> locationList;

    public LocationListResponse() {
    }

    /**
     * Null when the key is missing.
     */
    public List<Location> getLocationList() {
        return locationList;
    }
}
