/*
 * Implements ForecastDao against a RoomDatabase. An insertion adapter flattens a Forecast and its
 * nested weather objects into the 32 columns of the forecast table, and a shared delete statement
 * prunes old rows. getWeather rebuilds a Forecast from the first matching row inside a LiveData
 * that recomputes whenever the forecast table changes. Writes run inside a transaction and reuse
 * prepared statements held in the fields; these are built once in the constructor, and pooled
 * statements are released after use. Advisories pass through Converters as JSON, while the other
 * nested objects map onto prefixed columns.
 */
package io.sellavo.data;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import io.sellavo.vo.weather.Forecast;
import io.sellavo.vo.weather.forecast.Advisory;
import io.sellavo.vo.weather.forecast.Air;
import io.sellavo.vo.weather.forecast.Clouds;
import io.sellavo.vo.weather.forecast.Daylight;
import io.sellavo.vo.weather.forecast.Planetary;
import io.sellavo.vo.weather.forecast.Precipitation;
import io.sellavo.vo.weather.forecast.Temperature;
import io.sellavo.vo.weather.forecast.Visibility;
import io.sellavo.vo.weather.forecast.Wind;

import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class ForecastDao_Impl extends ForecastDao {
  /**
   * All statements and transactions go through this database, which also supplies the invalidation
   * tracker getWeather listens to.
   */
  private final RoomDatabase __db;
  /**
   * Built once and reused for every insert; it holds the INSERT OR REPLACE statement and the
   * binding logic.
   */
  private final EntityInsertionAdapter __insertionAdapterOfForecast;
  /**
   * Shared so repeated deleteAll calls reuse one compiled statement; each use must acquire it and
   * release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ForecastDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfForecast = new EntityInsertionAdapter<Forecast>(__db) {
      @Override public String createQuery() {
        // bind fills the placeholders in exactly this column order. nullif(?, 0) turns an id of 0
        // into NULL, so a Forecast whose id was never set is not inserted with id 0. OR REPLACE
        // overwrites any row that clashes on a key.
        return "INSERT OR REPLACE INTO `forecast`(`id`,`latitude`,`longitude`,`altitude`,`timezone`,`timestamp`,`overview`,`icon`,`humidity`,`density_altitude`,`advisories`,`daylight_current_sunrise`,`daylight_current_sunset`,`daylight_next_sunrise`,`daylight_next_sunset`,`temperature_actual`,`temperature_apparent`,`temperature_dewPoint`,`wind_speed`,`wind_gust`,`wind_bearing`,`wind_direction`,`visibility_distance`,`visibility_fog`,`clouds_cover`,`clouds_altitude`,`precip_intensity`,`precip_probability`,`precip_type`,`air_pressure`,`air_density`,`planetary_kpIndex`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Indices 1 to 32 must line up with the column list in createQuery, so adding a column means
      // adding it in both places at the same position.
      @Override public void bind(SupportSQLiteStatement stmt, Forecast value) {
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        stmt.bindDouble(4, value.getAltitude());
        if (value.getTimezone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTimezone());
        }
        stmt.bindLong(6, value.getTimestamp());
        if (value.getOverview() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOverview());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIcon());
        }
        stmt.bindDouble(9, value.getHumidity());
        stmt.bindDouble(10, value.getDensityAltitude());
        // Advisories go in as one JSON text column via Converters; a null result binds SQL NULL.
        final String _tmp;
        _tmp = Converters.advisoriesListToString(value.getAdvisories());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        // Daylight spans four columns: current sunrise and sunset, then next sunrise and sunset. A
        // missing Daylight, or a missing current or next Day inside it, writes NULL to that Day's
        // columns, so the reader can tell an absent Day from a zero time.
        final Daylight _tmpDaylight = value.getDaylight();
        if (_tmpDaylight != null) {
          final Daylight.Day _tmpCurrent = _tmpDaylight.getCurrent();
          if (_tmpCurrent != null) {
            stmt.bindLong(12, _tmpCurrent.getSunrise());
            stmt.bindLong(13, _tmpCurrent.getSunset());
          } else {
            stmt.bindNull(12);
            stmt.bindNull(13);
          }
          final Daylight.Day _tmpNext = _tmpDaylight.getNext();
          if (_tmpNext != null) {
            stmt.bindLong(14, _tmpNext.getSunrise());
            stmt.bindLong(15, _tmpNext.getSunset());
          } else {
            stmt.bindNull(14);
            stmt.bindNull(15);
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        // Each remaining nested object follows one rule: when present its getters fill its
        // columns, and when null every one of its columns gets NULL, e.g. a null Wind nulls
        // positions 19 to 22.
        final Temperature _tmpTemperature = value.getTemperature();
        if (_tmpTemperature != null) {
          stmt.bindDouble(16, _tmpTemperature.getActual());
          stmt.bindDouble(17, _tmpTemperature.getApparent());
          stmt.bindDouble(18, _tmpTemperature.getDewPoint());
        } else {
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        final Wind _tmpWind = value.getWind();
        if (_tmpWind != null) {
          stmt.bindDouble(19, _tmpWind.getSpeed());
          stmt.bindDouble(20, _tmpWind.getGust());
          stmt.bindDouble(21, _tmpWind.getBearing());
          if (_tmpWind.getDirection() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpWind.getDirection());
          }
        } else {
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        final Visibility _tmpVisibility = value.getVisibility();
        if (_tmpVisibility != null) {
          stmt.bindDouble(23, _tmpVisibility.getDistance());
          // SQLite has no boolean type, so fog is stored as 1 or 0 and read back with any nonzero
          // value meaning true.
          final int _tmp_1;
          _tmp_1 = _tmpVisibility.isFog() ? 1 : 0;
          stmt.bindLong(24, _tmp_1);
        } else {
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
        final Clouds _tmpClouds = value.getClouds();
        if (_tmpClouds != null) {
          stmt.bindDouble(25, _tmpClouds.getCover());
          stmt.bindDouble(26, _tmpClouds.getAltitude());
        } else {
          stmt.bindNull(25);
          stmt.bindNull(26);
        }
        final Precipitation _tmpPrecipitation = value.getPrecipitation();
        if (_tmpPrecipitation != null) {
          stmt.bindDouble(27, _tmpPrecipitation.getIntensity());
          stmt.bindDouble(28, _tmpPrecipitation.getProbability());
          if (_tmpPrecipitation.getType() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpPrecipitation.getType());
          }
        } else {
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
        final Air _tmpAir = value.getAir();
        if (_tmpAir != null) {
          stmt.bindDouble(30, _tmpAir.getPressure());
          stmt.bindDouble(31, _tmpAir.getDensity());
        } else {
          stmt.bindNull(30);
          stmt.bindNull(31);
        }
        final Planetary _tmpPlanetary = value.getPlanetary();
        if (_tmpPlanetary != null) {
          stmt.bindDouble(32, _tmpPlanetary.getKpIndex());
        } else {
          stmt.bindNull(32);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM forecast WHERE timestamp < ?";
        return _query;
      }
    };
  }

  /**
   * Because the insert runs in a transaction, a throw skips setTransactionSuccessful, and
   * endTransaction then rolls the write back.
   */
  @Override
  public void insertData(Forecast data) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfForecast.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list goes in one transaction, so either every Forecast is written or, if any insert
   * throws, none are.
   */
  @Override
  public void insertData(List<Forecast> data) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfForecast.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows deleted. The comparison is strict: with timeFrame 1000, a row
   * stamped 999 is removed and one stamped 1000 is kept.
   */
  @Override
  public int deleteAll(long timeFrame) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, timeFrame);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction, inside finally, so the statement is handed back for the
      // next deleteAll even when execution throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<Forecast> getWeather(double latitude, double longitude, long timeFrame) {
    final String _sql = "SELECT * FROM forecast WHERE latitude = ? AND longitude = ? AND timestamp > ?";
    // Arguments are bound once here and the same bound query runs on every recompute, so a new
    // cutoff or location needs a new getWeather call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindDouble(_argIndex, latitude);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, longitude);
    _argIndex = 3;
    _statement.bindLong(_argIndex, timeFrame);
    // ComputableLiveData runs compute when the LiveData becomes active and again after each
    // invalidate, and delivers each result to its observers.
    return new ComputableLiveData<Forecast>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected Forecast compute() {
        // The observer is registered on the first compute only. It is held weakly, so the tracker
        // does not keep this LiveData alive, and any change to the forecast table calls invalidate
        // to rerun the query.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("forecast") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are found by name, not position, so the column order of SELECT * does not
          // matter; a missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final int _cursorIndexOfAltitude = _cursor.getColumnIndexOrThrow("altitude");
          final int _cursorIndexOfTimezone = _cursor.getColumnIndexOrThrow("timezone");
          final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
          final int _cursorIndexOfOverview = _cursor.getColumnIndexOrThrow("overview");
          final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
          final int _cursorIndexOfHumidity = _cursor.getColumnIndexOrThrow("humidity");
          final int _cursorIndexOfDensityAltitude = _cursor.getColumnIndexOrThrow("density_altitude");
          final int _cursorIndexOfAdvisories = _cursor.getColumnIndexOrThrow("advisories");
          final int _cursorIndexOfCurrentSunrise = _cursor.getColumnIndexOrThrow("daylight_current_sunrise");
          final int _cursorIndexOfCurrentSunset = _cursor.getColumnIndexOrThrow("daylight_current_sunset");
          final int _cursorIndexOfNextSunrise = _cursor.getColumnIndexOrThrow("daylight_next_sunrise");
          final int _cursorIndexOfNextSunset = _cursor.getColumnIndexOrThrow("daylight_next_sunset");
          final int _cursorIndexOfActual = _cursor.getColumnIndexOrThrow("temperature_actual");
          final int _cursorIndexOfApparent = _cursor.getColumnIndexOrThrow("temperature_apparent");
          final int _cursorIndexOfDewPoint = _cursor.getColumnIndexOrThrow("temperature_dewPoint");
          final int _cursorIndexOfSpeed = _cursor.getColumnIndexOrThrow("wind_speed");
          final int _cursorIndexOfGust = _cursor.getColumnIndexOrThrow("wind_gust");
          final int _cursorIndexOfBearing = _cursor.getColumnIndexOrThrow("wind_bearing");
          final int _cursorIndexOfDirection = _cursor.getColumnIndexOrThrow("wind_direction");
          final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("visibility_distance");
          final int _cursorIndexOfFog = _cursor.getColumnIndexOrThrow("visibility_fog");
          final int _cursorIndexOfCover = _cursor.getColumnIndexOrThrow("clouds_cover");
          final int _cursorIndexOfCloudsAltitude = _cursor.getColumnIndexOrThrow("clouds_altitude");
          final int _cursorIndexOfIntensity = _cursor.getColumnIndexOrThrow("precip_intensity");
          final int _cursorIndexOfProbability = _cursor.getColumnIndexOrThrow("precip_probability");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("precip_type");
          final int _cursorIndexOfPressure = _cursor.getColumnIndexOrThrow("air_pressure");
          final int _cursorIndexOfDensity = _cursor.getColumnIndexOrThrow("air_density");
          final int _cursorIndexOfKpIndex = _cursor.getColumnIndexOrThrow("planetary_kpIndex");
          final Forecast _result;
          // Only the first row is used. The query has no ORDER BY, so if several rows match, which
          // one comes back is left to SQLite; no match yields null.
          if(_cursor.moveToFirst()) {
            final Daylight.Day _tmpCurrent;
            // A Day is rebuilt unless both of its columns are NULL, which mirrors bind writing
            // NULL to both columns for a missing Day.
            if (!(_cursor.isNull(_cursorIndexOfCurrentSunrise) && _cursor.isNull(_cursorIndexOfCurrentSunset))) {
              _tmpCurrent = new Daylight.Day();
              _tmpCurrent.setSunrise(_cursor.getLong(_cursorIndexOfCurrentSunrise));
              _tmpCurrent.setSunset(_cursor.getLong(_cursorIndexOfCurrentSunset));
            }  else  {
              _tmpCurrent = null;
            }
            final Daylight.Day _tmpNext;
            if (!(_cursor.isNull(_cursorIndexOfNextSunrise) && _cursor.isNull(_cursorIndexOfNextSunset))) {
              _tmpNext = new Daylight.Day();
              _tmpNext.setSunrise(_cursor.getLong(_cursorIndexOfNextSunrise));
              _tmpNext.setSunset(_cursor.getLong(_cursorIndexOfNextSunset));
            }  else  {
              _tmpNext = null;
            }
            // Daylight, Temperature, Wind, Visibility, Clouds, Precipitation, Air and Planetary
            // are always constructed here even if their columns hold NULL, so a Forecast saved
            // with a null nested object reads back with a non-null one.
            final Daylight _tmpDaylight = new Daylight();
            _tmpDaylight.setCurrent(_tmpCurrent);
            _tmpDaylight.setNext(_tmpNext);
            final Temperature _tmpTemperature = new Temperature();
            _tmpTemperature.setActual(_cursor.getDouble(_cursorIndexOfActual));
            _tmpTemperature.setApparent(_cursor.getDouble(_cursorIndexOfApparent));
            _tmpTemperature.setDewPoint(_cursor.getDouble(_cursorIndexOfDewPoint));
            final Wind _tmpWind = new Wind();
            _tmpWind.setSpeed(_cursor.getDouble(_cursorIndexOfSpeed));
            _tmpWind.setGust(_cursor.getDouble(_cursorIndexOfGust));
            _tmpWind.setBearing(_cursor.getDouble(_cursorIndexOfBearing));
            _tmpWind.setDirection(_cursor.getString(_cursorIndexOfDirection));
            final Visibility _tmpVisibility = new Visibility();
            _tmpVisibility.setDistance(_cursor.getDouble(_cursorIndexOfDistance));
            final boolean _tmpFog;
            final int _tmp = _cursor.getInt(_cursorIndexOfFog);
            _tmpFog = _tmp != 0;
            _tmpVisibility.setFog(_tmpFog);
            final Clouds _tmpClouds = new Clouds();
            _tmpClouds.setCover(_cursor.getDouble(_cursorIndexOfCover));
            _tmpClouds.setAltitude(_cursor.getDouble(_cursorIndexOfCloudsAltitude));
            final Precipitation _tmpPrecipitation = new Precipitation();
            _tmpPrecipitation.setIntensity(_cursor.getDouble(_cursorIndexOfIntensity));
            _tmpPrecipitation.setProbability(_cursor.getDouble(_cursorIndexOfProbability));
            _tmpPrecipitation.setType(_cursor.getString(_cursorIndexOfType));
            final Air _tmpAir = new Air();
            _tmpAir.setPressure(_cursor.getDouble(_cursorIndexOfPressure));
            _tmpAir.setDensity(_cursor.getDouble(_cursorIndexOfDensity));
            final Planetary _tmpPlanetary = new Planetary();
            _tmpPlanetary.setKpIndex(_cursor.getDouble(_cursorIndexOfKpIndex));
            _result = new Forecast();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
            _result.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
            _result.setAltitude(_cursor.getDouble(_cursorIndexOfAltitude));
            _result.setTimezone(_cursor.getString(_cursorIndexOfTimezone));
            _result.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
            _result.setOverview(_cursor.getString(_cursorIndexOfOverview));
            _result.setIcon(_cursor.getString(_cursorIndexOfIcon));
            _result.setHumidity(_cursor.getDouble(_cursorIndexOfHumidity));
            _result.setDensityAltitude(_cursor.getDouble(_cursorIndexOfDensityAltitude));
            final List<Advisory> _tmpAdvisories;
            // Decoded through Converters, where a NULL column becomes an empty list.
            _tmpAdvisories = Converters.stringToAdvisoriesList(_cursor.getString(_cursorIndexOfAdvisories));
            _result.setAdvisories(_tmpAdvisories);
            _result.setDaylight(_tmpDaylight);
            _result.setTemperature(_tmpTemperature);
            _result.setWind(_tmpWind);
            _result.setVisibility(_tmpVisibility);
            _result.setClouds(_tmpClouds);
            _result.setPrecipitation(_tmpPrecipitation);
            _result.setAir(_tmpAir);
            _result.setPlanetary(_tmpPlanetary);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even if a column lookup or conversion throws.
          _cursor.close();
        }
      }

      // compute may run many times and cannot release the shared query itself, so it is returned
      // to RoomSQLiteQuery's pool only once this LiveData source is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
