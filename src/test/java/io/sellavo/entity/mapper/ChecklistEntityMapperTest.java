/*
 * Builds Checklist models by hand or parses server replies with Gson, then checks what
 * ChecklistEntityMapper makes of them. Type codes become ChecklistType values and the public flag
 * becomes ChecklistSharing. The items text, a JSON array of title and summary pairs, becomes item
 * entities. The tests also cover lookup by checklist id through transformToMap, and show that
 * createCopy gives the copy its own item objects and its own list.
 */
package io.sellavo.entity.mapper;

import com.google.gson.Gson;

import io.sellavo.api.legacy.response.AddChecklistResponse;
import io.sellavo.api.legacy.response.model.Checklist;
import io.sellavo.data.legacy.SyncType;
import io.sellavo.entity.ChecklistEntity;
import io.sellavo.entity.ChecklistSharing;
import io.sellavo.entity.ChecklistType;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

public class ChecklistEntityMapperTest {

    /**
     * Sets every field the mapper reads; items is a JSON array of two-string arrays, title first
     * and summary second, and lastHistory is fixed so it can be compared.
     */
    private static Checklist checklist(int id, String title, String type, int isPublic, String items) {
        Checklist c = new Checklist();
        c.setChecklistId(id);
        c.setTitle(title);
        c.setType(type);
        c.setIsPublic(isPublic);
        c.setChecklistItems(items);
        c.setLastHistory("2026-01-01 10:00:00");
        return c;
    }

    @Test
    public void serverChecklistsBecomeEntitiesWithTheirItems() {
        // Id 7 has code maint, public 1 and two item pairs; id 8 has code pre, public 0 and an
        // empty items array.
        List<ChecklistEntity> entities = ChecklistEntityMapper.transform(Arrays.asList(
                checklist(7, "Motor service", "maint", 1, "[[\"Bearings\",\"Oiled\"],[\"Screws\",\"Torqued\"]]"),
                checklist(8, "Before take-off", "pre", 0, "[]")), SyncType.SYNCHRONIZED);

        ChecklistEntity service = entities.get(0);
        assertEquals(Integer.valueOf(7), service.getChecklistId());
        // The code maint maps to MAINTENANCE, and isPublic 1 maps to PUBLIC.
        assertEquals(ChecklistType.MAINTENANCE, service.getType());
        assertEquals(ChecklistSharing.PUBLIC, service.getSharing());
        assertEquals(SyncType.SYNCHRONIZED, service.getSyncType());
        assertEquals("2026-01-01 10:00:00", service.getLastHistory());
        assertEquals(2, service.getChecklistItemEntities().size());
        // The second pair, Screws and Torqued, becomes the second item, with its title taken first
        // and its summary second.
        assertEquals("Screws", service.getChecklistItemEntities().get(1).getTitle());
        assertEquals("Torqued", service.getChecklistItemEntities().get(1).getSummary());
        // isPublic 0 maps to PRIVATE, and an empty items array yields an empty list rather than
        // null.
        assertEquals(ChecklistSharing.PRIVATE, entities.get(1).getSharing());
        assertTrue(entities.get(1).getChecklistItemEntities().isEmpty());

        // Keys are checklist ids, so key 8 finds the second entity.
        Map<Integer, ChecklistEntity> byId = ChecklistEntityMapper.transformToMap(entities);
        assertEquals("Before take-off", byId.get(8).getTitle());
    }

    @Test
    public void addReplyMapsItsBooleanSharing() {
        // Here public is a JSON boolean, unlike the 0 or 1 of the list model, and checklist
        // carries the items array as an escaped string.
        AddChecklistResponse reply = new Gson().fromJson("{\"id\":3,\"title\":\"Pre-launch\",\"type\":\"in\","
                + "\"public\":true,\"checklist\":\"[[\\\"Props\\\",\\\"Tight\\\"]]\"}", AddChecklistResponse.class);
        ChecklistEntity entity = ChecklistEntityMapper.transform(reply);
        assertEquals(Integer.valueOf(3), entity.getChecklistId());
        // The code in maps to IN_FLIGHT.
        assertEquals(ChecklistType.IN_FLIGHT, entity.getType());
        assertEquals(ChecklistSharing.PUBLIC, entity.getSharing());
        assertEquals("Props", entity.getChecklistItemEntities().get(0).getTitle());
    }

    /**
     * Pre differs from the accepted pre only by case, and the mapper must reject it with
     * IllegalArgumentException.
     */
    @Test(expected = IllegalArgumentException.class)
    public void typeCodesAreCaseSensitive() {
        ChecklistEntityMapper.transform(Arrays.asList(checklist(1, "A", "Pre", 0, "[]")), SyncType.SYNCHRONIZED);
    }

    @Test
    public void copiesHaveTheirOwnItems() {
        ChecklistEntity original = ChecklistEntityMapper.transform(Arrays.asList(
                checklist(7, "Motor service", "maint", 1, "[[\"Bearings\",\"Oiled\"]]")), SyncType.SYNCHRONIZED).get(0);
        // Edit mode is set on the original before copying, so the copy can be seen to carry it
        // over.
        original.getChecklistItemEntities().get(0).setIsOnEditMode(true);

        ChecklistEntity copy = ChecklistEntityMapper.createCopy(original);
        // Renaming the copy's item and adding to the copy's list must leave the original's item
        // and list untouched.
        copy.getChecklistItemEntities().get(0).setTitle("Bolts");
        copy.getChecklistItemEntities().add(copy.getChecklistItemEntities().get(0));

        // The entities still compare equal after the copy's items diverge, so item titles and list
        // size take no part in equals.
        assertEquals(original, copy);
        assertNotSame(original.getChecklistItemEntities().get(0), copy.getChecklistItemEntities().get(0));
        assertTrue(copy.getChecklistItemEntities().get(0).isOnEditMode());
        assertEquals("Bearings", original.getChecklistItemEntities().get(0).getTitle());
        assertEquals(1, original.getChecklistItemEntities().size());
        // The copied item is not marked as an empty slot.
        assertFalse(copy.getChecklistItemEntities().get(0).isEmptySlot());
    }
}
