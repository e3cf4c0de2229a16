/*
 * Declares the two sides of the flight battery edit screen. The View side shows the battery list,
 * the progress state, the label and value texts and error dialogs. The UserActionListener side
 * receives the user's battery selection and the update request.
 */
package io.sellavo.dashboard.content.history.edit.flight.battery;

import io.sellavo.entity.BatteryEntity;

import java.util.List;

public interface EditFlightBatteryContract {

    String KEY_INTENT_SERIALIZED_BATTERY = "Flight Edit Battery:";

    interface View {

        void populateList(List<BatteryEntity> batteryEntities);

        void showList(boolean show);

        void showProgress(boolean show);

        void notifyUpdateListContent();

        void notifyParentOnSelectedBatteries(List<BatteryEntity> batteryEntities);

        void setEditTypeLabel(String label);

        void setEditTypeValue(String value);

        /**
         * Takes numeric battery ids, which the presenter derives from the selected entities.
         */
        void setSelectedBatteries(List<Integer> ids);

        void showErrorDialog(String message);

    }

    interface UserActionListener {

        void setSelectedBatteriesForEditFlight(List<BatteryEntity> batteryEntities);

        void updateBattery();

    }
}
