/*
 * Splits the drone-picking screen for a flight edit into a View that shows labels, a drone list,
 * progress and errors, and a UserActionListener that takes the picked drone and the confirm tap.
 */
package io.sellavo.dashboard.content.history.edit.flight.drone;

import io.sellavo.entity.DroneEntity;

import java.util.List;

public interface EditFlightDroneContract {

    interface View {

        void setEditTypeLabel(String label);

        void setEditTypeValue(String value);

        void populateList(List<DroneEntity> droneList);

        void showProgress(boolean show);

        void showList(boolean show);

        void setSelectedDrone(int droneId);

        void notifyUpdateListContent();

        void notifyParentOnSelectedDrone(DroneEntity droneIdentifier);

        void showErrorDialog(String error);

    }

    interface UserActionListener {

        /**
         * Called with the tapped drone; updateDrone later hands the stored one on.
         */
        void setSelectedDroneForEditFlight(DroneEntity droneName);

        void updateDrone();

    }

}
