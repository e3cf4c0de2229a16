/*
 * Turns legacy location records into LocationEntity objects, taking them either from a location
 * list or from the reply to adding a location. The list method stamps a sync type on each result
 * and relies on the private per-location transform. transformToMap then indexes built entities by
 * location id. No state is kept between calls.
 */
package io.sellavo.entity.mapper;

import io.sellavo.api.legacy.response.AddLocationResponse;
import io.sellavo.api.legacy.response.model.Location;
import io.sellavo.data.legacy.SyncType;
import io.sellavo.entity.LocationEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationEntityMapper {

    public static List<LocationEntity> transform(List<Location> entityList, SyncType syncType) {
        List<LocationEntity> entities = new ArrayList<>();
        for (Location location : entityList) {
            LocationEntity entity = transform(location);

            // Every entity from one call gets the same sync type; the single-location transform
            // leaves it unset.
            entity.setSyncType(syncType);
            entities.add(entity);
        }
        return entities;
    }

    /**
     * Keyed by location id; when an id repeats, only the entity that appears last in the list is
     * kept.
     */
    public static Map<Integer, LocationEntity> transformToMap(List<LocationEntity> entityList) {
        Map<Integer, LocationEntity> locationEntities = new HashMap<>();
        for (LocationEntity entity : entityList) {
            locationEntities.put(entity.getLocationId(), entity);
        }
        return locationEntities;
    }

    private static LocationEntity transform(Location location) {
        LocationEntity entity = new LocationEntity();
        entity.setLocationId(location.getLocationId());
        entity.setFriendlyName(location.getFriendlyName());
        entity.setLatitude(location.getLatitude());
        entity.setCreatedAt(location.getCreatedAt());
        entity.setLongitude(location.getLongitude());
        entity.setNotes(location.getNotes());
        entity.setStreetAddress(location.getStreetAddress());

        // When a last flight is present, that flight's time is stored; otherwise the text N/A is
        // stored instead.
        if (location.getLastFlightHere() != null && !location.getLastFlightHere().equals("")) {
            entity.setLastFlightHere(location.getLastFlightHere().getFlightTime());
        } else {
            entity.setLastFlightHere("N/A");
        }

        return entity;
    }

    /**
     * Maps the reply to creating a location. The id comes from the new-location id and the address
     * goes to the street address, while the last-flight field and the sync type are not set here.
     */
    public static LocationEntity transform(AddLocationResponse addLocationResponse) {
        LocationEntity entity = new LocationEntity();
        entity.setLocationId(addLocationResponse.getNewLocationId());
        entity.setFriendlyName(addLocationResponse.getFriendlyName());
        // Missing coordinates default to "0.0"
        entity.setLatitude(addLocationResponse.getLatitude() != null ? addLocationResponse.getLatitude() : String.valueOf(0.0));
        entity.setCreatedAt(addLocationResponse.getCreatedAt());
        entity.setLongitude(addLocationResponse.getLongitude() != null ? addLocationResponse.getLongitude() : String.valueOf(0.0));
        entity.setNotes(addLocationResponse.getNotes());
        entity.setStreetAddress(addLocationResponse.getAddress());

        return entity;
    }

}
