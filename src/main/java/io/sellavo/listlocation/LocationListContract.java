package io.sellavo.listlocation;

import io.sellavo.data.legacy.Unit;
import io.sellavo.entity.LocationEntity;

import java.util.List;

/**
 * Display operations for the location list screen. The list, the progress bar and the map can each
 * be shown or hidden on their own.
 */
public class LocationListContract {

    interface View {

        /**
         * Loads ProgressBar
         */
        void showProgressBar();

        /**
         * Hide ProgressBar
         */
        void hideProgressBar();

        /**
         * Shows List(RecyclerView) if hidden
         */
        void showList();

        /**
         * Hides List(RecyclerView) if displayed
         */
        void hideList();

        /**
         * Shows map view
         */
        void showMap();

        /**
         * Populate list
         */
        void populateList(List<LocationEntity> locationEntityList, Unit.Coordinates unit);

        /**
         * Move map camera position
         * @param latitude
         * @param longitude
         */
        void moveMapCameraPosition(double latitude, double longitude);

        void hideMarkerOnCertainActivities();

        /**
         * isShowing decides whether the empty-list message is displayed.
         */
        void showNoLocationMessage(boolean isShowing);

        void setSelectedLocationForLogging(LocationEntity locationEntity);

    }

}
