/*
 * Keeps one shared SharedPreferences handle, opened in private mode on the file named by a string
 * resource. init must come before getInstance, which otherwise throws IllegalStateException.
 */
package io.sellavo.commons.util;

import android.content.Context;
import android.content.SharedPreferences;

import io.sellavo.R;

public class PreferenceWrapper {

    private static PreferenceWrapper sInstance;

    private SharedPreferences prefs;

    public static PreferenceWrapper getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("Must call " + PreferenceWrapper.class.getSimpleName() + ".init(Context)");
        }
        return sInstance;
    }

    /**
     * Because this constructor is public, callers can build separate wrappers on the same file
     * without touching the shared instance.
     */
    public PreferenceWrapper(Context context){
        prefs = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        sInstance = new PreferenceWrapper(context);
    }

    public SharedPreferences getPrefs(){
        return prefs;
    }
}
