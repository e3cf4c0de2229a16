/*
 * Keeps an account's locations in step between the remote location service and a local per-account
 * cache. Reads answer from the cached map when it has entries; otherwise they fetch the full list,
 * which goes into the cache before the caller is notified. Adding refetches the list after the
 * server confirms the add. Editing writes the entity into the cache after confirmation. Exceptions
 * thrown before a request is handed off go to the callback's onFail, or are logged for
 * getStoredLocation.
 */
package io.sellavo.data.legacy.location;

import android.support.annotation.NonNull;

import io.sellavo.api.legacy.response.AddLocationResponse;
import io.sellavo.api.legacy.response.model.Location;
import io.sellavo.commons.util.AnalyticsUtil;
import io.sellavo.data.legacy.SyncType;
import io.sellavo.data.legacy.location.local.LocationLocalRepositoryManager;
import io.sellavo.data.legacy.location.remote.LocationApiService;
import io.sellavo.data.legacy.util.IdGenerator;
import io.sellavo.entity.LocationEntity;
import io.sellavo.entity.mapper.LocationEntityMapper;
import io.sellavo.exception.LocationServiceException;
import io.sellavo.repository.UserRepository;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * The current account id is read again on every call and kept in a field. Asynchronous callbacks
 * use the id their own call read.
 */
public class LocationRepositoryImpl implements LocationRepository {

    private UserRepository mUserRepository;
    private LocationApiService mLocationApiService;
    private LocationLocalRepositoryManager mLocationLocalRepositoryManager;
    /**
     * Set at the start of each data call. performApiGetCall never reads it; it takes the id string
     * as a parameter.
     */
    private Integer currentAccountId;

    public LocationRepositoryImpl(UserRepository userRepository,
                                     LocationApiService locationApiService,
                                     LocationLocalRepositoryManager locationLocalRepositoryManager) {
        mUserRepository = userRepository;
        mLocationApiService = locationApiService;
        mLocationLocalRepositoryManager = locationLocalRepositoryManager;
    }

    @Override
    public void getLocations(boolean tryLoadingFromCache, final LocationListCallback locationListCallback) {
        try {
            // If the account id is null, the toString calls below throw, and the catch reports
            // onFail.
            currentAccountId = mUserRepository.getCurrentAccountId();

            if (tryLoadingFromCache) {
                // The cache is read up to three times. A null map and an empty map both count as a
                // miss and trigger a remote fetch.
                if (mLocationLocalRepositoryManager.getLocationEntities(currentAccountId.toString()) != null &&
                        !mLocationLocalRepositoryManager.getLocationEntities(currentAccountId.toString()).isEmpty()) {
                    // The list is new, but its entities are the cached objects, in the map's
                    // iteration order.
                    locationListCallback.onLocationReceived(new ArrayList<>(mLocationLocalRepositoryManager.getLocationEntities(currentAccountId.toString()).values()));
                } else {
                    performApiGetCall(currentAccountId.toString(), locationListCallback);
                }
            } else {
                performApiGetCall(currentAccountId.toString(), locationListCallback);
            }

        } catch (Exception e) {
            locationListCallback.onFail(e);
        }
    }

    @Override
    public void addLocation(final LocationEntity locationEntity,
                            final LocationActionRequestStatusCallback requestStatusCallback) {
        try {
            // Example: addLocation runs for account 7, and getLocations then sets the field to 9
            // before the server answers. The refetch below still uses 7.
            final Integer accountId = currentAccountId = mUserRepository.getCurrentAccountId();
            mLocationApiService.addLocation(locationEntity.getFriendlyName(),
                    locationEntity.getStreetAddress(),
                    locationEntity.getLatitude(),
                    locationEntity.getLongitude(),
                    locationEntity.getNotes(),
                    currentAccountId.toString(),
                    new LocationApiService.AddLocationServiceCallback() {
                        @Override
                        public void addLocationSuccess(String message, final AddLocationResponse addLocationResponse) {
                            AnalyticsUtil.logEvent("Location Added");
                            // Only the caller's entity object is marked synchronized; it is not
                            // written to the cache here.
                            locationEntity.setSyncType(SyncType.SYNCHRONIZED);

                            // The cache is rebuilt from the server's list after the add. Success
                            // is reported only once that refetch delivers a list.
                            performApiGetCall(accountId.toString(), new LocationListCallback() {

                                @Override
                                public void onLocationReceived(List<LocationEntity> locationEntityList) {
                                    // The reported entity is built from the add response, not from
                                    // the entity the caller passed in. The refetched list itself
                                    // is not used.
                                    requestStatusCallback.onSuccess(LocationEntityMapper.transform(addLocationResponse));
                                }

                                @Override
                                public void onFail(Exception e) {
                                    requestStatusCallback.onFail(e);
                                }

                                @Override
                                public void onEmpty() {

                                }
                            });
                        }

                        @Override
                        public void addLocationFailed(Exception ex) {
                            requestStatusCallback.onFail(ex);
                        }
                    });
        } catch (Exception e) {
            // Reached synchronously, for example when locationEntity or the account id is null.
            requestStatusCallback.onFail(e);
        }
    }

    @Override
    public void editLocation(final LocationEntity locationEntity,
                             final LocationActionRequestStatusCallback requestStatusCallback) {
        try {
            final Integer accountId = currentAccountId = mUserRepository.getCurrentAccountId();

            mLocationApiService.editLocation(
                    currentAccountId,
                    locationEntity.getLocationId(),
                    locationEntity.getFriendlyName(),
                    locationEntity.getStreetAddress(),
                    locationEntity.getLatitude(),
                    locationEntity.getLongitude(),
                    locationEntity.getNotes(),
                    new LocationApiService.EditLocationCallback() {
                        @Override
                        public void onSuccess(String usefulMessage) {
                            AnalyticsUtil.logEvent("Location Edited");
                            // The cache changes only after the server confirms; a failed edit
                            // leaves it untouched by this call.
                            mLocationLocalRepositoryManager.editLocation(locationEntity, accountId.toString());
                            requestStatusCallback.onSuccess(locationEntity);
                        }

                        @Override
                        public void onFailed(Exception e) {
                            requestStatusCallback.onFail(e);
                        }
                    });


        } catch (Exception e) {
            requestStatusCallback.onFail(e);
        }
    }

    @Override
    public void removeLocation(LocationEntity entity, LocationActionRequestStatusCallback requestStatusCallback) {
        // Always fails at once through the callback, without contacting the server or touching the
        // cache.
        requestStatusCallback.onFail(new UnsupportedOperationException("Removing Location currently not supported"));
    }

    @Override
    public LocationEntity getStoredLocation(Integer locationId) {
        try {
            currentAccountId = mUserRepository.getCurrentAccountId();
            // Nothing is fetched here; a null or empty cache returns null without searching.
            if (mLocationLocalRepositoryManager.getLocationEntities(currentAccountId.toString()) != null &&
                    !mLocationLocalRepositoryManager.getLocationEntities(currentAccountId.toString()).isEmpty()) {
                List<LocationEntity> locationEntityList = new ArrayList<>(mLocationLocalRepositoryManager.getLocationEntities(currentAccountId.toString()).values());
                for(LocationEntity locationEntity : locationEntityList) {
                    // equals compares Integer values. A null locationId never matches, while an
                    // entity with a null id throws and ends the search via the catch.
                    if (locationEntity.getLocationId().equals(locationId)) {
                        return locationEntity;
                    }
                }
            }
        } catch (Exception e) {
            // Errors are logged and the method falls through to return null, so callers cannot
            // tell a failure from a miss.
            Timber.e(e);
        }
        return null;
    }

    @Override
    public LocationApiService getApiService() {
        return mLocationApiService;
    }

    private void performApiGetCall(final String accountId, final LocationListCallback locationListCallback) {
        // The id string comes from the caller, so the cache write below targets the account that
        // started the request.
        mLocationApiService.getLocation(accountId, new LocationApiService.LocationListServiceCallback() {
            @Override
            public void onLocationListServiceSuccess(String message, List<Location> locations) {
                List<LocationEntity> locationEntityList = LocationEntityMapper.transform(locations, SyncType.SYNCHRONIZED);
                // The cache receives the whole list as a map before the caller is notified. A
                // cached read made from onLocationReceived therefore already sees it.
                mLocationLocalRepositoryManager.updateLocationList(LocationEntityMapper.transformToMap(locationEntityList), accountId);
                locationListCallback.onLocationReceived(locationEntityList);
            }

            @Override
            public void onLocationListServiceError(Exception ex) {
                if (ex.getClass().isAssignableFrom(LocationServiceException.class)) {
                    // exception type 1 means the account has no locations
                    switch (((LocationServiceException)ex).getExceptionType()) {
                        // Example: a LocationServiceException of type 1 calls onEmpty, and one of
                        // type 2 calls onFail with that exception.
                        case 1:
                            locationListCallback.onEmpty();
                            break;
                        default:
                            locationListCallback.onFail(ex);
                            break;
                    }
                }
            }
        });
    }

    @NonNull
    private Integer generateTemporaryId(String accountId) {
        // Passes the key set of the account's cached location map to IdGenerator. A null map for
        // the account would throw here.
        return IdGenerator.generateTemporaryId(mLocationLocalRepositoryManager.getLocationEntities(accountId).keySet());
    }

}
