/*
 * Holds the legacy weather payload as Gson binds it, each field matched by its @SerializedName
 * key, and turns it into a Weather model through getWeather. getWeather builds a new Weather on
 * every call, so changes made to one result never reach another or this response.
 */
package io.sellavo.api.legacy.response;

import com.google.gson.annotations.SerializedName;

import io.sellavo.api.legacy.response.model.Weather;

/**
 * Class representation of weather response from legacy api
 */
public class WeatherResponse {

    @SerializedName("temperature")
    private Double temperature;

    @SerializedName("summary")
    private String summary;

    @SerializedName("windspeed")
    private Float windSpeed;

    @SerializedName("winddirection")
    private Integer windDirection;

    @SerializedName("sunrise")
    private String sunrise;

    @SerializedName("sunset")
    private String sunset;

    @SerializedName("hightemp")
    private Double highTemp;

    @SerializedName("lowtemp")
    private Double lowTemp;

    @SerializedName("dewpoint")
    private Double dewPoint;

    @SerializedName("display_time")
    private String displayTime;

    /**
     * Copied by getWeather into the model's visibility as is, keeping this field's own spelling.
     */
    @SerializedName("visibility")
    private Float visilibty;

    /**
     * Copies field by field with no defaults, so any key missing from the JSON reaches the model
     * as null. Dew point is the one exception and must be present.
     */
    public Weather getWeather(){
        Weather weather = new Weather();
        weather.setTemperature(temperature);
        weather.setSummary(summary);
        weather.setWindSpeed(windSpeed);
        weather.setWindDirection(windDirection);
        weather.setSunrise(sunrise);
        weather.setSunset(sunset);
        weather.setHighTemp(highTemp);
        weather.setLowTemp(lowTemp);
        // Weather takes dew point as an int, so intValue drops the fraction toward zero: 12.8
        // becomes 12 and -3.6 becomes -3. A null dewpoint throws NullPointerException here before
        // any model is returned.
        weather.setDewPoint(dewPoint.intValue());
        weather.setDisplayTime(displayTime);
        weather.setVisibility(visilibty);
        return weather;
    }

    @Override
    public String toString() {
        return "WeatherResponse{" +
                "temperature=" + temperature +
                ", summary='" + summary + '\'' +
                ", windSpeed=" + windSpeed +
                ", windDirection=" + windDirection +
                ", sunrise='" + sunrise + '\'' +
                ", sunset='" + sunset + '\'' +
                ", highTemp=" + highTemp +
                ", lowTemp=" + lowTemp +
                ", dewPoint=" + dewPoint +
                '}';
    }
}
