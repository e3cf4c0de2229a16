/*
 * Same shape as IntegrationFlightResponse: a list under "integration_flights", exposed as results.
 * A missing key leaves it null, not empty.
 */
package io.sellavo.api.response;

import com.google.gson.annotations.SerializedName;

import io.sellavo.vo.IntegrationFlight;

import java.util.List;

public class IntegrationResponse {

    @SerializedName("integration_flights")
    private List<IntegrationFlight> integrationFlights = null;

    public List<IntegrationFlight> getResults() {
        return integrationFlights;
    }

    public void setResults(List<IntegrationFlight> integrationFlights) {
        this.integrationFlights = integrationFlights;
    }

}
