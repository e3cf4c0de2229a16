/*
 * Holds one advisory both as parsed from the airspace service's JSON and as a row in the advisory
 * table, with the service's string id as primary key. The nested properties object is flattened
 * into the same row through @Embedded, so loading it needs no join or converter. Coordinates and
 * distance are plain doubles, and the time and color fields stay as the server's strings.
 */
package io.sellavo.vo.airspace;

import android.arch.persistence.room.Embedded;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import io.sellavo.vo.airspace.advisory.Property;

/**
 * An airspace advisory (airport, controlled airspace, temporary restriction, ...) near a point, as
 * the airspace service reports it and as it is kept in the advisory table.
 */
@Entity(tableName = "advisory", indices = {@Index({"id"})})
public class Advisory {

    // Room requires a String primary key to be non-null, which is why the field, getter and setter
    // carry @NonNull.
    @PrimaryKey @NonNull
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    // ISO 8601 time, for example "2018-06-01T12:00:00.000Z"
    @SerializedName("last_updated")
    private String lastUpdate;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("distance")
    private double distance;

    // Free text from the service; it is not limited to an enum here.
    @SerializedName("type")
    private String type;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    @SerializedName("country")
    private String country;

    // "red", "orange", "yellow" or "green"
    @SerializedName("color")
    private String color;

    @SerializedName("rule_id")
    private int ruleId;

    @SerializedName("ruleset_id")
    private String rulesetId;

    // Property's fields become columns of this table with the properties_ prefix, so a Property
    // field x is stored as properties_x. When every such column is null on read, Room leaves
    // property null.
    @Embedded(prefix = "properties_")
    @SerializedName("properties")
    private Property property;

    // Room and Gson build instances through this constructor and fill the fields afterwards.
    public Advisory() {
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // Returns the raw timestamp text; callers must parse it themselves.
    public String getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getRuleId() {
        return ruleId;
    }

    public void setRuleId(int ruleId) {
        this.ruleId = ruleId;
    }

    public String getRulesetId() {
        return rulesetId;
    }

    public void setRulesetId(String rulesetId) {
        this.rulesetId = rulesetId;
    }

    // This may be null for an advisory read back with all properties_ columns empty, or for one
    // parsed without a properties key.
    public Property getProperty() {
        return property;
    }

    public void setProperty(Property property) {
        this.property = property;
    }
}
