/*
 * Holds the checklist data in static maps (initially HashMaps) and a static Integer, so all
 * instances share one copy for the life of the process, and every method ignores its key argument.
 * Getters return the live maps rather than copies; single-entry methods put or remove in place;
 * update methods replace the stored reference with the map passed in. The manager uses it as the
 * fast layer in front of the preferences store and treats an empty map or a count of 0 here as a
 * cue to read from persistence.
 */
package io.sellavo.data.legacy.checklist.local;

import android.support.annotation.NonNull;

import io.sellavo.entity.ChecklistEntity;
import io.sellavo.entity.CompletedChecklistEntity;

import java.util.HashMap;
import java.util.Map;

public class InMemoryChecklistRepository implements ChecklistLocalRepository {
    /**
     * Starts at 0, which the manager reads as no cached count; holds null if null is set.
     */
    private static Integer complettedChecklistCurrentCount = 0;
    /**
     * Static, so the assignments in the update methods and clearRepository replace the map for all
     * instances.
     */
    private static Map<Integer, ChecklistEntity> checklistEntityMap = new HashMap<>();
    private static Map<Integer, ChecklistEntity> checklistEntityOnQueue = new HashMap<>();
    private static Map<Integer, CompletedChecklistEntity> completedChecklistEntityMap = new HashMap<>();
    private static Map<Integer, CompletedChecklistEntity> completedChecklistEntityOnQueue = new HashMap<>();


    @NonNull
    @Override
    public Map<Integer, ChecklistEntity> getAvailableChecklistEntities(String key) {
        // Returns the live map, so changes made by the caller appear in later reads and in what
        // the manager returns.
        return checklistEntityMap;
    }

    @Override
    public Map<Integer, ChecklistEntity> getAvailableChecklistOnQueue(String key) {
        return checklistEntityOnQueue;
    }

    @Override
    public void addChecklist(ChecklistEntity checklistEntity, String key) {
        // Add and edit both put by checklist id, replacing any entry with that id.
        checklistEntityMap.put(checklistEntity.getChecklistId(), checklistEntity);
    }

    @Override
    public void editChecklist(ChecklistEntity checklistEntity, String key) {
        checklistEntityMap.put(checklistEntity.getChecklistId(), checklistEntity);
    }

    @Override
    public void removeChecklist(ChecklistEntity checklistEntity, String key) {
        throw new UnsupportedOperationException("Removing of Checklist not supported yet.");
    }

    @Override
    public Map<Integer, CompletedChecklistEntity> getCompletedChecklistEntities(String key) {
        return completedChecklistEntityMap;
    }

    @Override
    public Map<Integer, CompletedChecklistEntity> getAllCompletedChecklistOnQueue(String key) {
        return completedChecklistEntityOnQueue;
    }

    @Override
    public Integer getCompletedChecklistCurrentCount(String key) {
        return complettedChecklistCurrentCount;
    }

    @Override
    public void updateChecklistList(Map<Integer, ChecklistEntity> checklistEntityMap, String key) {
        // Stores the caller's map itself, so later changes the caller makes to it show up here.
        this.checklistEntityMap = checklistEntityMap;
    }

    @Override
    public void enqueueChecklist(ChecklistEntity checklistEntity, String key) {
        checklistEntityOnQueue.put(checklistEntity.getChecklistId(), checklistEntity);
    }

    @Override
    public void removeChecklistOnQueue(ChecklistEntity checklistEntity, String key) {
        checklistEntityOnQueue.remove(checklistEntity.getChecklistId());
    }

    @Override
    public void updateChecklistOnQueue(Map<Integer, ChecklistEntity> checklistEntityList, String key) {
        this.checklistEntityOnQueue = checklistEntityList;
    }

    @Override
    public void enqueueCompletedChecklist(CompletedChecklistEntity completedChecklistEntity, String key) {
        completedChecklistEntityOnQueue.put(completedChecklistEntity.getId(), completedChecklistEntity);
    }

    @Override
    public void addCompletedChecklist(CompletedChecklistEntity completedChecklistEntity, String key) {
        completedChecklistEntityMap.put(completedChecklistEntity.getId(), completedChecklistEntity);
    }

    @Override
    public void editCompletedChecklist(CompletedChecklistEntity completedChecklistEntity, String key) {
        completedChecklistEntityMap.put(completedChecklistEntity.getId(), completedChecklistEntity);
    }

    @Override
    public void removeCompletedChecklist(CompletedChecklistEntity completedChecklistEntity, String key) {
        throw new UnsupportedOperationException("Removing of Completed(History) Checklist not supported yet.");
    }

    @Override
    public void updateCompletedChecklistList(Map<Integer, CompletedChecklistEntity> completedChecklistEntityList, String key) {
        this.completedChecklistEntityMap = completedChecklistEntityList;
    }

    @Override
    public void updateCompletedChecklistOnQueue(Map<Integer, CompletedChecklistEntity> completedChecklistEntityList, String key) {
        this.completedChecklistEntityOnQueue = completedChecklistEntityList;
    }

    @Override
    public void removeCompletedChecklistOnQueue(CompletedChecklistEntity completedChecklistEntity, String key) {
        completedChecklistEntityOnQueue.remove(completedChecklistEntity.getId());
    }

    @Override
    public void setCompletedChecklistCount(Integer completedChecklistCount, String key) {
        complettedChecklistCurrentCount = completedChecklistCount;
    }

    @Override
    public void clearRepository() {
        // Installs fresh maps instead of emptying the old ones, so a map handed out before this
        // call keeps its entries.
        this.checklistEntityMap = new HashMap<>();
        this.checklistEntityOnQueue = new HashMap<>();
        this.completedChecklistEntityMap = new HashMap<>();
        this.completedChecklistEntityOnQueue = new HashMap<>();
        // Resetting to 0 makes the manager's next count read fall through to persistence.
        this.complettedChecklistCurrentCount = 0;
    }
}
