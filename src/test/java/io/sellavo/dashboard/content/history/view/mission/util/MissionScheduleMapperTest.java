/*
 * Tests MissionScheduleMapper. getCategory compares an epoch-millisecond instant with a mission's
 * start and end strings. transform groups missions into current, upcoming and past parent items.
 * at() parses wall-clock text in the JVM default zone, so the second test sets that zone to New
 * York and restores it in finally. The expected values show transform rewriting each mission's
 * stored start and end into local time.
 */
package io.sellavo.dashboard.content.history.view.mission.util;

import io.sellavo.dashboard.content.history.view.mission.components.Category;
import io.sellavo.dashboard.content.history.view.mission.components.MissionScheduleParentItem;
import io.sellavo.entity.MissionEntity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Missions sorted into the schedule's current, upcoming and past groups, in the pilot's time zone. */
public class MissionScheduleMapperTest {

    private static MissionEntity mission(String name, String starts, String ends) {
        MissionEntity m = new MissionEntity();
        m.setName(name);
        m.setStarts(starts);
        m.setEnds(ends);
        return m;
    }

    /**
     * SimpleDateFormat without an explicit zone uses the default zone, so the same text gives
     * different milliseconds once setDefault has run.
     */
    private static long at(String local) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(local).getTime();
    }

    @Test
    public void bothEndsOfAMissionCountAsCurrent() throws Exception {
        String start = "2024-01-15 10:00:00";
        String end = "2024-01-15 12:00:00";
        // A second before the start is upcoming and a second after the end is past. The exact
        // start and end both count as current, so both bounds are inclusive.
        assertEquals(Category.UPCOMING_MISSIONS, MissionScheduleMapper.getCategory(at("2024-01-15 09:59:59"), start, end));
        assertEquals(Category.CURRENT_MISSIONS, MissionScheduleMapper.getCategory(at(start), start, end));
        assertEquals(Category.CURRENT_MISSIONS, MissionScheduleMapper.getCategory(at(end), start, end));
        assertEquals(Category.PAST_MISSIONS, MissionScheduleMapper.getCategory(at("2024-01-15 12:00:01"), start, end));
        // An unparseable start yields null rather than an exception.
        assertNull(MissionScheduleMapper.getCategory(0, "soon", end));
    }

    @Test
    public void groupsMissionsInTheLocalZoneAndDropsOnesWithBadDates() throws Exception {
        TimeZone before = TimeZone.getDefault();
        TimeZone newYork = TimeZone.getTimeZone("America/New_York");
        // Set before at() is called below, so "2024-01-15 09:00:00" is read as New York time.
        TimeZone.setDefault(newYork);
        try {
            MissionEntity today = mission("Bridge survey", "2024-01-15 12:00:00", "2024-01-15 20:00:00");
            MissionEntity later = mission("Roof check", "2024-02-01 12:00:00", "2024-02-01 13:00:00");
            MissionEntity earlier = mission("Crop count", "2023-12-01 12:00:00", "2023-12-01 13:00:00");
            MissionEntity broken = mission("Typo", "15/01/2024", "2024-01-15 20:00:00");
            // 09:00 in New York is 14:00 UTC, inside the first mission.
            List<MissionScheduleParentItem> groups = MissionScheduleMapper.transform(newYork, at("2024-01-15 09:00:00"),
                    Arrays.asList(later, today, broken, earlier));

            assertEquals(Category.CURRENT_MISSIONS, groups.get(0).getCategory());
            assertEquals(Arrays.asList(today), groups.get(0).getChildItemList());
            assertEquals(Arrays.asList(later), groups.get(1).getChildItemList());
            assertEquals(Arrays.asList(earlier), groups.get(2).getChildItemList());
            // The stored times are treated as UTC. In January New York is five hours behind, so
            // 12:00 becomes 07:00 and 20:00 becomes 15:00, written back onto the same entity.
            assertEquals("2024-01-15 07:00:00", today.getStarts());
            assertEquals("2024-01-15 15:00:00", today.getEnds());
        } finally {
            // Restoring the zone keeps later tests from running in New York time.
            TimeZone.setDefault(before);
        }
    }
}
