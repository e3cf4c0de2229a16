package io.sellavo.dashboard.content.history.edit.flight.location.saved;

import io.sellavo.data.legacy.Unit;
import io.sellavo.data.legacy.location.LocationRepository;
import io.sellavo.entity.LocationEntity;
import io.sellavo.repository.UserRepository;

import java.util.Collections;
import java.util.List;

/**
 * Loads saved locations, sorts them, and hands them to the view together with the preferred
 * coordinate unit.
 */
public class SavedLocationsPresenter implements SavedLocationsContract.UserActionListener {
    private SavedLocationsContract.View mView;

    private LocationRepository mLocationRepository;

    private Unit.Coordinates mPreferredUnit;


    /**
     * Default constructor for Presenter class.  Reads the preferred coordinates unit of the user.
     *
     * @param view               Initial view that will be managing the presenter.
     * @param locationRepository Repository providing access to the user saved locations
     * @param userRepository     Repository providing user profile information
     */
    public SavedLocationsPresenter(SavedLocationsContract.View view,
                                   LocationRepository locationRepository,
                                   UserRepository userRepository) {

        mView = view;

        mLocationRepository = locationRepository;
        // The unit is read once at construction, so later preference changes do not reach this
        // presenter. It stays null when no preference is set.
        if (userRepository.getPreferredUnit() != null) {
            mPreferredUnit = userRepository.getPreferredUnit().getPreferredCoordinatesUnit();
        }
    }

    public void initSavedLocations(boolean forceApiCall) {
        mLocationRepository.getLocations(forceApiCall,
                new LocationRepository.LocationListCallback() {
                    @Override
                    public void onLocationReceived(List<LocationEntity> locations) {

                        // Sorts the received list in place by LocationEntity's natural order, so
                        // the repository's list object is reordered.
                        Collections.sort(locations);
                        mView.populateList(locations, mPreferredUnit);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Failures are only logged, and the view keeps whatever it showed before.
                        e.printStackTrace();
                    }

                    @Override
                    public void onEmpty() {

                    }
                });

    }

    /**
     * Updates view upon receiving a Location Selection call from the user.  Will notify the
     * adapter for content update and send back information to the parent fragment on successful
     * selection of Location
     *
     * @param location Location selected by the user
     */

    public void setSelectedLocation(LocationEntity location) {
        // The list is refreshed before the parent is told about the selection.
        mView.notifyUpdateListContent();
        mView.notifyParentOnSelectedSavedLocation(location);
    }

}
