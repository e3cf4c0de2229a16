/*
 * Declares the storage contract for one user's checklist data: four Integer-keyed maps
 * (checklists, checklists on queue, completed checklists, completed checklists on queue) plus a
 * completed count, each addressed by a string key or postfix. ChecklistLocalRepositoryManager
 * holds two implementations of it, a preferences-backed one and an in-memory one, and sends each
 * write to both.
 */
package io.sellavo.data.legacy.checklist.local;

import io.sellavo.entity.ChecklistEntity;
import io.sellavo.entity.CompletedChecklistEntity;

import java.util.Map;

public interface ChecklistLocalRepository {
    /**
     * ChecklistPrefsDataSource returns null here when nothing is stored under the key, and the
     * manager's read methods rely on that null to tell absent data apart from an empty map.
     */
    Map<Integer, ChecklistEntity> getAvailableChecklistEntities(String key);

    Map<Integer, ChecklistEntity> getAvailableChecklistOnQueue(String key);

    void addChecklist(ChecklistEntity checklistEntity, String postfix);

    void editChecklist(ChecklistEntity checklistEntity, String postfix);

    void removeChecklist(ChecklistEntity checklistEntity, String postfix);

    Map<Integer, CompletedChecklistEntity> getCompletedChecklistEntities(String key);

    Map<Integer, CompletedChecklistEntity> getAllCompletedChecklistOnQueue(String key);

    /**
     * May be null when no count has been stored under the key.
     */
    Integer getCompletedChecklistCurrentCount(String key);

    /**
     * Replaces the whole stored map for the key rather than merging entries into it.
     */
    void updateChecklistList(Map<Integer, ChecklistEntity> checklistEntityList, String key);

    void enqueueChecklist(ChecklistEntity checklistEntity, String postfix);

    void removeChecklistOnQueue(ChecklistEntity checklistEntity, String postfix);

    void updateChecklistOnQueue(Map<Integer, ChecklistEntity> checklistEntityList, String postfix);

    /**
     * Queued completed entries are keyed by getId(), as is the completed list itself.
     */
    void enqueueCompletedChecklist(CompletedChecklistEntity completedChecklistEntity, String postfix);

    void addCompletedChecklist(CompletedChecklistEntity completedChecklistEntity, String postfix);

    void editCompletedChecklist(CompletedChecklistEntity completedChecklistEntity, String postfix);

    void removeCompletedChecklist(CompletedChecklistEntity completedChecklistEntity, String postfix);

    void updateCompletedChecklistList(Map<Integer, CompletedChecklistEntity> completedChecklistEntityList, String key);

    void updateCompletedChecklistOnQueue(Map<Integer, CompletedChecklistEntity> completedChecklistEntityList, String key);

    void removeCompletedChecklistOnQueue(CompletedChecklistEntity completedChecklistEntity, String postfix);

    void setCompletedChecklistCount(Integer integer, String key);

    void clearRepository();
}
