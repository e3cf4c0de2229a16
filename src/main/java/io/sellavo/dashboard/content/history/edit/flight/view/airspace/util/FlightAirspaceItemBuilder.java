/*
 * Turns airspace data into the rows the airspace view shows: one advisory row per advisory entity,
 * kept in input order, and two fixed label/value status rows from one airspace entity. Both
 * methods are static, keep no state and build a new list on each call.
 */
package io.sellavo.dashboard.content.history.edit.flight.view.airspace.util;

import io.sellavo.dashboard.content.history.edit.flight.view.airspace.component.FlightAdvisoryItem;
import io.sellavo.dashboard.content.history.edit.flight.view.airspace.component.FlightStatusItem;
import io.sellavo.entity.FlightAdvisoriesEntity;
import io.sellavo.entity.FlightAirspaceEntity;

import java.util.ArrayList;
import java.util.List;

public class FlightAirspaceItemBuilder {

    /**
     * An empty list gives an empty result, and a null list throws as soon as the loop starts.
     */
    public static List<FlightAdvisoryItem> buildFlightAdvisoryItems(List<FlightAdvisoriesEntity> advisories) {
        List<FlightAdvisoryItem> flightAdvisoryItems = new ArrayList<>();

        for (FlightAdvisoriesEntity advisory : advisories) {
            FlightAdvisoryItem flightAdvisoryItem = new FlightAdvisoryItem(advisory.getName(), advisory.getType(), advisory.getColor());
            flightAdvisoryItems.add(flightAdvisoryItem);
        }

        return flightAdvisoryItems;
    }

    public static List<FlightStatusItem> buildFlightStatusItems(FlightAirspaceEntity airspace) {
        List<FlightStatusItem> flightStatuses = new ArrayList<>();
        // The distance is joined as text, so a value of 150 shows as "150 METERS".
        flightStatuses.add(new FlightStatusItem("Safe Radius: ", airspace.getMaxSafeDistance() + " METERS"));
        flightStatuses.add(new FlightStatusItem("Advisory Color: ", airspace.getAdvisoryColor()));

        return flightStatuses;
    }
}
