/*
 * Keeps drones in one static HashMap shared by all instances and all user ids; the userId argument
 * is ignored throughout.
 */
package io.sellavo.data.legacy.drone.local;

import android.support.annotation.NonNull;

import io.sellavo.entity.DroneEntity;

import java.util.HashMap;
import java.util.Map;

public class InMemoryDronesRepository implements DroneLocalRepository {

    private static Map<Integer, DroneEntity> sDroneEntityMap = new HashMap<>();

    @NonNull
    @Override
    public Map<Integer, DroneEntity> getDroneEntities(String userId) {
        // Returns the live map itself, so changes a caller makes show up here directly.
        return sDroneEntityMap;
    }

    @Override
    public void addDrone(DroneEntity droneEntity, String userId) {
        sDroneEntityMap.put(droneEntity.getDroneId(), droneEntity);
    }

    @Override
    public void editDrone(DroneEntity droneEntity, String userId) {
        sDroneEntityMap.put(droneEntity.getDroneId(), droneEntity);
    }

    @Override
    public void removeDrone(DroneEntity droneEntity, String userId) {
        throw new UnsupportedOperationException("Removing of Drones not supported yet.");
    }

    @Override
    public void updateDrones(Map<Integer, DroneEntity> droneEntityMap, String userId) {
        // Keeps the caller's map by reference without copying, so later puts via addDrone or
        // editDrone change that same map.
        sDroneEntityMap = droneEntityMap;
    }

    @Override
    public void clearRepository() {
        sDroneEntityMap = new HashMap<>();
    }
}
