/*
 * Layers two DroneLocalRepository instances, a memory copy and a persistent store, reading from
 * memory first and falling back to persistence. Writes go to both, memory first, so a throwing
 * persistent write leaves memory already changed. The last map returned by getDroneEntities is
 * also kept in a field.
 */
package io.sellavo.data.legacy.drone.local;

import io.sellavo.entity.DroneEntity;

import java.util.Map;

public class DroneLocalRepositoryManager {

    private DroneLocalRepository persistenceRepository;
    private DroneLocalRepository inMemoryRepository;
    private Map<Integer, DroneEntity> droneEntityMap;

    public DroneLocalRepositoryManager(DroneLocalRepository persistenceRepository, DroneLocalRepository inMemoryRepository) {

        this.persistenceRepository = persistenceRepository;
        this.inMemoryRepository = inMemoryRepository;
    }

    public Map<Integer, DroneEntity> getDroneEntities(String userId) {
        droneEntityMap = inMemoryRepository.getDroneEntities(userId);

        // An empty memory map counts as a miss, so a user with zero drones always falls through to
        // the persistent store.
        if (!droneEntityMap.isEmpty())
            return droneEntityMap;

        // The persistent store is queried here and again below; a null result means nothing is
        // stored for the user, and the empty memory map is then written to persistence.
        if (persistenceRepository.getDroneEntities(userId) == null) {
            persistenceRepository.updateDrones(droneEntityMap, userId);
        } else {
            // Otherwise the persisted map becomes the memory copy and the result.
            droneEntityMap = persistenceRepository.getDroneEntities(userId);
            inMemoryRepository.updateDrones(droneEntityMap, userId);
        }

        return droneEntityMap;
    }

    public void editDrone(DroneEntity droneEntity, String userId) {
        inMemoryRepository.editDrone(droneEntity, userId);
        persistenceRepository.editDrone(droneEntity, userId);
    }

    public void updateDroneList(Map<Integer, DroneEntity> droneEntities, String userId) {

        inMemoryRepository.updateDrones(droneEntities, userId);
        persistenceRepository.updateDrones(droneEntities, userId);
    }

    public void addDrone(DroneEntity droneEntity, String userId) {

        inMemoryRepository.addDrone(droneEntity, userId);
        persistenceRepository.addDrone(droneEntity, userId);
    }


}
