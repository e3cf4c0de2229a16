/*
 * Combines two ChecklistLocalRepository instances, an in-memory one and a persistence one, into a
 * read-through cache with write-through updates. Each map getter asks the in-memory side first and
 * returns its map when non-empty; otherwise it loads from persistence and copies the result into
 * memory, or, when persistence has nothing, writes the empty in-memory map to persistence. Each
 * write method calls the in-memory repository and then the persistence repository with the same
 * arguments. The map and count fields only hold the last value each getter produced.
 */
package io.sellavo.data.legacy.checklist.local;

import io.sellavo.entity.ChecklistEntity;
import io.sellavo.entity.CompletedChecklistEntity;

import java.util.Map;

public class ChecklistLocalRepositoryManager {

    private ChecklistLocalRepository persistenceRepository;
    /**
     * Consulted first on every read; with InMemoryChecklistRepository, which ignores key, a
     * non-empty map cached for one key is returned for any key.
     */
    private ChecklistLocalRepository inMemoryRepository;
    /**
     * Last result of getChecklistEntities, overwritten on each call and read nowhere else in this
     * class; the three fields below play the same role for their getters.
     */
    private Map<Integer, ChecklistEntity> checklistEntities;
    private Map<Integer, ChecklistEntity> checklistEntitiesOnQueue;
    private Map<Integer, CompletedChecklistEntity> completedChecklistEntities;
    private Map<Integer, CompletedChecklistEntity> completedChecklistEntitiesOnQueue;
    private Integer completedChecklistCount;

    public ChecklistLocalRepositoryManager(ChecklistLocalRepository persistenceRepository, ChecklistLocalRepository inMemoryRepository) {
        this.persistenceRepository = persistenceRepository;
        this.inMemoryRepository = inMemoryRepository;
    }

    public Map<Integer, ChecklistEntity> getChecklistEntities(String key) {
        // The in-memory getter can hand back its live map, so a caller that mutates the returned
        // map changes the cache as well.
        checklistEntities = inMemoryRepository.getAvailableChecklistEntities(key);
        if (!checklistEntities.isEmpty()) {
            return checklistEntities;
        } else {
            // Null from persistence means nothing is stored under this key, so the empty in-memory
            // map is written there and later reads find an empty map instead of null. Example: for
            // a fresh key this returns an empty map and stores "{}"; for a key with two stored
            // entries it returns those two and caches them in memory.
            if (persistenceRepository.getAvailableChecklistEntities(key) == null) {
                persistenceRepository.updateChecklistList(checklistEntities, key);
            } else {
                checklistEntities = persistenceRepository.getAvailableChecklistEntities(key);
                inMemoryRepository.updateChecklistList(checklistEntities, key);
            }
        }
        return checklistEntities;
    }

    public Map<Integer, ChecklistEntity> getChecklistEntitiesOnQueue(String key) {
        checklistEntitiesOnQueue = inMemoryRepository.getAvailableChecklistOnQueue(key);
        if (!checklistEntitiesOnQueue.isEmpty()) {
            return checklistEntitiesOnQueue;
        } else {
            // Same fall-through as getChecklistEntities, applied to the queued checklists.
            if (persistenceRepository.getAvailableChecklistOnQueue(key) == null) {
                persistenceRepository.updateChecklistOnQueue(checklistEntitiesOnQueue, key);
            } else {
                checklistEntitiesOnQueue = persistenceRepository.getAvailableChecklistOnQueue(key);
                inMemoryRepository.updateChecklistOnQueue(checklistEntitiesOnQueue, key);
            }
        }
        return checklistEntitiesOnQueue;
    }

    public Map<Integer, CompletedChecklistEntity> getCompletedChecklistEntities(String key) {
        completedChecklistEntities = inMemoryRepository.getCompletedChecklistEntities(key);
        if (!completedChecklistEntities.isEmpty()) {
            return completedChecklistEntities;
        } else {
            // Same fall-through, applied to the completed checklists.
            if (persistenceRepository.getCompletedChecklistEntities(key) == null) {
                persistenceRepository.updateCompletedChecklistList(completedChecklistEntities, key);
            } else {
                completedChecklistEntities = persistenceRepository.getCompletedChecklistEntities(key);
                inMemoryRepository.updateCompletedChecklistList(completedChecklistEntities, key);
            }

        }
        return completedChecklistEntities;
    }

    public Map<Integer, CompletedChecklistEntity> getCompletedChecklistEntitiesOnQueue(String key) {
        completedChecklistEntitiesOnQueue = inMemoryRepository.getAllCompletedChecklistOnQueue(key);
        if (!completedChecklistEntitiesOnQueue.isEmpty()) {
            return completedChecklistEntitiesOnQueue;
        } else {
            if (persistenceRepository.getAllCompletedChecklistOnQueue(key) == null) {
                persistenceRepository.updateCompletedChecklistOnQueue(completedChecklistEntitiesOnQueue, key);
            } else {
                completedChecklistEntitiesOnQueue = persistenceRepository.getAllCompletedChecklistOnQueue(key);
                inMemoryRepository.updateCompletedChecklistOnQueue(completedChecklistEntitiesOnQueue, key);
            }

        }
        return completedChecklistEntitiesOnQueue;
    }

    public Integer getCompletedChecklistCount(String key) {
        completedChecklistCount = inMemoryRepository.getCompletedChecklistCurrentCount(key);

        // Zero or a negative value counts as unset, because the in-memory count starts at 0 and
        // clearRepository resets it to 0. Example: memory 0 with 5 persisted returns 5 and caches
        // 5 in memory; memory 0 with nothing persisted writes 0 to persistence and returns 0.
        if (completedChecklistCount == null || completedChecklistCount <= 0) {
            if (persistenceRepository.getCompletedChecklistCurrentCount(key) == null) {
                persistenceRepository.setCompletedChecklistCount(completedChecklistCount, key);
            } else {
                completedChecklistCount = persistenceRepository.getCompletedChecklistCurrentCount(key);
                inMemoryRepository.setCompletedChecklistCount(completedChecklistCount, key);
            }
        }
        return completedChecklistCount;
    }

    public void setCompletedChecklistCount(Integer checklistCount, String key) {
        // Memory is written before persistence, the same order every write method below uses.
        inMemoryRepository.setCompletedChecklistCount(checklistCount, key);
        persistenceRepository.setCompletedChecklistCount(checklistCount, key);
    }



    /**
     * Replaces the whole map in both stores; the in-memory side keeps the passed map itself, so
     * later changes the caller makes to it show up in memory.
     */
    public void updateChecklistList(Map<Integer, ChecklistEntity> newChecklistEntities, String key) {
        inMemoryRepository.updateChecklistList(newChecklistEntities, key);
        persistenceRepository.updateChecklistList(newChecklistEntities, key);
    }

    public void updateCompletedChecklist(Map<Integer, CompletedChecklistEntity> completedChecklistEntities, String key) {
        inMemoryRepository.updateCompletedChecklistList(completedChecklistEntities, key);
        persistenceRepository.updateCompletedChecklistList(completedChecklistEntities, key);
    }

    /**
     * Add and edit reach the same put-by-checklist-id in both implementations, so either one
     * inserts or replaces the entry with that id.
     */
    public void addChecklist(ChecklistEntity checklistEntity, String key) {
        inMemoryRepository.addChecklist(checklistEntity, key);
        persistenceRepository.addChecklist(checklistEntity, key);
    }

    public void addCompletedChecklist(CompletedChecklistEntity completedChecklistEntity, String key) {
        inMemoryRepository.addCompletedChecklist(completedChecklistEntity, key);
        persistenceRepository.addCompletedChecklist(completedChecklistEntity, key);
    }

    public void editChecklist(ChecklistEntity checklistEntity, String key) {
        inMemoryRepository.editChecklist(checklistEntity, key);
        persistenceRepository.editChecklist(checklistEntity, key);
    }

    public void editCompletedChecklist(CompletedChecklistEntity completedChecklistEntity, String key) {
        inMemoryRepository.editCompletedChecklist(completedChecklistEntity, key);
        persistenceRepository.editCompletedChecklist(completedChecklistEntity, key);
    }

    /**
     * Both implementations throw UnsupportedOperationException here; the in-memory call throws
     * first, so the persistence call is not reached.
     */
    public void removeChecklist(ChecklistEntity checklistEntity, String key) {
        inMemoryRepository.removeChecklist(checklistEntity, key);
        persistenceRepository.removeChecklist(checklistEntity, key);
    }

    public void removeCompletedChecklist(CompletedChecklistEntity completedChecklistEntity, String key) {
        inMemoryRepository.removeCompletedChecklist(completedChecklistEntity, key);
        persistenceRepository.removeCompletedChecklist(completedChecklistEntity, key);
    }

    /**
     * Queued entries live in a map separate from the checklist list, so enqueueing does not add
     * anything to what getChecklistEntities returns.
     */
    public void enqueueChecklist(ChecklistEntity checklistEntity, String key) {
        inMemoryRepository.enqueueChecklist(checklistEntity, key);
        persistenceRepository.enqueueChecklist(checklistEntity, key);
    }

    public void enqueueCompletedChecklist(CompletedChecklistEntity completedChecklistEntity, String key) {
        inMemoryRepository.enqueueCompletedChecklist(completedChecklistEntity, key);
        persistenceRepository.enqueueCompletedChecklist(completedChecklistEntity, key);
    }

    /**
     * Removes by checklist id from both queues; an id that is not queued leaves both maps with the
     * same entries.
     */
    public void removeChecklistOnQueue(ChecklistEntity checklistEntity, String key) {
        inMemoryRepository.removeChecklistOnQueue(checklistEntity, key);
        persistenceRepository.removeChecklistOnQueue(checklistEntity, key);
    }

    public void removeCompletedChecklistOnQueue(CompletedChecklistEntity completedChecklistEntity, String key) {
        inMemoryRepository.removeCompletedChecklistOnQueue(completedChecklistEntity, key);
        persistenceRepository.removeCompletedChecklistOnQueue(completedChecklistEntity, key);
    }

}
