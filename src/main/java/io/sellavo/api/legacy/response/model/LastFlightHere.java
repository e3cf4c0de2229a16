/*
 * Holds a single flight record bound from JSON by Gson, using the same keys as Flight for ids,
 * coordinates, times, power readings and friendly names. It adds a separate "duration_in_minutes"
 * value. It carries one battery id only, with no battery list, flight condition or Kp value, and
 * stores the note in a field named notes. Getters and setters pass values through unchanged, and
 * toString prints every field.
 */
package io.sellavo.api.legacy.response.model;

import com.google.gson.annotations.SerializedName;

/**
 * Last Flight Here model
 */

public class LastFlightHere {

  /**
   * The JSON "id" lands in lastFlightId here but in flightId on Flight. Code that copies between
   * the two classes must map the names by hand.
   */
  @SerializedName ("id")
  private Integer lastFlightId;

  @SerializedName ("account_id")
  private Integer accountId;

  @SerializedName ("user_id")
  private Integer userId;

  @SerializedName ("drone_id")
  private Integer droneId;

  /**
   * Only a single battery id is bound. A "battery_ids" array in the JSON is ignored by this class.
   */
  @SerializedName ("battery_id")
  private Integer batteryId;

  @SerializedName("lat")
  private String latitude;

  /**
   * "long" is a Java keyword, so the annotation maps that key onto longitude. Both coordinates
   * remain unparsed strings.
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
   * Minutes and seconds come from two independent keys, and nothing here derives one from the
   * other. A caller dividing a durationInSeconds of 90 by 60 gets 1, which need not equal
   * durationInMinutes.
   */
  @SerializedName ("duration_in_minutes")
  private Integer durationInMinutes;


  @SerializedName("duration_in_seconds")
  private Integer durationInSeconds;

  /**
   * Voltages and mAh are boxed integers. A missing key leaves null, and a fractional JSON number
   * fails Gson's Integer parsing.
   */
  @SerializedName("starting_voltage")
  private Integer startingVoltage;

  @SerializedName("ending_voltage")
  private Integer endingVoltage;

  @SerializedName("mah_used")
  private Integer mahUsed;

  /**
   * The JSON "notes" key binds to notes here, whereas Flight binds it to flightNote.
   */
  @SerializedName("notes")
  private String notes;

  /**
   * Timestamps are stored as raw strings with no date parsing. deletedAt stays null when the key
   * is absent or null.
   */
  @SerializedName("created_at")
  private String createdAt;

  @SerializedName("updated_at")
  private String updatedAt;

  @SerializedName("deleted_at")
  private String deletedAt;

  /**
   * Display names arrive ready-made from the JSON. They are not built from the ids above and are
   * not checked against them.
   */
  @SerializedName("drone_friendly_name")
  private String droneFriendlyName;

  @SerializedName("location_friendly_name")
  private String locationFriendlyName;

  @SerializedName("battery_friendly_name")
  private String batteryFriendlyName;

  @SerializedName("pilot_friendly_name")
  private String pilotFriendlyName;


  public Integer getLastFlightId() {
    return lastFlightId;
  }

  public void setLastFlightId(Integer lastFlightId) {
    this.lastFlightId = lastFlightId;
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

  /**
   * May return null if the JSON had no "duration_in_minutes", even when durationInSeconds is set.
   */
  public Integer getDurationInMinutes() {
    return durationInMinutes;
  }

  public void setDurationInMinutes(Integer durationInMinutes) {
    this.durationInMinutes = durationInMinutes;
  }

  public Integer getDurationInSeconds() {
    return durationInSeconds;
  }

  public void setDurationInSeconds(Integer durationInSeconds) {
    this.durationInSeconds = durationInSeconds;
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

  /**
   * Same value that Flight exposes through getFlightNote, under a different accessor name.
   */
  public String getNotes() {
    return notes;
  }

  public void setNotes(String notes) {
    this.notes = notes;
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
   * Strings are quoted and numbers are not. durationInMinutes prints before durationInSeconds, and
   * null values print as null or 'null'.
   */
  @Override
  public String toString() {
    return "LastFlightHere{" +
        "lastFlightId=" + lastFlightId +
        ", accountId=" + accountId +
        ", userId=" + userId +
        ", droneId=" + droneId +
        ", batteryId=" + batteryId +
        ", latitude='" + latitude + '\'' +
        ", longitude='" + longitude + '\'' +
        ", flightTime='" + flightTime + '\'' +
        ", locationId=" + locationId +
        ", streetAddress='" + streetAddress + '\'' +
        ", durationInMinutes=" + durationInMinutes +
        ", durationInSeconds=" + durationInSeconds +
        ", startingVoltage=" + startingVoltage +
        ", endingVoltage=" + endingVoltage +
        ", mahUsed=" + mahUsed +
        ", notes='" + notes + '\'' +
        ", createdAt='" + createdAt + '\'' +
        ", updatedAt='" + updatedAt + '\'' +
        ", deletedAt='" + deletedAt + '\'' +
        ", droneFriendlyName='" + droneFriendlyName + '\'' +
        ", locationFriendlyName='" + locationFriendlyName + '\'' +
        ", batteryFriendlyName='" + batteryFriendlyName + '\'' +
        ", pilotFriendlyName='" + pilotFriendlyName + '\'' +
        '}';
  }
}
