/*
 * One label and value string pair, shown as a single row by FlightStatusAdapter.
 */
package io.sellavo.dashboard.content.history.edit.flight.view.airspace.component;

public class FlightStatusItem {

    public String label;
    public String value;

    public FlightStatusItem(String label, String value) {
        this.label = label;
        this.value = value;
    }

}
