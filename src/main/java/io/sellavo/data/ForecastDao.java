/*
 * Room data-access contract for cached forecast rows. Inserts replace rows on a key conflict,
 * deleteAll prunes rows older than a cutoff, and getWeather watches the row for an exact
 * coordinate pair whose timestamp is newer than a cutoff.
 */
package io.sellavo.data;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import io.sellavo.vo.weather.Forecast;

import java.util.List;

@Dao public abstract class ForecastDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void insertData(Forecast data);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public abstract void insertData(List<Forecast> data);

  /**
   * Returns the number of rows removed; rows stamped exactly at the cutoff are kept.
   */
  @Query("DELETE FROM forecast WHERE timestamp < :timeFrame")
  public abstract int deleteAll(long timeFrame);

  @Query("SELECT * FROM forecast WHERE latitude = :latitude AND longitude = :longitude AND timestamp > :timeFrame")
  public abstract LiveData<Forecast> getWeather(double latitude, double longitude, long timeFrame);

}
