/*
 * Persists Kp forecasts as Gson JSON strings in shared preferences. Each account gets one key,
 * made of a fixed prefix plus the account id. Reading a missing key yields null. clearRepository
 * removes only the prefixed keys, while clear wipes the whole preferences file.
 */
package io.sellavo.data.legacy.kpforecast.local;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import io.sellavo.commons.util.PreferenceWrapper;
import io.sellavo.entity.KpForecastEntity;

public class KpForecastPrefsDataSource implements KpForecastLocalRepository {

    private static final String KEY_USER_KP_FORECAST = "Kp Forecast: ";

    private PreferenceWrapper mPreferenceWrapper;

    public KpForecastPrefsDataSource(PreferenceWrapper preferenceWrapper) {
        mPreferenceWrapper = preferenceWrapper;
    }

    @Override
    public void saveKpForecast(KpForecastEntity kpForecastEntity, String accountId) {
        Gson gson = new Gson();
        String user = gson.toJson(kpForecastEntity);
       // apply writes asynchronously. For example, account id 42 is stored under the prefix with
       // 42 appended.
       mPreferenceWrapper.getPrefs().edit().putString(KEY_USER_KP_FORECAST + accountId, user).apply();
    }

    @Override
    public KpForecastEntity getKpForecastEntity(String accountId) {
        Gson gson = new Gson();
        String kpForecastString = mPreferenceWrapper.getPrefs().getString(KEY_USER_KP_FORECAST + accountId, null);
        // Gson returns null for a null string, so an absent key yields null rather than an
        // exception.
        return gson.fromJson(kpForecastString, KpForecastEntity.class);
    }

    @Override
    public void clearRepository() {
        remove();
    }

    public void clear() {
        // commit writes synchronously, and it removes every key in these preferences, not just the
        // forecast keys.
        mPreferenceWrapper.getPrefs().edit().clear().commit();
    }

    public void remove() {
        // Removes every forecast key, with or without an account id appended.
        SharedPreferences.Editor editor = mPreferenceWrapper.getPrefs().edit();
        for (String key : mPreferenceWrapper.getPrefs().getAll().keySet()) {
            if (key.startsWith(KEY_USER_KP_FORECAST)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }
}
