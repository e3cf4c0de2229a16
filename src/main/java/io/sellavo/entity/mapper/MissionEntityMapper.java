/*
 * Maps legacy mission records into MissionEntity objects. It turns the server's upper-case status
 * codes into display labels and flattens the optional location and pilot into plain name strings.
 * transformToMap then indexes built entities by integer id.
 */
package io.sellavo.entity.mapper;

import io.sellavo.api.legacy.response.model.mission.Mission;
import io.sellavo.entity.MissionEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MissionEntityMapper {
    /**
     * Keeps input order; each mission yields exactly one entity even when its location or pilot is
     * missing.
     */
    public static List<MissionEntity> transform(List<Mission> missions) {
        List<MissionEntity> entities = new ArrayList<>();
        for (Mission mission: missions) {
            MissionEntity entity = new MissionEntity();
            entity.setName(mission.getName());
            entity.setStarts(mission.getStarts());
            entity.setEnds(mission.getEnds());
            entity.setId(mission.getId());
            entity.setStatus(getStatusString(mission.getStatus()));
            if(mission.getLocation() != null) {
                entity.setLocationName(mission.getLocation().getFriendlyName());
            }
            // The pilot name is the first and last name joined by one space; without a pilot the
            // name stays unset.
            if(mission.getPilot() != null) {
                entity.setPilotName(mission.getPilot().getFirstname() + " " + mission.getPilot().getLastname());
            }
            entities.add(entity);
        }
        return entities;
    }

    public static Map<Integer, MissionEntity> transformToMap(List<MissionEntity> entityList) {
        Map<Integer, MissionEntity> missionEntities = new HashMap<>();
        for (MissionEntity entity : entityList) {
            // The id is converted with intValue() to form the Integer key; when entities share an
            // id, only the last one stays in the map.
            missionEntities.put(entity.getId().intValue(), entity);
        }
        return missionEntities;
    }

    /**
     * Status codes matched by getStatusString. Each maps to the label constant with the same
     * suffix, except that UNAPPROVED is shown as Denied.
     */
    private static final String KEY_REQUESTED = "REQUESTED";
    private static final String KEY_SUBMITTED = "SUBMITTED";
    private static final String KEY_COMPLETED = "COMPLETED";
    private static final String KEY_APPROVED = "APPROVED";
    private static final String KEY_UNAPPROVED = "UNAPPROVED";

    private static final String STR_REQUESTED = "Requested";
    private static final String STR_SUBMITTED = "Submitted";
    private static final String STR_COMPLETED = "Completed";
    private static final String STR_APPROVED = "Approved";
    private static final String STR_UNAPPROVED = "Denied";
    private static final String STR_UNKNOWN = "Unknown";

    /**
     * Matching is exact and case-sensitive, so approved in lower case, or any unlisted code,
     * becomes Unknown. The status must not be null, since a switch on a null string throws
     * NullPointerException.
     */
    private static String getStatusString(String status) {
        switch (status) {
            case KEY_APPROVED:
                return STR_APPROVED;
            case KEY_REQUESTED:
                return STR_REQUESTED;
            case KEY_SUBMITTED:
                return STR_SUBMITTED;
            case KEY_COMPLETED:
                return STR_COMPLETED;
            case KEY_UNAPPROVED:
                return STR_UNAPPROVED;
            default:
                return STR_UNKNOWN;
        }
    }
}
