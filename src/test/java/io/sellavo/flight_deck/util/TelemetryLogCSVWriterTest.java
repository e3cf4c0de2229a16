/*
 * Checks TelemetryLogCSVWriter's file layout. The first write produces only the header, each later
 * write adds one row in the fixed column order, and a new writer on the same name leaves the file
 * empty.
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
public class TelemetryLogCSVWriterTest {

    @Test
    public void firstLineIsTheHeaderThenOneRowPerReadingInColumnOrderAndReopeningStartsAnew() throws Exception {
        TelemetryLogCSVWriter writer = new TelemetryLogCSVWriter("log.csv", "sellavo");
        // This first write produces the header only, so this latitude value never reaches a row.
        writer.writeLineCSV(Collections.singletonMap("latitude", "1"));
        Map<String, String> reading = new HashMap<>();
        reading.put("heading", "90");
        reading.put("timestamp", "1000");
        reading.put("latitude", "47.5");
        writer.writeLineCSV(reading);
        writer.closeLogCSVWriter();
        File file = new File(Environment.getExternalStorageDirectory(), "sellavo/log.csv");
        assertEquals(Arrays.asList(
                "timestamp,droneSerialNumber,satelliteCount,latitude,longitude,velocityX,velocityY,velocityZ,altitude,"
                        + "flightTimeInSeconds,flightMode,flightModeString,gpsQuality,isFailsafeEnabled,"
                        + "ultrasonicHeightInMeters,heading",
                "1000,null,null,47.5,null,null,null,null,null,null,null,null,null,null,null,90"),
                Files.readAllLines(file.toPath()));

        // Opening a writer on the same name and closing it at once leaves the file at zero bytes,
        // so each writer starts a fresh log.
        new TelemetryLogCSVWriter("log.csv", "sellavo").closeLogCSVWriter();
        assertEquals(0, file.length());
    }
}
