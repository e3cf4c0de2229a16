/*
 * Drives the location list and edit screens through ViewAllLocationsContract.View by switching the
 * toolbar title, the add-location menu item and the retire option between a list state and an edit
 * state. Choosing a location stores it as the entity to edit. Saving later copies the five edited
 * strings onto that same stored entity and sends it to LocationRepository.editLocation. On success
 * the list state is restored, and on failure the service's message is shown. Wifi prompts from
 * BaseContract.Settings are passed straight to the view.
 */
package io.sellavo.dashboard.content.assets.view.location;

import io.sellavo.commons.contract.BaseContract;
import io.sellavo.data.legacy.location.LocationRepository;
import io.sellavo.entity.LocationEntity;
import io.sellavo.exception.LocationServiceException;
import io.sellavo.repository.UserRepository;

import timber.log.Timber;

public class ViewAllLocationsPresenter implements ViewAllLocationsContract.UserActionListener,
        ViewAllLocationsContract.UserActionListener.FragmentTransactionListener,
        BaseContract.Settings {

    private UserRepository mUserRepository;
    private LocationRepository mLocationRepository;
    private ViewAllLocationsContract.View mView;

    /**
     * editLocationSelected sets this and startLocationService reads it, so a save needs an earlier
     * selection. The entity is changed in place rather than copied.
     */
    private LocationEntity mLocationEntityToEdit;

    public ViewAllLocationsPresenter(ViewAllLocationsContract.View mView, UserRepository mUserRepository,
                                     LocationRepository mLocationRepository) {
        this.mView = mView;
        this.mUserRepository = mUserRepository;
        this.mLocationRepository = mLocationRepository;
    }

    /**
     * Opens the list fragment first and then sets the title; the menu item and retire visibility
     * are left unchanged here.
     */
    public void initializeView() {
        mView.navigateToLocationListFragment();
        mView.setToolbarTitle("Locations");
    }

    @Override
    public void transactBackToViewAllLocations() {
        mView.setToolbarTitle("Locations");
        mView.showAddLocationMenuItem(true);
        mView.showRetireLocation(true);
    }

    @Override
    public void editLocationSelected(LocationEntity locationEntity) {
        mLocationEntityToEdit = locationEntity;
        mView.navigateToEditLocation(locationEntity);
    }

    @Override
    public void locationSwiped() {
        // Mirrors the list state: the same three settings are flipped and the title becomes "EDIT
        // LOCATION".
        mView.navigateToLocationEditFragment();
        mView.setToolbarTitle("EDIT LOCATION");
        mView.showAddLocationMenuItem(false);
        mView.showRetireLocation(false);
    }

    @Override
    public void finishOnLastFragmentBackPressed() {
        mView.goHome();
    }

    @Override
    public void persistEditedLocationDetailsClicked(String name, String address, String lat, String lon, String notes) {
        startLocationService(name, address, lat, lon, notes);
    }

    @Override
    public void addLocationClicked() {
        mView.navigateToAddLocation();
    }

    @Override
    public void wifiDisabled() {
        // showAskDialogForWifiSettings and openWifiSettings come from the base view contract,
        // since ViewAllLocationsContract.View does not declare them.
        mView.showAskDialogForWifiSettings("Enable internet connectivity?");
    }

    @Override
    public void openWifiSettingsConfirmed() {
        mView.openWifiSettings();
    }

    @Override
    public void openWifiSettingsCancelled() {

    }

    //** Private Methods **//
    private void startLocationService(String name, String address, String lat, String lon, String notes) {
        // The entity's fields are overwritten before the request is sent, so the stored entity
        // holds the edits whether the save succeeds or fails.
        mLocationEntityToEdit.setFriendlyName(name);
        mLocationEntityToEdit.setStreetAddress(address);
        mLocationEntityToEdit.setLatitude(lat);
        mLocationEntityToEdit.setLongitude(lon);
        mLocationEntityToEdit.setNotes(notes);

        mView.setLoadingMessage("Saving modifications..");
        mView.showLoadingDialog(true);
        // The entity passed to onSuccess is not used; the list is reopened and the list-state
        // settings are restored.
        mLocationRepository.editLocation(mLocationEntityToEdit, new LocationRepository.LocationActionRequestStatusCallback() {
            @Override
            public void onSuccess(LocationEntity locationEntity) {
                mView.showLoadingDialog(false);
                mView.navigateToLocationListFragment();
                mView.showRetireLocation(true);
                mView.setToolbarTitle("Locations");
                mView.showAddLocationMenuItem(true);
            }

            @Override
            public void onFail(Exception ex) {
                Timber.e(ex);

                mView.showLoadingDialog(false);
                // Only a LocationServiceException produces an error dialog, showing its fail
                // message. Any other exception is logged and only closes the loading dialog.
                if (ex instanceof LocationServiceException) {
                    LocationServiceException EX = (LocationServiceException) ex;
                    mView.showErrorDialog(EX.getFailMessage());
                }
            }
        });
    }


}
