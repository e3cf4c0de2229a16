/*
 * Holds one flight record bound by Gson to JSON keys, following the same pattern as the other
 * models: private annotated fields filled by reflection, with getters and setters that pass
 * references through unchanged. Alongside raw ids it carries display names for the drone,
 * location, battery and pilot, a list of battery ids, and a nested FlightPivot read from the pivot
 * key that ties the flight to a mission. No field is computed from another here, so the durations,
 * minutes, seconds and both time fields stay exactly as the payload sends them.
 */
package io.sellavo.api.legacy.response.model.mission;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No constructor is declared, so Gson creates the object with the implicit no-argument one and
 * sets only the keys present in the JSON.
 */
public class Flight {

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
    /**
     * batteryId is Object while batteryIds is a List of Long. A numeric batteryId therefore
     * arrives as a Double such as 3.0, whereas entries in batteryIds are read as Long.
     */
    @SerializedName("battery_id")
    @Expose
    private Object batteryId;
    /**
     * Coordinates are kept as strings, so parsing loses no digits and nothing checks their range.
     * Callers must convert them before doing any arithmetic.
     */
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("long")
    @Expose
    private String _long;
    /**
     * flightTime is kept as text while flightTimeEpoch below is a Long. Nothing here keeps the two
     * in step.
     */
    @SerializedName("flight_time")
    @Expose
    private String flightTime;
    @SerializedName("location_id")
    @Expose
    private Long locationId;
    @SerializedName("street_address")
    @Expose
    private String streetAddress;
    /**
     * Both durations are separate values from the payload. Nothing here checks them against each
     * other or against minutes and seconds below.
     */
    @SerializedName("duration_in_minutes")
    @Expose
    private Long durationInMinutes;
    @SerializedName("duration_in_seconds")
    @Expose
    private Long durationInSeconds;
    /**
     * Voltages and mahUsed are Long, so a decimal reading such as 12.6 makes the whole parse fail
     * rather than being rounded.
     */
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
    /**
     * Numeric rather than Boolean, so a JSON true or false under imported makes Gson throw.
     */
    @SerializedName("imported")
    @Expose
    private Long imported;
    @SerializedName("filename")
    @Expose
    private String filename;
    @SerializedName("import_file")
    @Expose
    private String importFile;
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
    /**
     * The explicit null matches the default. Gson builds an ArrayList of Long from a JSON array
     * using the declared generic type and leaves null when the key is missing, so callers must
     * null-check before iterating.
     */
    @SerializedName("battery_ids")
    @Expose
    private List<Long> batteryIds = null;
    /**
     * Display names are stored as sent. They are not looked up from droneId, locationId or the
     * battery ids, so they can disagree if only one side is changed.
     */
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
    /**
     * Kept separately from durationInMinutes and durationInSeconds, with no arithmetic linking
     * them in this class.
     */
    @SerializedName("minutes")
    @Expose
    private Long minutes;
    @SerializedName("seconds")
    @Expose
    private Long seconds;
    /**
     * A Long, so a fractional or out-of-range epoch value makes Gson fail the parse.
     */
    @SerializedName("flight_time_epoch")
    @Expose
    private Long flightTimeEpoch;
    /**
     * Gson builds a FlightPivot from the nested object under pivot. If that key is absent or null,
     * this field stays null.
     */
    @SerializedName("pivot")
    @Expose
    private FlightPivot pivot;

    /**
     * 
     * @return
     *     The id
     */
    public Long getId() {
        // May be null when the payload lacks id, so check before unboxing.
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The accountId
     */
    public Long getAccountId() {
        return accountId;
    }

    /**
     * 
     * @param accountId
     *     The account_id
     */
    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    /**
     * 
     * @return
     *     The userId
     */
    public Long getUserId() {
        return userId;
    }

    /**
     * 
     * @param userId
     *     The user_id
     */
    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * 
     * @return
     *     The droneId
     */
    public Long getDroneId() {
        return droneId;
    }

    /**
     * 
     * @param droneId
     *     The drone_id
     */
    public void setDroneId(Long droneId) {
        this.droneId = droneId;
    }

    /**
     * 
     * @return
     *     The batteryId
     */
    public Object getBatteryId() {
        // Callers need an instanceof check, since the value may be null, a Double, a String or a
        // map, depending on the JSON.
        return batteryId;
    }

    /**
     * 
     * @param batteryId
     *     The battery_id
     */
    public void setBatteryId(Object batteryId) {
        this.batteryId = batteryId;
    }

    /**
     * 
     * @return
     *     The lat
     */
    public String getLat() {
        return lat;
    }

    /**
     * 
     * @param lat
     *     The lat
     */
    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * 
     * @return
     *     The _long
     */
    public String getLong() {
        // Returns the value read from the JSON key long, as an unparsed string.
        return _long;
    }

    /**
     * 
     * @param _long
     *     The long
     */
    public void setLong(String _long) {
        this._long = _long;
    }

    /**
     * 
     * @return
     *     The flightTime
     */
    public String getFlightTime() {
        return flightTime;
    }

    /**
     * 
     * @param flightTime
     *     The flight_time
     */
    public void setFlightTime(String flightTime) {
        this.flightTime = flightTime;
    }

    /**
     * 
     * @return
     *     The locationId
     */
    public Long getLocationId() {
        return locationId;
    }

    /**
     * 
     * @param locationId
     *     The location_id
     */
    public void setLocationId(Long locationId) {
        this.locationId = locationId;
    }

    /**
     * 
     * @return
     *     The streetAddress
     */
    public String getStreetAddress() {
        return streetAddress;
    }

    /**
     * 
     * @param streetAddress
     *     The street_address
     */
    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    /**
     * 
     * @return
     *     The durationInMinutes
     */
    public Long getDurationInMinutes() {
        return durationInMinutes;
    }

    /**
     * 
     * @param durationInMinutes
     *     The duration_in_minutes
     */
    public void setDurationInMinutes(Long durationInMinutes) {
        this.durationInMinutes = durationInMinutes;
    }

    /**
     * 
     * @return
     *     The durationInSeconds
     */
    public Long getDurationInSeconds() {
        return durationInSeconds;
    }

    /**
     * 
     * @param durationInSeconds
     *     The duration_in_seconds
     */
    public void setDurationInSeconds(Long durationInSeconds) {
        this.durationInSeconds = durationInSeconds;
    }

    /**
     * 
     * @return
     *     The startingVoltage
     */
    public Long getStartingVoltage() {
        return startingVoltage;
    }

    /**
     * 
     * @param startingVoltage
     *     The starting_voltage
     */
    public void setStartingVoltage(Long startingVoltage) {
        this.startingVoltage = startingVoltage;
    }

    /**
     * 
     * @return
     *     The endingVoltage
     */
    public Long getEndingVoltage() {
        return endingVoltage;
    }

    /**
     * 
     * @param endingVoltage
     *     The ending_voltage
     */
    public void setEndingVoltage(Long endingVoltage) {
        this.endingVoltage = endingVoltage;
    }

    /**
     * 
     * @return
     *     The mahUsed
     */
    public Long getMahUsed() {
        return mahUsed;
    }

    /**
     * 
     * @param mahUsed
     *     The mah_used
     */
    public void setMahUsed(Long mahUsed) {
        this.mahUsed = mahUsed;
    }

    /**
     * 
     * @return
     *     The notes
     */
    public String getNotes() {
        return notes;
    }

    /**
     * 
     * @param notes
     *     The notes
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * 
     * @return
     *     The imported
     */
    public Long getImported() {
        return imported;
    }

    /**
     * 
     * @param imported
     *     The imported
     */
    public void setImported(Long imported) {
        this.imported = imported;
    }

    /**
     * 
     * @return
     *     The filename
     */
    public String getFilename() {
        return filename;
    }

    /**
     * 
     * @param filename
     *     The filename
     */
    public void setFilename(String filename) {
        this.filename = filename;
    }

    /**
     * 
     * @return
     *     The importFile
     */
    public String getImportFile() {
        return importFile;
    }

    /**
     * 
     * @param importFile
     *     The import_file
     */
    public void setImportFile(String importFile) {
        this.importFile = importFile;
    }

    /**
     * 
     * @return
     *     The airmapFlightId
     */
    public String getAirmapFlightId() {
        return airmapFlightId;
    }

    /**
     * 
     * @param airmapFlightId
     *     The airmap_flight_id
     */
    public void setAirmapFlightId(String airmapFlightId) {
        this.airmapFlightId = airmapFlightId;
    }

    /**
     * 
     * @return
     *     The createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * 
     * @param createdAt
     *     The created_at
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * 
     * @return
     *     The updatedAt
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * 
     * @param updatedAt
     *     The updated_at
     */
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * 
     * @return
     *     The deletedAt
     */
    public Object getDeletedAt() {
        return deletedAt;
    }

    /**
     * 
     * @param deletedAt
     *     The deleted_at
     */
    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    /**
     * 
     * @return
     *     The batteryIds
     */
    public List<Long> getBatteryIds() {
        // Returns the list itself, not a copy, so any change made through it shows in this Flight.
        return batteryIds;
    }

    /**
     * 
     * @param batteryIds
     *     The battery_ids
     */
    public void setBatteryIds(List<Long> batteryIds) {
        // Keeps the caller's list reference, so later changes to that list are seen here too.
        this.batteryIds = batteryIds;
    }

    /**
     * 
     * @return
     *     The droneFriendlyName
     */
    public String getDroneFriendlyName() {
        return droneFriendlyName;
    }

    /**
     * 
     * @param droneFriendlyName
     *     The drone_friendly_name
     */
    public void setDroneFriendlyName(String droneFriendlyName) {
        this.droneFriendlyName = droneFriendlyName;
    }

    /**
     * 
     * @return
     *     The locationFriendlyName
     */
    public String getLocationFriendlyName() {
        return locationFriendlyName;
    }

    /**
     * 
     * @param locationFriendlyName
     *     The location_friendly_name
     */
    public void setLocationFriendlyName(String locationFriendlyName) {
        this.locationFriendlyName = locationFriendlyName;
    }

    /**
     * 
     * @return
     *     The batteryFriendlyName
     */
    public String getBatteryFriendlyName() {
        return batteryFriendlyName;
    }

    /**
     * 
     * @param batteryFriendlyName
     *     The battery_friendly_name
     */
    public void setBatteryFriendlyName(String batteryFriendlyName) {
        this.batteryFriendlyName = batteryFriendlyName;
    }

    /**
     * 
     * @return
     *     The pilotFriendlyName
     */
    public String getPilotFriendlyName() {
        return pilotFriendlyName;
    }

    /**
     * 
     * @param pilotFriendlyName
     *     The pilot_friendly_name
     */
    public void setPilotFriendlyName(String pilotFriendlyName) {
        this.pilotFriendlyName = pilotFriendlyName;
    }

    /**
     * 
     * @return
     *     The minutes
     */
    public Long getMinutes() {
        return minutes;
    }

    /**
     * 
     * @param minutes
     *     The minutes
     */
    public void setMinutes(Long minutes) {
        this.minutes = minutes;
    }

    /**
     * 
     * @return
     *     The seconds
     */
    public Long getSeconds() {
        return seconds;
    }

    /**
     * 
     * @param seconds
     *     The seconds
     */
    public void setSeconds(Long seconds) {
        this.seconds = seconds;
    }

    /**
     * 
     * @return
     *     The flightTimeEpoch
     */
    public Long getFlightTimeEpoch() {
        return flightTimeEpoch;
    }

    /**
     * 
     * @param flightTimeEpoch
     *     The flight_time_epoch
     */
    public void setFlightTimeEpoch(Long flightTimeEpoch) {
        this.flightTimeEpoch = flightTimeEpoch;
    }

    /**
     * 
     * @return
     *     The pivot
     */
    public FlightPivot getPivot() {
        // May be null, so check it before calling getMissionId or getFlightId on the result.
        return pivot;
    }

    /**
     * 
     * @param pivot
     *     The pivot
     */
    public void setPivot(FlightPivot pivot) {
        // Stores the reference as given; the pivot's flightId is not compared with this flight's
        // id.
        this.pivot = pivot;
    }

}
