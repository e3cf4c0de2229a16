/*
 * Lists the calls a drone list presenter can make on its screen: loading states, list content,
 * selection and the airworthy toggle round trip.
 */
package io.sellavo.listdrone;

import io.sellavo.entity.DroneEntity;

import java.util.List;

/**
 * Contract of drone list
 */

public class DroneListContract {
    /**
     * Package-private, so only types in this package can implement or use it.
     */
    interface View {
        void populateList(List<DroneEntity> droneEntities);
        void setSelectedDrone(DroneEntity droneEntity);
        void showNoDronesMessage(boolean shouldShow);
        void showProgressBar();
        void hideProgressBar();
        void showList();
        void hideList();
        void showToggleProgressDialog(boolean shouldShow);
        void showToggleErrorDialog(String message);
        /**
         * Takes the same three arguments as DroneListAdapter.updateDroneList: a success flag, the
         * row position and the entity.
         */
        void updateDroneListOnToggleService(boolean isSuccessful, int droneListSelectedPosition, DroneEntity droneEntity);
        void notifyUpdatedListContent();
    }
}
