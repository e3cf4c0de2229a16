/*
 * Contract for drone storage kept on the device: maps keyed by drone id, every call scoped by a
 * user id, with bulk replace and full clear.
 */
package io.sellavo.data.legacy.drone.local;

import io.sellavo.entity.DroneEntity;

import java.util.Map;

public interface DroneLocalRepository {

    Map<Integer, DroneEntity> getDroneEntities(String userId);

    void addDrone(DroneEntity droneEntity, String userId);

    void editDrone(DroneEntity droneEntity, String userId);

    void removeDrone(DroneEntity droneEntity, String userId);

    void updateDrones(Map<Integer, DroneEntity> droneEntities, String userId);

    void clearRepository();
}
