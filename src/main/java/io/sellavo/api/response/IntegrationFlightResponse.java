/*
 * Gson response holding the list found under "integration_flights", reached through getResults and
 * setResults. Because the initializer is null, a missing key leaves the list null rather than
 * empty.
 */
package io.sellavo.api.response;

import com.google.gson.annotations.SerializedName;

import io.sellavo.vo.IntegrationFlight;

import java.util.List;

public class IntegrationFlightResponse {

    @SerializedName("integration_flights")
    private List<IntegrationFlight> integrationFlights = null;

    public List<IntegrationFlight> getResults() {
        return integrationFlights;
    }

    public void setResults(List<IntegrationFlight> integrationFlights) {
        this.integrationFlights = integrationFlights;
    }

}
