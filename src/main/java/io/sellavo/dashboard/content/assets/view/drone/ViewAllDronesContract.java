package io.sellavo.dashboard.content.assets.view.drone;

import io.sellavo.commons.contract.BaseContract;
import io.sellavo.entity.DroneEntity;

/**
 * View and action roles for the screen that lists and edits drones.
 */
public interface ViewAllDronesContract {

    interface View extends BaseContract.View {

        void setToolbarTitle(String title);

        void showAddMenuItem(boolean display);

        void goHome();

        void navigateToAddDrone();

        void navigateToEditDrone(DroneEntity droneEntity);

        void navigateToDroneListFragment();

        /**
         * Shows the inline edit form filled with the given drone.
         */
        void navigateToEditDroneFragment(DroneEntity droneEntity);

        void showErrorDialog(String message);

        void showLoadingDialog(boolean show);

    }

    interface UserActionListener extends BaseContract.UserActionListener {

        void addDroneClicked();

        void editDroneSelected(DroneEntity droneEntity);

        /**
         * Values as DroneEditFragment's presenter checked them: weight already parsed, faaDroneId
         * null when the drone is not commercial.
         */
        void persistEditedDroneDetailsClicked(String identifier, String manufacturer, String model,
                                              Integer weight, Boolean isCommercial,
                                              String faaDroneId);

        void navigateToDroneList();

        void navigateToEditDrone();

        /**
         * Back-navigation hooks that the activity calls from onBackPressed, depending on what is
         * left on the back stack.
         */
        interface FragmentTransaction {

            void transactBackToDroneList();

            void finishOnLastFragmentBackPressed();
        }

    }

}
