/*
 * Carries one weather reading: temperature, summary text, wind speed and direction, sunset,
 * visibility, dew point and a display time. Each is a plain get/set pair with no checks or
 * conversion.
 */
package io.sellavo.entity;

/**
 * A persistent data class.
 */
public class WeatherEntity {

    /**
     * Boxed types throughout, so any reading that is never set stays null rather than zero.
     */
    private Double temperature;
    private String summary;
    /**
     * Wind speed and visibility are Float while temperature is Double, so these fields differ in
     * precision.
     */
    private Float windspeed;
    private Integer windDirection;
    /**
     * Sunset and displayTime are kept as text, not as date types.
     */
    private String sunset;
    private Float visibility;
    private Integer dewPoint;
    private String displayTime;


    public String getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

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

    public Float getWindspeed() {
        return windspeed;
    }

    public void setWindspeed(Float windspeed) {
        this.windspeed = windspeed;
    }

    public Integer getWindDirection() {
        return windDirection;
    }

    public void setWindDirection(Integer windDirection) {
        this.windDirection = windDirection;
    }

    public String getSunset() {
        return sunset;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
    }

    public Float getVisibility() {
        return visibility;
    }

    public void setVisibility(Float visibility) {
        this.visibility = visibility;
    }

    public Integer getDewPoint() {
        return dewPoint;
    }

    public void setDewPoint(Integer dewPoint) {
        this.dewPoint = dewPoint;
    }

    @Override
    public String toString() {
        // Quotes only the String fields; numeric fields print bare, and unset ones print as null.
        return "WeatherEntity{" +
                "temperature=" + temperature +
                ", summary='" + summary + '\'' +
                ", windspeed=" + windspeed +
                ", windDirection=" + windDirection +
                ", sunset='" + sunset + '\'' +
                ", visibility=" + visibility +
                ", dewPoint=" + dewPoint +
                ", displayTime='" + displayTime + '\'' +
                '}';
    }
}
