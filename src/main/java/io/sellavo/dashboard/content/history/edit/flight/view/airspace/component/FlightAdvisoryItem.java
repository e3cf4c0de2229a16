/*
 * Holds the three display strings for one advisory row, which FlightAdvisoriesAdapter reads
 * directly when binding.
 */
package io.sellavo.dashboard.content.history.edit.flight.view.airspace.component;

public class FlightAdvisoryItem {

    public String advisoryName;
    public String type;
    public String color;

    public FlightAdvisoryItem(String advisoryName, String type, String color) {
        this.advisoryName = advisoryName;
        this.type = type;
        this.color = color;
    }
}
