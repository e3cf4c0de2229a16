/*
 * Reads the total flights and the last flight date as strings; each getFlightSummary call builds a
 * new FlightSummary, passing the date first.
 */
package io.sellavo.api.legacy.response;

import com.google.gson.annotations.SerializedName;

import io.sellavo.api.legacy.response.model.FlightSummary;

/**
 *
 * Flight Summary response (received data)
 *
 */

public class FlightSummaryResponse {

    @SerializedName("total_flights")
    private String totalFlights;

    @SerializedName("last_flight_date")
    private String lastFlightDate;

    public FlightSummaryResponse() {
    }

    public FlightSummary getFlightSummary() {
        return new FlightSummary(lastFlightDate, totalFlights);
    }
}
