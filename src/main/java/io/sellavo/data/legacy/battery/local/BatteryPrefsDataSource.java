/*
 * Stores each user's batteries in shared preferences as one JSON map of battery id to entity,
 * under a fixed prefix plus the user id. Each add or edit reads the whole map, puts the entity
 * under its id and writes the whole map back.
 */
package io.sellavo.data.legacy.battery.local;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.sellavo.commons.util.PreferenceWrapper;
import io.sellavo.entity.BatteryEntity;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class BatteryPrefsDataSource implements BatteryLocalRepository{

    private PreferenceWrapper mPreferenceWrapper;
    /**
     * Every key this class writes starts with this prefix, and remove() relies on it to find them.
     */
    private static final String KEY_USER_BATTERY = "Battery-v2: ";

    public BatteryPrefsDataSource(PreferenceWrapper preferenceWrapper) {
        mPreferenceWrapper = preferenceWrapper;
    }

    @NonNull
    @Override
    public Map<Integer, BatteryEntity> getBatteryEntities(String userId) {
        Map<Integer, BatteryEntity> batteryEntityMap;

        // The TypeToken keeps the generic map type at runtime so Gson can build Integer keys and
        // BatteryEntity values.
        Type type = new TypeToken<Map< Integer, BatteryEntity >>(){}.getType();
        String stringObject = mPreferenceWrapper.getPrefs().getString(KEY_USER_BATTERY + userId,  null);
        batteryEntityMap = new Gson().fromJson(stringObject, type);
        // An empty stored map comes back as a fresh HashMap. A missing key leaves the string null,
        // Gson then yields null, and that null is returned as is.
        if(batteryEntityMap != null && batteryEntityMap.isEmpty()) {
            return new HashMap<>();
        }
        return batteryEntityMap;
    }

    @Override
    public void addBattery(BatteryEntity batteryEntity, String userId) {
        Map<Integer, BatteryEntity> currentList = getBatteryEntities(userId);
        currentList.put(batteryEntity.getBatteryId(), batteryEntity);

        saveBatteryEntities(currentList, userId);
    }

    @Override
    public void editBattery(BatteryEntity batteryEntity, String userId){
        Map<Integer, BatteryEntity> currentList = getBatteryEntities(userId);
        currentList.put(batteryEntity.getBatteryId(), batteryEntity);

        saveBatteryEntities(currentList, userId);
    }

    @Override
    public void removeBattery(BatteryEntity batteryEntity, String userId) {
        throw new UnsupportedOperationException("Remove Battery not supported yet");
    }

    @Override
    public void updateBatteries(Map<Integer, BatteryEntity> batteries, String userId) {
        saveBatteryEntities(batteries, userId);
    }

    @Override
    public void clearRepository() {
        remove();
    }

    public void saveBatteryEntities(Map<Integer, BatteryEntity> batteryEntityMap, String userId){
        String json = new Gson().toJson(batteryEntityMap);
        // apply() writes to disk asynchronously, but the in-process preferences see the new value
        // at once.
        mPreferenceWrapper.getPrefs().edit().putString(KEY_USER_BATTERY + userId, json).apply();
    }

    public void remove() {
        // Removes battery data for every user, with one apply() per matching key; keys without the
        // prefix are kept.
        for (String key : mPreferenceWrapper.getPrefs().getAll().keySet()) {
            if (key.startsWith(KEY_USER_BATTERY)) {
                mPreferenceWrapper.getPrefs().edit().remove(key).apply();
            }
        }
    }

    public void clear() {
        // Unlike remove(), this wipes every key in the preferences file and uses commit(), which
        // writes synchronously.
        mPreferenceWrapper.getPrefs().edit().clear().commit();
    }
}
