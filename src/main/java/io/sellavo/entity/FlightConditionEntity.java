/*
 * A mutable holder with no logic. Each field starts null, and setters overwrite it unchecked. Only
 * some fields can be read back: the summary, temperature, humidity, windspeed, wind direction, Kp
 * index, dew point and the nested airspace object.
 */
package io.sellavo.entity;

/**
 * Weather and airspace recorded for a flight, as FlightEntityMapper copies them from the
 * response. Temperatures are in degrees Celsius and windspeed in kilometres per hour.
 */
public class FlightConditionEntity {

    /**
     * id, flightId and locationId have setters only; nothing in this class exposes them again.
     */
    private Integer id;
    private Integer flightId;
    private Integer locationId;
    /**
     * The time zone and the sunrise and sunset times are stored as text, with setters and no
     * getters.
     */
    private String timezone;
    private String sunrise;
    private String sunset;
    private String summary;
    /**
     * The low and high temperatures are write-only here, like the felt temperature. The readable
     * Doubles are boxed, so callers that unbox getTemperature, getHumidity or getWindspeed must
     * check for null.
     */
    private Double lowtemp;
    private Double hightemp;
    private Double temperature;
    private Double temperatureFeelsLike;
    private Double humidity;
    private Double windspeed;
    private Integer windDirection;
    private String airspaceDate;
    /**
     * The Kp index and dew point are Strings, unlike the Double readings, so any arithmetic on
     * them needs parsing first.
     */
    private String kpIndex;
    private String dewPoint;
    /**
     * The getter returns the same nested instance it holds, so changes made through it are seen
     * here too.
     */
    private FlightAirspaceEntity flightAirspaceEntity;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setFlightId(Integer flightId) {
        this.flightId = flightId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setLowtemp(Double lowtemp) {
        this.lowtemp = lowtemp;
    }

    public void setHightemp(Double hightemp) {
        this.hightemp = hightemp;
    }

    public Double getTemperature() {
        return temperature;
    }

    public void setTemperature(Double temperature) {
        this.temperature = temperature;
    }

    public void setTemperatureFeelsLike(Double temperatureFeelsLike) {
        this.temperatureFeelsLike = temperatureFeelsLike;
    }

    public Double getHumidity() {
        return humidity;
    }

    public void setHumidity(Double humidity) {
        this.humidity = humidity;
    }

    public Double getWindspeed() {
        return windspeed;
    }

    public void setWindspeed(Double windspeed) {
        this.windspeed = windspeed;
    }

    public Integer getWindDirection() {
        return windDirection;
    }

    public void setWindDirection(Integer windDirection) {
        this.windDirection = windDirection;
    }

    public void setAirspaceDate(String airspaceDate) {
        this.airspaceDate = airspaceDate;
    }

    public String getKpIndex() {
        return kpIndex;
    }

    public void setKpIndex(String kpIndex) {
        this.kpIndex = kpIndex;
    }

    public String getDewPoint() {
        return dewPoint;
    }

    public void setDewPoint(String dewPoint) {
        this.dewPoint = dewPoint;
    }

    public FlightAirspaceEntity getFlightAirspaceEntity() {
        return flightAirspaceEntity;
    }

    public void setFlightAirspaceEntity(FlightAirspaceEntity flightAirspaceEntity) {
        this.flightAirspaceEntity = flightAirspaceEntity;
    }
}
