/*
 * Pairs a listener for the save action with a view that shows the five text fields of a location
 * and passes the edited values up to its parent screen.
 */
package io.sellavo.dashboard.content.assets.view.location.edit;

public interface LocationEditContract {

    interface UserActionListener {
        void saveEditedLocationClicked(String name, String address, String latitude, String longitude, String notes);
    }

    interface View {
        void setEditingLocationDetails(String name, String address, String latitude, String longitude, String notes);

        void delegateEditedLocationDetailsToParent(String name, String address, String latitude, String longitude, String notes);
    }
}
