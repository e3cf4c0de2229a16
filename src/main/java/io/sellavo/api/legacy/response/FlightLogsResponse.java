/*
 * Body of a flight log call, whose "flights" array Gson reads into Flight objects.
 */
package io.sellavo.api.legacy.response;

import com.google.gson.annotations.SerializedName;

import io.sellavo.api.legacy.response.model.Flight;

import java.util.List;

/**
 *
 * Flight Logs response (received data)
 *
 */

public class FlightLogsResponse {

    @SerializedName("flights")
    private List<Flight> flightList;

    public FlightLogsResponse() {
    }

    /**
     * Null when the key is absent.
     */
    public List<Flight> getFlightList() {
        return flightList;
    }
}
