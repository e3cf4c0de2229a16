/*
 * Maps one drone record from the legacy API. Gson fills the private fields from their
 * @SerializedName keys, and the accessors expose them one for one. Fields and methods are
 * interleaved, which has no effect because Gson binds by name. equals treats two drones as the
 * same when their internal serial numbers match, so List.contains or indexOf on drones match by
 * serial number alone. toString dumps every field for logging.
 */
package io.sellavo.api.legacy.response.model;

import com.google.gson.annotations.SerializedName;

public class Drone{

    /**
     * Because this no-argument constructor exists, Gson calls it when creating a Drone, so every
     * field starts at null until the JSON or a setter fills it.
     */
    public Drone() {
    }

    /**
     * The JSON "id" goes into droneId, which keeps it apart from the identifier string bound
     * further down.
     */
    @SerializedName("id")
    private Integer droneId;

    /**
     * totalFlightHours comes from "total_flight_hours" as a Double, while totalFlightTime comes
     * from "total_flight_time" as an Integer. The two keys are separate, and neither is derived
     * from the other here.
     */
    public Double getTotalFlightHours() {
        return totalFlightHours;
    }

    public void setTotalFlightHours(Double totalFlightHours) {
        this.totalFlightHours = totalFlightHours;
    }

    @SerializedName("total_flight_hours")
    private Double totalFlightHours;

    /**
     * "type" is kept as a raw string, separate from the "aircraft_type" value below.
     */
    @SerializedName("type")
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getDroneId() {
        return droneId;
    }

    public void setDroneId(Integer droneId) {
        this.droneId = droneId;
    }

    public Integer getIsTemplate() {
        return isTemplate;
    }

    public void setIsTemplate(Integer isTemplate) {
        this.isTemplate = isTemplate;
    }


    /**
     * This key, like control_unit, airworthy and retired, arrives as an Integer and is passed
     * through with no conversion to boolean and no range check.
     */
    @SerializedName("is_template")
    private Integer isTemplate;

    @SerializedName("account_id")
    private Integer accountId;

    @SerializedName("user_id")
    private Integer userId;

    @SerializedName("identifier")
    private String droneIdentifier;

    @SerializedName("aircraft_type")
    private String aircraftType;

    @SerializedName("number_of_rotors")
    private Integer numberOfRotors;

    @SerializedName("manufacturer")
    private String manufacturer;

    @SerializedName("model")
    private String model;

    /**
     * The serial number is the only input to equals, so two records with the same serial compare
     * equal even when every other field differs.
     */
    @SerializedName("internal_serial_number")
    private String serialNumber;

    @SerializedName("faa_drone_id")
    private String faaDroneId;

    @SerializedName("commercial_status")
    private String commercialStatus;

    @SerializedName("commercial_registration_status")
    private String commercialRegistrationStatus;

    @SerializedName("propellers")
    private String propellers;

    @SerializedName("weight_in_grams")
    private Integer weightInGrams;

    @SerializedName("control_unit")
    private Integer controlUnit;

    /**
     * The default and current speed controller values come from two separate string keys, each
     * stored as received without parsing.
     */
    @SerializedName("default_speed_controllers")
    private String defaultSpeedControllers;

    @SerializedName("speed_controllers")
    private String speedControllers;

    @SerializedName("airworthy")
    private Integer airworthy;

    @SerializedName("retired")
    private Integer retired;

    @SerializedName("maintenance_id")
    private Integer maintenanceId;

    /**
     * Timestamps stay as raw strings exactly as the API sends them; nothing here parses or
     * compares them.
     */
    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("deleted_at")
    private String deletedAt;

    @SerializedName("total_flight_time")
    private Integer totalFlightTime;

    /**
     * An Integer count passed through unchanged; nothing here ties it to the flight time or flight
     * hours fields.
     */
    @SerializedName("total_flights")
    private Integer totalFlights;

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

    public String getDroneIdentifier() {
        return droneIdentifier;
    }

    public void setDroneIdentifier(String droneIdentifier) {
        this.droneIdentifier = droneIdentifier;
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

    public Integer getAirworthy() {
        return airworthy;
    }

    public void setAirworthy(Integer airworthy) {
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

    public String getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(String deletedAt) {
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

    /**
     * Lists every field, with string values in single quotes and nulls printed as null.
     */
    @Override
    public String toString() {
        return "Drone{" +
            "droneId=" + droneId +
                ", totalFlightHours=" + totalFlightHours +
                ", type='" + type + '\'' +
                ", isTemplate=" + isTemplate +
                ", accountId=" + accountId +
                ", userId=" + userId +
                ", droneIdentifier='" + droneIdentifier + '\'' +
                ", aircraftType='" + aircraftType + '\'' +
                ", numberOfRotors=" + numberOfRotors +
                ", manufacturer='" + manufacturer + '\'' +
                ", model='" + model + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", faaDroneId='" + faaDroneId + '\'' +
                ", commercialStatus='" + commercialStatus + '\'' +
                ", commercialRegistrationStatus='" + commercialRegistrationStatus + '\'' +
                ", propellers='" + propellers + '\'' +
                ", weightInGrams=" + weightInGrams +
                ", controlUnit=" + controlUnit +
                ", defaultSpeedControllers='" + defaultSpeedControllers + '\'' +
                ", speedControllers='" + speedControllers + '\'' +
                ", airworthy=" + airworthy +
                ", retired=" + retired +
                ", maintenanceId=" + maintenanceId +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", deletedAt='" + deletedAt + '\'' +
                ", totalFlightTime=" + totalFlightTime +
                ", totalFlights=" + totalFlights +
                ", lastFlight='" + lastFlight + '\'' +
                '}';
    }

    public String getLastFlight() {
        return lastFlight;
    }

    public void setLastFlight(String lastFlight) {
        this.lastFlight = lastFlight;
    }

    /**
     * Matches on serial number alone: the argument must be a Drone, and the result of comparing
     * its serialNumber decides equality.
     */
    @Override
    public boolean equals(Object obj) {

        // A null or non-Drone argument takes the else branch and returns false.
        if (obj != null && obj instanceof Drone){
            // equals is called on the argument's serial, so a null serial there throws
            // NullPointerException. A null serial on this object alone just gives false: A1
            // against A1 is true, and a null serial here against A1 is false.
            return ((Drone) obj).serialNumber.equals(this.serialNumber);
        }else{
            return false;
        }
    }

    /**
     * Bound to the snake-case "last_flight" key and declared after the methods; Gson finds it by
     * name regardless of position.
     */
    @SerializedName("last_flight")
    private String lastFlight;
}
