/*
 * One live telemetry sample for a drone flight, with all twelve values held as Strings. Gson's
 * SerializedName annotations fix the JSON key for each field, so the wire names do not follow the
 * Java names. The constructor fills every field, getters and setters read or replace them one at a
 * time, and toString prints them all for logging. Strings are never parsed here, so a caller that
 * needs numbers must convert them and handle bad or null values itself.
 */
package io.sellavo.flight_deck.util;

import com.google.gson.annotations.SerializedName;

/**
 * Telemetry bean class
 */
public class LiveTelemetryBean {


    /**
     * The annotated name, not the field name, is the JSON key, so renaming a field is harmless but
     * editing an annotation changes the wire format.
     */
    @SerializedName("drone_id")
    String drone_id;
    @SerializedName("drone_type")
    String drone_Type;
    @SerializedName("liveflight_id")
    String liveFlight_id;
    /**
     * Keys are lower case, so speedX travels as speedx and speedY as speedy.
     */
    @SerializedName("speedx")
    String speedX;
    @SerializedName("speedy")
    String speedY;
    @SerializedName("heading")
    String heading;
    @SerializedName("altitude")
    String altitude;
    @SerializedName("latitude")
    String latitude;
    @SerializedName("longitude")
    String longitude;
    /**
     * A name mismatch: the field satellite maps to the JSON key gps_satellites.
     */
    @SerializedName("gps_satellites")
    String satellite;

    @SerializedName("flight_mode")
    String flight_mode;

    /**
     * Kept as text like every other value, for example "125" for 125 seconds, so arithmetic needs
     * a parse first.
     */
    @SerializedName("duration_in_seconds")
    String duration_in_seconds;


    /**
     * Twelve String parameters of one type, so the compiler cannot catch swapped arguments; the
     * order follows the field declarations, from drone_id through duration_in_seconds.
     */
    public LiveTelemetryBean(String drone_id, String drone_Type, String liveFlight_id, String speedX, String speedY, String heading, String altitude, String latitude, String longitude, String satellite, String flight_mode, String duration_in_seconds) {
        this.drone_id = drone_id;
        this.drone_Type = drone_Type;
        this.liveFlight_id = liveFlight_id;
        this.speedX = speedX;
        this.speedY = speedY;
        this.heading = heading;
        this.altitude = altitude;
        this.latitude = latitude;
        this.longitude = longitude;
        this.satellite = satellite;
        this.flight_mode = flight_mode;
        this.duration_in_seconds = duration_in_seconds;

    }

    /**
     * Accessors return and store values as-is, with no copying or validation.
     */
    public String getDrone_Type() {
        return drone_Type;
    }

    public void setDrone_Type(String drone_Type) {
        this.drone_Type = drone_Type;
    }

    public String getSatellite() {
        return satellite;
    }

    public void setSatellite(String satellite) {
        this.satellite = satellite;
    }

    public String getFlight_mode() {
        return flight_mode;
    }

    public void setFlight_mode(String flight_mode) {
        this.flight_mode = flight_mode;
    }

    public String getDrone_id() {
        return drone_id;
    }

    public void setDrone_id(String drone_id) {
        this.drone_id = drone_id;
    }

    public String getLiveFlight_id() {
        return liveFlight_id;
    }

    public void setLiveFlight_id(String liveFlight_id) {
        this.liveFlight_id = liveFlight_id;
    }

    public String getSpeedX() {
        return speedX;
    }

    public void setSpeedX(String speedX) {
        this.speedX = speedX;
    }

    public String getSpeedY() {
        return speedY;
    }

    public void setSpeedY(String speedY) {
        this.speedY = speedY;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getAltitude() {
        return altitude;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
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


    public String getDuration_in_seconds() {
        return duration_in_seconds;
    }

    public void setDuration_in_seconds(String duration_in_seconds) {
        this.duration_in_seconds = duration_in_seconds;
    }

    /**
     * Every field appears in declaration order, each wrapped in single quotes; a null field prints
     * as 'null'.
     */
    @Override
    public String toString() {
        // For example, heading "90" with a null altitude yields heading='90', altitude='null' in
        // the output.
        return "LiveTelemetryBean{" +
                "drone_id='" + drone_id + '\'' +
                ", drone_Type='" + drone_Type + '\'' +
                ", liveFlight_id='" + liveFlight_id + '\'' +
                ", speedX='" + speedX + '\'' +
                ", speedY='" + speedY + '\'' +
                ", heading='" + heading + '\'' +
                ", altitude='" + altitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", satellite='" + satellite + '\'' +
                ", flight_mode='" + flight_mode + '\'' +
                ", duration_in_seconds='" + duration_in_seconds + '\'' +
                '}';
    }
}
