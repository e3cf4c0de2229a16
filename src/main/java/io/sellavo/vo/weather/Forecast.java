/*
 * Describes the weather at one latitude/longitude as a single object that Gson fills from JSON and
 * Room stores as one row of the forecast table. Scalar fields map to columns of the same name,
 * except density_altitude, which is named explicitly. Each grouped reading, such as wind or
 * temperature, is an embedded object whose fields are flattened into columns under its prefix. The
 * unique index on latitude and longitude allows one row per exact coordinate pair. Every group is
 * created up front and advisories starts as an empty list, so a freshly built instance has no null
 * groups.
 */
package io.sellavo.vo.weather;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Embedded;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import io.sellavo.vo.weather.forecast.Advisory;
import io.sellavo.vo.weather.forecast.Air;
import io.sellavo.vo.weather.forecast.Clouds;
import io.sellavo.vo.weather.forecast.Daylight;
import io.sellavo.vo.weather.forecast.Planetary;
import io.sellavo.vo.weather.forecast.Precipitation;
import io.sellavo.vo.weather.forecast.Temperature;
import io.sellavo.vo.weather.forecast.Visibility;
import io.sellavo.vo.weather.forecast.Wind;

import java.util.ArrayList;
import java.util.List;

/**
 * Flight conditions at one point, cached in the forecast table (at most one row per exact
 * latitude/longitude pair). The nested groups are flattened into prefixed columns.
 */
@Entity(tableName = "forecast", indices = {@Index(value = {"latitude", "longitude"}, unique = true)})
public class Forecast
{
    // Local row id; 0 until Room assigns one
    @PrimaryKey(autoGenerate = true)
    private int id;

    // Latitude and longitude together form the unique key. Doubles are compared exactly, so 47.6
    // and 47.60001 give two separate rows.
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    // -9.99999999E08 marks a value that was not supplied
    @SerializedName("altitude")
    private double altitude = -9.99999999E08;
    @SerializedName("timezone")
    private String timezone;
    // Time of the conditions, in seconds since the epoch
    @SerializedName("timestamp")
    private long timestamp;
    @SerializedName("overview")
    private String overview;
    // Condition name that WeatherUtils.getWeatherIconResID turns into an image
    @SerializedName("icon")
    private String icon;
    // Keeps the sentinel when the JSON omits humidity, because Gson leaves fields with no matching
    // key at their initial value.
    @SerializedName("humidity")
    private double humidity = -9.99999999E08;
    // Without @ColumnInfo the column would take the Java field name densityAltitude; the
    // annotation gives it the same snake_case name as its JSON key.
    @ColumnInfo(name = "density_altitude")
    @SerializedName("density_altitude")
    private double densityAltitude = -9.99999999E08;

    // The column is NOT NULL, so the list starts empty rather than null
    @NonNull
    @SerializedName("advisories")
    private List<Advisory> advisories = new ArrayList<>();

    // Each embedded object's columns take its prefix, so Wind.speed is stored as wind_speed and
    // Precipitation.type as precip_type; the prefixes keep same-named fields of different groups
    // in separate columns.
    @Embedded(prefix = "daylight_")
    @SerializedName("daylight")
    private Daylight daylight = new Daylight();
    @Embedded(prefix = "temperature_")
    @SerializedName("temperature")
    private Temperature temperature = new Temperature();
    @Embedded(prefix = "wind_")
    @SerializedName("wind")
    private Wind wind = new Wind();
    @Embedded(prefix = "visibility_")
    @SerializedName("visibility")
    private Visibility visibility = new Visibility();
    @Embedded(prefix = "clouds_")
    @SerializedName("clouds")
    private Clouds clouds = new Clouds();
    // The prefix precip_ is shorter than the JSON key precipitation; the column names and the JSON
    // names are set independently.
    @Embedded(prefix = "precip_")
    @SerializedName("precipitation")
    private Precipitation precipitation = new Precipitation();
    @Embedded(prefix = "air_")
    @SerializedName("air")
    private Air air = new Air();
    @Embedded(prefix = "planetary_")
    @SerializedName("planetary")
    private Planetary planetary = new Planetary();

    // Room and Gson both build instances through this empty constructor, so the field initialisers
    // (sentinels, empty list, new groups) apply before any value is read in.
    public Forecast()
    {}


    public int getId()
    {
        return this.id;
    }

    // On insert, Room treats an id of 0 as unset and generates one; a non-zero id set here is used
    // as the key as given.
    public void setId(int id)
    {
        this.id = id;
    }

    public double getLatitude()
    {
        return this.latitude;
    }

    public void setLatitude(double latitude)
    {
        this.latitude = latitude;
    }

    public double getLongitude()
    {
        return this.longitude;
    }

    public void setLongitude(double longitude)
    {
        this.longitude = longitude;
    }

    // Returns the sentinel when the source gave no altitude, so check for it before treating the
    // value as a height.
    public double getAltitude()
    {
        return this.altitude;
    }

    public void setAltitude(double altitude)
    {
        this.altitude = altitude;
    }

    public String getTimezone()
    {
        return this.timezone;
    }

    public void setTimezone(String timezone)
    {
        this.timezone = timezone;
    }

    // The value is in seconds, so multiply by 1000 before passing it to APIs that take
    // milliseconds, such as java.util.Date.
    public long getTimestamp()
    {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }

    public String getOverview()
    {
        return this.overview;
    }

    public void setOverview(String overview)
    {
        this.overview = overview;
    }

    public String getIcon()
    {
        return this.icon;
    }

    public void setIcon(String icon)
    {
        this.icon = icon;
    }

    public double getHumidity()
    {
        return this.humidity;
    }

    public void setHumidity(double humidity)
    {
        this.humidity = humidity;
    }

    public double getDensityAltitude()
    {
        return this.densityAltitude;
    }

    public void setDensityAltitude(double densityAltitude)
    {
        this.densityAltitude = densityAltitude;
    }

    // Returns the stored list itself, so changes made to it change this forecast.
    @NonNull
    public List<Advisory> getAdvisories()
    {
        return this.advisories;
    }

    public void setAdvisories(@NonNull List<Advisory> advisories)
    {
        this.advisories = advisories;
    }

    public Daylight getDaylight()
    {
        return this.daylight;
    }

    public void setDaylight(Daylight daylight)
    {
        this.daylight = daylight;
    }

    public Temperature getTemperature()
    {
        return this.temperature;
    }

    public void setTemperature(Temperature temperature)
    {
        this.temperature = temperature;
    }

    public Wind getWind()
    {
        return this.wind;
    }

    public void setWind(Wind wind)
    {
        this.wind = wind;
    }

    public Visibility getVisibility()
    {
        return this.visibility;
    }

    public void setVisibility(Visibility visibility)
    {
        this.visibility = visibility;
    }

    public Clouds getClouds()
    {
        return this.clouds;
    }

    public void setClouds(Clouds clouds)
    {
        this.clouds = clouds;
    }

    public Precipitation getPrecipitation()
    {
        return this.precipitation;
    }

    public void setPrecipitation(Precipitation precipitation)
    {
        this.precipitation = precipitation;
    }

    public Air getAir()
    {
        return this.air;
    }

    public void setAir(Air air)
    {
        this.air = air;
    }

    public Planetary getPlanetary()
    {
        return this.planetary;
    }

    public void setPlanetary(Planetary planetary)
    {
        this.planetary = planetary;
    }
}
