/*
 * Serves battery data for the current account by combining a remote battery API with a per-account
 * local cache. The public operations that reach the service or the cache first read the account id
 * from the user repository. Reads answer from the cache or go through performApiGetCall, which
 * fetches the list, stores it in the cache under the account id string, records new serial numbers
 * in a static list and then calls back. An add is followed by a refetch of the whole list, while
 * an edit writes the edited entity straight into the cache.
 */
package io.sellavo.data.legacy.battery;

import android.support.annotation.NonNull;

import io.sellavo.api.legacy.response.AddBatteryResponse;
import io.sellavo.api.legacy.response.model.Battery;
import io.sellavo.commons.util.AnalyticsUtil;
import io.sellavo.data.legacy.SyncType;
import io.sellavo.data.legacy.battery.local.BatteryLocalRepositoryManager;
import io.sellavo.data.legacy.battery.remote.BatteryApiService;
import io.sellavo.data.legacy.util.IdGenerator;
import io.sellavo.entity.BatteryEntity;
import io.sellavo.entity.mapper.BatteryEntityMapper;
import io.sellavo.exception.BatteryServiceException;
import io.sellavo.repository.UserRepository;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class BatteryRepositoryImpl implements BatteryRepository {

    private UserRepository mUserRepository;
    private BatteryApiService mBatteryService;
    private BatteryLocalRepositoryManager mBatteryLocalRepositoryManager;
    /**
     * Reassigned at the start of every public call. The asynchronous callbacks below use the id
     * their own call read.
     */
    private Integer accountId = null;
    /**
     * Static, so one list is shared by every instance and every account, and an entry is matched
     * by serial number alone. The same serial seen under two accounts is therefore stored once.
     */
    public static ArrayList<Battery> batterySerialList = new ArrayList<>();
    public BatteryRepositoryImpl(UserRepository userRepository,
                                 BatteryApiService batteryService,
                                 BatteryLocalRepositoryManager batteryLocalRepositoryManager) {

        this.mUserRepository = userRepository;
        this.mBatteryService = batteryService;
        this.mBatteryLocalRepositoryManager = batteryLocalRepositoryManager;
    }

    @Override
    public void getBattery(boolean fetchFromLocalCache, final BatteryListCallback batteryListCallback) {
        try {
            accountId = mUserRepository.getCurrentAccountId();

            if(fetchFromLocalCache) {
                if(mBatteryLocalRepositoryManager.getBatteryEntities(accountId.toString()) == null ||
                        mBatteryLocalRepositoryManager.getBatteryEntities(accountId.toString()).isEmpty()) {
                    performApiGetCall(accountId.toString(), batteryListCallback);

                } else {
                    // The map's values are copied into a new list, so the caller gets its own list
                    // instead of a view of the cached map.
                    batteryListCallback.onBatteryReceived(
                            new ArrayList<>(mBatteryLocalRepositoryManager.getBatteryEntities(accountId.toString()).values()));
                }
            } else {
                performApiGetCall(accountId.toString(), batteryListCallback);
            }
        } catch (Exception exception) {
            batteryListCallback.onFail(exception);
        }
    }

    @Override
    public List<BatteryEntity> getStoredBatteries(List<Integer> selectedBatteryIds) {
        try {
            List<BatteryEntity> storedBatteries;
            accountId = mUserRepository.getCurrentAccountId();

            // The empty branch means a null or empty cache skips straight to return null; the API
            // is not called as a fallback.
            if(mBatteryLocalRepositoryManager.getBatteryEntities(accountId.toString()) == null ||
                    mBatteryLocalRepositoryManager.getBatteryEntities(accountId.toString()).isEmpty()) {
            } else {
                List<BatteryEntity> batteries =  new ArrayList<>(mBatteryLocalRepositoryManager.getBatteryEntities(accountId.toString()).values());
                storedBatteries = new ArrayList<>();
                // The result follows the order of selectedBatteryIds, skips ids that are not
                // cached and repeats repeated ids. For example, ids [3, 7, 3] against cached
                // batteries 3 and 5 give [battery 3, battery 3].
                for(Integer id : selectedBatteryIds) {
                    //read entities and add to stored batteries if found
                    for(BatteryEntity entity : batteries) {
                        if(id.intValue() == entity.getBatteryId().intValue()) {
                            storedBatteries.add(entity);
                            break;
                        }
                    }
                }
                return storedBatteries;
            }

        } catch (Exception e) {
            // Any exception, such as a null selectedBatteryIds or a cached entity with a null id,
            // is only logged, and the caller receives null.
            Timber.e(e);
        }
        return null;
    }

    @Override
    public void addBattery(final BatteryEntity batteryEntity, final BatteryActionRequestStatusCallback batteryActionRequestStatusCallback) {
        try {
            final Integer currentAccountId = accountId = mUserRepository.getCurrentAccountId();

            // Sends the serial number but not the crating or connector; editBattery sends those
            // two and no serial.
            mBatteryService.addBattery(batteryEntity.getBatteryIdentifier(),
                    batteryEntity.getManufacturer(),
                    batteryEntity.getModel(),
                    batteryEntity.getCapacity(),
                    batteryEntity.getCycles(),
                    accountId,
                    batteryEntity.getBatterySerialNumber(),
                    new BatteryApiService.AddBatteryServiceCallback() {
                        @Override
                        public void addBatterySuccess(String message, AddBatteryResponse battery) {
                            AnalyticsUtil.logEvent("Battery Added");
                            batteryEntity.setSyncType(SyncType.SYNCHRONIZED);
                            // The add never writes to the cache itself, so this refetch is what
                            // brings the new battery into the cache and the serial list. The
                            // success result is built from the add response, not from the
                            // refetched list.
                            performApiGetCall(currentAccountId.toString(), new BatteryListCallback() {
                                @Override
                                public void onBatteryReceived(List<BatteryEntity> batteryEntityList) {
                                    batteryActionRequestStatusCallback
                                            .onSuccess(BatteryEntityMapper.transform(battery));
                                }

                                @Override
                                public void onEmpty() {

                                }

                                @Override
                                public void onFail(Exception exception) {
                                    batteryActionRequestStatusCallback.onFail(exception);
                                }
                            });
                        }

                        @Override
                        public void addBatteryFailed(Exception exception) {
                            batteryActionRequestStatusCallback.onFail(exception);
                        }
                    });
        } catch (Exception exception) {
            // Reached when reading the account id or the service call throws before any callback
            // has run.
            batteryActionRequestStatusCallback.onFail(exception);
        }
    }

    @Override
    public void editBattery(final BatteryEntity batteryEntity, final BatteryActionRequestStatusCallback batteryActionRequestStatusCallback) {
        try {
            final Integer currentAccountId = accountId = mUserRepository.getCurrentAccountId();

            mBatteryService.editBattery(accountId,
                    batteryEntity.getBatteryId(),
                    batteryEntity.getBatteryIdentifier(),
                    batteryEntity.getManufacturer(),
                    batteryEntity.getModel(),
                    batteryEntity.getCapacity(),
                    batteryEntity.getCycles(),
                    batteryEntity.getCrating(),
                    batteryEntity.getConnector(),
                    new BatteryApiService.EditBatteryCallback() {
                        @Override
                        public void onSuccess(String message) {
                            AnalyticsUtil.logEvent("Battery Edited");
                            batteryEntity.setSyncType(SyncType.SYNCHRONIZED);
                            // Unlike add, the edit puts the caller's entity, now marked
                            // SYNCHRONIZED, straight into the cache under the account key and
                            // makes no refetch.
                            mBatteryLocalRepositoryManager.editBattery(batteryEntity, currentAccountId.toString());
                            batteryActionRequestStatusCallback.onSuccess(batteryEntity);
                        }

                        @Override
                        public void onFailed(Exception exception) {
                            batteryActionRequestStatusCallback.onFail(exception);
                        }
                    });
        } catch (Exception exception) {
            batteryActionRequestStatusCallback.onFail(exception);
        }
    }

    @Override
    public void removeBattery(BatteryEntity batteryEntity, BatteryActionRequestStatusCallback batteryActionRequestStatusCallback) {
        batteryActionRequestStatusCallback
                .onFail(new UnsupportedOperationException("Removing Battery currently not supported"));
    }

    /**
     * The key is the account id as a string and serves both as the API argument and as the cache
     * slot the result is stored under.
     */
    private void performApiGetCall(final String key, final BatteryListCallback batteryListCallback) {
        mBatteryService.getBatteries(
                key,
                new BatteryApiService.BatteryListServiceCallback() {
                    @Override
                    public void onGetBatteryListSuccess(String message, List<Battery> response) {
                        // Each entity built from the response is marked SYNCHRONIZED, since it was
                        // just read from the server.
                        List<BatteryEntity> batteryEntities = BatteryEntityMapper.transform(response, SyncType.SYNCHRONIZED);
                        mBatteryLocalRepositoryManager.updateBatteryList(
                                BatteryEntityMapper.transformToMap(batteryEntities), key);
                        // Serial collection runs before the callback, so a caller matching serials
                        // inside it sees these batteries. Null serials and serials already
                        // collected are skipped.
                        for(int i=0; i < response.size(); i++){
                            // containsSerial scans the whole static list for every item, so n
                            // returned batteries checked against m stored serials take up to n×m
                            // comparisons.
                            if(response.get(i).getSerial_number() != null && !containsSerial(response.get(i).getSerial_number())) {
                                batterySerialList.add(response.get(i));
                            }
                        }
                        batteryListCallback.onBatteryReceived(batteryEntities);
                    }

                    @Override
                    public void onGetBatteryListFailed(Exception exception) {
                        // exception type 1 means the account has no batteries
                        if(exception instanceof BatteryServiceException
                                && ((BatteryServiceException) exception).getExceptionType() == 1) {
                            batteryListCallback.onEmpty();
                        }else{
                            batteryListCallback.onFail(exception);
                        }
                    }
                });
    }

    // checks whether a battery with this serial number is already collected
    private static boolean containsSerial(Object serialNumber) {
        for(Battery stored : batterySerialList) {
            if(serialNumber.equals(stored.getSerial_number())) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    private Integer generateTemporaryId(final String accountKey) {
        return IdGenerator.generateTemporaryId(
                mBatteryLocalRepositoryManager.getBatteryEntities(accountKey).keySet());
    }
}
