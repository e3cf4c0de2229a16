/*
 * Holds one flight record decoded from JSON by Gson, with each field bound to a snake_case key and
 * each accessor reading or writing that field unchanged. Gson fills the fields by reflection, and
 * callers then read them through the getters. A key that is absent, or sent as null, leaves its
 * field null, so every getter here can return null. Coordinates, the flight time and the
 * timestamps stay as the text the JSON carried.
 */
package io.sellavo.api.legacy.response.model.mission;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson reaches the fields by reflection rather than through calls in code, so unused-member
 * warnings are silenced for the whole class.
 */
@SuppressWarnings({"unused", "UnnecessaryInterfaceModifier"})
public class LastFlightHere {

// @Expose only matters when the Gson instance is built with excludeFieldsWithoutExposeAnnotation;
// every field here carries it, so under either setting all of them are read and written.
@SerializedName("id")
@Expose
private Long id;
@SerializedName("account_id")
@Expose
private Long accountId;
@SerializedName("user_id")
@Expose
private Long userId;
@SerializedName("drone_id")
@Expose
private Long droneId;
@SerializedName("battery_id")
@Expose
private Long batteryId;
// Coordinates are kept as strings, so a caller that needs numbers must parse lat and long itself
// and handle null or malformed text.
@SerializedName("lat")
@Expose
private String lat;
// The JSON key is the Java keyword long, so the field takes a leading underscore and the
// annotation restores the key; the accessors drop the underscore as getLong and setLong.
@SerializedName("long")
@Expose
private String _long;
@SerializedName("flight_time")
@Expose
private String flightTime;
@SerializedName("location_id")
@Expose
private Long locationId;
@SerializedName("street_address")
@Expose
private String streetAddress;
// Long fields take whole numbers only: a value with a fraction such as 12.5 makes Gson fail the
// whole parse rather than round it.
@SerializedName("duration_in_minutes")
@Expose
private Long durationInMinutes;
@SerializedName("duration_in_seconds")
@Expose
private Long durationInSeconds;
@SerializedName("starting_voltage")
@Expose
private Long startingVoltage;
@SerializedName("ending_voltage")
@Expose
private Long endingVoltage;
@SerializedName("mah_used")
@Expose
private Long mahUsed;
@SerializedName("notes")
@Expose
private String notes;
@SerializedName("imported")
@Expose
private Long imported;
// Typed Object, so Gson stores whatever the JSON holds: null stays null, a string becomes a
// String, and under default settings a number becomes a Double and a JSON object a map; check the
// runtime type before casting.
@SerializedName("filename")
@Expose
private Object filename;
@SerializedName("import_file")
@Expose
private Object importFile;
@SerializedName("airmap_flight_id")
@Expose
private String airmapFlightId;
@SerializedName("created_at")
@Expose
private String createdAt;
@SerializedName("updated_at")
@Expose
private String updatedAt;
@SerializedName("deleted_at")
@Expose
private Object deletedAt;
// The null initializer matches the default, so an absent or null key leaves the list null rather
// than empty; check for null before iterating.
@SerializedName("battery_ids")
@Expose
private List<Long> batteryIds = null;
@SerializedName("drone_friendly_name")
@Expose
private String droneFriendlyName;
@SerializedName("location_friendly_name")
@Expose
private String locationFriendlyName;
@SerializedName("battery_friendly_name")
@Expose
private String batteryFriendlyName;
@SerializedName("pilot_friendly_name")
@Expose
private String pilotFriendlyName;
// minutes and seconds are separate keys from duration_in_minutes and duration_in_seconds; nothing
// here derives one pair from the other, so each holds only what the JSON sent.
@SerializedName("minutes")
@Expose
private Long minutes;
@SerializedName("seconds")
@Expose
private Long seconds;
// Numeric counterpart of the flight_time string, stored as sent; the class never checks that the
// two agree.
@SerializedName("flight_time_epoch")
@Expose
private Long flightTimeEpoch;

public Long getId() {
	return id;
}

public void setId(Long id) {
	this.id = id;
}

public Long getAccountId() {
	return accountId;
}

public void setAccountId(Long accountId) {
	this.accountId = accountId;
}

public Long getUserId() {
	return userId;
}

public void setUserId(Long userId) {
	this.userId = userId;
}

public Long getDroneId() {
	return droneId;
}

public void setDroneId(Long droneId) {
	this.droneId = droneId;
}

public Long getBatteryId() {
	return batteryId;
}

public void setBatteryId(Long batteryId) {
	this.batteryId = batteryId;
}

public String getLat() {
	return lat;
}

public void setLat(String lat) {
	this.lat = lat;
}

public String getLong() {
	return _long;
}

public void setLong(String _long) {
	this._long = _long;
}

public String getFlightTime() {
	return flightTime;
}

public void setFlightTime(String flightTime) {
	this.flightTime = flightTime;
}

public Long getLocationId() {
	return locationId;
}

public void setLocationId(Long locationId) {
	this.locationId = locationId;
}

public String getStreetAddress() {
	return streetAddress;
}

public void setStreetAddress(String streetAddress) {
	this.streetAddress = streetAddress;
}

public Long getDurationInMinutes() {
	return durationInMinutes;
}

public void setDurationInMinutes(Long durationInMinutes) {
	this.durationInMinutes = durationInMinutes;
}

public Long getDurationInSeconds() {
	return durationInSeconds;
}

public void setDurationInSeconds(Long durationInSeconds) {
	this.durationInSeconds = durationInSeconds;
}

public Long getStartingVoltage() {
	return startingVoltage;
}

public void setStartingVoltage(Long startingVoltage) {
	this.startingVoltage = startingVoltage;
}

public Long getEndingVoltage() {
	return endingVoltage;
}

public void setEndingVoltage(Long endingVoltage) {
	this.endingVoltage = endingVoltage;
}

public Long getMahUsed() {
	return mahUsed;
}

public void setMahUsed(Long mahUsed) {
	this.mahUsed = mahUsed;
}

public String getNotes() {
	return notes;
}

public void setNotes(String notes) {
	this.notes = notes;
}

public Long getImported() {
	return imported;
}

public void setImported(Long imported) {
	this.imported = imported;
}

public Object getFilename() {
	return filename;
}

public void setFilename(Object filename) {
	this.filename = filename;
}

public Object getImportFile() {
	return importFile;
}

public void setImportFile(Object importFile) {
	this.importFile = importFile;
}

public String getAirmapFlightId() {
	return airmapFlightId;
}

public void setAirmapFlightId(String airmapFlightId) {
	this.airmapFlightId = airmapFlightId;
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

public Object getDeletedAt() {
	return deletedAt;
}

public void setDeletedAt(Object deletedAt) {
	this.deletedAt = deletedAt;
}

// Returns the stored list itself rather than a copy, so changes made through it are seen by this
// object.
public List<Long> getBatteryIds() {
	return batteryIds;
}

public void setBatteryIds(List<Long> batteryIds) {
	this.batteryIds = batteryIds;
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

public Long getMinutes() {
	return minutes;
}

public void setMinutes(Long minutes) {
	this.minutes = minutes;
}

public Long getSeconds() {
	return seconds;
}

public void setSeconds(Long seconds) {
	this.seconds = seconds;
}

public Long getFlightTimeEpoch() {
	return flightTimeEpoch;
}

public void setFlightTimeEpoch(Long flightTimeEpoch) {
	this.flightTimeEpoch = flightTimeEpoch;
}

}
