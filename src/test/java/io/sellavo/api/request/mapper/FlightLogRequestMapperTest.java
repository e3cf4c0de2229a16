/*
 * Checks the JSON that Gson makes from the two FlightLogRequestMapper.transform overloads. The one
 * that takes a user id builds the body that logs a new flight, and the one without it builds the
 * body that changes a flight. Both tests start from the fully filled flight() fixture and only
 * vary the battery ids.
 */
package io.sellavo.api.request.mapper;

import com.google.gson.Gson;

import io.sellavo.entity.FlightEntity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** The bodies the app sends to log a flight and to change one. */
public class FlightLogRequestMapperTest {

    private static FlightEntity flight() {
        FlightEntity f = new FlightEntity();
        f.setFlightId(3);
        f.setDroneId(4);
        // This time text reaches both bodies as the whole number 1705321800 under "flight_time".
        f.setFlightTime("2024-01-15 12:30:00", false);
        f.setDurationInSeconds(750);
        f.setLatitude("51.5");
        f.setLongitude("-0.12");
        f.setNotes("Survey");
        f.setKpIndex(4.5f);
        return f;
    }

    @Test
    public void theLogBodyCarriesSecondsBatteryIdsAsTextAndTheKpIndex() {
        FlightEntity f = flight();
        f.setBatteryIds(Arrays.asList(7, 9));
        // The log body puts user_id first and turns the integer battery ids 7 and 9 into the
        // strings "7" and "9". It keeps lat and long as strings and adds kp_index.
        assertEquals("{\"user_id\":2,\"flight_time\":1705321800,\"drone_id\":4,\"battery_ids\":[\"7\",\"9\"],"
                        + "\"duration_in_seconds\":750,\"lat\":\"51.5\",\"long\":\"-0.12\",\"notes\":\"Survey\",\"kp_index\":4.5}",
                new Gson().toJson(FlightLogRequestMapper.transform(2, f)));
    }

    @Test
    public void theChangeBodySendsOneBatteryAsItsIdSeveralAsAListAndNoneNotAtAll() {
        FlightEntity f = flight();
        f.setBatteryIds(Collections.singletonList(7));
        // The change body has no user_id or kp_index, and a single battery id is sent as the bare
        // string "7" rather than as a list.
        assertEquals("{\"flight_time\":1705321800,\"drone_id\":4,\"battery_ids\":\"7\",\"duration_in_seconds\":750,"
                + "\"lat\":\"51.5\",\"long\":\"-0.12\",\"notes\":\"Survey\"}", new Gson().toJson(FlightLogRequestMapper.transform(f)));
        f.setBatteryIds(Arrays.asList(7, 9));
        // Two ids become the text "[7, 9]", the form List.toString gives, and not a JSON array.
        assertEquals("[7, 9]", FlightLogRequestMapper.transform(f).getBatteryIds());
        f.setBatteryIds(Collections.emptyList());
        // No ids gives null, and Gson by default leaves null fields out of the JSON, so the change
        // body then has no battery_ids key.
        assertEquals(null, FlightLogRequestMapper.transform(f).getBatteryIds());
    }
}
