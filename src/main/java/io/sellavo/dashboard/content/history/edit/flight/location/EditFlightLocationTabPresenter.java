/*
 * Decides what text the location value shows and remembers the chosen saved location. A non-blank
 * friendly name on the flight takes priority, and GPS updates then never overwrite it; otherwise
 * the value is the latest "lat/lon" pair. Saved-location selections always show their coordinates
 * and are what updateLocationUsingSaved sends upward.
 */
package io.sellavo.dashboard.content.history.edit.flight.location;

import io.sellavo.entity.FlightEntity;
import io.sellavo.entity.LocationEntity;

public class EditFlightLocationTabPresenter implements EditFlightLocationTabContract.UserActionListener {

    private EditFlightLocationTabContract.View mView;

    private FlightEntity flightEntity;

    /**
     * Latest GPS coordinates as strings; null until the first currentLocationUpdate.
     */
    private String mCurrentLatStr;
    private String mCurrentLonStr;

    /**
     * Set once in initEditFlightLocationTab; when true, GPS updates and returning to the map tab
     * leave the shown name alone.
     */
    private boolean mNameAvailable;
    private LocationEntity mSelectedSavedLocation;

    public EditFlightLocationTabPresenter(EditFlightLocationTabContract.View view){
        mView = view;
    }


    public void initEditFlightLocationTab(FlightEntity entity){
        String coordinateValueStr = entity.getLatitude() + "/" + entity.getLongitude();
        String locationFriendlyName = entity.getLocationFriendlyName();

        mView.setEditTypeLabel("Location:");

        // A name made only of whitespace counts as absent, so the coordinates joined with a slash
        // are shown instead.
        if (locationFriendlyName != null && locationFriendlyName.trim().length() > 0){
            mNameAvailable = true;
            mView.setEditTypeValue(locationFriendlyName);
        } else {
            mView.setEditTypeValue(coordinateValueStr);
        }

        flightEntity = entity;
    }

    @Override
    public void currentLocationTabSelected() {
        // Nothing changes before the first GPS fix, so the text from the earlier tab remains.
        if (!mNameAvailable && mCurrentLatStr != null && mCurrentLonStr != null) {
            mView.setEditTypeValue(mCurrentLatStr + "/" + mCurrentLonStr);
        }
    }

    @Override
    public void setSelectedSavedLocation(LocationEntity locationEntity) {
        mSelectedSavedLocation = locationEntity;
    }

    @Override
    public void savedLocationsSelected() {
        // Shown even when the flight has a name. With no selection, the previous text stays.
        if (mSelectedSavedLocation != null) {
            mView.setEditTypeValue(mSelectedSavedLocation.getLatitude() + "/" + mSelectedSavedLocation.getLongitude());
        }
    }

    @Override
    public void updateLocationUsingSaved() {
        // Without a selection, the parent is not notified and an error dialog is shown instead.
        if (mSelectedSavedLocation != null){
            mView.notifyParentOnEditFlightLocation(mSelectedSavedLocation);
        } else {
            mView.showErrorDialog("Please select a saved location.");
        }
    }

    @Override
    public void updateLocationUsingCurrentGps(LocationEntity locationEntity) {
        // The GPS entity is passed on without checks, whatever the map child returned.
        mView.notifyParentOnEditFlightLocation(locationEntity);
    }

    public void currentLocationUpdate(String lat,String lon){
        mCurrentLatStr = lat;
        mCurrentLonStr = lon;
        // For example, lat "47.1" and lon "8.5" show as "47.1/8.5" when the flight has no name.
        if (!mNameAvailable){
            mView.setEditTypeValue(mCurrentLatStr + "/" + mCurrentLonStr);
        }
    }
}
