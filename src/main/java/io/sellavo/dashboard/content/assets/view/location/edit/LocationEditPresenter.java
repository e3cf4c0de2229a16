/*
 * Moves location details between an entity and the view. initializeView copies the entity's five
 * text fields into the view. A save passes the edited strings straight back to the view for its
 * parent, without checking or parsing them.
 */
package io.sellavo.dashboard.content.assets.view.location.edit;

import io.sellavo.entity.LocationEntity;

public class LocationEditPresenter implements LocationEditContract.UserActionListener {

    private LocationEditContract.View mView;

    public LocationEditPresenter(LocationEditContract.View mView) {
        this.mView = mView;
    }

    public void initializeView(LocationEntity locationToEdit) {
        mView.setEditingLocationDetails(locationToEdit.getFriendlyName(), locationToEdit.getStreetAddress(), locationToEdit.getLatitude(),
                locationToEdit.getLongitude(), locationToEdit.getNotes());
    }

    @Override
    public void saveEditedLocationClicked(String name, String address, String latitude, String longitude, String notes) {
        mView.delegateEditedLocationDetailsToParent(name, address, latitude, longitude, notes);
    }
}
