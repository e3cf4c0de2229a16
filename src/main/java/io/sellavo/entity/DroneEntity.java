/*
 * Holds one drone's record as a mutable bean: descriptive fields, running totals, a sync state and
 * a flag for selection when logging. Equality and hashing rest only on droneId, so collections
 * treat two instances with the same id as one drone, whatever their other fields hold. Natural
 * ordering ignores the id: it parses createdAt and sorts oldest first. Because the class is
 * Serializable, every field type it holds, DroneType and SyncType included, must also be
 * serializable for an instance to be written out.
 */
package io.sellavo.entity;

import io.sellavo.commons.type.DroneType;
import io.sellavo.data.legacy.SyncType;
import io.sellavo.entity.util.Synchronizable;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

public class DroneEntity implements Comparable<DroneEntity>, Synchronizable, Serializable {

    /**
     * equals and hashCode both dereference this field. It must be set before an instance is
     * compared, hashed or put into a hash-based collection, because a null id throws
     * NullPointerException there.
     */
    private Integer droneId;
    private String identifier;
    private String manufacturer;
    private String model;
    private Integer totalFlights;
    private Integer totalFlightTime;
    private String lastFlight;
    private DroneType craftType;
    private Integer airworthy;
    private String commercialStatus;
    private String faaDroneId;
    private Integer weightInGrams;
    private String serialNumber;
    private String propellers;
    /**
     * Takes no part in equals, hashCode or compareTo, so changing it never changes a drone's
     * identity or sort position.
     */
    private SyncType syncType;
    private String createdAt;
    /**
     * Primitive, so a new instance starts as false rather than null.
     */
    private boolean isSelectedForLogging;

    public DroneEntity() {
    }

    public String getPropellers() {
        return propellers;
    }

    public void setPropellers(String propellers) {
        this.propellers = propellers;
    }

    public boolean isSelectedForLogging() {
        return isSelectedForLogging;
    }

    public void setSelectedForLogging(boolean selectedForLogging) {
        isSelectedForLogging = selectedForLogging;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public SyncType getSyncType() {
        return syncType;
    }

    public void setSyncType(SyncType syncType) {
        this.syncType = syncType;
    }

    public Integer getDroneId() {
        return droneId;
    }

    public void setDroneId(Integer droneId) {
        this.droneId = droneId;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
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

    public Integer getTotalFlights() {
        return totalFlights;
    }

    public void setTotalFlights(Integer totalFlights) {
        this.totalFlights = totalFlights;
    }

    public Integer getTotalFlightTime() {
        return totalFlightTime;
    }

    public void setTotalFlightTime(Integer totalFlightTime) {
        this.totalFlightTime = totalFlightTime;
    }

    public String getLastFlight() {
        return lastFlight;
    }

    public void setLastFlight(String lastFlight) {
        this.lastFlight = lastFlight;
    }

    public Integer getAirworthy() {
        return airworthy;
    }

    public void setAirworthy(Integer airworthy) {
        this.airworthy = airworthy;
    }

    public String getCommercialStatus() {
        return commercialStatus;
    }

    public void setCommercialStatus(String commercialStatus) {
        this.commercialStatus = commercialStatus;
    }

    public String getFaaDroneId() {
        return faaDroneId;
    }

    public void setFaaDroneId(String faaDroneId) {
        this.faaDroneId = faaDroneId;
    }

    public Integer getWeightInGrams() {
        return weightInGrams;
    }

    public void setWeightInGrams(Integer weightInGrams) {
        this.weightInGrams = weightInGrams;
    }

    public DroneType getCraftType() {
        return craftType;
    }

    public void setCraftType(DroneType craftType) {
        this.craftType = craftType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain DroneEntity, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        DroneEntity that = (DroneEntity) o;

        // Only the id counts. Two records with the same droneId but a different model or totals
        // are equal.
        return droneId.equals(that.droneId);

    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field equals compares, so equal drones land in the same bucket.
        return droneId.hashCode();
    }

    @Override
    public int compareTo(DroneEntity o) {
        // A new formatter is built on each call, so no formatter state is shared between
        // comparisons; SimpleDateFormat instances are not thread-safe. In the pattern, kk is the
        // hour field numbered 1 to 24, and parsing uses the device's default zone.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
        // If either side has no createdAt, the pair counts as equal (0) rather than throwing.
        if (createdAt == null || o.getCreatedAt() == null) {
            return 0;
        }
        try {
            Date myDrone = format.parse(createdAt);
            Date otherDrone = format.parse(o.getCreatedAt());
            // Ascending order: an earlier createdAt gives a negative result, so a sorted list
            // starts with the oldest drone.
            return myDrone.compareTo(otherDrone);
        } catch (ParseException e) {
            // Text that does not match the pattern is logged, and the pair is again treated as
            // equal, the same as a missing value.
            Timber.e(e);
        }
        return 0;
    }

    @Override
    public String toString() {
        // Lists every field except serialNumber; unset fields print as the text null.
        return "DroneEntity{" +
                "droneId=" + droneId +
                ", identifier='" + identifier + '\'' +
                ", manufacturer='" + manufacturer + '\'' +
                ", model='" + model + '\'' +
                ", totalFlights=" + totalFlights +
                ", totalFlightTime=" + totalFlightTime +
                ", lastFlight='" + lastFlight + '\'' +
                ", craftType=" + craftType +
                ", airworthy=" + airworthy +
                ", commercialStatus='" + commercialStatus + '\'' +
                ", faaDroneId='" + faaDroneId + '\'' +
                ", weightInGrams=" + weightInGrams +
                ", syncType=" + syncType +
                ", createdAt='" + createdAt + '\'' +
                ", isSelectedForLogging=" + isSelectedForLogging +
                ", propellers='" + propellers + '\'' +
                '}';
    }
}
