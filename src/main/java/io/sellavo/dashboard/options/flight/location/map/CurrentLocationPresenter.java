/*
 * Holds the location-for-logging state behind the current-location screen. The fragment reports
 * the settings state through setLocationIsEnabled, the save choice through shouldSave, and the
 * typed name with the coordinate text through setLoggingLocationFromCurrent. The presenter builds
 * a LocationEntity and either hands it straight to the view or first posts it to
 * LocationApiService and hands it on after the user confirms the success dialog. mShouldSave and
 * mLoggingLocationEntity are the state shared between these calls.
 */
package io.sellavo.dashboard.options.flight.location.map;

import io.sellavo.api.legacy.response.AddLocationResponse;
import io.sellavo.data.legacy.location.remote.LocationApiService;
import io.sellavo.entity.LocationEntity;
import io.sellavo.exception.LocationServiceException;
import io.sellavo.repository.UserRepository;

public class CurrentLocationPresenter implements CurrentLocationContract.LocationSettingsListener, CurrentLocationContract.SaveLocationListener, CurrentLocationContract.UserActionListener
{
    private CurrentLocationContract.View mView;
    private LocationApiService mLocationApiService;
    private UserRepository mUserRepository;
    /**
     * Defaults to false, so with no checkbox event the location is handed on without being saved
     * remotely.
     */
    private boolean mShouldSave;
    /**
     * Replaced by a new entity on each setLoggingLocationFromCurrent call and null before the
     * first one.
     */
    private LocationEntity mLoggingLocationEntity;

    private Integer currentAccountId;

    public CurrentLocationPresenter(CurrentLocationContract.View view, LocationApiService locationApiService, UserRepository userRepository) {
        this.mView = view;
        mLocationApiService = locationApiService;
        mUserRepository = userRepository;

        // Read once here, and the save turns it into a string, so a null account id fails only
        // when a save is attempted.
        currentAccountId = mUserRepository.getCurrentAccountId();
    }

    @Override
    public void setLocationIsEnabled(boolean enabled) {
        if (enabled) {
            mView.hideEnableLocationTapping();
            mView.showLocationSavingDetails();
        }
        else {
            mView.hideLocationSavingDetails();
            mView.showEnableLocationTapping();
        }
    }

    @Override
    public void shouldSave(boolean enabled) {
        mShouldSave = enabled;
    }

    @Override
    public void setLoggingLocationFromCurrent(String locationFriendlyName, String locationLatitude, String locationLongitude) {
        mLoggingLocationEntity = new LocationEntity();
        // Maps a null to "" and keeps any other value, so the entity never holds null for these
        // three fields.
        locationFriendlyName = (locationFriendlyName != null && !locationFriendlyName.equals("")) ? locationFriendlyName : "";
        locationLatitude = (locationLatitude != null && !locationLatitude.equals("")) ? locationLatitude : "";
        locationLongitude = (locationLongitude != null && !locationLongitude.equals("")) ? locationLongitude : "";
        mLoggingLocationEntity.setFriendlyName(locationFriendlyName);
        mLoggingLocationEntity.setLatitude(locationLatitude);
        mLoggingLocationEntity.setLongitude(locationLongitude);
        // When saving, the view gets the location only after a successful save and confirmation;
        // on a validation error or a failed request it gets nothing.
        if (mShouldSave) {
            addCurrentLocationToAssets(locationLatitude, locationLongitude, locationFriendlyName);
        }
        else {
            mView.setLoggingLocation(mLoggingLocationEntity);
        }
    }

    private void addCurrentLocationToAssets(String locationLatitude, String locationLongitude, String locationFriendlyName) {
        boolean friendlyNameIsEmpty = (locationFriendlyName == null || locationFriendlyName.equals("")) ? true : false;
        boolean latitudeIsEmpty = (locationLatitude == null || locationLatitude.equals("")) ? true : false;
        boolean longitudeIsEmpty = (locationLongitude == null || locationLongitude.equals("")) ? true : false;
        // Any one empty value, e.g. a blank name with valid coordinates, shows the error dialog
        // and sends no request.
        if (friendlyNameIsEmpty || latitudeIsEmpty || longitudeIsEmpty) {
            mView.showErrorDialog("Please complete location data\n to add to saved locations.");
        }
        else {
            mView.setLoadingMessage("Saving new location..");
            mView.showProgressDialog(true);
            // The account id is sent as its decimal string; the second and fifth arguments are
            // always empty strings.
            mLocationApiService.addLocation(locationFriendlyName, "", locationLatitude, locationLongitude, "", currentAccountId.toString(), new LocationApiService.AddLocationServiceCallback() {
                @Override
                public void addLocationSuccess(String message, AddLocationResponse addLocationResponse) {
                    mView.showProgressDialog(false);
                    // Reads the field when the response arrives, so if
                    // setLoggingLocationFromCurrent runs again before then, the new id goes onto
                    // the newer entity.
                    mLoggingLocationEntity.setLocationId(addLocationResponse.getNewLocationId());
                    mView.showSuccessDialog("Current Location Added!", new CurrentLocationContract.View.PersistNewLocationSuccessCallback() {
                        @Override
                        public void successConfirmed() {
                            mView.setLoggingLocation(mLoggingLocationEntity);
                        }
                    });
                }

                @Override
                public void addLocationFailed(Exception e) {
                    // On failure the progress dialog is closed and an error dialog is shown; the
                    // location is not handed on.
                    mView.showProgressDialog(false);
                    mView.showErrorDialog("Unable to save location.\nPlease try again.");
                    // The stack trace is printed only when the exception's class is
                    // LocationServiceException or one of its supertypes; the error dialog is shown
                    // either way.
                    if (e.getClass().isAssignableFrom(LocationServiceException.class)) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Returns the last built entity, or null if none was built; with saving on, its id appears
     * only after the success callback.
     */
    public LocationEntity getCurrentLocationForLogging() {
        return mLoggingLocationEntity;
    }
}
