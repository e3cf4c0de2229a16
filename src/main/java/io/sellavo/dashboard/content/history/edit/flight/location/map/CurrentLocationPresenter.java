package io.sellavo.dashboard.content.history.edit.flight.location.map;

import io.sellavo.commons.util.UnitUtil;
import io.sellavo.data.legacy.Unit;
import io.sellavo.repository.UserRepository;

/**
 * Keeps the last picked coordinates as strings, in the user's preferred coordinate format.
 */
public class CurrentLocationPresenter implements CurrentLocationContract.UserActionListener {
    private CurrentLocationContract.View mView;

    private UserRepository mUserRepository;

    private String mLat;
    private String mLong;

    /**
     * Default constructor for Presenter class.
     *
     * @param view               Initial view that will be managing the presenter.
     * @param userRepository     Repository providing user profile information
     */
    public CurrentLocationPresenter(CurrentLocationContract.View view,
                                    UserRepository userRepository) {
        mView = view;
        mUserRepository = userRepository;
    }

    /**
     * Function used to receive the latitude and longitude from the Map Component
     *
     * @param lat Latitude extracted from map component
     * @param lng Longitude extracted from map component
     */

    public void onLocationChange(String lat, String lng) {
        // Raw values are stored first, so they pass through unchanged when no preferred unit is
        // set or it is not decimal minutes.
        mLat = lat;
        mLong = lng;
        if (mUserRepository.getPreferredUnit() != null &&
                mUserRepository.getPreferredUnit().getPreferredCoordinatesUnit().equals(Unit.Coordinates.DECIMAL_MINUTES)) {
            // Both inputs must parse as doubles here. A non-numeric or null string throws, leaving
            // both fields holding the raw strings and the view not updated.
            mLat = UnitUtil.toLatitudeMinutes(Double.parseDouble(lat));
            mLong = UnitUtil.toLongitudeMinutes(Double.parseDouble(lng));
        }

        mView.updateLatLongFields(mLat, mLong);
    }

    /**
     * Function to return the latitude value selected in the Map Component
     *
     * @return Latitude reading
     */
    @Override
    public String getLatitude() {
        // Null until the first onLocationChange.
        return mLat;
    }

    /**
     * Function to return the longitude value selected in the Map Component
     *
     * @return Longitude reading
     */
    @Override
    public String getLongitude() {
        return mLong;
    }


}
