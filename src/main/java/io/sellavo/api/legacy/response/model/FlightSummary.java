/*
 * Pairs the date of the last flight with a flight count, both held as strings. Values come from
 * the constructor or the setters.
 */
package io.sellavo.api.legacy.response.model;

/**
 * Flight summary model
 */

public class FlightSummary {

  private String lastFlightDate;
  private String totalFlights;

  /**
   * The only constructor; both arguments are stored as given, including null.
   */
  public FlightSummary(String lastFlightDate, String totalFlights) {
    this.lastFlightDate = lastFlightDate;
    this.totalFlights = totalFlights;
  }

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

  /**
   * Both values print quoted, e.g. arguments null and "3" give
   * FlightSummary{lastFlightDate='null', totalFlights='3'}.
   */
  @Override
  public String toString() {
    return "FlightSummary{" +
        "lastFlightDate='" + lastFlightDate + '\'' +
        ", totalFlights='" + totalFlights + '\'' +
        '}';
  }
}
