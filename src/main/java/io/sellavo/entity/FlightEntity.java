/*
 * Holds one logged flight: the drone, batteries and location it used, by id and display name, plus
 * its duration, coordinates as strings, notes, sync state, attached conditions and a kp index
 * value. The flight time is stored as epoch milliseconds in flightTimeV2. setFlightTime parses
 * text into that field, and getPrettyFlightTime turns it back into UTC text, falling back to the
 * older string flightTime when no epoch value exists. compareTo reads both flights through
 * getPrettyFlightTime and sorts newest first, while equals and hashCode use flightId alone.
 */
package io.sellavo.entity;

import com.google.gson.annotations.SerializedName;

import io.sellavo.data.legacy.SyncType;
import io.sellavo.entity.util.Synchronizable;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import timber.log.Timber;

public class FlightEntity implements Comparable<FlightEntity>, Synchronizable, Serializable {

    private Integer flightId;
    /**
     * Gson reads and writes this field under the JSON key flight_time_v2, so renaming the Java
     * field leaves the wire name unchanged.
     */
    @SerializedName("flight_time_v2")
    private Long flightTimeV2;
    /**
     * Older text form of the time. Only getPrettyFlightTime reads it, and only when flightTimeV2
     * is null; no setter in this class writes it.
     */
    private String flightTime;
    private String pilotFriendlyName;
    private Integer droneId;
    private String droneFriendlyName;
    private List<Integer> batteryIds;
    private Integer batteryId;
    private String batteryFriendlyName;
    private Integer durationInMinutes;
    private Integer durationInSeconds;
    private Integer locationId;
    private String locationFriendlyName;
    private String latitude;
    private String longitude;
    private String notes;
    private SyncType syncType;
    private String createdAt;
    private FlightConditionEntity flightCondition;
    private boolean appendWeather;
    private boolean appendAirspace;
    private String airmapFlightId;
    /**
     * Primitive float, so an unset value reads as 0.0 rather than null.
     */
    private float kpIndex;

    public FlightConditionEntity getFlightCondition() {
        return flightCondition;
    }

    public void setFlightCondition(FlightConditionEntity flightCondition) {
        this.flightCondition = flightCondition;
    }

    public boolean isAppendWeather() {
        return appendWeather;
    }

    public void setAppendWeather(boolean appendWeather) {
        this.appendWeather = appendWeather;
    }

    public boolean isAppendAirspace() {
        return appendAirspace;
    }

    public void setAppendAirspace(boolean appendAirspace) {
        this.appendAirspace = appendAirspace;
    }

    public FlightEntity() {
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

    public Integer getDurationInSeconds() {
        return durationInSeconds;
    }

    public void setDurationInSeconds(Integer durationInSeconds) {
        this.durationInSeconds = durationInSeconds;
    }

    public Integer getFlightId() {
        return flightId;
    }

    public void setFlightId(Integer flightId) {
        this.flightId = flightId;
    }

    /**
     * Epoch time in milliseconds.
     */
    public Long getFlightTime() {
        // Returns the epoch field, not the string flightTime, and can be null when no time has
        // been set or parsed.
        return flightTimeV2;
    }

    public String getPrettyFlightTime() {
        // Formats in UTC, so the same epoch value yields the same text on every device, whatever
        // the device's zone.
        SimpleDateFormat systemTimezoneFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        systemTimezoneFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        // With no epoch value, the legacy string is returned exactly as stored, in whatever layout
        // it has, and may itself be null.
        return flightTimeV2 == null ? flightTime :
                systemTimezoneFormat.format(new Date(flightTimeV2));
    }

    /**
     * Set the epoch time in milliseconds, shifted by the system's timezone offset when the input is local time.
     *
     * @param flightTimeV2 time formatted as yyyy-MM-dd HH:mm:ss
     */
    public void setFlightTime(String flightTimeV2, boolean isLocalTimeZone) {
        try {
            // The pattern uses HH, hours 0 to 23, and is used for both the local and the UTC
            // branch.
            final SimpleDateFormat flightTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            if (isLocalTimeZone) {
                // Parsing under the default zone means the parsed Date is already the instant of
                // that wall-clock time on this device.
                flightTimeFormat.setTimeZone(TimeZone.getDefault());
                final Date date = flightTimeFormat.parse(flightTimeV2);

                //Convert the local timezone to UTC for the server
                final int TIME_FLIP = 2;
                // getTimezoneOffset returns minutes, and TIME_FLIP * 30 * 1000 is 60000, the
                // number of milliseconds in a minute. On a device whose offset reads 300 (five
                // hours behind UTC), 300 * 60000 = 18,000,000 ms is subtracted from the parsed
                // instant before it is stored.
                final long dateInUtc = date.getTime() - (date.getTimezoneOffset() * TIME_FLIP * 30 * 1000);
                this.flightTimeV2 = dateInUtc;
                System.out.println(date);

            } else {
                // Input marked as non-local is read as UTC and stored with no further shift.
                flightTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                final Date date = flightTimeFormat.parse(flightTimeV2);
                this.flightTimeV2 = date.getTime();
            }

        } catch (ParseException e) {
            // On a parse failure the error is only logged, and flightTimeV2 keeps its previous
            // value, which may be null.
            Timber.e(e);
        }
    }

    public String getPilotFriendlyName() {
        return pilotFriendlyName;
    }

    public void setPilotFriendlyName(String pilotFriendlyName) {
        this.pilotFriendlyName = pilotFriendlyName;
    }

    public Integer getDroneId() {
        return droneId;
    }

    public void setDroneId(Integer droneId) {
        this.droneId = droneId;
    }

    public String getDroneFriendlyName() {
        return droneFriendlyName;
    }

    public void setDroneFriendlyName(String droneFriendlyName) {
        this.droneFriendlyName = droneFriendlyName;
    }

    public List<Integer> getBatteryIds() {
        return batteryIds;
    }

    public void setBatteryIds(List<Integer> batteryIds) {
        this.batteryIds = batteryIds;
    }

    public Integer getBatteryId() {
        return batteryId;
    }

    public void setBatteryId(Integer batteryId) {
        this.batteryId = batteryId;
    }

    public String getBatteryFriendlyName() {
        return batteryFriendlyName;
    }

    public void setBatteryFriendlyName(String batteryFriendlyName) {
        this.batteryFriendlyName = batteryFriendlyName;
    }

    public Integer getDurationInMinutes() {
        return durationInMinutes;
    }

    public void setDurationInMinutes(Integer durationInMinutes) {
        this.durationInMinutes = durationInMinutes;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public String getLocationFriendlyName() {
        return locationFriendlyName;
    }

    public void setLocationFriendlyName(String locationFriendlyName) {
        this.locationFriendlyName = locationFriendlyName;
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

    public String getPrettyFlightDuration() {
        // Returned as is when durationInSeconds is null.
        String durationString = "00:00:00";
        if (durationInSeconds != null) {
            final int TO_MINUTES = 60;
            // Worked example: 3725 seconds gives minutes = 62 and seconds = 5, and the next line
            // gives hours = 1.
            int minutes = getDurationInSeconds() / TO_MINUTES;
            int seconds = getDurationInSeconds() % TO_MINUTES;
            int hours = minutes / TO_MINUTES;

            if (hours >= 1) {
                String myHours = String.format("%02d", hours);
                // Minutes are reduced only in this branch: 62 becomes 2, so 3725 seconds renders
                // as 01:02:05. The %02d format only pads, so 100 hours or more print as three or
                // more digits.
                minutes = minutes % TO_MINUTES;
                String myMinutes = String.format("%02d", minutes);
                String mySeconds = String.format("%02d", seconds);
                durationString = myHours + ":" + myMinutes + ":" + mySeconds;
            } else {
                // Under one hour, the hour part is fixed at 00. For example, 125 seconds gives
                // minutes 2 and seconds 5, which render as 00:02:05.
                durationString =
                        "00" + ":" + (minutes > 0 ? String.format("%02d", minutes) : "00")
                                + ":" + String.format("%02d", seconds);
            }
        }

        return durationString;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FlightEntity that = (FlightEntity) o;

        // Identity is flightId alone. It must be non-null, since a null id throws
        // NullPointerException here and in hashCode.
        return flightId.equals(that.flightId);
    }

    @Override
    public int compareTo(FlightEntity o) {
        // Both sides are read through getPrettyFlightTime. A missing time, or a legacy flightTime
        // in another layout, is treated as unreadable, and such flights sort after all others.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date myFlight = parseFlightTime(format, this.getPrettyFlightTime());
        Date otherFlight = parseFlightTime(format, o.getPrettyFlightTime());
        if (myFlight == null || otherFlight == null) {
            return myFlight == null ? (otherFlight == null ? 0 : 1) : -1;
        }
        // The arguments are reversed, so the order is descending: a later flight compares as less
        // and therefore sorts first.
        return otherFlight.compareTo(myFlight);
    }

    private static Date parseFlightTime(SimpleDateFormat format, String time) {
        // A null time returns null without logging; the caller then sorts that flight last.
        if (time == null) return null;
        try {
            return format.parse(time);
        } catch (ParseException e) {
            // Unparseable text is logged and returns null, which the caller treats the same as a
            // missing time.
            Timber.e(e);
            return null;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same single field equals compares, so equal flights share a bucket.
        return flightId.hashCode();
    }

    public void setKpIndex(float kp) {
        this.kpIndex = kp;
    }

    public float getKpIndex() {
        return kpIndex;
    }

    @Override
    public String toString() {
        return "FlightEntity{" +
                "flightId=" + flightId +
                ", flightTimeV2=" + flightTimeV2 +
                ", flightTime='" + flightTime + '\'' +
                ", pilotFriendlyName='" + pilotFriendlyName + '\'' +
                ", droneId=" + droneId +
                ", droneFriendlyName='" + droneFriendlyName + '\'' +
                ", batteryIds=" + batteryIds +
                ", batteryId=" + batteryId +
                ", batteryFriendlyName='" + batteryFriendlyName + '\'' +
                ", durationInMinutes=" + durationInMinutes +
                ", durationInSeconds=" + durationInSeconds +
                ", locationId=" + locationId +
                ", locationFriendlyName='" + locationFriendlyName + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", notes='" + notes + '\'' +
                ", syncType=" + syncType +
                ", createdAt='" + createdAt + '\'' +
                ", flightCondition=" + flightCondition +
                ", appendWeather=" + appendWeather +
                ", appendAirspace=" + appendAirspace +
                ", airmapFlightId='" + airmapFlightId + '\'' +
                ", kpIndex=" + kpIndex +
                '}';
    }
}
