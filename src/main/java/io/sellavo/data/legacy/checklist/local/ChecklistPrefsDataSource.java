/*
 * Keeps each checklist collection and the completed count as a JSON string in the preferences
 * store from PreferenceWrapper, under a name built from a fixed prefix followed by the caller's
 * key. Reads parse that string with Gson into an Integer-keyed map. The supported single-entry
 * changes read the whole map, change one entry and write the whole map back through a save method,
 * while the update methods overwrite the stored string outright. clearRepository deletes each
 * entry whose name starts with one of the prefixes, leaving other entries in the store.
 */
package io.sellavo.data.legacy.checklist.local;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.sellavo.commons.util.PreferenceWrapper;
import io.sellavo.entity.ChecklistEntity;
import io.sellavo.entity.CompletedChecklistEntity;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class ChecklistPrefsDataSource implements ChecklistLocalRepository {

    /**
     * Each prefix is followed directly by the key, so one key maps to five distinct entries; no
     * prefix is the start of another, so removing by one prefix never deletes entries of another.
     */
    private static final String KEY_USER_CHECKLIST = "Checklist-v2: ";
    private static final String KEY_USER_CHECKLIST_ON_QUEUE = "Checklist On Queue-v2: ";
    private static final String KEY_USER_COMPLETED_CHECKLIST = "Completed Checklist-v2: ";
    private static final String KEY_USER_COMPLETED_CHECKLIST_ON_QUEUE = "Completed Checklist On Queue-v2: ";
    private static final String KEY_USER_COMPLETED_CHECKLIST_COUNT = "Completed Checklist Count-v2: ";


    private PreferenceWrapper mPreferenceWrapper;

    public ChecklistPrefsDataSource(PreferenceWrapper preferenceWrapper) {
        this.mPreferenceWrapper = preferenceWrapper;
    }

    @Override
    public void addChecklist(ChecklistEntity checklistEntity, String key) {
        // The map is read and written back whole; getAvailableChecklistEntities returns null when
        // nothing is stored yet, so this expects a map already stored for the key, such as the
        // empty one the manager writes on its first read.
        Map<Integer, ChecklistEntity> checklistEntitiesList = getAvailableChecklistEntities(key);
        checklistEntitiesList.put(checklistEntity.getChecklistId(), checklistEntity);
        saveChecklistEntities(checklistEntitiesList, key);
    }

    @Override
    public void editChecklist(ChecklistEntity checklistEntity, String key) {
        Map<Integer, ChecklistEntity> checklistEntitiesList = getAvailableChecklistEntities(key);
        // Identical to addChecklist: put replaces any entry with the same checklist id, so an edit
        // of an unknown id adds it.
        checklistEntitiesList.put(checklistEntity.getChecklistId(), checklistEntity);
        saveChecklistEntities(checklistEntitiesList, key);
    }

    @Override
    public void removeChecklist(ChecklistEntity checklistEntity, String key) {
        throw new UnsupportedOperationException("Remove Checklist not supported yet");
    }

    @Override
    public void updateChecklistList(Map<Integer, ChecklistEntity> checklistEntitiesList, String key) {
        // Overwrites the stored JSON with the given map, with no merge against what was stored.
        saveChecklistEntities(checklistEntitiesList, key);
    }

    @Override
    public void enqueueChecklist(ChecklistEntity checklistEntity, String key) {
        Map<Integer, ChecklistEntity> checklistEntitiesList = getAvailableChecklistOnQueue(key);
        checklistEntitiesList.put(checklistEntity.getChecklistId(), checklistEntity);
        saveChecklistEntitiesOnQueue(checklistEntitiesList, key);
    }

    @Override
    public void removeChecklistOnQueue(ChecklistEntity checklistEntity, String key) {
        Map<Integer, ChecklistEntity> checklistEntitiesList = getAvailableChecklistOnQueue(key);
        // Removing an id that is not queued leaves the map unchanged, but it is still saved again.
        checklistEntitiesList.remove(checklistEntity.getChecklistId());
        saveChecklistEntitiesOnQueue(checklistEntitiesList, key);
    }

    @Override
    public void updateChecklistOnQueue(Map<Integer, ChecklistEntity> checklistEntitiesList, String key) {
        saveChecklistEntitiesOnQueue(checklistEntitiesList, key);
    }

    @Override
    public void enqueueCompletedChecklist(CompletedChecklistEntity completedChecklistEntity, String key) {
        Map<Integer, CompletedChecklistEntity> completedChecklistEntityMap = getAllCompletedChecklistOnQueue(key);
        completedChecklistEntityMap.put(completedChecklistEntity.getId(), completedChecklistEntity);
        saveCompletedChecklistEntitiesOnQueue(completedChecklistEntityMap, key);
    }

    @Override
    @NonNull
    public Map<Integer, ChecklistEntity> getAvailableChecklistEntities(String key) {
        Gson gson = new Gson();
        Type type = new TypeToken<Map<Integer, ChecklistEntity>>() {
        }.getType();
        // Gson returns null for a null string, so a missing preference yields null here.
        Map<Integer, ChecklistEntity> list = gson.fromJson(mPreferenceWrapper.getPrefs().getString(KEY_USER_CHECKLIST + key, null), type);

        // Null (nothing stored) and non-empty maps are returned as parsed; only a stored empty map
        // is swapped for a new HashMap. Example: no entry gives null, "{}" gives a new empty
        // HashMap, and a map with one entry comes back as parsed.
        if (list == null || !list.isEmpty()) {
            return list;
        }

        return new HashMap<>();
    }

    @Override
    public Map<Integer, ChecklistEntity> getAvailableChecklistOnQueue(String key) {
        Gson gson = new Gson();
        Type type = new TypeToken<Map<Integer, ChecklistEntity>>() {
        }.getType();
        Map<Integer, ChecklistEntity> list = gson.fromJson(mPreferenceWrapper.getPrefs().getString(KEY_USER_CHECKLIST_ON_QUEUE + key, null), type);
        // Same null-or-non-empty rule as getAvailableChecklistEntities.
        if (list == null || !list.isEmpty()) {
            return list;
        }

        return new HashMap<>();
    }

    @Override
    public void addCompletedChecklist(CompletedChecklistEntity completedChecklistEntity, String key) {
        Map<Integer, CompletedChecklistEntity> completedChecklistEntities = getCompletedChecklistEntities(key);
        // Completed entries use getId() as their map key, where the checklist maps use
        // getChecklistId().
        completedChecklistEntities.put(completedChecklistEntity.getId(), completedChecklistEntity);
        saveCompletedChecklistEntities(completedChecklistEntities, key);
    }

    @Override
    public void editCompletedChecklist(CompletedChecklistEntity completedChecklistEntity, String key) {
        Map<Integer, CompletedChecklistEntity> completedChecklistEntities = getCompletedChecklistEntities(key);
        completedChecklistEntities.put(completedChecklistEntity.getId(), completedChecklistEntity);
        saveCompletedChecklistEntities(completedChecklistEntities, key);
    }

    @Override
    public void removeCompletedChecklist(CompletedChecklistEntity completedChecklistEntity, String key) {
        throw new UnsupportedOperationException("Remove Completed(History) Checklist not supported yet");
    }

    @Override
    public void updateCompletedChecklistList(Map<Integer, CompletedChecklistEntity> completedChecklistEntityList, String key) {
        saveCompletedChecklistEntities(completedChecklistEntityList, key);
    }

    @Override
    public void updateCompletedChecklistOnQueue(Map<Integer, CompletedChecklistEntity> completedChecklistEntityList, String key) {
        saveCompletedChecklistEntitiesOnQueue(completedChecklistEntityList, key);
    }

    @Override
    public void removeCompletedChecklistOnQueue(CompletedChecklistEntity completedChecklistEntity, String key) {
        Map<Integer, CompletedChecklistEntity> completedChecklistEntityMap = getAllCompletedChecklistOnQueue(key);
        completedChecklistEntityMap.remove(completedChecklistEntity.getId());
        saveCompletedChecklistEntitiesOnQueue(completedChecklistEntityMap, key);
    }

    @Override
    public void setCompletedChecklistCount(Integer completedChecklistCount, String key) {
        Gson gson = new Gson();
        // The count is stored as its JSON text; a null count is written as the JSON literal null,
        // which reads back as null.
        String json = gson.toJson(completedChecklistCount);

        mPreferenceWrapper.getPrefs().edit().putString(KEY_USER_COMPLETED_CHECKLIST_COUNT + key, json).apply();
    }



    @Override
    public void clearRepository() {
        // Deletes only the prefixed entries, whereas clear() below would wipe the whole store.
        remove();
    }

    @Override
    public Map<Integer, CompletedChecklistEntity> getCompletedChecklistEntities(String key) {
        Gson gson = new Gson();
        Type type = new TypeToken<Map<Integer, CompletedChecklistEntity>>() {
        }.getType();
        Map<Integer, CompletedChecklistEntity> list = gson.fromJson(mPreferenceWrapper.getPrefs().getString(KEY_USER_COMPLETED_CHECKLIST + key, null), type);
        if (list == null || !list.isEmpty()) {
            return list;
        }

        return new HashMap<>();
    }

    @Override
    public Map<Integer, CompletedChecklistEntity> getAllCompletedChecklistOnQueue(String key) {
        Gson gson = new Gson();
        Type type = new TypeToken<Map<Integer, CompletedChecklistEntity>>() {
        }.getType();
        Map<Integer, CompletedChecklistEntity> list = gson.fromJson(mPreferenceWrapper.getPrefs().getString(KEY_USER_COMPLETED_CHECKLIST_ON_QUEUE + key, null), type);
        if (list == null || !list.isEmpty()) {
            return list;
        }

        return new HashMap<>();
    }

    @Override
    public Integer getCompletedChecklistCurrentCount(String key) {
        Gson gson = new Gson();
        // Returns null when no count has been stored, which the manager treats as absent.
        return gson.fromJson(mPreferenceWrapper.getPrefs().getString(KEY_USER_COMPLETED_CHECKLIST_COUNT + key, null), Integer.class);
    }

    /**
     * Used by the add, edit and update methods; each save helper serializes the map to JSON and
     * writes it under its own prefix plus the key.
     */
    public void saveChecklistEntities(Map<Integer, ChecklistEntity> checklistEntities, String key) {
        Gson gson = new Gson();
        String json = gson.toJson(checklistEntities);

        mPreferenceWrapper.getPrefs().edit().putString(KEY_USER_CHECKLIST + key, json).apply();
    }

    public void saveChecklistEntitiesOnQueue(Map<Integer, ChecklistEntity> checklistEntities, String key) {
        Gson gson = new Gson();
        String json = gson.toJson(checklistEntities);

        mPreferenceWrapper.getPrefs().edit().putString(KEY_USER_CHECKLIST_ON_QUEUE + key, json).apply();
    }

    public void saveCompletedChecklistEntities(Map<Integer, CompletedChecklistEntity> completedChecklistEntities, String key) {
        Gson gson = new Gson();
        String json = gson.toJson(completedChecklistEntities);

        mPreferenceWrapper.getPrefs().edit().putString(KEY_USER_COMPLETED_CHECKLIST + key, json).apply();
    }

    public void saveCompletedChecklistEntitiesOnQueue(Map<Integer, CompletedChecklistEntity> completedChecklistEntities, String key) {
        Gson gson = new Gson();
        String json = gson.toJson(completedChecklistEntities);

        mPreferenceWrapper.getPrefs().edit().putString(KEY_USER_COMPLETED_CHECKLIST_ON_QUEUE + key, json).apply();
    }

    /**
     * Removes every entry whose name starts with one of the five prefixes. The removals use
     * apply().
     */
    public void remove() {
        removeEntriesStartingWith(KEY_USER_CHECKLIST);
        removeEntriesStartingWith(KEY_USER_CHECKLIST_ON_QUEUE);
        removeEntriesStartingWith(KEY_USER_COMPLETED_CHECKLIST);
        removeEntriesStartingWith(KEY_USER_COMPLETED_CHECKLIST_ON_QUEUE);
        removeEntriesStartingWith(KEY_USER_COMPLETED_CHECKLIST_COUNT);
    }

    private void removeEntriesStartingWith(String prefix) {
        // Names are matched on the prefix alone, so this removes the entry for every key, not just
        // one user's.
        for (String name : mPreferenceWrapper.getPrefs().getAll().keySet()) {
            if (name.startsWith(prefix)) {
                mPreferenceWrapper.getPrefs().edit().remove(name).apply();
            }
        }
    }

    public void clear() {
        // Removes every entry in the store, including ones this class did not write, and uses
        // commit() rather than apply(); clearRepository does not call it.
        mPreferenceWrapper.getPrefs().edit().clear().commit();
    }
}
