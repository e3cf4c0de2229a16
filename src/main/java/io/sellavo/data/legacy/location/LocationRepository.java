/*
 * Contract for loading, adding, editing and looking up an account's locations, with results passed
 * to callbacks. One callback type serves single-entity actions, one serves a single lookup with a
 * not-found case, and one serves lists with an empty case.
 */
package io.sellavo.data.legacy.location;

import io.sellavo.data.legacy.location.remote.LocationApiService;
import io.sellavo.entity.LocationEntity;

import java.util.List;

public interface LocationRepository {
    void getLocations(boolean tryLoadingFromCache, LocationListCallback locationListCallback);

    void addLocation(LocationEntity locationEntity, LocationActionRequestStatusCallback requestStatusCallback);

    void editLocation(LocationEntity locationEntity, LocationActionRequestStatusCallback requestStatusCallback);

    void removeLocation(LocationEntity entity, LocationActionRequestStatusCallback requestStatusCallback);

    LocationEntity getStoredLocation(Integer locationId);

    /**
     * Exposes the underlying remote service so callers can reach it directly.
     */
    LocationApiService getApiService();

    interface LocationActionRequestStatusCallback {
        void onSuccess(LocationEntity locationEntity);

        void onFail(Exception e);

    }

    interface LocationCallback {
        void onLocationReceived(LocationEntity locationEntity);

        void onFail(Exception e);

        void onNotFound();

    }

    interface LocationListCallback {
        void onLocationReceived(List<LocationEntity> locationEntityList);

        void onFail(Exception e);

        /**
         * Signals that the account has no locations, kept apart from failures.
         */
        void onEmpty();

    }
}
