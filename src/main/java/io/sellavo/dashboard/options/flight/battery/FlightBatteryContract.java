/*
 * Defines the contract for the battery step of logging a flight. The presenter loads batteries and
 * tracks which ones are chosen. The view shows progress, fills the list and reports errors. It
 * also passes the chosen batteries to its parent, with a flag that says whether to move on.
 */
package io.sellavo.dashboard.options.flight.battery;

import android.support.annotation.Nullable;

import io.sellavo.entity.BatteryEntity;

import java.util.List;

public interface FlightBatteryContract {

    interface UserActionListener {
        /**
         * fromAPI is handed unchanged to BatteryRepository.getBattery. batteryEntityList seeds an
         * earlier selection and may be null.
         */
        void initFlightBattery(boolean fromAPI, @Nullable List<BatteryEntity> batteryEntityList);
        void setSelectedBatteriesForLogging(List<BatteryEntity> batteryEntitiesForLogging);
        void nextClicked();
    }

    interface View {
        void showProgress(boolean show);
        void showList(boolean show);
        void populateItemsOverrideExistingList(List<BatteryEntity> batteries);
        void populateItems(List<BatteryEntity> batteries);
        void notifyUpdateContent();
        void showErrorDialog(String errorMessage);
        void notifyParentOnBatterySelection(List<BatteryEntity> batteryEntitiesForLogging, boolean shouldProceed);
    }
}
