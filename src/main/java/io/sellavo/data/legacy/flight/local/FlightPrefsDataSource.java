/*
 * Stores flight data for each user in shared preferences as Gson JSON strings, under a fixed key
 * prefix followed by the user id. The summary is the exception and uses one key with no user part.
 * The single-flight operations load the whole map, change one entry and rewrite the whole map, so
 * each change costs a full serialization. Writes use apply(), so they are queued rather than
 * flushed before the method returns. remove() deletes entries by these same prefixes.
 */
package io.sellavo.data.legacy.flight.local;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.sellavo.commons.util.PreferenceWrapper;
import io.sellavo.entity.FlightEntity;
import io.sellavo.entity.FlightSummaryEntity;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * It gets/saves data on Shared Preferences.
 * <p/>
 */
public class FlightPrefsDataSource implements FlightLocalRepository {

    /**
     * Each prefix is joined directly to the user id, so user id "u1" gives "Flights-v2: u1".
     * remove() matches keys with startsWith, so the prefixes must not overlap. "Flights-v2: " does
     * not prefix "Flights On Queue-v2: " because the characters after "Flights" differ.
     */
    private static final String KEY_USER_FLIGHTS_COUNT = "Flight Summary Count-v2: ";
    private static final String KEY_USER_FLIGHTS = "Flights-v2: ";
    private static final String KEY_USER_FLIGHTS_ON_QUEUE = "Flights On Queue-v2: ";
    private static final String KEY_USER_FLIGHT_SUMMARY = "Flight Summary-v2: ";

    private PreferenceWrapper mPreferenceWrapper;

    public FlightPrefsDataSource(PreferenceWrapper preferenceWrapper) {
        this.mPreferenceWrapper = preferenceWrapper;
    }

    /**
     * Returns null when no string is stored, which lets the manager tell "never saved" apart from
     * "saved but empty" and seed persistence. The anonymous TypeToken subclass captures the
     * generic map type, so Gson rebuilds the keys as Integer rather than String.
     */
    @Override
    public Map<Integer, FlightEntity> getFlightEntities(String userId) {
        Gson gson = new Gson();
        String json = mPreferenceWrapper.getPrefs().getString(KEY_USER_FLIGHTS + userId, null);
        Type type = new TypeToken<Map<Integer, FlightEntity>>() {
        }.getType();
        if (json == null) return null;
        Map<Integer, FlightEntity> response = gson.fromJson(json, type);
        if (response!=null && response.isEmpty()) return new HashMap<>();
        return response;
    }

    /**
     * There is no explicit null check here, but Gson returns null for a null input string, so a
     * missing queue also yields null.
     */
    @Override
    public Map<Integer, FlightEntity> getFlightEntitiesOnQueue(String userId) {
        Gson gson = new Gson();
        String json = mPreferenceWrapper.getPrefs().getString(KEY_USER_FLIGHTS_ON_QUEUE + userId, null);
        Type type = new TypeToken<Map<Integer, FlightEntity>>() {
        }.getType();
        Map<Integer, FlightEntity> response = gson.fromJson(json, type);
        if (response!=null && response.isEmpty()) return new HashMap<>();
        return response;
    }

    /**
     * Reads one shared key, so a single summary is kept for all users. Returns null when none was
     * saved.
     */
    @Override
    public FlightSummaryEntity getFlightSummary() {
        Gson gson = new Gson();
        String json = mPreferenceWrapper.getPrefs().
                getString(KEY_USER_FLIGHT_SUMMARY, null);
        return gson.fromJson(json, FlightSummaryEntity.class);
    }

    /**
     * The count is kept as a JSON number string: 5 is saved as "5" and parsed back to Integer 5.
     * Returns null when the key is absent.
     */
    @Override
    public Integer getFlightLogCurrentCount(String userId) {
        Gson gson = new Gson();
        String json = mPreferenceWrapper.getPrefs().
                getString(KEY_USER_FLIGHTS_COUNT + userId, null);
        return gson.fromJson(json, Integer.class);
    }

    @Override
    public void saveFlightSummary(FlightSummaryEntity flightSummaryEntity) {
        Gson gson = new Gson();
        String response = gson.toJson(flightSummaryEntity);
        mPreferenceWrapper.getPrefs().edit().putString(KEY_USER_FLIGHT_SUMMARY, response).apply();
    }

    /**
     * Puts by flight id, so adding an id that already exists replaces that flight, the same as
     * editFlight. A flight list must already be stored for this user, since the returned map is
     * used directly.
     */
    @Override
    public void addFlight(FlightEntity flightEntity, String userId) {
        Map<Integer, FlightEntity> flightEntityMap = getFlightEntities(userId);
        flightEntityMap.put(flightEntity.getFlightId(), flightEntity);
        saveFlightEntities(flightEntityMap, userId);
    }

    @Override
    public void editFlight(FlightEntity flightEntity, String userId) {
        Map<Integer, FlightEntity> flightEntityMap = getFlightEntities(userId);
        flightEntityMap.put(flightEntity.getFlightId(), flightEntity);
        saveFlightEntities(flightEntityMap, userId);
    }

    @Override
    public void removeFlight(FlightEntity flightEntity, String userId) {
        //needs implementation
        throw new UnsupportedOperationException("Remove Flight not supported yet");
    }

    @Override
    public void updateFlightList(Map<Integer, FlightEntity> flightEntityMap, String userId) {
        saveFlightEntities(flightEntityMap, userId);
    }

    @Override
    public void updateFlightListOnQueue(Map<Integer, FlightEntity> flightEntityOnQueue, String userId) {
        saveFlightEntitiesOnQueue(flightEntityOnQueue, userId);
    }

    @Override
    public void enqueueFlight(FlightEntity flightEntity, String userId) {
        Map<Integer, FlightEntity> flightEntityOnQueueMap = getFlightEntitiesOnQueue(userId);
        flightEntityOnQueueMap.put(flightEntity.getFlightId(), flightEntity);
        saveFlightEntitiesOnQueue(flightEntityOnQueueMap, userId);
    }

    /**
     * Removing an id that is not queued leaves the map unchanged, but the map is still rewritten.
     */
    @Override
    public void removeFlightOnQueue(FlightEntity flightEntity, String userId){
        Map<Integer, FlightEntity> flightEntityOnQueueMap = getFlightEntitiesOnQueue(userId);
        flightEntityOnQueueMap.remove(flightEntity.getFlightId());
        saveFlightEntitiesOnQueue(flightEntityOnQueueMap, userId);
    }

    @Override
    public void saveCurrentFlightLogCount(Integer flightLogsCurrentCount, String userId) {
        Gson gson = new Gson();
        // Gson turns a null count into the string "null", which getFlightLogCurrentCount parses
        // back to null.
        String json = gson.toJson(flightLogsCurrentCount);
        mPreferenceWrapper.getPrefs().edit().putString(KEY_USER_FLIGHTS_COUNT + userId, json).apply();
    }

    @Override
    public void clearRepository() {
        remove();
    }

    public void saveFlightEntities(Map<Integer, FlightEntity> flightEntityMap, String userId) {
        Gson gson = new Gson();
        String json = gson.toJson(flightEntityMap);
        mPreferenceWrapper.getPrefs().edit().putString(KEY_USER_FLIGHTS + userId, json).apply();
    }

    public void saveFlightEntitiesOnQueue(Map<Integer, FlightEntity> flightEntityOnQueue, String userId) {
        Gson gson = new Gson();
        String json = gson.toJson(flightEntityOnQueue);
        mPreferenceWrapper.getPrefs().edit().putString(KEY_USER_FLIGHTS_ON_QUEUE + userId, json).apply();
    }

    /**
     * Deletes the flight, queue and count entries of every user by prefix. It then removes the
     * bare prefix keys and the single summary key. Each removal is its own edit and apply.
     */
    public void remove() {
        for (String key : mPreferenceWrapper.getPrefs().getAll().keySet()) {
            if (key.startsWith(KEY_USER_FLIGHTS) || key.startsWith(KEY_USER_FLIGHTS_ON_QUEUE)
                    || key.startsWith(KEY_USER_FLIGHTS_COUNT)) {
                mPreferenceWrapper.getPrefs().edit().remove(key).apply();
            }
        }
        mPreferenceWrapper.getPrefs().edit().remove(KEY_USER_FLIGHTS).apply();
        mPreferenceWrapper.getPrefs().edit().remove(KEY_USER_FLIGHTS_ON_QUEUE).apply();
        mPreferenceWrapper.getPrefs().edit().remove(KEY_USER_FLIGHT_SUMMARY).apply();
        mPreferenceWrapper.getPrefs().edit().remove(KEY_USER_FLIGHTS_COUNT).apply();
    }

    /**
     * Unlike remove(), this wipes every entry in these preferences, not only the flight keys. It
     * uses commit(), which writes synchronously.
     */
    public void clear() {
        mPreferenceWrapper.getPrefs().edit().clear().commit();
    }
}
