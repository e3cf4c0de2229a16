/*
 * Parses server flight lists with Gson and checks FlightEntityMapper.transform and transformToMap.
 * The first test traces a fully filled flight: its time, duration, batteries, notes, Kp index and
 * nested conditions with airspace advisories. It also covers a second flight whose conditions
 * carry no airspace. The second test covers a flight with no conditions, a missing duration, and
 * two flights sharing an id.
 */
package io.sellavo.entity.mapper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.sellavo.api.legacy.response.model.Flight;
import io.sellavo.data.legacy.SyncType;
import io.sellavo.entity.FlightConditionEntity;
import io.sellavo.entity.FlightEntity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** Flights as the server lists them, turned into the entities the history and edit screens show. */
public class FlightEntityMapperTest {

    /**
     * Reads a JSON array into the server Flight model so each test can state its input as text.
     */
    private static List<Flight> flights(String json) {
        return new Gson().fromJson(json, new TypeToken<List<Flight>>() { }.getType());
    }

    @Test
    public void mapsTheServerTimeAsUtcAndTheConditionsWithTheirAirspace() {
        List<FlightEntity> entities = FlightEntityMapper.transform(flights("[{\"id\":7,\"flight_time\":\"2024-01-15 12:30:00\","
                + "\"drone_id\":2,\"battery_ids\":[3,4],\"duration_in_seconds\":905,\"lat\":\"52.2\",\"long\":\"0.12\","
                + "\"notes\":\"Calm\",\"kpIndex\":2.5,\"flightcondition\":{\"summary\":\"Clear\",\"temperature\":21.5,"
                + "\"kpindex\":\"2.5\",\"airspace\":{\"data\":{\"max_safe_distance\":\"800\",\"advisory_color\":\"orange\","
                + "\"advisories\":[{\"name\":\"Palo Alto Airport\",\"type\":\"airport\",\"color\":\"orange\"}]}}}},"
                + "{\"id\":8,\"flight_time\":\"2024-01-16 08:00:00\",\"flightcondition\":{\"summary\":\"Rain\"}}]"),
                SyncType.SYNCHRONIZED);

        FlightEntity first = entities.get(0);
        assertEquals(SyncType.SYNCHRONIZED, first.getSyncType());
        // flight_time is read as UTC: 1705321800000 milliseconds is that wall time in UTC, and the
        // pretty form gives back the same text.
        assertEquals(Long.valueOf(1705321800000L), first.getFlightTime());
        assertEquals("2024-01-15 12:30:00", first.getPrettyFlightTime());
        // 905 seconds is 15 minutes and 5 seconds, printed as hours, minutes and seconds.
        assertEquals("00:15:05", first.getPrettyFlightDuration());
        assertEquals("[3, 4]", first.getBatteryIds().toString());
        assertEquals("Calm", first.getNotes());
        // kpIndex 2.5 is compared as a float within 0.001.
        assertEquals(2.5f, first.getKpIndex(), 0.001f);
        FlightConditionEntity condition = first.getFlightCondition();
        assertEquals("Clear", condition.getSummary());
        // max_safe_distance stays the string 800, and the advisories keep the server's order.
        assertEquals("800", condition.getFlightAirspaceEntity().getMaxSafeDistance());
        assertEquals("Palo Alto Airport", condition.getFlightAirspaceEntity().getFlightAdvisoriesEntities().get(0).getName());
        // No airspace in the conditions still gives an (empty) airspace entity.
        FlightConditionEntity second = entities.get(1).getFlightCondition();
        assertNotNull(second.getFlightAirspaceEntity());
        // That airspace entity's advisories are null rather than an empty list, so code reading
        // them must check before iterating.
        assertNull(second.getFlightAirspaceEntity().getFlightAdvisoriesEntities());
    }

    @Test
    public void aFlightWithoutConditionsHasNoneAndTheMapKeepsTheLastOfAnId() {
        List<FlightEntity> entities = FlightEntityMapper.transform(flights("[{\"id\":1,\"flight_time\":\"2024-01-15 12:30:00\","
                + "\"duration_in_seconds\":3725},{\"id\":1,\"flight_time\":\"2024-01-16 12:30:00\"}]"), SyncType.SYNCHRONIZED);
        // Without flightcondition the entity has no condition at all, unlike a condition that
        // merely lacks airspace.
        assertNull(entities.get(0).getFlightCondition());
        // 3725 seconds is 1 hour, 2 minutes and 5 seconds, which prints as 01:02:05.
        assertEquals("01:02:05", entities.get(0).getPrettyFlightDuration());
        // A missing duration counts as zero seconds.
        assertEquals("00:00:00", entities.get(1).getPrettyFlightDuration());
        Map<Integer, FlightEntity> byId = FlightEntityMapper.transformToMap(entities);
        // Both flights have id 1, so the map holds one entry, and the later flight in the list
        // replaces the earlier.
        assertEquals(1, byId.size());
        assertSame(entities.get(1), byId.get(1));
    }
}
