/*
 * Holds one team member's summary: two ids, first and last name, flight count, total flight time,
 * and the last flight as text. It is a plain getter and setter holder with no validation and no
 * equals, hashCode or ordering. Identity is therefore object identity, and a list of members can
 * hold two instances with the same id. It does not implement Synchronizable.
 */
package io.sellavo.entity;

public class TeamUserEntity {

    /**
     * Two separate ids are kept, and nothing in this class links them or checks one against the
     * other.
     */
    private Integer teamUserId;
    private Integer teamUserAccountId;
    private String firstName;
    private String lastName;
    /**
     * Nullable Integers: unset counts and times are null rather than 0, and must be checked before
     * unboxing.
     */
    private Integer totalUserFlights;
    private Integer totalUserFlightTime;
    /**
     * Kept as text exactly as set; no parsing or date handling happens here.
     */
    private String lastFlight;

    public String getLastFlight() {
        return lastFlight;
    }

    public void setLastFlight(String lastFlight) {
        this.lastFlight = lastFlight;
    }

    public Integer getTeamUserAccountId() {
        return teamUserAccountId;
    }

    public void setTeamUserAccountId(Integer teamUserAccountId) {
        this.teamUserAccountId = teamUserAccountId;
    }

    public Integer getTeamUserId() {
        return teamUserId;
    }

    public void setTeamUserId(Integer teamUserId) {
        this.teamUserId = teamUserId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Integer getTotalUserFlights() {
        return totalUserFlights;
    }

    public void setTotalUserFlights(Integer totalUserFlights) {
        this.totalUserFlights = totalUserFlights;
    }

    public Integer getTotalUserFlightTime() {
        return totalUserFlightTime;
    }

    public void setTotalUserFlightTime(Integer totalUserFlightTime) {
        this.totalUserFlightTime = totalUserFlightTime;
    }

    @Override
    public String toString() {
        // Prints lastFlight without surrounding quotes, unlike the name fields, so a null and a
        // literal "null" string look the same in the output.
        return "TeamUserEntity{" +
                "teamUserId=" + teamUserId +
                ", teamUserAccountId=" + teamUserAccountId +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", totalUserFlights=" + totalUserFlights +
                ", totalUserFlightTime=" + totalUserFlightTime +
                ", lastFlight=" + lastFlight +
                '}';
    }
}
