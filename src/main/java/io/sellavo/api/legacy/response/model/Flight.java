/*
 * Holds one flight record read from or written to JSON with Gson. Each annotated field binds to
 * the key named in its annotation, and the getters and setters pass values through with no checks
 * or conversion. Ids, counts and readings are boxed Integer, so a missing key leaves null.
 * Coordinates, timestamps and names stay as the raw strings the JSON carries. The nested flight
 * condition and the unannotated kpIndex sit beside the wire fields, and toString prints every
 * field for logging.
 */
package io.sellavo.api.legacy.response.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Flight models
 */

public class Flight {


  /**
   * Declared ahead of its field; returns null until Gson fills the "flightcondition" key or the
   * setter is called.
   */
  public FlightCondition getFlightCondition() {
    return flightCondition;
  }

  public void setFlightCondition(FlightCondition flightCondition) {
    this.flightCondition = flightCondition;
  }

  /**
   * This key is written all lowercase with no underscore, unlike the snake_case keys below, and
   * only this exact spelling binds.
   */
  @SerializedName("flightcondition")
  private FlightCondition flightCondition;

  /**
   * Has no annotation, so under Gson's default naming it binds to a key spelled exactly "kpIndex".
   * As a primitive float it stays 0.0 when the key is missing, so a missing value reads the same
   * as a real zero.
   */
  private float kpIndex;

  /**
   * The JSON "id" lands here, so the Java field can be renamed freely as long as the annotation
   * keeps the key.
   */
  @SerializedName("id")
  private Integer flightId;

  @SerializedName("account_id")
  private Integer accountId;

  @SerializedName("user_id")
  private Integer userId;

  @SerializedName("drone_id")
  private Integer droneId;

  /**
   * Kept independently of the single batteryId below, and nothing here keeps the two in step. A
   * missing key leaves null, while an empty JSON array gives an empty list.
   */
  @SerializedName ("battery_ids")
  private List<Integer> batteryIds;

  @SerializedName("battery_id")
  private Integer batteryId;

  @SerializedName("lat")
  private String latitude;

  /**
   * "long" is a Java keyword and cannot be a field name, so the annotation maps that key onto
   * longitude. Both coordinates stay strings, and callers must parse them before doing arithmetic.
   */
  @SerializedName("long")
  private String longitude;

  @SerializedName("flight_time")
  private String flightTime;

  @SerializedName("location_id")
  private Integer locationId;

  @SerializedName("street_address")
  private String streetAddress;

  /**
   * Null when the key is absent, so unboxing the getter's result into an int throws
   * NullPointerException.
   */
  @SerializedName("duration_in_seconds")
  private Integer durationInSeconds;

  /**
   * Voltages are whole numbers here. A fractional JSON value such as 12.5 makes Gson's Integer
   * parsing fail rather than round.
   */
  @SerializedName("starting_voltage")
  private Integer startingVoltage;

  @SerializedName("ending_voltage")
  private Integer endingVoltage;

  @SerializedName("mah_used")
  private Integer mahUsed;

  /**
   * The JSON "notes" key binds to flightNote here. LastFlightHere keeps the same key under a field
   * named notes.
   */
  @SerializedName("notes")
  private String flightNote;

  /**
   * Timestamps are not parsed. Any ordering done on them is string ordering of whatever format the
   * JSON uses.
   */
  @SerializedName("created_at")
  private String createdAt;

  @SerializedName("updated_at")
  private String updatedAt;

  /**
   * Null both when the key is absent and when the JSON carries an explicit null.
   */
  @SerializedName("deleted_at")
  private String deletedAt;

  @SerializedName("drone_friendly_name")
  private String droneFriendlyName;

  @SerializedName("location_friendly_name")
  private String locationFriendlyName;

  @SerializedName("battery_friendly_name")
  private String batteryFriendlyName;

  @SerializedName("pilot_friendly_name")
  private String pilotFriendlyName;

  public Integer getFlightId() {
    return flightId;
  }

  public void setFlightId(Integer flightId) {
    this.flightId = flightId;
  }

  public Integer getAccountId() {
    return accountId;
  }

  public void setAccountId(Integer accountId) {
    this.accountId = accountId;
  }

  public Integer getUserId() {
    return userId;
  }

  public void setUserId(Integer userId) {
    this.userId = userId;
  }

  public Integer getDroneId() {
    return droneId;
  }

  public void setDroneId(Integer droneId) {
    this.droneId = droneId;
  }

  /**
   * Returns the stored list itself, so changes a caller makes to it show up in this object.
   */
  public List<Integer> getBatteryIds() {
    return batteryIds;
  }

  public void setBatteryIds(List<Integer> batteryIds) {
    this.batteryIds = batteryIds;
  }

  public Integer getBatteryId() {
    return batteryId;
  }

  public void setBatteryId(Integer batteryId) {
    this.batteryId = batteryId;
  }

  public String getLatitude() {
    return latitude;
  }

  public void setLatitude(String latitude) {
    this.latitude = latitude;
  }

  public Integer getDurationInSeconds() {
    return durationInSeconds;
  }

  public void setDurationInSeconds(Integer durationInSeconds) {
    this.durationInSeconds = durationInSeconds;
  }

  public String getLongitude() {
    return longitude;
  }

  public void setLongitude(String longitude) {
    this.longitude = longitude;
  }

  public String getFlightTime() {
    return flightTime;
  }

  public void setFlightTime(String flightTime) {
    this.flightTime = flightTime;
  }

  public Integer getLocationId() {
    return locationId;
  }

  public void setLocationId(Integer locationId) {
    this.locationId = locationId;
  }

  public String getStreetAddress() {
    return streetAddress;
  }

  public void setStreetAddress(String streetAddress) {
    this.streetAddress = streetAddress;
  }

  public Integer getStartingVoltage() {
    return startingVoltage;
  }

  public void setStartingVoltage(Integer startingVoltage) {
    this.startingVoltage = startingVoltage;
  }

  public Integer getEndingVoltage() {
    return endingVoltage;
  }

  public void setEndingVoltage(Integer endingVoltage) {
    this.endingVoltage = endingVoltage;
  }

  public Integer getMahUsed() {
    return mahUsed;
  }

  public void setMahUsed(Integer mahUsed) {
    this.mahUsed = mahUsed;
  }

  public String getFlightNote() {
    return flightNote;
  }

  public void setFlightNote(String flightNote) {
    this.flightNote = flightNote;
  }

  public String getCreatedAt() {
    return createdAt;
  }

  public void setCreatedAt(String createdAt) {
    this.createdAt = createdAt;
  }

  public String getUpdatedAt() {
    return updatedAt;
  }

  public void setUpdatedAt(String updatedAt) {
    this.updatedAt = updatedAt;
  }

  public String getDeletedAt() {
    return deletedAt;
  }

  public void setDeletedAt(String deletedAt) {
    this.deletedAt = deletedAt;
  }

  public String getDroneFriendlyName() {
    return droneFriendlyName;
  }

  public void setDroneFriendlyName(String droneFriendlyName) {
    this.droneFriendlyName = droneFriendlyName;
  }

  public String getLocationFriendlyName() {
    return locationFriendlyName;
  }

  public void setLocationFriendlyName(String locationFriendlyName) {
    this.locationFriendlyName = locationFriendlyName;
  }

  public String getBatteryFriendlyName() {
    return batteryFriendlyName;
  }

  public void setBatteryFriendlyName(String batteryFriendlyName) {
    this.batteryFriendlyName = batteryFriendlyName;
  }

  public String getPilotFriendlyName() {
    return pilotFriendlyName;
  }

  public void setPilotFriendlyName(String pilotFriendlyName) {
    this.pilotFriendlyName = pilotFriendlyName;
  }

  /**
   * Takes a primitive float. Passing a null Float, such as KpForecast.getKpIndex() with no
   * "kpindex" key, throws NullPointerException on unboxing.
   */
  public void setKpIndex(float kpIndex) {
    this.kpIndex = kpIndex;
  }

  public float getKpIndex() {
    return kpIndex;
  }

  /**
   * String fields are wrapped in single quotes, while numbers, the list and the nested condition
   * are not. For example, flightId 7 with latitude "45.1" prints flightId=7 and latitude='45.1',
   * and a null string prints as 'null'.
   */
  @Override
  public String toString() {
    return "Flight{" +
        "flightId=" + flightId +
        ", accountId=" + accountId +
        ", userId=" + userId +
        ", droneId=" + droneId +
        ", batteryIds=" + batteryIds +
        ", batteryId=" + batteryId +
        ", latitude='" + latitude + '\'' +
        ", longitude='" + longitude + '\'' +
        ", flightTime='" + flightTime + '\'' +
        ", locationId=" + locationId +
        ", streetAddress='" + streetAddress + '\'' +
        ", durationInSeconds=" + durationInSeconds +
        ", startingVoltage=" + startingVoltage +
        ", endingVoltage=" + endingVoltage +
        ", mahUsed=" + mahUsed +
        ", flightNote='" + flightNote + '\'' +
        ", createdAt='" + createdAt + '\'' +
        ", updatedAt='" + updatedAt + '\'' +
        ", deletedAt='" + deletedAt + '\'' +
        ", droneFriendlyName='" + droneFriendlyName + '\'' +
        ", locationFriendlyName='" + locationFriendlyName + '\'' +
        ", batteryFriendlyName='" + batteryFriendlyName + '\'' +
        ", pilotFriendlyName='" + pilotFriendlyName + '\'' +
        ", flightCondition=" + flightCondition +
        ", kpIndex=" + kpIndex +
        '}';
  }
}
