/*
 * Holds the conditions recorded for one logged flight as Gson reads them: the flight and location
 * they belong to, sun times, temperatures, humidity, wind, Kp index, dew point and an optional
 * nested airspace check. There are getters and no setters, so values stay as received, and any key
 * missing from the JSON leaves its field null.
 */
package io.sellavo.api.legacy.response.model;

import com.google.gson.annotations.SerializedName;

/**
 * Weather and airspace recorded for a flight when it was logged. Keys follow the legacy weather
 * keys (lowtemp, hightemp, windspeed, winddirection, dewpoint, kpindex).
 */
public class FlightCondition {

  @SerializedName("id")
  private Integer id;

  /**
   * Ties the condition to its flight; location_id below ties it to the saved location.
   */
  @SerializedName("flight_id")
  private Integer flightId;

  @SerializedName("location_id")
  private Integer locationId;

  @SerializedName("timezone")
  private String timezone;

  @SerializedName("sunrise")
  private String sunrise;

  @SerializedName("sunset")
  private String sunset;

  @SerializedName("summary")
  private String summary;

  @SerializedName("lowtemp")
  private Double lowtemp;

  @SerializedName("hightemp")
  private Double hightemp;

  /**
   * The reading at logging time, next to the day's low and high above it.
   */
  @SerializedName("temperature")
  private Double temperature;

  @SerializedName("temperature_feels_like")
  private Double temperatureFeelsLike;

  /**
   * A fraction from 0 to 1.
   */
  @SerializedName("humidity")
  private Double humidity;

  /**
   * Kilometres per hour.
   */
  @SerializedName("windspeed")
  private Double windspeed;

  /**
   * Degrees from north.
   */
  @SerializedName("winddirection")
  private Integer windDirection;

  /**
   * Date of the airspace check, kept as text and not parsed.
   */
  @SerializedName("airspace_date")
  private String airspaceDate;

  /**
   * Kept as the text received and shown as is.
   */
  @SerializedName("kpindex")
  private String kpIndex;

  /**
   * Text, unlike the Double temperatures, so a caller of getDewPoint must parse it before any
   * arithmetic.
   */
  @SerializedName("dewpoint")
  private String dewPoint;

  /**
   * Null when no airspace check was recorded.
   */
  @SerializedName("airspace")
  private FlightConditionAirspace flightConditionAirspace;

  public Integer getId() {
    return id;
  }

  public Integer getFlightId() {
    return flightId;
  }

  public Integer getLocationId() {
    return locationId;
  }

  public String getTimezone() {
    return timezone;
  }

  public String getSunrise() {
    return sunrise;
  }

  public String getSunset() {
    return sunset;
  }

  public String getSummary() {
    return summary;
  }

  public Double getLowtemp() {
    return lowtemp;
  }

  public Double getHightemp() {
    return hightemp;
  }

  public Double getTemperature() {
    return temperature;
  }

  public Double getTemperatureFeelsLike() {
    return temperatureFeelsLike;
  }

  public Double getHumidity() {
    return humidity;
  }

  public Double getWindspeed() {
    return windspeed;
  }

  public Integer getWindDirection() {
    return windDirection;
  }

  public String getAirspaceDate() {
    return airspaceDate;
  }

  public String getKpIndex() {
    return kpIndex;
  }

  public String getDewPoint() {
    return dewPoint;
  }

  /**
   * May return null, and getData on the returned object may return null too.
   */
  public FlightConditionAirspace getFlightConditionAirspace() {
    return flightConditionAirspace;
  }
}
