/*
 * Contract for per-user local battery storage as a map keyed by battery id; the manager combines
 * an in-memory implementation and a preferences-backed one.
 */
package io.sellavo.data.legacy.battery.local;

import io.sellavo.entity.BatteryEntity;

import java.util.Map;

public interface BatteryLocalRepository {

    Map<Integer, BatteryEntity> getBatteryEntities(String userId);

    void addBattery(BatteryEntity batteryEntity, String userId);

    void editBattery(BatteryEntity batteryEntity, String userId);

    void removeBattery(BatteryEntity batteryEntity, String userId);

    void updateBatteries(Map<Integer, BatteryEntity> batteries, String userId);

    void clearRepository();
}
