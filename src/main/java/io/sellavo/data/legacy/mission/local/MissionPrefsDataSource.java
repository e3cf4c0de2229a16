/*
 * Stores each account's mission map as one JSON string in shared preferences under the key prefix
 * plus the account id, and reads and writes it with Gson.
 */
package io.sellavo.data.legacy.mission.local;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.sellavo.commons.util.PreferenceWrapper;
import io.sellavo.entity.MissionEntity;

import java.util.HashMap;
import java.util.Map;

public class MissionPrefsDataSource implements MissionLocalRepository {
    /**
     * Prefix for every mission key: account "42" is stored under this text followed by "42", and
     * remove matches keys by it.
     */
    private static final String KEY_USER_MISSIONS = "Missions-v3: ";
    private final PreferenceWrapper mPreferenceWrapper;

    public MissionPrefsDataSource(PreferenceWrapper preferenceWrapper) {
        mPreferenceWrapper = preferenceWrapper;
    }

    /**
     * TypeToken is needed so Gson deserializes the stored JSON into a typed map.
     */
    @Override
    @NonNull
    public Map<Integer, MissionEntity> getMissionEntities(String accountId) {
        Gson gson = new Gson();
        // When no string is saved, fromJson of null yields null, which is returned as it is; the
        // manager treats that null as nothing stored.
        Map<Integer, MissionEntity> missionEntityMap =
                gson.fromJson(mPreferenceWrapper.getPrefs().getString(KEY_USER_MISSIONS + accountId, null),
                        new TypeToken<Map<Integer, MissionEntity>>() {
                        }.getType());
        // An empty parsed map is replaced by a fresh HashMap, while a non-empty one is returned as
        // Gson built it.
        if (missionEntityMap != null && missionEntityMap.isEmpty()) {
            missionEntityMap = new HashMap<>();
        }
        return missionEntityMap;
    }

    @Override
    public void updateMissionEntities(Map<Integer, MissionEntity> missionEntityMap, String accountId) {
        saveMissionEntities(missionEntityMap, accountId);
    }

    @Override
    public void clearRepository() {
        remove();
    }

    public void saveMissionEntities(Map<Integer, MissionEntity> missionEntityMap, String accountId) {
        Gson gson = new Gson();
        String json = gson.toJson(missionEntityMap);

        // apply writes asynchronously, so the save returns before the data reaches disk.
        mPreferenceWrapper.getPrefs().edit().
                putString(KEY_USER_MISSIONS + accountId, json).apply();
    }

    public void remove() {
        SharedPreferences.Editor editor = mPreferenceWrapper.getPrefs().edit();
        // Removes the mission entries of every account and leaves the other preferences untouched.
        for (String key : mPreferenceWrapper.getPrefs().getAll().keySet()) {
            if (key.startsWith(KEY_USER_MISSIONS)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    public void clear() {
        // Unlike remove, this wipes every key in the preferences file, and commit writes
        // synchronously.
        mPreferenceWrapper.getPrefs()
                .edit()
                .clear()
                .commit();
    }
}
