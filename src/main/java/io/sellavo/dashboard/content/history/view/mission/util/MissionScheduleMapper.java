/*
 * Sorts missions into current, upcoming and past groups for the schedule list. For each entity, it
 * converts the start and end strings to the given time zone, classifies the converted strings
 * against the timestamp, writes the category text onto the entity and adds it to the matching
 * group. The entities are changed in place. The result always holds exactly three groups, in the
 * order current, upcoming, past, and a group may be empty.
 */
package io.sellavo.dashboard.content.history.view.mission.util;

import io.sellavo.commons.util.DateAndTimeUtil;
import io.sellavo.dashboard.content.history.view.mission.components.Category;
import io.sellavo.dashboard.content.history.view.mission.components.MissionScheduleParentItem;
import io.sellavo.entity.MissionEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

public class MissionScheduleMapper {
    //Mapper - mission event -> mission adapter category

    public static List<MissionScheduleParentItem> transform(TimeZone timeZone, long nowUTCTimeStamp, List<MissionEntity> missionEntities) {
        List<MissionEntity> currentMissions = new ArrayList<>();
        List<MissionEntity> upcomingMissions = new ArrayList<>();
        List<MissionEntity> pastMissions = new ArrayList<>();

        for (MissionEntity entity : missionEntities) {
            try {
                // If either conversion throws a ParseException, the stack trace is printed and the
                // entity joins no group. Its dates stay as they were, because the setters only run
                // after both conversions have finished.
                String startDateDisplay = DateAndTimeUtil.adjustToTimezone(timeZone, entity.getStarts());
                String endDateDisplay = DateAndTimeUtil.adjustToTimezone(timeZone, entity.getEnds());
                entity.setStarts(startDateDisplay);
                entity.setEnds(endDateDisplay);

                // The converted strings, not the originals, are what get compared against the
                // timestamp.
                switch (getCategory(nowUTCTimeStamp, startDateDisplay, endDateDisplay)) {
                    case CURRENT_MISSIONS:
                        entity.setCategory(Category.CURRENT_MISSIONS.getText());
                        currentMissions.add(entity);
                        break;
                    case PAST_MISSIONS:
                        entity.setCategory(Category.PAST_MISSIONS.getText());
                        pastMissions.add(entity);
                        break;
                    case UPCOMING_MISSIONS:
                        entity.setCategory(Category.UPCOMING_MISSIONS.getText());
                        upcomingMissions.add(entity);
                        break;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Arrays.asList returns a fixed-size list, so callers cannot add or remove groups from it.
        return Arrays.asList(new MissionScheduleParentItem(Category.CURRENT_MISSIONS, currentMissions),
                new MissionScheduleParentItem(Category.UPCOMING_MISSIONS, upcomingMissions),
                new MissionScheduleParentItem(Category.PAST_MISSIONS, pastMissions));
    }


    /**
     * Parses both strings with the pattern yyyy-MM-dd HH:mm:ss, using the format's default time
     * zone, and compares them with the timestamp. It returns upcoming when now is before both
     * start and end, current when start <= now <= end (both ends inclusive), and past otherwise.
     * With start 10:00:00 and end 12:00:00, now 12:00:00 is current and 12:00:01 is past. A parse
     * failure prints the stack trace and returns null.
     */
    public static Category getCategory(long nowUTCTimeStamp, String startDate, String endDate) throws ParseException {
        // A new formatter is made on each call, because a SimpleDateFormat must not be shared
        // across threads.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            long startDateInMillis = format.parse(startDate).getTime();
            long endDateInMillis = format.parse(endDate).getTime();

            if (nowUTCTimeStamp < startDateInMillis && nowUTCTimeStamp < endDateInMillis) {
                return Category.UPCOMING_MISSIONS;
            } else if (nowUTCTimeStamp >= startDateInMillis && nowUTCTimeStamp <= endDateInMillis) {
                return Category.CURRENT_MISSIONS;
            } else {
                return Category.PAST_MISSIONS;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

}
