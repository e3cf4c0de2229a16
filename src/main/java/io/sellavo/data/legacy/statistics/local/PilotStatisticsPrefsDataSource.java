/*
 * Persists pilot statistics as Gson JSON in the SharedPreferences given by the wrapper, one string
 * per account under the key prefix followed by the account id. Reads parse that string back.
 * clearRepository removes only keys with that prefix, while clear wipes the whole preferences
 * file.
 */
package io.sellavo.data.legacy.statistics.local;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import io.sellavo.commons.util.PreferenceWrapper;
import io.sellavo.entity.PilotStatisticsEntity;

public class PilotStatisticsPrefsDataSource implements PilotStatisticsLocalRepository {

    private static final String KEY_USER_PILOT_STATISTICS = "Pilot Statistics: ";
    private PreferenceWrapper mPreferenceWrapper;

    public PilotStatisticsPrefsDataSource(PreferenceWrapper preferenceWrapper) {
        mPreferenceWrapper = preferenceWrapper;
    }

    @Override
    public void savePilotStatistics(PilotStatisticsEntity pilotStatisticsEntity, String accountId) {
        Gson gson = new Gson();
        String json = gson.toJson(pilotStatisticsEntity);

        SharedPreferences sharedPreferences = mPreferenceWrapper.getPrefs();
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so a read right after sees the new JSON.
        sharedPreferences.edit().putString(KEY_USER_PILOT_STATISTICS + accountId, json).apply();
    }

    @Override
    public PilotStatisticsEntity getPilotStatistics(String accountId) {
        Gson gson = new Gson();
        String json = mPreferenceWrapper.getPrefs().getString(KEY_USER_PILOT_STATISTICS + accountId, null);

        // With no stored string getString returns null, and Gson.fromJson returns null for null
        // input, so an unknown account reads as null.
        return gson.fromJson(json, PilotStatisticsEntity.class);
    }

    @Override
    public void clearRepository() {
        remove();
    }

    public void remove() {
        SharedPreferences sharedPreferences = mPreferenceWrapper.getPrefs();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // All matching keys are removed on one editor and applied together; keys without the
        // prefix are left alone.
        for (String key : sharedPreferences.getAll().keySet()) {
            if (key.startsWith(KEY_USER_PILOT_STATISTICS)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    public void clear() {
        // commit() writes synchronously and drops every key in the file, not only statistics
        // entries.
        mPreferenceWrapper.getPrefs().edit().clear().commit();
    }
}
