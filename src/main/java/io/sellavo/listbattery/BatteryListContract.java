/*
 * Lists the calls a battery list view must accept: filling the list, toggling the list, progress
 * bar and empty state, and marking the battery chosen for logging.
 */
package io.sellavo.listbattery;

import io.sellavo.entity.BatteryEntity;

import java.util.List;

public class BatteryListContract {

    interface View {

        void populateList(List<BatteryEntity> batteryEntityList);

        void showProgressBar();

        void hideProgressBar();

        void showList();

        void hideList();

        void showNoBattery(boolean noBattery);

        void setSelectedBatteryForLogging(BatteryEntity batteryEntity);

    }
}
