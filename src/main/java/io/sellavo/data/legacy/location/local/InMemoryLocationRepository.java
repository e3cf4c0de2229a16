/*
 * Holds locations in memory keyed by location id, with the token ignored throughout. Add and edit
 * both put by id, so each inserts or overwrites; bulk update adopts the caller's map object and
 * clearing swaps in an empty one, while removal always throws.
 */
package io.sellavo.data.legacy.location.local;

import android.support.annotation.NonNull;

import io.sellavo.entity.LocationEntity;

import java.util.HashMap;
import java.util.Map;

public class InMemoryLocationRepository implements LocationLocalRepository {

    /**
     * Static, so every instance shares one map; getLocationEntities returns this object itself, so
     * a caller's edits change it.
     */
    private static Map<Integer, LocationEntity> sLocationEntityMap = new HashMap<>();

    @NonNull
    @Override
    public Map<Integer, LocationEntity> getLocationEntities(String token) {
        return sLocationEntityMap;
    }

    @Override
    public void addLocation(LocationEntity locationEntity, String token) {
        sLocationEntityMap.put(locationEntity.getLocationId(), locationEntity);
    }

    @Override
    public void editLocation(LocationEntity locationEntity, String token) {
        sLocationEntityMap.put(locationEntity.getLocationId(), locationEntity);
    }

    @Override
    public void removeLocation(LocationEntity locationEntity, String token) {
        throw new UnsupportedOperationException("Removing of Location not supported yet.");
    }

    @Override
    public void updateLocations(Map<Integer, LocationEntity> locationEntityMap, String token) {
        sLocationEntityMap = locationEntityMap;
    }

    @Override
    public void clearRepository() {
        sLocationEntityMap = new HashMap<>();
    }
}
