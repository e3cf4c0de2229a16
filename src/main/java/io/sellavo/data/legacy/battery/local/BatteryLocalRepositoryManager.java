/*
 * Keeps two BatteryLocalRepository stores in step, both supplied by the constructor. Reads try the
 * in-memory store first and fall back to persistence, copying what it holds into memory. Every
 * write goes to memory first, then to persistence.
 */
package io.sellavo.data.legacy.battery.local;

import io.sellavo.entity.BatteryEntity;

import java.util.Map;

public class BatteryLocalRepositoryManager {

    private BatteryLocalRepository persistenceRepository;
    private BatteryLocalRepository inMemoryRepository;

    private Map<Integer, BatteryEntity> batteryEntityMap;

    public BatteryLocalRepositoryManager(BatteryLocalRepository persistenceRepository, BatteryLocalRepository inMemoryRepository) {
        this.persistenceRepository = persistenceRepository;
        this.inMemoryRepository = inMemoryRepository;
    }

    public Map<Integer, BatteryEntity> getBatteryEntities(String userId) {
        // The in-memory store hands back its shared map itself, so a non-empty result returns
        // without touching persistence.
        batteryEntityMap = inMemoryRepository.getBatteryEntities(userId);
        if(!batteryEntityMap.isEmpty()) {
            return batteryEntityMap;
        }

        // A null from persistence means nothing is stored for this user. The empty in-memory map
        // is then written there, so later reads find an empty map instead of null.
        if(persistenceRepository.getBatteryEntities(userId) == null) {
            persistenceRepository.updateBatteries(batteryEntityMap, userId);
        } else {
            batteryEntityMap = persistenceRepository.getBatteryEntities(userId);
            inMemoryRepository.updateBatteries(batteryEntityMap, userId);
        }
        return batteryEntityMap;
    }

    public void updateBatteryList(Map<Integer, BatteryEntity> batteryEntityMap, String userId) {
        inMemoryRepository.updateBatteries(batteryEntityMap, userId);
        persistenceRepository.updateBatteries(batteryEntityMap, userId);
    }

    public void addBattery(BatteryEntity batteryEntity, String userId){
        inMemoryRepository.addBattery(batteryEntity, userId);
        persistenceRepository.addBattery(batteryEntity, userId);
    }

    public void editBattery(BatteryEntity batteryEntity, String userId){
        inMemoryRepository.editBattery(batteryEntity, userId);
        persistenceRepository.editBattery(batteryEntity, userId);
    }

}
