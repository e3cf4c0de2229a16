/*
 * Declares the calls a presenter uses to fill the airspace screen's advisory and status lists, set
 * the edit-type label and value, or remove the advisories section.
 */
package io.sellavo.dashboard.content.history.edit.flight.view.airspace;

import io.sellavo.dashboard.content.history.edit.flight.view.airspace.component.FlightAdvisoryItem;
import io.sellavo.dashboard.content.history.edit.flight.view.airspace.component.FlightStatusItem;

import java.util.List;

public interface ViewFlightAirspaceContract {

    interface View {

        void populateAdvisories(List<FlightAdvisoryItem> flightAdvisoryItemList);

        void populateStatus(List<FlightStatusItem> statusItems);

        void setEditTypeLabel(String label);

        void setEditTypeValue(String status);

        /**
         * Called instead of populateAdvisories when the flight has no advisory list at all.
         */
        void hideFlightAdvisories();

    }
}
