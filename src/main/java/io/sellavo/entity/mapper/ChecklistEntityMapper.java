/*
 * Converts checklist data from server response models into ChecklistEntity objects and makes deep
 * copies of entities. Lists from a sync are mapped one by one, each entity stamped with the given
 * SyncType, and can then be indexed by checklist id. Each checklist's items go through
 * transformList, which keeps only title and summary. The copy methods build new entities and new
 * item objects, so editing a copy's item list or items leaves the original's untouched.
 */
package io.sellavo.entity.mapper;

import io.sellavo.api.legacy.response.AddChecklistResponse;
import io.sellavo.api.legacy.response.model.Checklist;
import io.sellavo.api.legacy.response.model.ChecklistItem;
import io.sellavo.data.legacy.SyncType;
import io.sellavo.entity.ChecklistEntity;
import io.sellavo.entity.ChecklistItemEntity;
import io.sellavo.entity.ChecklistSharing;
import io.sellavo.entity.ChecklistType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Performs entity mapping
 */
public class ChecklistEntityMapper {
    /**
     * Maps {@link Checklist} obtained from Server response to {@link ChecklistEntity} DTO.
     * @param response Server response to transform
     * @param syncType The sync type
     * @return list of {@link ChecklistEntity} DTO model
     */
    public static List<ChecklistEntity> transform(List<Checklist> response, SyncType syncType) {
        List<ChecklistEntity> checklists = new ArrayList<>();

        // A null response throws NullPointerException in this loop; an empty list yields an empty
        // result.
        for (Checklist checklist : response) {
            ChecklistEntity entity = transform(checklist);
            // The single-checklist transform leaves syncType unset, so it is filled here, with the
            // same value for every entity in the list.
            entity.setSyncType(syncType);
            checklists.add(entity);
        }

        return checklists;
    }

    /**
     * A later entry with the same checklist id overwrites an earlier one, so the map can hold
     * fewer entries than the list; for example, ids 3, 5, 3 give two keys, with 3 mapped to the
     * last entity.
     */
    public static Map<Integer, ChecklistEntity> transformToMap(List<ChecklistEntity> checklistEntities) {
        Map<Integer, ChecklistEntity> checklistEntityMap = new HashMap<>();

        for (ChecklistEntity checklistEntity : checklistEntities) {
            checklistEntityMap.put(checklistEntity.getChecklistId(), checklistEntity);
        }

        return checklistEntityMap;
    }

    /**
     * The raw type and isPublic values are turned into ChecklistType and ChecklistSharing through
     * their getValueOf lookups.
     */
    private static ChecklistEntity transform(Checklist res) {
        ChecklistEntity checklistEntity = new ChecklistEntity();

        checklistEntity.setChecklistId(res.getChecklistId());
        checklistEntity.setTitle(res.getTitle());
        checklistEntity.setLastHistory(res.getLastHistory());
        checklistEntity.setType(ChecklistType.getValueOf(res.getType()));
        checklistEntity.setSharing(ChecklistSharing.getValueOf(res.getIsPublic()));
        // transformList iterates the item list directly, so a null item list here throws
        // NullPointerException.
        checklistEntity.setChecklistItemEntities(transformList(res.getChecklistItems()));

        return checklistEntity;
    }

    private static List<ChecklistItemEntity> transformList(List<ChecklistItem> checklistItems) {
        List<ChecklistItemEntity> checklistItemEntities = new ArrayList<>();

        for (ChecklistItem checklistItem : checklistItems) {
            checklistItemEntities.add(transformItem(checklistItem));
        }

        return checklistItemEntities;
    }

    /**
     * Only title and summary are carried over; the edit, delete, empty-slot and first-item flags
     * are not set here.
     */
    private static ChecklistItemEntity transformItem(ChecklistItem checklistItem) {
        ChecklistItemEntity checklistItemEntity = new ChecklistItemEntity();

        checklistItemEntity.setTitle(checklistItem.getTitle());
        checklistItemEntity.setSummary(checklistItem.getSummary());

        return checklistItemEntity;
    }

    /**
     * Maps {@link AddChecklistResponse} obtained from Server response to {@link ChecklistEntity} DTO.
     * @param response The server response data
     * @return {@link ChecklistEntity} DTO model
     */
    public static ChecklistEntity transform(AddChecklistResponse response) {
        ChecklistEntity entity = new ChecklistEntity();

        entity.setChecklistId(response.getChecklistId());
        entity.setTitle(response.getTitle());
        entity.setType(ChecklistType.getValueOf(response.getType()));
        // The add response exposes a boolean, so it becomes 1 for public and 0 otherwise, the
        // integer form passed to ChecklistSharing.getValueOf.
        entity.setSharing(ChecklistSharing.getValueOf(response.isPublic() ? 1 : 0));
        entity.setChecklistItemEntities(transformList(response.getChecklistItems()));
        entity.setLastHistory(response.getLastHistory());

        return entity;
    }

    /**
     * Creates a copy of {@link ChecklistEntity}
     * @param checklistEntity The {@link ChecklistEntity} to copy
     * @return The copy of ChecklistEntity
     */
    public static ChecklistEntity createCopy(ChecklistEntity checklistEntity) {
        // Copies every entity field, including syncType, and gives the copy a freshly built item
        // list instead of sharing the original's.
        ChecklistEntity tempChecklistEntity = new ChecklistEntity();

        tempChecklistEntity.setChecklistId(checklistEntity.getChecklistId());
        tempChecklistEntity.setSharing(checklistEntity.getSharing());
        tempChecklistEntity.setTitle(checklistEntity.getTitle());
        tempChecklistEntity.setType(checklistEntity.getType());
        tempChecklistEntity.setLastHistory(checklistEntity.getLastHistory());
        tempChecklistEntity.setSyncType(checklistEntity.getSyncType());
        // The list copy iterates the items directly, so an entity with a null item list throws
        // here.
        tempChecklistEntity.setChecklistItemEntities(createCopy(checklistEntity.getChecklistItemEntities()));

        return tempChecklistEntity;
    }

    /**
     * Creates a copy {@link ChecklistItemEntity} list
     * @param originalList The original checklistItemEntity list
     * @return The copy of list
     */
    public static List<ChecklistItemEntity> createCopy(List<ChecklistItemEntity> originalList) {
        // Unlike transformItem, this also copies the four UI state flags, so each copied item
        // keeps its edit, delete, empty-slot and first-item state.
        List<ChecklistItemEntity> copiedList = new ArrayList<>();

        // Items are appended in iteration order, so the copy keeps the original ordering.
        for (ChecklistItemEntity entity : originalList) {
            ChecklistItemEntity temp = new ChecklistItemEntity();
            temp.setTitle(entity.getTitle());
            temp.setSummary(entity.getSummary());
            temp.setIsOnEditMode(entity.isOnEditMode());
            temp.setIsOnDeleteMode(entity.isOnDeleteMode());
            temp.setIsEmptySlot(entity.isEmptySlot());
            temp.setIsFirstItem(entity.isFirstItem());

            copiedList.add(temp);
        }

        return copiedList;
    }

}
