/*
 * Defines the two-way contract for picking a drone while logging a flight. The presenter drives
 * list, progress and error display through View, and the screen passes user picks and the next
 * button through UserActionListener.
 */
package io.sellavo.dashboard.options.flight.drone;

import io.sellavo.entity.DroneEntity;

import java.util.List;

public interface FlightDroneContract {
    interface View {
        void populateItems(List<DroneEntity> drones);
        void populateItemsOverrideSelectedStates(List<DroneEntity> drones);
        void showProgress(boolean show);
        void showList(boolean show);
        void notifyUpdatedListContent();

        void showErrorDialog(String message);
        void notifyParentOnDroneSelection(DroneEntity drone, boolean finishAfterCallback);
    }

    interface UserActionListener {
        void nextClicked();
        void setSelectedDroneForLogging(DroneEntity item);
    }
}
