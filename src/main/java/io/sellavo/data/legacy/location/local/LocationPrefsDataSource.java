/*
 * Persists each token's locations as one JSON string in shared preferences, under a key made of a
 * fixed prefix plus the token. Reads parse the whole map with Gson. A single add or edit is
 * read-modify-write: load the map, put by id, and save it all back. Removal throws, and
 * clearRepository deletes every prefixed key for all tokens.
 */
package io.sellavo.data.legacy.location.local;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.sellavo.commons.util.PreferenceWrapper;
import io.sellavo.entity.LocationEntity;

import java.util.HashMap;
import java.util.Map;

public class LocationPrefsDataSource implements LocationLocalRepository {

    private static final String KEY_USER_LOCATION = "Location-v2: ";

    private PreferenceWrapper mPreferenceWrapper;

    public LocationPrefsDataSource(PreferenceWrapper preferenceWrapper) {
        this.mPreferenceWrapper = preferenceWrapper;
    }

    @Override
    public Map<Integer, LocationEntity> getLocationEntities(String token) {
        Gson gson = new Gson();
        Map<Integer, LocationEntity> locationEntityMap;
        // With no stored string, Gson returns null for the null input, so this method returns null
        // for a token that was never saved; an empty stored map yields a new HashMap instead.
        String json = mPreferenceWrapper.getPrefs().getString(KEY_USER_LOCATION + token, null);
        // The TypeToken carries the full generic type, so Gson turns the JSON object's string keys
        // back into Integer ids.
        locationEntityMap = gson.fromJson(json, new TypeToken<Map<Integer, LocationEntity>>(){}.getType());
        if (locationEntityMap != null && locationEntityMap.isEmpty()) {
            return new HashMap<>();
        }
        return locationEntityMap;
    }

    @Override
    public void addLocation(LocationEntity locationEntity, String token) {
        Map<Integer, LocationEntity> locationEntityMap = getLocationEntities(token);
        locationEntityMap.put(locationEntity.getLocationId(), locationEntity);
        saveLocationEntities(locationEntityMap, token);
    }

    @Override
    public void editLocation(LocationEntity locationEntity, String token) {
        Map<Integer, LocationEntity> locationEntityMap = getLocationEntities(token);
        locationEntityMap.put(locationEntity.getLocationId(), locationEntity);
        saveLocationEntities(locationEntityMap, token);
    }

    @Override
    public void removeLocation(LocationEntity locationEntity, String token) {
        throw new UnsupportedOperationException("Remove Location not supported yet");
    }

    @Override
    public void updateLocations(Map<Integer, LocationEntity> locationEntities, String token) {
        saveLocationEntities(locationEntities, token);
    }

    @Override
    public void clearRepository() {
        remove();
    }

    public void saveLocationEntities(Map<Integer, LocationEntity> locationEntityMap, String token) {
        Gson gson = new Gson();
        String json = gson.toJson(locationEntityMap);
        mPreferenceWrapper.getPrefs().edit()
                .putString(KEY_USER_LOCATION + token, json)
                .apply();
    }

    public void clear() {
        // Clears every preference in this file, not just location keys, and commit blocks until
        // the write finishes, unlike the apply used elsewhere here.
        mPreferenceWrapper.getPrefs().edit().clear().commit();
    }

    public void remove() {
        // The prefix match removes the entries of all tokens, not only one.
        for (String key : mPreferenceWrapper.getPrefs().getAll().keySet()) {
            if (key.startsWith(KEY_USER_LOCATION)) {
                mPreferenceWrapper.getPrefs().edit().remove(key).apply();
            }
        }
    }
}
