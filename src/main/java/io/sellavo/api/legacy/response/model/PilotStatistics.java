/*
 * Groups a pilot's flight totals and registration details as plain fields with getters and
 * setters. It has no serialization annotations, so under Gson's default naming any JSON keys would
 * have to match the camelCase field names exactly. TeamUser carries the same five values under
 * snake_case keys, and nothing here copies them across.
 */
package io.sellavo.api.legacy.response.model;

/**
 * Pilot statistics model
 */

public class PilotStatistics {

  /**
   * Both totals are boxed and start as null, since no constructor sets them. Callers must check
   * for null before unboxing.
   */
  private Integer totalUserFlightTime;
  private Integer totalUserFlights;
  private String faaRegistrationNumber;
  /**
   * Held as preformatted text and never parsed, so it cannot be compared as a date.
   */
  private String friendlyFaaRegistrationExpiration;
  private String friendlyFaaRegistrationDate;

  public Integer getTotalUserFlightTime() {
    return totalUserFlightTime;
  }

  public void setTotalUserFlightTime(Integer totalUserFlightTime) {
    this.totalUserFlightTime = totalUserFlightTime;
  }

  public Integer getTotalUserFlights() {
    return totalUserFlights;
  }

  public void setTotalUserFlights(Integer totalUserFlights) {
    this.totalUserFlights = totalUserFlights;
  }

  public String getFaaRegistrationNumber() {
    return faaRegistrationNumber;
  }

  public void setFaaRegistrationNumber(String faaRegistrationNumber) {
    this.faaRegistrationNumber = faaRegistrationNumber;
  }

  public String getFriendlyFaaRegistrationExpiration() {
    return friendlyFaaRegistrationExpiration;
  }

  public void setFriendlyFaaRegistrationExpiration(String friendlyFaaRegistrationExpiration) {
    this.friendlyFaaRegistrationExpiration = friendlyFaaRegistrationExpiration;
  }

  public String getFriendlyFaaRegistrationDate() {
    return friendlyFaaRegistrationDate;
  }

  public void setFriendlyFaaRegistrationDate(String friendlyFaaRegistrationDate) {
    this.friendlyFaaRegistrationDate = friendlyFaaRegistrationDate;
  }

  /**
   * Numbers print bare and strings in single quotes, e.g. totalUserFlights 4 prints as
   * totalUserFlights=4.
   */
  @Override
  public String toString() {
    return "PilotStatistics{" +
        "totalUserFlightTime=" + totalUserFlightTime +
        ", totalUserFlights=" + totalUserFlights +
        ", faaRegistrationNumber='" + faaRegistrationNumber + '\'' +
        ", friendlyFaaRegistrationExpiration='" + friendlyFaaRegistrationExpiration + '\'' +
        ", friendlyFaaRegistrationDate='" + friendlyFaaRegistrationDate + '\'' +
        '}';
  }
}
