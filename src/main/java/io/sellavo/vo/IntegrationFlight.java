/*
 * Holds one imported flight file. Gson maps the API keys onto the fields, and Room stores each
 * object as a row of integration_flight keyed by the server id. integrationId holds the id of the
 * integration the file came from, and the index on that column lets queries for one integration's
 * flights avoid scanning the whole table. Numbers missing from the JSON stay 0 and strings stay
 * null, because Gson leaves unset fields at their defaults.
 */
package io.sellavo.vo;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * One flight file found through an integration and its import state. Room stores each field in a
 * column of the same name.
 */
@Entity(tableName = "integration_flight", indices = {@Index({"id"}), @Index({"integrationId"})})
public class IntegrationFlight {

    @PrimaryKey
    @SerializedName("id")
    private int id;

    @SerializedName("account_id")
    private int accountId;

    // No foreign key is declared, so Room does not check that a matching integration row exists.
    @SerializedName("integration_id")
    private int integrationId;

    // This stays 0 when the payload has no flight_id.
    @SerializedName("flight_id")
    private int flightId;

    // The name of the imported file, for example "DJIFlightRecord_2018.txt"
    @SerializedName("identifier")
    private String identifier;

    @SerializedName("error")
    private String error;

    // Raw int from the server; nothing in this class reads or enforces it.
    @SerializedName("locked")
    private int locked;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("deleted_at")
    private String deletedAt;

    // "queued", "error" or the imported state
    @SerializedName("status")
    private String status;

    // Room and Gson create instances through this constructor before filling the fields.
    public IntegrationFlight() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public int getIntegrationId() {
        return integrationId;
    }

    public void setIntegrationId(int integrationId) {
        this.integrationId = integrationId;
    }

    public int getFlightId() {
        return flightId;
    }

    public void setFlightId(int flightId) {
        this.flightId = flightId;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public int getLocked() {
        return locked;
    }

    public void setLocked(int locked) {
        this.locked = locked;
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

    public String getStatus() {
        return status;
    }

    // Any string is accepted; nothing here checks it against the known states.
    public void setStatus(String status) {
        this.status = status;
    }
}
