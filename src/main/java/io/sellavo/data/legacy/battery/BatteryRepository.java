/*
 * Defines the battery operations a caller can ask for on the current account: listing, looking up
 * stored batteries by id, and adding, editing or removing a battery. All of them except the lookup
 * are void and report their outcome through the two nested callback interfaces.
 */
package io.sellavo.data.legacy.battery;

import io.sellavo.entity.BatteryEntity;

import java.util.List;

/**
 * Repository representation of a battery object and interface of manager of repository.
 */
public interface BatteryRepository {

    void getBattery(boolean useLocalCache, BatteryListCallback batteryListCallback);

    /**
     * Returns its result directly rather than through a callback.
     */
    List<BatteryEntity> getStoredBatteries(List<Integer> batteryIds);

    void addBattery(BatteryEntity batteryEntity, BatteryActionRequestStatusCallback batteryActionRequestStatusCallback);

    void editBattery(BatteryEntity batteryEntity, BatteryActionRequestStatusCallback batteryActionRequestStatusCallback);

    void removeBattery(BatteryEntity batteryEntity, BatteryActionRequestStatusCallback batteryActionRequestStatusCallback);

    /**
     * A listing ends in one of three ways: a list, onEmpty, or onFail with the exception.
     */
    interface BatteryListCallback {

        void onBatteryReceived(List<BatteryEntity> batteryEntityList);
        void onEmpty();
        void onFail(Exception exception);
    }

    interface BatteryActionRequestStatusCallback {

        void onSuccess(BatteryEntity batteryEntity);
        void onFail(Exception exception);
    }
}
