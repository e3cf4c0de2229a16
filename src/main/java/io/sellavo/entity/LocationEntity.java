/*
 * Holds one saved location: its name, coordinates as strings, notes, street address, last flight
 * there, sync state, selection flag and a distance value. The coordinate and distance getters
 * return defaults for unset values, while toString prints the raw fields. Equality and hashing use
 * locationId alone, and the natural order parses createdAt and sorts oldest first.
 */
package io.sellavo.entity;

import io.sellavo.data.legacy.SyncType;
import io.sellavo.entity.util.Synchronizable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

public class LocationEntity implements Comparable<LocationEntity>, Synchronizable {

    /**
     * equals and hashCode dereference this field, so it must be set before an instance is compared
     * or hashed; a null id throws NullPointerException.
     */
    private Integer locationId;
    private String friendlyName;
    private String latitude;
    private String longitude;
    private String notes;
    private String lastFlightHere;
    private String streetAddress;
    private SyncType syncType;
    /**
     * Primitive, so a new instance starts as false.
     */
    private boolean isSelectedForLogging;
    private String createdAt;
    private Integer distanceTo;

    public boolean isSelectedForLogging() {
        return isSelectedForLogging;
    }

    public void setSelectedForLogging(boolean selectedForLogging) {
        isSelectedForLogging = selectedForLogging;
    }

    public LocationEntity() {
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

    public String getFriendlyName() {
        return friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getLatitude() {
        // An unset latitude reads as the string 0.0, so passing the result to Double.parseDouble
        // yields 0.0 rather than an exception. The field itself stays null, and toString prints
        // null.
        if (latitude == null) return "0.0";

        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        // Same default as latitude: an unset longitude reads as 0.0.
        if (longitude == null) return "0.0";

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

    public String getLastFlightHere() {
        return lastFlightHere;
    }

    public void setLastFlightHere(String lastFlightHere) {
        this.lastFlightHere = lastFlightHere;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public Integer getDistanceTo() {
        // A null distance is returned as 0, so callers can unbox the result without a null check.
        if(distanceTo != null) {
            return distanceTo;
        }
        return 0;
    }

    public void setDistanceTo(Integer distanceTo) {
        this.distanceTo = distanceTo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocationEntity that = (LocationEntity) o;

        // Only the id counts. Two locations with the same locationId but different names or
        // coordinates are equal.
        return locationId.equals(that.locationId);

    }

    @Override
    public int compareTo(LocationEntity o) {
        // A new formatter is built on each call, with kk as the hour field numbered 1 to 24, and
        // parsing in the device's default zone.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
        // A missing createdAt on either side makes the pair compare as equal (0).
        if (createdAt == null || o.getCreatedAt() == null) {
            return 0;
        }
        try {
            Date myLocation = format.parse(createdAt);
            Date otherLocation = format.parse(o.getCreatedAt());
            // Ascending: an earlier createdAt sorts first.
            return myLocation.compareTo(otherLocation);
        } catch (ParseException e) {
            // Unparseable text is logged, and the pair falls through to be treated as equal.
            Timber.e(e);
        }
        return 0;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field equals compares.
        return locationId.hashCode();
    }


    @Override
    public String toString() {
        // Leaves out distanceTo and prints the raw latitude and longitude fields, so unset values
        // show as null here, not 0.0.
        return "LocationEntity{" +
                "locationId=" + locationId +
                ", friendlyName='" + friendlyName + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", notes='" + notes + '\'' +
                ", lastFlightHere='" + lastFlightHere + '\'' +
                ", streetAddress='" + streetAddress + '\'' +
                ", syncType=" + syncType +
                ", isSelectedForLogging=" + isSelectedForLogging +
                ", createdAt='" + createdAt + '\'' +
                '}';
    }
}
