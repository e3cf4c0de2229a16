/*
 * Parses server location replies with Gson and checks both LocationEntityMapper.transform
 * overloads: the list one, which takes a sync type, and the one for an add reply. Each entity is
 * compared as a one-line summary.
 */
package io.sellavo.entity.mapper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.sellavo.api.legacy.response.AddLocationResponse;
import io.sellavo.api.legacy.response.model.Location;
import io.sellavo.data.legacy.SyncType;
import io.sellavo.entity.LocationEntity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** How server locations become the entities the location screens show. */
public class LocationEntityMapperTest {

    @Test
    public void listedLocationsKeepTheirLastFlightTimeOrSayNA() {
        // Coordinates arrive as strings, and last_flight_here is an object whose flight_time text
        // is kept as is.
        List<Location> reply = new Gson().fromJson("[{\"id\":3,\"friendly_name\":\"Quarry\",\"lat\":\"52.1\","
                + "\"long\":\"1.3\",\"last_flight_here\":{\"flight_time\":\"2019-05-01 10:00:00\"}},"
                + "{\"id\":4,\"friendly_name\":\"Pier\",\"last_flight_here\":null}]",
                new TypeToken<List<Location>>() { }.getType());
        List<LocationEntity> entities = LocationEntityMapper.transform(reply, SyncType.SYNCHRONIZED);
        assertEquals("3 Quarry 52.1 1.3 2019-05-01 10:00:00 SYNCHRONIZED", describe(entities.get(0)));
        // With no coordinates the entity sits at 0.0, 0.0, and a null last_flight_here becomes
        // N/A.
        assertEquals("4 Pier 0.0 0.0 N/A SYNCHRONIZED", describe(entities.get(1)));
    }

    @Test
    public void anAddedLocationWithoutCoordinatesSitsAtZero() {
        LocationEntity entity = LocationEntityMapper.transform(new Gson().fromJson(
                "{\"id\":5,\"friendly_name\":\"Barn\",\"street_address\":\"1 Lane\"}", AddLocationResponse.class));
        // An add reply leaves last flight and sync type null, unlike the list mapping, which fills
        // in N/A and the given sync type.
        assertEquals("5 Barn 0.0 0.0 null null", describe(entity));
        assertEquals("1 Lane", entity.getStreetAddress());
    }

    /**
     * Joins id, name, latitude, longitude, last flight and sync type with spaces so one comparison
     * covers every field.
     */
    private static String describe(LocationEntity entity) {
        return entity.getLocationId() + " " + entity.getFriendlyName() + " " + entity.getLatitude() + " "
                + entity.getLongitude() + " " + entity.getLastFlightHere() + " " + entity.getSyncType();
    }
}
