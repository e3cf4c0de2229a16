/*
 * Layers an in-memory location store over a persistent one for the same token. Reads come from
 * memory and fall back to persistence only when memory is empty, copying what they find into
 * memory. Writes go to memory first, then to persistence.
 */
package io.sellavo.data.legacy.location.local;

import io.sellavo.entity.LocationEntity;

import java.util.Map;

public class LocationLocalRepositoryManager {


    private Map<Integer, LocationEntity> locationEntityMap;
    private LocationLocalRepository persistenceRepository;
    private LocationLocalRepository inMemoryRepository;

    public LocationLocalRepositoryManager(LocationLocalRepository persistenceRepository,
                                          LocationLocalRepository inMemoryRepository) {
        this.persistenceRepository = persistenceRepository;
        this.inMemoryRepository = inMemoryRepository;
    }


    public Map<Integer, LocationEntity> getLocationEntities(String token) {
        locationEntityMap = inMemoryRepository.getLocationEntities(token);

        if (!locationEntityMap.isEmpty() && locationEntityMap != null) {
            return locationEntityMap;
        }

        // A null from persistence means nothing was stored for this token; the empty in-memory map
        // is then written there, so the token gets a stored entry.
        if (persistenceRepository.getLocationEntities(token) == null) {
            persistenceRepository.updateLocations(locationEntityMap, token);
        }
        else {
            // Example: memory is empty and prefs hold {5: entry} for the token; this copies the
            // map into memory, so the next call returns at the first check.
            locationEntityMap = persistenceRepository.getLocationEntities(token);
            inMemoryRepository.updateLocations(locationEntityMap, token);

        }
        return locationEntityMap;
    }

    public void updateLocationList(Map<Integer, LocationEntity> locationEntityMap, String token) {
        inMemoryRepository.updateLocations(locationEntityMap, token);
        persistenceRepository.updateLocations(locationEntityMap, token);
    }

    public void addLocation(LocationEntity locationEntity, String token) {
        inMemoryRepository.addLocation(locationEntity, token);
        persistenceRepository.addLocation(locationEntity, token);
    }

    public void editLocation(LocationEntity locationEntity, String token) {
        inMemoryRepository.editLocation(locationEntity, token);
        persistenceRepository.editLocation(locationEntity, token);
    }
}
