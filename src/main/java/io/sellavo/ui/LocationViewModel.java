package io.sellavo.ui;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.location.Location;

import com.mapbox.android.core.location.LocationEngine;

import javax.inject.Inject;

/**
 * The device location for the screens of one activity, and whether the app may read it.
 */
public class LocationViewModel extends ViewModel {

    private final LocationLiveData locationLiveData;
    private final MutableLiveData<Boolean> hasLocationPermission = new MutableLiveData<>();

    @Inject
    public LocationViewModel(LocationLiveData locationLiveData) {
        this.locationLiveData = locationLiveData;
        // Starts from the permission the app holds now; the screens set it when it is granted.
        hasLocationPermission.setValue(locationLiveData.hasPermission());
    }

    public LiveData<Location> getCurrentLocation() {
        return locationLiveData;
    }

    public LocationEngine getCurrentLocationEngine() {
        return locationLiveData.getLocationEngine();
    }

    public LiveData<Boolean> getHasLocationPermission() {
        return hasLocationPermission;
    }

    public void setHasLocationPermission(boolean hasPermission) {
        hasLocationPermission.setValue(hasPermission);
        if (hasPermission) {
            locationLiveData.refresh();
        }
    }

    /**
     * Asks for a fresh fix.
     */
    public void refreshLocation() {
        locationLiveData.refresh();
    }
}
