/*
 * Request body logging one flight: user, drone, batteries used, duration, location, coordinates,
 * notes, an id under airmap_flight_id and a Kp index, serialized by Gson under the key on each
 * field. It is built empty and filled through setters; every field but batteryIds and kpIndex
 * starts null.
 */
package io.sellavo.api.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LogFlightRequest {


  @SerializedName("user_id") private Integer userId;
  /**
   * flightTime is a Long, while the duration is a separate Integer count of seconds under
   * duration_in_seconds.
   */
  @SerializedName("flight_time") private Long flightTime;
  @SerializedName("drone_id") private Integer droneId;
  /**
   * Starts as an empty list and getBatteryIds returns this same object, so adding to the returned
   * list changes the request; setBatteryIds replaces the list, and passing null there puts null
   * back.
   */
  @SerializedName("battery_ids") private List<String> batteryIds = new ArrayList<>();
  @SerializedName("duration_in_seconds") private Integer durationInSeconds;
  @SerializedName("location_id") private Integer locationId;
  @SerializedName("lat") private String latitude;
  /**
   * Coordinates go out under the short keys "lat" and "long" as quoted strings.
   */
  @SerializedName("long") private String longitude;
  @SerializedName("notes") private String notes;
  @SerializedName("airmap_flight_id") private String airmapFlightId;
  /**
   * A primitive float, so it is never null: when setKpIndex is not called Gson still writes 0.0.
   */
  @SerializedName("kp_index") private float kpIndex;

  public LogFlightRequest() {
  }

  public Integer getUserId() {
    return userId;
  }

  public void setUserId(Integer userId) {
    this.userId = userId;
  }

  public Long getFlightTime() {
    return flightTime;
  }

  public void setFlightTime(Long flightTime) {
    this.flightTime = flightTime;
  }

  public Integer getDroneId() {
    return droneId;
  }

  public void setDroneId(Integer droneId) {
    this.droneId = droneId;
  }

  public List<String> getBatteryIds() {
    return batteryIds;
  }

  public void setBatteryIds(List<String> batteryIds) {
    this.batteryIds = batteryIds;
  }

  public Integer getDurationInSeconds() {
    return durationInSeconds;
  }

  public void setDurationInSeconds(Integer durationInSeconds) {
    this.durationInSeconds = durationInSeconds;
  }

  public Integer getLocationId() {
    return locationId;
  }

  public void setLocationId(Integer locationId) {
    this.locationId = locationId;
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

  public String getNotes() {
    return notes;
  }

  public void setNotes(String notes) {
    this.notes = notes;
  }

  public String getAirmapFlightId() {
    return airmapFlightId;
  }

  public void setAirmapFlightId(String airmapFlightId) {
    this.airmapFlightId = airmapFlightId;
  }

  public float getKpIndex() {
    return kpIndex;
  }

  public void setKpIndex(float kpIndex) {
    this.kpIndex = kpIndex;
  }

  /**
   * flightTime is quoted in the summary although it is a number.
   */
  @Override
  public String toString() {
    return "LogFlightRequest{" +
      "userId=" + userId +
      ", flightTime='" + flightTime + '\'' +
      ", droneId=" + droneId +
      ", batteryIds=" + batteryIds +
      ", durationInSeconds=" + durationInSeconds +
      ", locationId=" + locationId +
      ", latitude='" + latitude + '\'' +
      ", longitude='" + longitude + '\'' +
      ", notes='" + notes + '\'' +
      ", airmapFlightId='" + airmapFlightId + '\'' +
      ", kpIndex=" + kpIndex +
      '}';
  }
}
