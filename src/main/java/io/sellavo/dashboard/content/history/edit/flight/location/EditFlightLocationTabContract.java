/*
 * Declares the two sides of the flight-location edit tab: the view calls the presenter uses to
 * show the label and value, report errors and pass the chosen location upward, and the user
 * actions the view forwards to the presenter.
 */
package io.sellavo.dashboard.content.history.edit.flight.location;

import io.sellavo.entity.LocationEntity;

public interface EditFlightLocationTabContract {

    interface View {
        void setEditTypeLabel(String type);
        void setEditTypeValue(String name);
        void notifyParentOnEditFlightLocation(LocationEntity locationEntity);
        void showErrorDialog(String message);
    }

    interface UserActionListener {
        void currentLocationTabSelected();
        void setSelectedSavedLocation(LocationEntity entity);
        void savedLocationsSelected();
        void updateLocationUsingSaved();
        void updateLocationUsingCurrentGps(LocationEntity entity);
    }

}
