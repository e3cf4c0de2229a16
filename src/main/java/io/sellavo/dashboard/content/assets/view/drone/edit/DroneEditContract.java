/*
 * Defines the two sides of the drone edit screen. The View shows drone fields, the state of the
 * commercial checkboxes and error dialogs. The UserActionListener receives the selected drone,
 * commercial toggles and the raw text of a save request.
 */
package io.sellavo.dashboard.content.assets.view.drone.edit;

import io.sellavo.entity.DroneEntity;

public interface DroneEditContract {
    interface View {
        void showBasicDetails(String identifier, String manufacturer, String model, String weight);
        void checkOptionsIfCommercial(boolean commercial);
        void showErrorDialog(String error);
        void showFaaId(String FaaId);
        void unCheckNo();
        void unCheckYes();
        void showFaaIdField(boolean show);
        /**
         * Receives values that have already been checked: the weight parsed to an Integer, and an
         * FAA id that is null for a non-commercial drone.
         */
        void delegateEditDroneDetailsToParent(String identifier, String manufacturer, String model,
                                              Integer weight, Boolean isCommercial, String faaDroneId);
    }

    interface UserActionListener {
        void setSelectedDroneOnSwipe(DroneEntity selectedDrone);
        void setIsCommercialOnCheck(boolean isCommercial);
        void saveEditClicked(String identifier, String manufacturer, String model, String droneWeight, String droneFaaId);
    }
}
