/*
 * Parses a checklist_completions reply with Gson, maps its list through
 * CompletedChecklistEntityMapper with a sync type, and checks order, type, coordinates and linked
 * ids. The reply lists the earlier completion first, yet it comes out second, so the mapper orders
 * completions newest first by time_run.
 */
package io.sellavo.entity.mapper;

import com.google.gson.Gson;

import io.sellavo.api.legacy.response.CompletedChecklistResponse;
import io.sellavo.data.legacy.SyncType;
import io.sellavo.entity.ChecklistType;
import io.sellavo.entity.CompletedChecklistEntity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CompletedChecklistEntityMapperTest {

    @Test
    public void completionsAreListedNewestFirstWithTheirPlace() {
        CompletedChecklistResponse response = new Gson().fromJson("{\"checklist_completions\":["
                + "{\"id\":1,\"checklist_id\":7,\"type\":\"pre\",\"checklist_name\":\"Before take-off\","
                + "\"pilot_name\":\"Ada Pilot\",\"time_run\":\"2026-01-01 10:00:00\",\"drone_id\":4,\"mission_id\":9,"
                + "\"latitude\":\"37.42\",\"longitude\":\"-122.08\"},"
                + "{\"id\":2,\"checklist_id\":7,\"type\":\"maint\",\"time_run\":\"2026-03-01 08:00:00\","
                + "\"latitude\":\"\",\"longitude\":null}]}", CompletedChecklistResponse.class);

        List<CompletedChecklistEntity> entities = CompletedChecklistEntityMapper.transform(
                response.getCompletedChecklistList(), SyncType.SYNCHRONIZED);

        assertEquals(Integer.valueOf(2), entities.get(0).getId());
        assertEquals(ChecklistType.MAINTENANCE, entities.get(0).getType());
        // An empty-string latitude and a null longitude both become null rather than zero.
        assertNull(entities.get(0).getLatitude());
        assertNull(entities.get(0).getLongitude());
        CompletedChecklistEntity older = entities.get(1);
        // The coordinate strings are parsed to Double values.
        assertEquals(Double.valueOf(37.42), older.getLatitude());
        assertEquals(Double.valueOf(-122.08), older.getLongitude());
        assertEquals(Integer.valueOf(4), older.getAssociatedDroneId());
        // mission_id comes out as a Long, while drone_id stays an Integer.
        assertEquals(Long.valueOf(9), older.getAssociatedMissionId());
        assertEquals("Ada Pilot", older.getPilotName());
        assertEquals(SyncType.SYNCHRONIZED, older.getSyncType());
        // transformToMap keys by completion id, so key 1 finds the older entry.
        assertEquals(older, CompletedChecklistEntityMapper.transformToMap(entities).get(1));
    }
}
