/*
 * Persists weather objects in SharedPreferences as Gson JSON, one key per object type and id,
 * built by appending the id to a fixed prefix. Reads return null when the key is missing. remove
 * deletes the bare prefix keys and every key that starts with either prefix. clear erases all keys
 * in the preferences.
 */
package io.sellavo.data.legacy.weather.local;

import com.google.gson.Gson;

import io.sellavo.api.legacy.response.model.DarkSkyWeather;
import io.sellavo.commons.util.PreferenceWrapper;
import io.sellavo.entity.WeatherEntity;

public class WeatherPrefsDataSource implements WeatherLocalRepository {

  private static final String KEY_USER_WEATHER = "weather-v2";
  private static final String KEY_USER_DARK_SKY_WEATHER = "dark-sky-weather";
  private PreferenceWrapper mPreferenceWrapper;

  public WeatherPrefsDataSource(PreferenceWrapper preferenceWrapper) {
    this.mPreferenceWrapper = preferenceWrapper;
  }

  @Override
  public void saveWeather(WeatherEntity weatherEntity, String id) {
    Gson gson = new Gson();
    String weather = gson.toJson(weatherEntity);

    // No separator is added: with id "7" the key is "weather-v27".
    mPreferenceWrapper.getPrefs().edit().putString(KEY_USER_WEATHER + id, weather).apply();
  }

  @Override
  public void saveDarkSkyWeather(DarkSkyWeather weatherEntity, String id) {
    Gson gson = new Gson();
    String weather = gson.toJson(weatherEntity);

    mPreferenceWrapper.getPrefs().edit().putString(KEY_USER_DARK_SKY_WEATHER + id, weather).apply();
  }

  @Override
  public WeatherEntity getWeatherEntity(String id) {
    Gson gson = new Gson();
    String weatherString = mPreferenceWrapper.getPrefs().getString(KEY_USER_WEATHER + id, null);
    // fromJson on a null string returns null, so an absent entry reads as null and the manager
    // treats it as a miss.
    WeatherEntity weather = gson.fromJson(weatherString, WeatherEntity.class);

    return weather;
  }

  @Override
  public DarkSkyWeather getDarkSkyWeather(String id) {
    Gson gson = new Gson();
    String weatherString = mPreferenceWrapper.getPrefs().getString(KEY_USER_DARK_SKY_WEATHER + id, null);
    DarkSkyWeather weather = gson.fromJson(weatherString, DarkSkyWeather.class);

    return weather;
  }

  @Override
  public void clearRepository() {
    remove();
  }

  public void clear() {
    // Synchronous commit that wipes every key in the preferences, not only weather entries.
    mPreferenceWrapper.getPrefs().edit().clear().commit();
  }

  public void remove() {
    mPreferenceWrapper.getPrefs().edit().remove(KEY_USER_WEATHER).apply();
    mPreferenceWrapper.getPrefs().edit().remove(KEY_USER_DARK_SKY_WEATHER).apply();
    // The prefix test matches the entries for every id. Each matching key is removed with its own
    // editor and apply.
    for (String key : mPreferenceWrapper.getPrefs().getAll().keySet()) {
      if (key.startsWith(KEY_USER_WEATHER) || key.startsWith(KEY_USER_DARK_SKY_WEATHER)) {
        mPreferenceWrapper.getPrefs().edit().remove(key).apply();
      }
    }
  }
}
