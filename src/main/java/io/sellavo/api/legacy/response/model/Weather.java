/*
 * Keeps one set of weather values in boxed fields, so each reads null until its setter runs.
 * Temperatures are Double while wind speed and visibility are Float. Sunrise, high and low
 * temperature have setters but no getters, so once set they are not read back through this class.
 */
package io.sellavo.api.legacy.response.model;

/**
 * Plain holder for the weather of the legacy api. WeatherResponse reads the JSON and fills it
 * through the setters; WeatherEntityMapper copies the display fields into a WeatherEntity.
 */
public class Weather {

    private Double temperature;
    private String summary;
    /**
     * Float here, while FlightCondition keeps wind speed as a Double.
     */
    private Float windSpeed;
    private Integer windDirection;
    private String sunrise;
    private String sunset;
    private Double highTemp;
    private Double lowTemp;
    /**
     * Whole degrees; WeatherResponse truncates the received value.
     */
    private Integer dewPoint;
    /**
     * Free text set by the caller; the holder neither builds nor formats it, it only stores and
     * returns it.
     */
    private String displayTime;
    private Float visibility;

    public Double getTemperature() {
        return temperature;
    }

    public void setTemperature(Double temperature) {
        this.temperature = temperature;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public Float getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(Float windSpeed) {
        this.windSpeed = windSpeed;
    }

    public Integer getWindDirection() {
        return windDirection;
    }

    public void setWindDirection(Integer windDirection) {
        this.windDirection = windDirection;
    }

    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
    }

    public void setHighTemp(Double highTemp) {
        this.highTemp = highTemp;
    }

    public void setLowTemp(Double lowTemp) {
        this.lowTemp = lowTemp;
    }

    public Integer getDewPoint() {
        return dewPoint;
    }

    public void setDewPoint(Integer dewPoint) {
        this.dewPoint = dewPoint;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public Float getVisibility() {
        return visibility;
    }

    /**
     * Accepts null, which clears any earlier value.
     */
    public void setVisibility(Float visibility) {
        this.visibility = visibility;
    }
}
