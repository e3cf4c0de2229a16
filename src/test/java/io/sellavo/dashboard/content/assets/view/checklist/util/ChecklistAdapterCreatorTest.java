/*
 * Checks that ChecklistAdapterCreator.getSegmentedChecklist groups checklists into one segment per
 * type, in flight order: Pre-Flight, In-Flight, Post-Flight, Maintenance, Other. A segment appears
 * even when no checklist has its type. Within a segment, checklists are ordered by their last-use
 * time.
 */
package io.sellavo.dashboard.content.assets.view.checklist.util;

import io.sellavo.dashboard.content.assets.view.checklist.components.ChecklistTypeSegment;
import io.sellavo.entity.ChecklistEntity;
import io.sellavo.entity.ChecklistType;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ChecklistAdapterCreatorTest {

    /**
     * Builds a checklist titled from its id. lastUsed goes to setLastHistory and may be null or an
     * empty string.
     */
    private static ChecklistEntity checklist(int id, ChecklistType type, String lastUsed) {
        ChecklistEntity c = new ChecklistEntity();
        c.setChecklistId(id);
        c.setTitle("Checklist " + id);
        c.setType(type);
        c.setLastHistory(lastUsed);
        return c;
    }

    @Test
    public void fiveSegmentsInFlightOrderEachMostRecentlyUsedFirst() {
        List<ChecklistTypeSegment> segments = ChecklistAdapterCreator.getSegmentedChecklist(new ArrayList<>(Arrays.asList(
                checklist(1, ChecklistType.MAINTENANCE, "2026-01-01 10:00:00"),
                checklist(2, ChecklistType.PRE_FLIGHT, "2026-01-01 10:00:00"),
                checklist(3, ChecklistType.PRE_FLIGHT, "2026-02-01 10:00:00"),
                checklist(4, ChecklistType.PRE_FLIGHT, null),
                checklist(5, ChecklistType.OTHER, ""))));

        List<String> titles = new ArrayList<>();
        for (ChecklistTypeSegment segment : segments) {
            titles.add(segment.getChecklistType());
        }
        assertEquals(Arrays.asList("Pre-Flight", "In-Flight", "Post-Flight", "Maintenance", "Other"), titles);

        // The expected order 4, 3, 2 puts the checklist with no last-use time first, then
        // February's before January's, so more recent use comes earlier.
        List<ChecklistEntity> preFlight = segments.get(0).getChildItemList();
        assertEquals(Arrays.asList(4, 3, 2), Arrays.asList(preFlight.get(0).getChecklistId(),
                preFlight.get(1).getChecklistId(), preFlight.get(2).getChecklistId()));
        // No input has the In-Flight type, yet its segment still appears at index 1 with an empty
        // child list.
        assertTrue(segments.get(1).getChildItemList().isEmpty());
        assertEquals(Integer.valueOf(1), segments.get(3).getChildItemList().get(0).getChecklistId());
        // An empty last-use string does not drop checklist 5; it still lands in Other.
        assertEquals(Integer.valueOf(5), segments.get(4).getChildItemList().get(0).getChecklistId());
    }
}
