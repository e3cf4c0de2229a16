/*
 * Typed getters and setters over a caller-supplied SharedPreferences, one key constant per
 * setting. Every setter uses commit(), which writes to disk before returning, except
 * setPreferredUnit and setLastOnlineSync, which use apply() and write in the background. The
 * ApplySharedPref lint suppression covers the commit calls. Doubles are stored as raw long bits
 * because SharedPreferences has no double type, and unset numeric values read as -1.
 */
package io.sellavo.utils;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.location.Location;

import com.google.gson.Gson;
import com.mapbox.mapboxsdk.geometry.LatLng;

import io.sellavo.data.legacy.Unit;

public class SettingsUtils {

    /**
     * Key strings are persisted on the device, so renaming any of them loses values already saved
     * under the old name.
     */
    public static final String PREF_LAST_SYNC = "pref_last_sync";
    public static final String PREF_UNITS = "pref_units";
    public static final String PREF_UNIT_CHANGED = "pref_unit_changed";
    public static final String PREF_HAS_GOOGLE_SUB = "pre_has_google_sub";
    public static final String PREF_SIGNED_IN = "pref_signed_in";
    public static final String PREF_USER_ID = "pref_user_id";
    public static final String PREF_ACCOUNT_ID = "pref_account_id";
    public static final String PREF_MAP_STYLE_URL_KH = "pref_map_style_url_kh";
    public static final String PREF_MAP_LAYERS = "pref_map_layers";
    public static final String PREF_MAP_THEME = "pref_map_theme";
    public static final String PREF_DJI_INTEGRATION_DATA = "pref_dji_integration_data";
    public static final String PREF_DJI_INTEGRATION_LAST_STYNC_TIME = "pref_dji_integration_last_sync_time";
    public static final String PREF_LAST_LAT = "pref_last_lat";
    public static final String PREF_LAST_LONG = "pref_last_long";
    public static final String PREF_LAST_ALT = "pref_last_alt";
    public static final String PREF_APP_INITIALIZED = "pref_app_initialized";
    public static final String PREF_NOTIF_MARKETING_NEWS_UPDATES = "pref_notif_marketing_news_updates";

    public static boolean isSignedIn(SharedPreferences settings) {
        // Defaults to false, so a fresh install counts as signed out.
        return settings.getBoolean(PREF_SIGNED_IN, false);
    }

    @SuppressLint("ApplySharedPref")
    public static void setGoogleSub(SharedPreferences settings, boolean has) {
        // commit() returns whether the write succeeded; that result is ignored here and in the
        // other setters.
        settings.edit().putBoolean(PREF_HAS_GOOGLE_SUB, has).commit();
    }

    public static boolean hasGoogleSub(SharedPreferences settings) {
        return settings.getBoolean(PREF_HAS_GOOGLE_SUB, false);
    }

    @SuppressLint("ApplySharedPref")
    public static void setSignedIn(SharedPreferences settings, boolean signedIn) {
        settings.edit().putBoolean(PREF_SIGNED_IN, signedIn).commit();
    }

    public static Unit getPreferredUnit(SharedPreferences settings) {
        // The Unit is kept as JSON written by setPreferredUnit, so both sides rely on the same
        // Gson mapping of Unit's fields.
        String jsonUnit = settings.getString(PREF_UNITS, null);
        if (jsonUnit != null) {
            Gson gson = new Gson();
            return gson.fromJson(jsonUnit, Unit.class);
        }
        // With nothing saved, the default is Fahrenheit temperatures, metric lengths and
        // decimal-degree coordinates; this default is not written back.
        return new Unit(Unit.Degrees.FAHRENHEIT, Unit.LengthSettings.METRIC, Unit.Coordinates.DECIMAL_DEGREES);
    }

    public static void setPreferredUnit(SharedPreferences settings, Unit unit) {
        final Gson gson = new Gson();
        final String jsonUnit = gson.toJson(unit);
        settings.edit().putString(PREF_UNITS, jsonUnit).apply();
    }

    public static void setLastOnlineSync(SharedPreferences settings, long lastUpdate) {
        settings.edit().putLong(PREF_LAST_SYNC, lastUpdate).apply();
    }

    public static long getLastOnlineSync(SharedPreferences settings) {
        // -1 is returned when no sync time has been stored.
        return settings.getLong(PREF_LAST_SYNC, -1);
    }

    public static boolean getHasChangedUserUnitSettings(SharedPreferences settings) {
        // Records whether the user changed units themselves, separately from the stored Unit;
        // false until set.
        return settings.getBoolean(PREF_UNIT_CHANGED, false);
    }

    @SuppressLint("ApplySharedPref")
    public static void setUserChangedUnitSettings(SharedPreferences settings, boolean hasChanged) {
        settings.edit().putBoolean(PREF_UNIT_CHANGED, hasChanged).commit();
    }

    @SuppressLint("ApplySharedPref")
    public static void setUserId(SharedPreferences settings, int userId) {
        settings.edit().putInt(PREF_USER_ID, userId).commit();
    }


    public static int getUserId(SharedPreferences settings) {
        // -1 is returned when no user id has been stored; getAccountId follows the same rule.
        return settings.getInt(PREF_USER_ID, -1);
    }

    @SuppressLint("ApplySharedPref")
    public static void setAccountId(SharedPreferences settings, int accountId) {
        settings.edit().putInt(PREF_ACCOUNT_ID, accountId).commit();
    }

    public static int getAccountId(SharedPreferences settings) {
        return settings.getInt(PREF_ACCOUNT_ID, -1);
    }

    @SuppressLint("ApplySharedPref")
    public static void setMapStyleUrl(SharedPreferences settings, String mapStyleUrl) {
        settings.edit().putString(PREF_MAP_STYLE_URL_KH, mapStyleUrl).commit();
    }

    @SuppressLint("ApplySharedPref")
    public static String getMapStyleUrl(SharedPreferences settings) {
        // With no stored URL, the default is built from the sellavo.atlas.url system property, or
        // a built-in API base when it is unset. The atlas style-spec path requesting the light
        // style is then appended. The read stores nothing.
        return settings.getString(PREF_MAP_STYLE_URL_KH, System.getProperty("sellavo.atlas.url", "https://app.company.example/api/") + "atlas/mapbox/style-spec?style=light");
    }

    @SuppressLint("ApplySharedPref")
    public static void setHasDjiIntegrationData(SharedPreferences settings, boolean value) {
        settings.edit().putBoolean(PREF_DJI_INTEGRATION_DATA, value).commit();
    }

    @SuppressLint("ApplySharedPref")
    public static boolean getHasDjiIntegrationData(SharedPreferences settings) {
        return settings.getBoolean(PREF_DJI_INTEGRATION_DATA, false);
    }

    @SuppressLint("ApplySharedPref")
    public static void setDjiIntegrationLastSyncTime(SharedPreferences settings, long time) {
        settings.edit().putLong(PREF_DJI_INTEGRATION_LAST_STYNC_TIME, time).commit();
    }

    @SuppressLint("ApplySharedPref")
    public static long getDjiIntegrationLastSyncTime(SharedPreferences settings) {
        // -1 is returned when no DJI integration sync time has been stored.
        return settings.getLong(PREF_DJI_INTEGRATION_LAST_STYNC_TIME, -1);
    }

    public static double getLastLat(SharedPreferences settings) {
        // An unset key defaults to -1L, whose bits are all ones. As a double that is a NaN, which
        // is how getLastLatLng and getLastLocation detect that no position was saved.
        return Double.longBitsToDouble(settings.getLong(PREF_LAST_LAT, -1));
    }

    @SuppressLint("ApplySharedPref")
    public static void setLastLat(SharedPreferences settings, double value) {
        // doubleToRawLongBits keeps the exact bit pattern, so longBitsToDouble on read returns the
        // same double.
        settings.edit().putLong(PREF_LAST_LAT, Double.doubleToRawLongBits(value)).commit();
    }

    public static double getLastLong(SharedPreferences settings) {
        return Double.longBitsToDouble(settings.getLong(PREF_LAST_LONG, -1));
    }

    @SuppressLint("ApplySharedPref")
    public static void setLastLong(SharedPreferences settings, double value) {
        settings.edit().putLong(PREF_LAST_LONG, Double.doubleToRawLongBits(value)).commit();
    }

    public static double getLastAlt(SharedPreferences settings) {
        return Double.longBitsToDouble(settings.getLong(PREF_LAST_ALT, -1));
    }

    @SuppressLint("ApplySharedPref")
    public static void setLastAlt(SharedPreferences settings, double value) {
        settings.edit().putLong(PREF_LAST_ALT, Double.doubleToRawLongBits(value)).commit();
    }

    public static LatLng getLastLatLng(SharedPreferences settings) {
        double lat = getLastLat(settings);
        double lon = getLastLong(settings);
        double alt = getLastAlt(settings);

        // If any of the three values was never saved it reads as NaN, so no partial position is
        // returned.
        if (Double.isNaN(lat) || Double.isNaN(lon) || Double.isNaN(alt)) {
            return null;
        }

        return new LatLng(getLastLat(settings), getLastLong(settings), getLastAlt(settings));
    }

    public static Location getLastLocation(SharedPreferences settings) {
        double lat = getLastLat(settings);
        double lon = getLastLong(settings);
        double alt = getLastAlt(settings);

        // Same NaN check as getLastLatLng; the Location's provider name only labels where the
        // values came from.
        if (Double.isNaN(lat) || Double.isNaN(lon) || Double.isNaN(alt)) {
            return null;
        }

        Location location = new Location("SharedPreferences");
        location.setLatitude(getLastLat(settings));
        location.setLongitude(getLastLong(settings));
        location.setAltitude(getLastAlt(settings));
        return location;
    }

    @SuppressLint("ApplySharedPref")
    public static void setLatLng(SharedPreferences settings, LatLng latLng) {
        // Each coordinate is committed separately in the order latitude, longitude, altitude, so
        // the three values are not written as one operation.
        setLastLat(settings, latLng.getLatitude());
        setLastLong(settings, latLng.getLongitude());
        setLastAlt(settings, latLng.getAltitude());
    }

    @SuppressLint("ApplySharedPref")
    public static void setAppInitialized(SharedPreferences settings, boolean initialized) {
        settings.edit().putBoolean(PREF_APP_INITIALIZED, initialized).commit();
    }

    @SuppressLint("ApplySharedPref")
    public static boolean isAppInitialized(SharedPreferences settings) {
        // false until setAppInitialized(true) has been called.
        return settings.getBoolean(PREF_APP_INITIALIZED, false);
    }

    public static boolean getNotifMarketingNewsUpdates(SharedPreferences settings) {
        // Marketing-news notifications read as off until explicitly enabled.
        return settings.getBoolean(PREF_NOTIF_MARKETING_NEWS_UPDATES, false);
    }

    @SuppressLint("ApplySharedPref")
    public static void setNotifMarketingNewsUpdates(SharedPreferences settings, boolean value) {
        settings.edit().putBoolean(PREF_NOTIF_MARKETING_NEWS_UPDATES, value).commit();
    }

}
