/*
 * MVP contract for the flight edit screen's main list. The presenter builds the items and tells
 * the view which edit or view screen to open.
 */
package io.sellavo.dashboard.content.history.edit.flight.main;

import io.sellavo.dashboard.content.history.edit.flight.main.components.EditFlightMainItem;
import io.sellavo.entity.FlightEntity;

import java.util.List;

public interface EditFlightMainContract {
    /**
     * Implemented by the fragment. It shows the built items and forwards navigation requests,
     * passing the current text value for date, duration and notes.
     */
    interface View {
        public void populateItems(List<EditFlightMainItem> editItems);

        public void navigateToEditFlightLocation();
        public void navigateToEditFlightBattery();

        public void navigateToEditFlightDate(String currentDate);
        public void navigateToEditFlightDuration(String currentDuration);

        public void navigateToEditFlightNotes(String flightNotes);
        public void navigateToViewFlightWeather();
        public void navigateToViewFlightAirspace();
        public void notifyParentActivityOnEditDrone();
    }
    /**
     * Implemented by the presenter. It reacts to a tapped item and rebuilds the list when the
     * flight changes.
     */
    interface UserActionListener {
        void setSelectedEditItem(EditFlightMainItem item);
        void updatePropertyListing(FlightEntity newFlightEntity);
    }
}
