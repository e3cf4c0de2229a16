/*
 * Stores each user's drones as one Gson-serialized JSON map in shared preferences, under a key
 * made from a fixed prefix plus the user id. Reads parse the whole map. Add and edit both read it,
 * put the entity by drone id and write the whole map back, so they behave the same.
 */
package io.sellavo.data.legacy.drone.local;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.sellavo.commons.util.PreferenceWrapper;
import io.sellavo.entity.DroneEntity;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class DronePrefsDataSource implements DroneLocalRepository {

    /**
     * Prefix of every drone key: user "42" maps to "Drones-v2: 42". remove() relies on this prefix
     * to find entries for all users.
     */
    private static final String KEY_USER_DRONES = "Drones-v2: ";

    private PreferenceWrapper mPreferenceWrapper;

    public DronePrefsDataSource(PreferenceWrapper pref) {
        this.mPreferenceWrapper = pref;
    }

    @NonNull
    @Override
    public Map<Integer, DroneEntity> getDroneEntities(String userId) {

        Gson gson = new Gson();
        Type t = new TypeToken<Map<Integer, DroneEntity>>() {
        }.getType();

        String jsonString = mPreferenceWrapper.getPrefs().getString(KEY_USER_DRONES + userId, null);

        // With no stored string, Gson returns null here, so a user never saved gets null.
        Map<Integer, DroneEntity> droneEntityMap = gson.fromJson(jsonString, t);

        if (droneEntityMap != null) {
            if (droneEntityMap.isEmpty())
                return new HashMap<>();
        }

        return droneEntityMap;
    }

    @Override
    public void addDrone(DroneEntity droneEntity, String userId) {
        Map<Integer, DroneEntity> droneEntities = getDroneEntities(userId);
        // put replaces any entity already under the same drone id.
        droneEntities.put(droneEntity.getDroneId(), droneEntity);
        saveDroneEntities(droneEntities, userId);
    }

    @Override
    public void editDrone(DroneEntity droneEntity, String userId) {
        Map<Integer, DroneEntity> droneEntities = getDroneEntities(userId);
        droneEntities.put(droneEntity.getDroneId(), droneEntity);
        saveDroneEntities(droneEntities, userId);
    }

    @Override
    public void removeDrone(DroneEntity droneEntity, String userId) {
        throw new UnsupportedOperationException("Remove Drone not supported yet");
    }

    @Override
    public void updateDrones(Map<Integer, DroneEntity> droneEntities, String userId) {
        saveDroneEntities(droneEntities, userId);
    }

    @Override
    public void clearRepository() {
        remove();
    }

    public void saveDroneEntities(Map<Integer, DroneEntity> droneEntities, String userId) {
        Gson gson = new Gson();
        String jsonString = gson.toJson(droneEntities);
        mPreferenceWrapper.getPrefs().edit().putString(KEY_USER_DRONES + userId, jsonString).apply();
    }


    public void remove() {
        // Only keys carrying the drone prefix are removed, for every user, and each removal is
        // applied separately.
        for (String key : mPreferenceWrapper.getPrefs().getAll().keySet()) {
            if (key.startsWith(KEY_USER_DRONES)) {
                mPreferenceWrapper.getPrefs().edit().remove(key).apply();
            }
        }
    }

    public void clear() {
        // Unlike remove(), this wipes every preference in the file, not just drone keys, and
        // commit() writes synchronously.
        mPreferenceWrapper.getPrefs().edit().clear().commit();
    }
}
