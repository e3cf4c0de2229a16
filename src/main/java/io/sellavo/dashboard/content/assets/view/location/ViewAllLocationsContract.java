/*
 * Declares the two sides of the location screens. View lists what the presenter may ask the screen
 * to show or navigate to, and UserActionListener lists the user actions the presenter handles.
 * Nested callbacks cover a finished service call and a return to the location list from a fragment
 * transaction.
 */
package io.sellavo.dashboard.content.assets.view.location;

import io.sellavo.commons.contract.BaseContract;
import io.sellavo.entity.LocationEntity;

public class ViewAllLocationsContract {

    interface View extends BaseContract.View {

        void setToolbarTitle(String title);

        void navigateToLocationEditFragment();

        void setLoadingMessage(String message);

        void showLoadingDialog(boolean show);

        void showErrorDialog(String message);

        void navigateToLocationListFragment();

        void navigateToEditLocation(LocationEntity locationEntity);

        void navigateToAddLocation();

        void showOkDialogWithSuccessCallback(String message, ServiceSuccessCallback callback);

        void showOkDialog(String message);

        void goHome();

        void showAddLocationMenuItem(boolean show);

        void showRetireLocation(boolean show);

        /**
         * Lets showOkDialogWithSuccessCallback hand back a single success signal that takes no
         * arguments.
         */
        interface ServiceSuccessCallback {
            void onSuccess();
        }
    }

    interface UserActionListener extends BaseContract.UserActionListener {

        void editLocationSelected(LocationEntity locationEntity);

        void locationSwiped();

        void finishOnLastFragmentBackPressed();

        /**
         * Coordinates travel as strings here, not as parsed numbers.
         */
        void persistEditedLocationDetailsClicked(String name, String address, String lat, String lon, String notes);

        void addLocationClicked();



        interface FragmentTransactionListener {

            void transactBackToViewAllLocations();
        }
    }
}
