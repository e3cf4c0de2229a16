/*
 * Handles drone operations for the current user's account by pairing a remote DroneApiService with
 * a DroneLocalRepositoryManager cache keyed by account id. Listing can answer from the cache or go
 * to the API. Both API list fetches go through performApiGetCall, which maps the drones to
 * SYNCHRONIZED entities and stores them in the cache before notifying the caller. Adding reloads
 * the whole list from the API before it reports success, while editing updates just that drone in
 * the cache. In getDrones, addDrone and editDrone, exceptions thrown before the request is sent
 * are caught and passed to the callback.
 */
package io.sellavo.data.legacy.drone;

import android.support.annotation.NonNull;

import io.sellavo.api.legacy.response.AddDroneResponse;
import io.sellavo.api.legacy.response.model.Drone;
import io.sellavo.commons.util.AnalyticsUtil;
import io.sellavo.commons.util.PreferenceWrapper;
import io.sellavo.data.legacy.SyncType;
import io.sellavo.data.legacy.drone.local.DroneLocalRepositoryManager;
import io.sellavo.data.legacy.drone.local.DronePrefsDataSource;
import io.sellavo.data.legacy.drone.local.InMemoryDronesRepository;
import io.sellavo.data.legacy.drone.remote.DroneApiService;
import io.sellavo.data.legacy.util.IdGenerator;
import io.sellavo.entity.DroneEntity;
import io.sellavo.entity.mapper.DroneEntityMapper;
import io.sellavo.exception.DroneServiceException;
import io.sellavo.repository.UserRepository;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DroneRepositoryImpl implements DroneRepository {

    /**
     * Overwritten by every call. The add and edit callbacks use the id their own call read.
     */
    private Integer currentAccountId;
    private UserRepository mUserRepository;
    private DroneApiService mDroneService;
    private DroneLocalRepositoryManager mDroneLocalRepositoryManager;
    /**
     * Static, so every instance shares it. performApiGetCall appends the API Drone objects whose
     * mapped entity has a serial number, and this class never clears it.
     */
    public static ArrayList<Drone> droneSerialList = new ArrayList<>();

    public DroneRepositoryImpl(UserRepository userRepository,
                               DroneApiService droneService,
                               DroneLocalRepositoryManager droneLocalRepositoryManager) {

        mUserRepository = userRepository;
        mDroneService = droneService;

        mDroneLocalRepositoryManager = droneLocalRepositoryManager;
        new DroneLocalRepositoryManager(new DronePrefsDataSource(PreferenceWrapper.getInstance()),
                new InMemoryDronesRepository());
    }


    /**
     * Fetch the drones from API or if there is a cached version, fall to that
     */
    @Override
    public void getDrones(boolean useCache, final DroneListCallback droneListCallback) {

        try {
            // The account id is read fresh on each call; a null id makes toString() throw, and the
            // catch below turns that into onFail.
            currentAccountId = mUserRepository.getCurrentAccountId();
            if (useCache) {

                // The cache is used only when it returns a non-null, non-empty map. For example,
                // two cached drones come back as a two-element list with no network call, while an
                // empty map sends the request to the API.
                if (mDroneLocalRepositoryManager.getDroneEntities(currentAccountId.toString()) != null
                        && !mDroneLocalRepositoryManager.getDroneEntities(currentAccountId.toString()).isEmpty()) {
                    // values() is copied into a new list, so the caller does not hold a view of
                    // the cached map.
                    ArrayList<DroneEntity> dronesList = new ArrayList<>(mDroneLocalRepositoryManager.getDroneEntities(currentAccountId.toString()).values());
                    droneListCallback.onDronesReceived(dronesList);
                    return;
                }

                else {
                    performApiGetCall(currentAccountId.toString(), droneListCallback);

                }
            }
                 else{
                     performApiGetCall(currentAccountId.toString(), droneListCallback);
                }
        }

        catch (Exception e){
            // Only exceptions thrown synchronously reach here; errors from the asynchronous
            // request arrive through the service callback instead.
            droneListCallback.onFail(e);
        }

    }

    /**
     * Looks up a cached drone of the current account by its id.
     */
    @Override
    public DroneEntity getStoredDrone(Integer droneId) {
        try {
            currentAccountId = mUserRepository.getCurrentAccountId();
            // Searches only the current account's cache, never the API. Returns null when the
            // cache is empty, when no drone has the id, or when any exception occurs, which is
            // logged.
            if (mDroneLocalRepositoryManager.getDroneEntities(currentAccountId.toString()) != null
                    && !mDroneLocalRepositoryManager.getDroneEntities(currentAccountId.toString()).isEmpty()) {
                ArrayList<DroneEntity> droneEntities = new ArrayList<>(mDroneLocalRepositoryManager.getDroneEntities(currentAccountId.toString()).values());
                for (DroneEntity drone : droneEntities) {
                    // Linear scan over the cached values; the first drone whose id equals droneId
                    // is returned.
                    if (drone.getDroneId().equals(droneId)) return drone;
                }

            }
            return null;
        }
        catch (Exception ex){
            Timber.e(ex);
            return null;
        }
    }

    @Override
    public void addDrone(final DroneEntity droneEntity, final DroneActionRequestStatusCallback droneActionRequestStatusCallback) {
        try {
            final Integer accountId = currentAccountId = mUserRepository.getCurrentAccountId();

            // All drone fields are sent together with the account id; the entity itself is not
            // written to the cache here.
            mDroneService.addDrone(droneEntity.getCraftType().value(),
                    droneEntity.getIdentifier(),
                    droneEntity.getManufacturer(),
                    droneEntity.getModel(),
                    droneEntity.getWeightInGrams(),
                    Boolean.valueOf(droneEntity.getCommercialStatus()),
                    droneEntity.getFaaDroneId(),
                    droneEntity.getPropellers(),
                    droneEntity.getSerialNumber(),
                    currentAccountId,
                    new DroneApiService.AddDroneServiceCallback() {
                        @Override
                        public void addDroneSuccess(String message, AddDroneResponse drone) {
                            AnalyticsUtil.logEvent("Drone Added");
                            // Marks the caller's entity as synchronized, although the value
                            // reported on success is built from the server response.
                            droneEntity.setSyncType(SyncType.SYNCHRONIZED);
                            // Reloads the account's full list, which refreshes its cache from the
                            // server, so success is reported only once that reload delivers
                            // drones.
                            performApiGetCall(accountId.toString(), new DroneListCallback() {
                                @Override
                                public void onDronesReceived(List<DroneEntity> droneList) {
                                    // The reported drone is mapped from the AddDroneResponse, so
                                    // the caller gets the server's version rather than the entity
                                    // it passed in.
                                    droneActionRequestStatusCallback.onSuccess(DroneEntityMapper.transform(drone));
                                }

                                @Override
                                public void onEmpty() {
                                }

                                @Override
                                public void onFail(Exception exception) {
                                    // A failed reload fails the whole add, even though the server
                                    // has already accepted the drone.
                                    droneActionRequestStatusCallback.onFail(exception);
                                }
                            });

                        }

                        @Override
                        public void addDroneFailed(Exception exception) {
                            droneActionRequestStatusCallback.onFail(exception);
                        }
                    });
        }
        catch (Exception e){
            Timber.e(e);
            droneActionRequestStatusCallback.onFail(e);
        }

    }

    @Override
    public void editDrone(final DroneEntity droneEntity, final DroneActionRequestStatusCallback droneActionRequestStatusCallback) {

        try {
            final Integer accountId = currentAccountId = mUserRepository.getCurrentAccountId();

            // The drone id picks the record to change; the account id comes first here, unlike the
            // argument order in addDrone.
            mDroneService.editDrone(currentAccountId,
                        droneEntity.getDroneId(),
                        droneEntity.getCraftType().value(),
                        droneEntity.getIdentifier(),
                        droneEntity.getManufacturer(),
                        droneEntity.getModel(),
                        droneEntity.getWeightInGrams(),
                        Boolean.valueOf(droneEntity.getCommercialStatus()),
                        droneEntity.getFaaDroneId(),
                        droneEntity.getPropellers(),
                        droneEntity.getSerialNumber(),
                    new DroneApiService.EditDroneCallback() {
                        @Override
                        public void onSuccess(String message) {
                            AnalyticsUtil.logEvent("Drone Edited");
                            droneEntity.setSyncType(SyncType.SYNCHRONIZED);
                            // The cache is changed only after the server confirms, and only for
                            // this drone, under the account captured at call start, instead of
                            // reloading the list as addDrone does.
                            mDroneLocalRepositoryManager.editDrone(droneEntity, accountId.toString());

                            // The caller gets its own entity back, now marked SYNCHRONIZED.
                            droneActionRequestStatusCallback.onSuccess(droneEntity);
                        }

                        @Override
                        public void onFailed(Exception e) {
                            droneActionRequestStatusCallback.onFail(e);
                        }
                    });

        }
        catch (Exception e){
            Timber.e(e);
            droneActionRequestStatusCallback.onFail(e);
        }
    }

    @Override
    public void removeDrone(DroneEntity droneEntity, DroneActionRequestStatusCallback droneActionRequestStatusCallback) {
        // Always fails at once without contacting the server or touching the cache.
        droneActionRequestStatusCallback.onFail(new UnsupportedOperationException("Removing Drone currently not supported"));
    }

    @Override
    public void toggleAirworthy(final DroneEntity droneEntity, String accountId, final DroneActionRequestStatusCallback droneActionRequestStatusCallback) {
        // Uses the account id passed in, not the current account, and sends the drone id as a
        // string.
        mDroneService.toggleAirworthy(accountId, String.valueOf(droneEntity.getDroneId()),
                new DroneApiService.ToggleServiceCallback() {
                    @Override
                    public void toggleSuccess(String message) {
                        // The same entity object is returned as it is, and the cache is left
                        // untouched.
                        droneActionRequestStatusCallback.onSuccess(droneEntity);
                    }

                    @Override
                    public void toggleFailed(Exception e) {
                        droneActionRequestStatusCallback.onFail(e);
                    }
                });



    }



    /**
     * Shared by getDrones and addDrone: requests the account's drones and, on success, stores them
     * before notifying the caller.
     */
    private void performApiGetCall(final String accountId, final DroneListCallback droneListCallback) {

        mDroneService.getDrones(
                accountId
                , new DroneApiService.DroneListServiceCallback() {
                    @Override
                    public void onGetDroneListSuccess(String message, List<Drone> drones) {
                        // Every fetched drone is marked SYNCHRONIZED because it reflects the
                        // server's state.
                        List<DroneEntity> droneEntities = DroneEntityMapper.transform(drones, SyncType.SYNCHRONIZED);
                        // The cache is updated before the callback runs, so a caller that reads
                        // the cache from onDronesReceived already sees the new list.
                        mDroneLocalRepositoryManager.updateDroneList(DroneEntityMapper.transformToMap(droneEntities), accountId);

                        droneListCallback.onDronesReceived(droneEntities);
                        // Entities and API drones share the index i, which relies on the mapper
                        // keeping one entity per API drone in the same order.
                        for (int i = 0; i < droneEntities.size(); i++) {
                            if (!droneSerialList.contains(droneEntities.get(i).getSerialNumber())) {
                                if (droneEntities.get(i).getSerialNumber() != null) {
                                    droneSerialList.add(drones.get(i));
                                }
                            }
                        }
                    }
                    @Override
                    public void onGetDroneListFailed(Exception exception) {
                       // A DroneServiceException is split by its type code between onEmpty and
                       // onFail.
                       if (exception.getClass().isAssignableFrom(DroneServiceException.class)) {
                            DroneServiceException droneServiceException = (DroneServiceException) exception;

                            // Type 1 marks an empty drone list
                            if (droneServiceException.getExceptionType() == 1) {
                                droneListCallback.onEmpty();
                            }
                            else droneListCallback.onFail(exception);
                        }
                    }
                });
    }

    @NonNull
    private Integer generateTemporaryId(String accountId){
        // Derives a temporary id from the ids cached for the account at the time of the call.
        return IdGenerator.generateTemporaryId(mDroneLocalRepositoryManager.getDroneEntities(accountId).keySet());
    }

}
