/*
 * Carries one pilot's statistics as a plain mutable holder: a flight count and total flight time
 * as nullable Integers, plus a registration number and two registration date texts, kept as
 * strings exactly as set. No field is parsed, validated or derived here. The class defines no
 * equals, hashCode or ordering, so two instances are equal only when they are the same object.
 */
package io.sellavo.entity;

import io.sellavo.entity.util.Synchronizable;

public class PilotStatisticsEntity implements Synchronizable{

    /**
     * Wrapper type, so an unset total is null rather than 0, and callers must check for null
     * before unboxing.
     */
    private Integer totalUserFlightTime;

    private Integer totalUserFlights;

    private String faaRegistrationNumber;

    /**
     * Held as ready-made text; no date parsing or formatting happens in this class.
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

    @Override
    public String toString() {
        // The label omits the Entity suffix of the class name, and unset fields print as null.
        return "PilotStatistics{" +
                "totalUserFlightTime=" + totalUserFlightTime +
                ", totalUserFlights=" + totalUserFlights +
                ", faaRegistrationNumber='" + faaRegistrationNumber + '\'' +
                ", friendlyFaaRegistrationExpiration='" + friendlyFaaRegistrationExpiration + '\'' +
                ", friendlyFaaRegistrationDate='" + friendlyFaaRegistrationDate + '\'' +
                '}';
    }
}
