/*
 * Writes battery readings through BatteryLogCSVWriter and reads the file back from external
 * storage to check the header and row layout. Readings are maps keyed by column name, and values
 * land in a fixed column order with flightId last, whatever order the map holds.
 */
package io.sellavo.flight_deck.util;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BatteryLogCSVWriterTest {

    @Test
    public void readingsGoUnderTheirColumnsWithTheFlightIdLast() throws Exception {
        BatteryLogCSVWriter writer = new BatteryLogCSVWriter("battery.csv", "sellavo");
        // The first call leaves only the header in the file, and this empty map adds no row.
        writer.writeLineCSV(Collections.emptyMap());
        Map<String, String> reading = new HashMap<>();
        reading.put("flightId", "7");
        reading.put("voltage", "16800");
        reading.put("batterySerialNumber", "B1");
        writer.writeLineCSV(reading);
        // The file is read only after the writer is closed.
        writer.closeLogCSVWriter();
        assertEquals(Arrays.asList(
                "timestamp,batterySerialNumber,fullChargeCapacity,chargeRemaining,chargeRemainingInPercent,voltage,"
                        + "current,lifetimeRemaining,temperature,numberOfDischarges,flightId",
                "null,B1,null,null,null,16800,null,null,null,null,7"),
                Files.readAllLines(new File(Environment.getExternalStorageDirectory(), "sellavo/battery.csv").toPath()));
    }
}
