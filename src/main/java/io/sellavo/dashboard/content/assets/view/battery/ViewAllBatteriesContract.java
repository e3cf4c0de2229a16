/*
 * Defines how the battery screen's view and its user-action listener talk: the listener reacts to
 * add, select, save and navigation events, and the view answers with dialogs, title, menu and
 * fragment or activity navigation.
 */
package io.sellavo.dashboard.content.assets.view.battery;

import io.sellavo.commons.contract.BaseContract;
import io.sellavo.entity.BatteryEntity;

public interface ViewAllBatteriesContract {

    interface View extends BaseContract.View {

        void setToolbarTitle(String title);

        void showAddMenuItem(boolean display);

        void goHome();

        void navigateToAddBattery();

        void navigateToEditBattery(BatteryEntity batteryEntity);

        void navigateToBatteryListFragment();

        void navigateToEditBatteryFragment();

        void showRetireMessage(boolean display);

        void setLoadingMessage(String message);

        void showErrorDialog(String message);

        void showOkDialog(String message);

        void showOkDialogWithServiceSuccessCallback(String message,
                                                    BatteryServiceSuccessCallback callback);

        void showLoadingDialog(boolean show);

        /**
         * Paired with an OK dialog, so the listener continues only once the user closes that
         * dialog.
         */
        interface BatteryServiceSuccessCallback {

            void onSuccess();

        }

    }

    interface UserActionListener extends BaseContract.UserActionListener {

        void addBatteryClicked();

        void editBatterySelected(BatteryEntity batteryEntity);

        /**
         * Numeric fields are boxed Integers, so callers can pass null for a value that was not
         * entered.
         */
        void persistEditedBatteryDetailsClicked(String batteryName, String serialNumber,
                                                String partNumber, Integer cycleCountInteger,
                                                Integer capacityInteger);

        void navigateToBatteryList();

        void navigateToEditBattery();

        /**
         * Back-navigation hooks kept apart from the main listener; the activity calls them after
         * the default back handling.
         */
        interface FragmentTransaction {

            void transactBackToBatteryList();

            void finishOnLastFragmentBackPressed();
        }

    }

}
