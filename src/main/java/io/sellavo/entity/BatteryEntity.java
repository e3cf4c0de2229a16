/*
 * Mutable battery record carrying identity, specs, usage counts and sync state through plain
 * getters and setters. Equality and hashing follow only batteryId, while the natural order sorts
 * by createdAt, parsed from text on every comparison, so sorting and set membership use different
 * keys.
 */
package io.sellavo.entity;

import io.sellavo.data.legacy.SyncType;
import io.sellavo.entity.util.Synchronizable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

public class BatteryEntity implements Comparable<BatteryEntity>, Synchronizable {

    /**
     * Sole key for equals and hashCode; it must be set before either is called, or this side
     * throws NullPointerException.
     */
    private Integer batteryId;

    private String batteryIdentifier;

    private String manufacturer;

    private String model;

    private Integer cycles;

    private Integer capacity;

    /**
     * Kept as text and never parsed here.
     */
    private String lastFlight;

    /**
     * Sync state; carried and printed, but not read by equals or compareTo.
     */
    private SyncType syncType;

    /**
     * Creation time as text in yyyy-MM-dd kk:mm:ss form, the only field compareTo reads.
     */
    private String createdAt;

    private boolean isSelectedForLogging;

    private Integer weight;

    private Integer crating;

    private String connector;

    private String batterySerialNumber;

    public String getBatterySerialNumber() {
        return batterySerialNumber;
    }

    public void setBatterySerialNumber(String batterySerialNumber) {
        this.batterySerialNumber = batterySerialNumber;
    }

    public Integer getCrating() {
        return crating;
    }

    public void setCrating(Integer crating) {
        this.crating = crating;
    }

    public String getConnector() {
        return connector;
    }

    public void setConnector(String connector) {
        this.connector = connector;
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

    public Integer getBatteryId() {
        return batteryId;
    }

    public void setBatteryId(Integer batteryId) {
        this.batteryId = batteryId;
    }

    public String getBatteryIdentifier() {
        return batteryIdentifier;
    }

    public void setBatteryIdentifier(String batteryIdentifier) {
        this.batteryIdentifier = batteryIdentifier;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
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

    public Integer getCycles() {
        return cycles;
    }

    public void setCycles(Integer cycles) {
        this.cycles = cycles;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public String getLastFlight() {
        return lastFlight;
    }

    public void setLastFlight(String lastFlight) {
        this.lastFlight = lastFlight;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BatteryEntity that = (BatteryEntity) o;

        // Two batteries with the same id are equal even when every other field differs; a null id
        // on the other side just gives false.
        return this.batteryId.equals(that.batteryId);
    }

    @Override
    public int hashCode() {
        return batteryId.hashCode();
    }

    @Override
    public String toString() {
        return "BatteryEntity{" +
                "batteryId=" + batteryId +
                ", batteryIdentifier='" + batteryIdentifier + '\'' +
                ", manufacturer='" + manufacturer + '\'' +
                ", model='" + model + '\'' +
                ", cycles=" + cycles +
                ", capacity=" + capacity +
                ", lastFlight='" + lastFlight + '\'' +
                ", syncType=" + syncType +
                ", createdAt='" + createdAt + '\'' +
                ", isSelectedForLogging=" + isSelectedForLogging +
                ", weight=" + weight +
                ", crating=" + crating +
                ", connector='" + connector + '\'' +
                ", batterySerialNumber='" + batterySerialNumber + '\'' +
                '}';
    }

    @Override
    public int compareTo(BatteryEntity other) {
        // A new formatter per call, since SimpleDateFormat keeps parse state and is not
        // thread-safe; kk reads hours 1 to 24.
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
        // If either side lacks createdAt the pair compares as equal, even when both differ from a
        // third, dated battery.
        if (createdAt == null || other.getCreatedAt() == null) {
            return 0;
        }
        try {
            Date thisCreationDate = simpleDateFormat.parse(createdAt);
            Date thatCreationDate = simpleDateFormat.parse(other.getCreatedAt());
            // Ascending order: a battery created one day before other gives a negative result and
            // sorts first.
            return thisCreationDate.compareTo(thatCreationDate);
        }
        catch (ParseException e) {
            // Unparseable text is logged and the pair treated as equal, so bad text does not abort
            // a sort.
            Timber.e(e);
            return 0;
        }
    }
}
