/*
 * Parses a two-battery server reply with Gson, maps it through BatteryEntityMapper.transform with
 * a chosen sync type, and compares each entity as one summary line.
 */
package io.sellavo.entity.mapper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.sellavo.api.legacy.response.model.Battery;
import io.sellavo.data.legacy.SyncType;
import io.sellavo.entity.BatteryEntity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** How server batteries become the entities the battery list shows. */
public class BatteryEntityMapperTest {

    @Test
    public void aBatteryNeverFlownSaysSoAndOneFlownKeepsItsLastFlight() {
        List<Battery> reply = new Gson().fromJson("[{\"id\":1,\"identifier\":\"Pack A\",\"cycles\":12,"
                + "\"LastFlight\":\"2019-05-01\"},{\"id\":2,\"identifier\":\"Pack B\",\"LastFlight\":\"\"}]",
                new TypeToken<List<Battery>>() { }.getType());
        List<BatteryEntity> entities = BatteryEntityMapper.transform(reply, SyncType.AWAITING_TO_EDIT);
        assertEquals("1 Pack A 12 2019-05-01 AWAITING_TO_EDIT", describe(entities.get(0)));
        // The second battery has no cycles and an empty LastFlight, so cycles stays null and the
        // flight text becomes Never Flown in curly quotes.
        assertEquals("2 Pack B null \u201cNever Flown\u201d AWAITING_TO_EDIT", describe(entities.get(1)));
    }

    /**
     * Joins id, identifier, cycles, last flight and sync type with spaces so a single comparison
     * checks every field; nulls print as null.
     */
    private static String describe(BatteryEntity entity) {
        return entity.getBatteryId() + " " + entity.getBatteryIdentifier() + " " + entity.getCycles() + " "
                + entity.getLastFlight() + " " + entity.getSyncType();
    }
}
