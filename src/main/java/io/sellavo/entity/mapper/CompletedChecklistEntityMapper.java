package io.sellavo.entity.mapper;

import io.sellavo.api.legacy.response.model.CompletedChecklist;
import io.sellavo.data.legacy.SyncType;
import io.sellavo.entity.ChecklistType;
import io.sellavo.entity.CompletedChecklistEntity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Performs entity mapping
 */
public class CompletedChecklistEntityMapper {
    /**
     * Maps {@link CompletedChecklist} obtained from Server response to {@link CompletedChecklistEntity} DTO.
     * @param response Server response to transform
     * @param syncType The sync type
     * @return list of {@link CompletedChecklistEntity} DTO model
     */
    public static List<CompletedChecklistEntity> transform(List<CompletedChecklist> response, SyncType syncType) {
        // Entities are sorted newest first after mapping, so the returned order can differ from
        // the server order.
        List<CompletedChecklistEntity> completedChecklistEntities = new ArrayList<>();

        for (CompletedChecklist checklist : response) {
            CompletedChecklistEntity entity = transform(checklist);
            entity.setSyncType(syncType);
            completedChecklistEntities.add(entity);
        }

        dateSort(completedChecklistEntities);

        return completedChecklistEntities;
    }

    /**
     * Transforms the list of {@link CompletedChecklistEntity} to map
     * @param completedChecklistEntities The completed checklist entities to transform
     * @return key = The completed checklist id, value = {@link CompletedChecklistEntity}
     */
    public static Map<Integer, CompletedChecklistEntity> transformToMap(List<CompletedChecklistEntity> completedChecklistEntities) {
        Map<Integer, CompletedChecklistEntity> completedChecklistEntityMap = new HashMap<>();
        for (CompletedChecklistEntity completedChecklist : completedChecklistEntities) {
            completedChecklistEntityMap.put(completedChecklist.getId(), completedChecklist);
        }

        return completedChecklistEntityMap;
    }

    /**
     * Maps {@link CompletedChecklist } obtained from Server response to {@link CompletedChecklistEntity } DTO.
     * @param response Server response data
     * @return {@link CompletedChecklistEntity } DTO model
     */
    private static CompletedChecklistEntity transform(CompletedChecklist response) {
        CompletedChecklistEntity entity = new CompletedChecklistEntity();

        entity.setId(response.getId());
        entity.setChecklistId(response.getChecklistId());
        entity.setType(ChecklistType.getValueOf(response.getType()));
        entity.setChecklistName(response.getChecklistName());
        entity.setPilotName(response.getPilotName());
        entity.setTimeRun(response.getTimeRun());
        entity.setAssociatedMissionId(response.getMissionId());
        entity.setAssociatedDroneId(response.getDroneId());
        // Coordinates are parsed only when present. Text that is not numeric makes Double.valueOf
        // throw NumberFormatException, which aborts the whole list transform.
        if (response.getLatitude() != null && !response.getLatitude().isEmpty()) {
            entity.setLatitude(Double.valueOf(response.getLatitude()));
        }
        if (response.getLongitude() != null &&  !response.getLongitude().isEmpty()) {
            entity.setLongitude(Double.valueOf(response.getLongitude()));
        }
        entity.setNotes(response.getNotes());
        entity.setTimeRun(response.getTimeRun());


        return entity;
    }

    /**
     * Sort the list of {@link CompletedChecklistEntity} according to its timeRun field, newest first
     * @param responses The list of completed checklist entities
     */
    private static void dateSort(List<CompletedChecklistEntity> responses) {
        // One formatter is built per sort call and used only by this comparator.
        final DateFormat df = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");

        Collections.sort(responses, new Comparator<CompletedChecklistEntity>() {
            @Override
            public int compare(CompletedChecklistEntity first, CompletedChecklistEntity second) {
                Date firstDate = null, secondDate = null;
                // Each time is parsed on its own, and entries whose time is missing or cannot
                // be parsed sort after all others.
                try {
                    if (first.getTimeRun() != null) firstDate = df.parse(first.getTimeRun());
                } catch (ParseException e) {
                    Timber.e(e);
                }
                try {
                    if (second.getTimeRun() != null) secondDate = df.parse(second.getTimeRun());
                } catch (ParseException e) {
                    Timber.e(e);
                }

                if (firstDate != null && secondDate != null) {
                    // The arguments are reversed so that later times sort first.
                    return secondDate.compareTo(firstDate);
                } else if (firstDate != null) {
                    return -1;
                } else if (secondDate != null) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
    }
}
