/*
 * Holds the editable fields of a logged flight as a request body that Gson writes under snake_case
 * JSON keys. FlightLogRequestMapper.transform(FlightEntity) fills it from a stored flight and sets
 * every field except airmapFlightId. Several values are reshaped on the way in: flight time is
 * divided by 1000, battery ids are flattened into one string, and coordinates travel as strings.
 */
package io.sellavo.api.request;

import com.google.gson.annotations.SerializedName;

public class ModifyFlightLogRequest {

    @SerializedName("airmap_flight_id")
    private String airmapFlightId;

    /**
     * Filled by the mapper with the entity's flight time divided by 1000L using integer division,
     * so 1999 becomes 1.
     */
    @SerializedName("flight_time")
    private Long flightTime;

    @SerializedName("drone_id")
    private Integer droneId;

    /**
     * A single string rather than a list. One id gives "7", several give the Arrays.toString form
     * "[7, 9]", and a null or empty source list leaves it null.
     */
    @SerializedName("battery_ids")
    private String batteryIds;

    @SerializedName("location_id")
    private Integer locationId;

    @SerializedName("duration_in_seconds")
    private Integer durationInSeconds;

    @SerializedName("lat")
    private String lat;

    /**
     * Written under the JSON key "long", not "longitude". Both coordinates are strings here.
     */
    @SerializedName("long")
    private String longitude;

    @SerializedName("notes")
    private String notes;

    public String getAirmapFlightId() {
        return airmapFlightId;
    }

    public void setAirmapFlightId(String airmapFlightId) {
        this.airmapFlightId = airmapFlightId;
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

    public String getBatteryIds() {
        return batteryIds;
    }

    public void setBatteryIds(String batteryIds) {
        this.batteryIds = batteryIds;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public String getLat() {
        return lat;
    }

    /**
     * Writes the same lat field as setLat below, so the two setters are interchangeable. The
     * mapper calls this one.
     */
    public void setLatitude(String lat) {
        this.lat = lat;
    }

    public Integer getDurationInSeconds() {
        return durationInSeconds;
    }

    public void setDurationInSeconds(Integer durationInSeconds) {
        this.durationInSeconds = durationInSeconds;
    }

    public void setLat(String lat) {
        this.lat = lat;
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

    @Override
    public String toString() {
        // Leaves out airmapFlightId and quotes flightTime, even though it is a Long.
        return "ModifyFlightLogRequest{" +
                "flightTime='" + flightTime + '\'' +
                ", droneId=" + droneId +
                ", batteryIds=" + batteryIds +
                ", durationInSeconds=" + durationInSeconds +
                ", locationId=" + locationId +
                ", lat='" + lat + '\'' +
                ", longitude='" + longitude + '\'' +
                ", notes='" + notes + '\'' +
                '}';
    }
}
