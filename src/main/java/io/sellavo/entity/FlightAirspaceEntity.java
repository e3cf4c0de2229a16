/*
 * Carries an airspace result for a flight: a list of advisory entities plus a maximum safe
 * distance and an advisory color, both kept as unparsed strings. It has no identity, validation or
 * ordering logic of its own.
 */
package io.sellavo.entity;

import java.util.List;

public class FlightAirspaceEntity {

    private List<FlightAdvisoriesEntity> flightAdvisoriesEntities;
    private String maxSafeDistance;
    private String advisoryColor;

    public List<FlightAdvisoriesEntity> getFlightAdvisoriesEntities() {
        return flightAdvisoriesEntities;
    }

    public void setFlightAdvisoriesEntities(List<FlightAdvisoriesEntity> flightAdvisoriesEntities) {
        this.flightAdvisoriesEntities = flightAdvisoriesEntities;
    }

    public String getMaxSafeDistance() {
        return maxSafeDistance;
    }

    public void setMaxSafeDistance(String maxSafeDistance) {
        this.maxSafeDistance = maxSafeDistance;
    }

    public String getAdvisoryColor() {
        return advisoryColor;
    }

    public void setAdvisoryColor(String advisoryColor) {
        this.advisoryColor = advisoryColor;
    }

    @Override
    public String toString() {
        // Prints advisoryColor under the label primaryValue and leaves out the advisory list, so
        // log output shows only the two string fields.
        return "FlightAirspaceEntity{" +
                "maxSafeDistance='" + maxSafeDistance + '\'' +
                ", primaryValue='" + advisoryColor + '\'' +
                '}';
    }
}
