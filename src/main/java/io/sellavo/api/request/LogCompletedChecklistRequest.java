/*
 * Request body logging a finished checklist run, with coordinates, run time, drone id and mission
 * id, set through setters and serialized by Gson under the key on each field.
 */
package io.sellavo.api.request;

import com.google.gson.annotations.SerializedName;

public class LogCompletedChecklistRequest {

  /**
   * Coordinates are typed as strings here, not numbers, so they go into the JSON as quoted text.
   */
  @SerializedName("latitude") private String latitude;
  @SerializedName("longitude") private String longitude;
  @SerializedName("time_run") private Integer timeRun;
  @SerializedName("drone_id") private Integer droneId;
  @SerializedName("mission_id") private Long missionId;

  public LogCompletedChecklistRequest() {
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

  public Integer getTimeRun() {
    return timeRun;
  }

  public void setTimeRun(Integer timeRun) {
    this.timeRun = timeRun;
  }

  public Integer getDroneId() {
    return droneId;
  }

  public void setDroneId(Integer droneId) {
    this.droneId = droneId;
  }

  public void setMissionId(Long missionId) {
    this.missionId = missionId;
  }

  public Long getMissionId() {
    return missionId;
  }

  /**
   * The summary leaves out latitude and longitude.
   */
  @Override
  public String toString() {
    return "LogCompletedChecklistRequest{" +
      "timeRun=" + timeRun +
      ", droneId=" + droneId +
      ", missionId=" + missionId +
      '}';
  }
}
