package io.sellavo.flight_deck.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Flight deck settings kept between screens (selected drone and battery, broadcast choices, ids of
 * the flight being logged), in the app's default preferences.
 */
public class SharedPreferenceUtility {

    private static SharedPreferenceUtility sInstance;

    private final SharedPreferences preferences;

    private SharedPreferenceUtility(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static synchronized SharedPreferenceUtility getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SharedPreferenceUtility(context);
        }
        return sInstance;
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * 0 when the key was never set.
     */
    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    /**
     * False when the key was never set.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    /**
     * Empty when the key was never set.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }
}
