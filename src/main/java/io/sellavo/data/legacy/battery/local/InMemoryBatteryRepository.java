/*
 * Caches batteries in one static map shared by every instance and ignores userId, so each read
 * returns that live map rather than a copy.
 */
package io.sellavo.data.legacy.battery.local;

import android.support.annotation.NonNull;

import io.sellavo.entity.BatteryEntity;

import java.util.HashMap;
import java.util.Map;

public class InMemoryBatteryRepository implements BatteryLocalRepository  {

    private static Map<Integer, BatteryEntity> sBatteryEntityMap = new HashMap<>();

    @NonNull
    @Override
    public Map<Integer, BatteryEntity> getBatteryEntities(String userId) {
        return sBatteryEntityMap;
    }

    @Override
    public void addBattery(BatteryEntity batteryEntity, String userId) {
        sBatteryEntityMap.put(batteryEntity.getBatteryId(), batteryEntity);
    }

    @Override
    public void editBattery(BatteryEntity batteryEntity, String userId){
        sBatteryEntityMap.put(batteryEntity.getBatteryId(), batteryEntity);
    }

    @Override
    public void removeBattery(BatteryEntity batteryEntity, String userId) {
        throw new UnsupportedOperationException("Removing of Battery not supported yet.");
    }

    @Override
    public void updateBatteries(Map<Integer, BatteryEntity> batteries, String userId) {
        // Keeps the caller's map by reference, so later changes to that map show up here.
        sBatteryEntityMap = batteries;
    }

    @Override
    public void clearRepository() {
        // Replaces the map rather than clearing it, so maps handed out earlier keep their old
        // entries.
        sBatteryEntityMap = new HashMap<>();
    }

}
