package io.sellavo.entity;

import io.sellavo.entity.util.Synchronizable;

/**
 * Summary values are kept as strings, including totalFlights, so callers must parse them before
 * doing arithmetic. Both fields may be null.
 */
public class FlightSummaryEntity implements Synchronizable {

    private String lastFlightDate;
    private String totalFlights;

    public String getLastFlightDate() {
        return lastFlightDate;
    }

    public void setLastFlightDate(String lastFlightDate) {
        this.lastFlightDate = lastFlightDate;
    }

    public String getTotalFlights() {
        return totalFlights;
    }

    public void setTotalFlights(String totalFlights) {
        this.totalFlights = totalFlights;
    }

    @Override
    public String toString() {
        return "FlightSummaryEntity{" +
                "lastFlightDate='" + lastFlightDate + '\'' +
                ", totalFlights=" + totalFlights +
                '}';
    }
}
