/*
 * Loads locations from the repository and drives the list screen through
 * LocationListContract.View. loadLocations shows the progress bar and hides the list; when the
 * repository answers, it sorts the results and fills the list, shows the empty message, or on
 * failure just stops the spinner. With a known current position the sort is by distance, which
 * also records each entity's distance in kilometres for the Nearby section; without one the
 * entities' own ordering is used. Selection calls are passed to the view, either for logging or
 * for moving the map camera.
 */
package io.sellavo.listlocation;

import android.location.Location;

import com.mapbox.mapboxsdk.geometry.LatLng;

import io.sellavo.data.legacy.Unit;
import io.sellavo.data.legacy.location.LocationRepository;
import io.sellavo.entity.LocationEntity;
import io.sellavo.repository.UserRepository;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LocationListPresenter {

    private LocationListContract.View mView;
    private UserRepository mUserRepository;
    private LocationRepository mLocationRepository;
    private boolean mIsChildOfViewAllLocationActivity;
    private Unit.Coordinates mPreferredUnit;
    private LatLng mCurrentLocation;

    public LocationListPresenter(LocationListContract.View view, UserRepository userRepository, LocationRepository locationRepository, boolean isChildOfViewAllLocationActivity, LatLng currentLatLng) {
        mView = view;
        mUserRepository = userRepository;
        mLocationRepository = locationRepository;
        mIsChildOfViewAllLocationActivity = isChildOfViewAllLocationActivity;
        // Runs during construction, so the view's marker image must already be bound.
        mView.hideMarkerOnCertainActivities();
        mCurrentLocation = currentLatLng;

        // mPreferredUnit stays null when the user has no preferred unit, and populateList then
        // receives null.
        if (mUserRepository.getPreferredUnit() != null)
            mPreferredUnit = mUserRepository.getPreferredUnit().getPreferredCoordinatesUnit();
    }

    public void loadLocations(boolean update) {
        mView.showProgressBar();
        mView.hideList();
        mLocationRepository.getLocations(update, new LocationRepository.LocationListCallback() {
            @Override
            public void onLocationReceived(List<LocationEntity> locations) {

                // Sorting happens in place on the list the repository handed over.
                if (mCurrentLocation != null) {
                    Collections.sort(locations, new SortLocationEntities(mCurrentLocation));
                } else {
                    Collections.sort(locations);
                }

                // The list is made visible before it is filled, and the empty message is cleared
                // in case an earlier load showed it.
                mView.showList();
                mView.populateList(locations, mPreferredUnit);
                mView.hideProgressBar();
                mView.showNoLocationMessage(false);

                if (mIsChildOfViewAllLocationActivity) mView.showMap();
            }

            // The list has stayed hidden since the load began; only the spinner goes away and the
            // message appears.
            @Override
            public void onEmpty() {
                mView.hideProgressBar();
                mView.showNoLocationMessage(true);
            }

            // On failure the list stays hidden and no message is shown, so neither the list nor
            // the empty message is visible.
            @Override
            public void onFail(Exception e) {
                mView.showNoLocationMessage(false);
                mView.hideProgressBar();
            }
        });
    }

    public void locationSelected(LocationEntity location) {
        mView.setSelectedLocationForLogging(location);
    }

    /**
     * A null or empty latitude, or a null or blank longitude, moves the camera to 0,0; otherwise
     * both strings are parsed as doubles.
     */
    public void locationSelectedForViewAll(LocationEntity location) {

        if (location.getLatitude() == null || location.getLatitude().toString().isEmpty()
                || (location.getLongitude() == null || location.getLongitude().trim().isEmpty())) {
            mView.moveMapCameraPosition(0.0, 0.0);
        } else {
            mView.moveMapCameraPosition(Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude()));
        }
    }

    public void removeSelectedLocation() {
        mView.setSelectedLocationForLogging(null);
    }

    /**
     * Orders entities by distance from a fixed current position. As a side effect, every
     * comparison writes both entities' distance in whole kilometres. Each coordinate string must
     * parse as a double, since compare calls parseDouble on it directly.
     */
    public class SortLocationEntities implements Comparator<LocationEntity> {

        LatLng currentLatLng;
        /**
         * Built once from the LatLng so every compare reuses it; the provider string is only a
         * label.
         */
        Location currentLocation = new Location("current");

        public SortLocationEntities(LatLng currentLatLng) {
            this.currentLatLng = currentLatLng;
            currentLocation.setLatitude(this.currentLatLng.getLatitude());
            currentLocation.setLongitude(this.currentLatLng.getLongitude());
        }

        @Override
        public int compare(LocationEntity o1, LocationEntity o2) {

            // Coordinates are parsed again on every comparison, not once per entity.
            double lat1 = Double.parseDouble(o1.getLatitude());
            double long1 = Double.parseDouble(o1.getLongitude());

            double lat2 = Double.parseDouble(o2.getLatitude());
            double long2 = Double.parseDouble(o2.getLongitude());

            Location locA = new Location("loc A");
            locA.setLatitude(lat1);
            locA.setLongitude(long1);

            Location locB = new Location("loc B");
            locB.setLatitude(lat2);
            locB.setLongitude(long2);

            // distanceTo returns metres.
            float distanceCurrentToA = currentLocation.distanceTo(locA);
            float distanceCurrentToB = currentLocation.distanceTo(locB);

            // Store the distance in whole kilometres
            o1.setDistanceTo((int)((int) distanceCurrentToA * 0.001));
            // Both casts truncate: 4,999.8 m becomes 4999, then 4.999, and is stored as 4.
            o2.setDistanceTo((int)((int) distanceCurrentToB * 0.001));

            // The exact distances are compared, so 1,200.4 m sorts after 1,199.9 m.
            return Float.compare(distanceCurrentToA, distanceCurrentToB);
        }
    }
}
