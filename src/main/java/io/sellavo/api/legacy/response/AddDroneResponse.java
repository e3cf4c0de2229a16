/*
 * Gson model of a drone record returned after a drone is added, with each field tagged @Expose and
 * mapped to its JSON key by @SerializedName. The class only carries data: accessors read and write
 * fields with no checks or conversion, so flags, counts and timestamps keep their raw JSON form.
 * Any missing key leaves its field null. Flight totals arrive already computed in the response;
 * nothing here derives one from another.
 */
package io.sellavo.api.legacy.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 *
 * Add New Drone response (received data)
 *
 */

public class AddDroneResponse {

    /**
     * All numeric and flag fields are boxed, so absent keys give null, and unboxing them throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    /**
     * Held as an Integer rather than a Boolean; a JSON true or false here would make Gson reject
     * the response.
     */
    @Expose
    @SerializedName("is_template")
    private Integer isTemplate;

    @Expose
    @SerializedName("account_id")
    private Integer accountId;

    @Expose
    @SerializedName("user_id")
    private Integer userId;

    @Expose
    @SerializedName("identifier")
    private String identifier;

    /**
     * Object lets Gson build whatever the JSON holds: null, a String, a Double for numbers, or a
     * map for an object.
     */
    @Expose
    @SerializedName("custom_model")
    private Object customModel;

    /**
     * type and aircraft_type are read from two distinct keys into separate strings.
     */
    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("aircraft_type")
    private String aircraftType;

    /**
     * The rotor count is stored as sent, with no range check.
     */
    @Expose
    @SerializedName("number_of_rotors")
    private Integer numberOfRotors;

    @Expose
    @SerializedName("manufacturer")
    private String manufacturer;

    @Expose
    @SerializedName("model")
    private String model;

    /**
     * The key internal_serial_number maps to serialNumber here, while the battery model keeps it
     * in serial_number.
     */
    @Expose
    @SerializedName("internal_serial_number")
    private String serialNumber;

    /**
     * The registration identifier stays a plain string with no format check.
     */
    @Expose
    @SerializedName("faa_drone_id")
    private String faaDroneId;

    @Expose
    @SerializedName("commercial_status")
    private String commercialStatus;

    @Expose
    @SerializedName("commercial_registration_status")
    private String commercialRegistrationStatus;

    @Expose
    @SerializedName("propellers")
    private String propellers;

    /**
     * Whole grams only: a fractional JSON number here fails the parse, because Gson's Integer
     * reader rejects it.
     */
    @Expose
    @SerializedName("weight_in_grams")
    private Integer weightInGrams;

    @Expose
    @SerializedName("control_unit")
    private Integer controlUnit;

    /**
     * Default and current speed controller values arrive as two independent strings; nothing ties
     * them together.
     */
    @Expose
    @SerializedName("default_speed_controllers")
    private String defaultSpeedControllers;

    @Expose
    @SerializedName("speed_controllers")
    private String speedControllers;

    /**
     * The only Boolean field; a number in its place fails the parse, and an absent key leaves
     * null.
     */
    @Expose
    @SerializedName("airworthy")
    private Boolean airworthy;

    /**
     * Stored as an Integer, so a JSON boolean here would fail the parse.
     */
    @Expose
    @SerializedName("retired")
    private Integer retired;

    /**
     * maintenance_id is kept as a bare number; nothing here resolves it to another record.
     */
    @Expose
    @SerializedName("maintenance_id")
    private Integer maintenanceId;

    /**
     * Timestamps are kept as the strings sent; no parsing happens in this class.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    @Expose
    @SerializedName("deleted_at")
    private Object deletedAt;

    /**
     * total_flight_time and total_flight_hours are separate keys, one an Integer and one a Double;
     * this class never converts between them.
     */
    @Expose
    @SerializedName("total_flight_time")
    private Integer totalFlightTime;


    @Expose
    @SerializedName("total_flight_hours")
    private Double totalFlightHours;

    /**
     * The flight count and last flight date come straight from the response, with the date an
     * unparsed string.
     */
    @Expose
    @SerializedName("total_flights")
    private Integer totalFlights;

    @Expose
    @SerializedName("last_flight")
    private String lastFlight;


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIsTemplate() {
        return isTemplate;
    }

    public void setIsTemplate(Integer isTemplate) {
        this.isTemplate = isTemplate;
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

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public Object getCustomModel() {
        return customModel;
    }

    public void setCustomModel(Object customModel) {
        this.customModel = customModel;
    }

    public String getAircraftType() {
        return aircraftType;
    }

    public void setAircraftType(String aircraftType) {
        this.aircraftType = aircraftType;
    }

    public Integer getNumberOfRotors() {
        return numberOfRotors;
    }

    public void setNumberOfRotors(Integer numberOfRotors) {
        this.numberOfRotors = numberOfRotors;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * The getter and setter follow the field name serialNumber, not the JSON key.
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getFaaDroneId() {
        return faaDroneId;
    }

    public void setFaaDroneId(String faaDroneId) {
        this.faaDroneId = faaDroneId;
    }

    public String getCommercialStatus() {
        return commercialStatus;
    }

    public void setCommercialStatus(String commercialStatus) {
        this.commercialStatus = commercialStatus;
    }

    public String getCommercialRegistrationStatus() {
        return commercialRegistrationStatus;
    }

    public void setCommercialRegistrationStatus(String commercialRegistrationStatus) {
        this.commercialRegistrationStatus = commercialRegistrationStatus;
    }

    public String getPropellers() {
        return propellers;
    }

    public void setPropellers(String propellers) {
        this.propellers = propellers;
    }

    public Integer getWeightInGrams() {
        return weightInGrams;
    }

    public void setWeightInGrams(Integer weightInGrams) {
        this.weightInGrams = weightInGrams;
    }

    public Integer getControlUnit() {
        return controlUnit;
    }

    public void setControlUnit(Integer controlUnit) {
        this.controlUnit = controlUnit;
    }

    public String getDefaultSpeedControllers() {
        return defaultSpeedControllers;
    }

    public void setDefaultSpeedControllers(String defaultSpeedControllers) {
        this.defaultSpeedControllers = defaultSpeedControllers;
    }

    public String getSpeedControllers() {
        return speedControllers;
    }

    public void setSpeedControllers(String speedControllers) {
        this.speedControllers = speedControllers;
    }

    /**
     * Returns the boxed value, so assigning it to a boolean throws NullPointerException when the
     * key was absent.
     */
    public Boolean getAirworthy() {
        return airworthy;
    }

    public void setAirworthy(Boolean airworthy) {
        this.airworthy = airworthy;
    }

    public Integer getRetired() {
        return retired;
    }

    public void setRetired(Integer retired) {
        this.retired = retired;
    }

    public Integer getMaintenanceId() {
        return maintenanceId;
    }

    public void setMaintenanceId(Integer maintenanceId) {
        this.maintenanceId = maintenanceId;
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

    public Integer getTotalFlightTime() {
        return totalFlightTime;
    }

    public void setTotalFlightTime(Integer totalFlightTime) {
        this.totalFlightTime = totalFlightTime;
    }

    public Integer getTotalFlights() {
        return totalFlights;
    }

    public void setTotalFlights(Integer totalFlights) {
        this.totalFlights = totalFlights;
    }

    public String getLastFlight() {
        return lastFlight;
    }

    public void setLastFlight(String lastFlight) {
        this.lastFlight = lastFlight;
    }

    /**
     * The accessors for type and totalFlightHours sit apart from the others but work the same way.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Double getTotalFlightHours() {
        return totalFlightHours;
    }

    public void setTotalFlightHours(Double totalFlightHours) {
        this.totalFlightHours = totalFlightHours;
    }
}
