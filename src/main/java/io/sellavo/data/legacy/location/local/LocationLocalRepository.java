/*
 * Contract for local location stores, keyed by location id and scoped by a token; the manager
 * pairs a persistent implementation with an in-memory one.
 */
package io.sellavo.data.legacy.location.local;

import io.sellavo.entity.LocationEntity;

import java.util.Map;

public interface LocationLocalRepository {

    Map<Integer, LocationEntity> getLocationEntities(String token);

    void addLocation(LocationEntity locationEntity, String token);

    void editLocation(LocationEntity locationEntity, String token);

    void removeLocation(LocationEntity locationEntity, String token);

    void updateLocations(Map<Integer, LocationEntity> locationEntities, String token);

    void clearRepository();

}
