/*
 * Holds one integration as Gson reads it from API JSON by the SerializedName keys, and as Room
 * stores it in the integration table with the server id as key. Gson and Room both create it
 * through the no-argument constructor, and Room then fills it field by field through the setters.
 * Timestamps stay as the server's strings and are not parsed here.
 */
package io.sellavo.vo;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A connection to an outside account (such as DJI) whose flights are imported. Room stores each
 * field in a column of the same name.
 */
@Entity(tableName = "integration", indices = {@Index({"id"})})
public class Integration {

    @PrimaryKey
    @SerializedName("id")
    private int id;

    // Queries name this column accountId; account_id is only the JSON key.
    @SerializedName("account_id")
    private int accountId;

    @SerializedName("user_id")
    private int userId;

    @SerializedName("type_id")
    private int typeId;

    // 1 when enabled, 0 when not
    @SerializedName("enabled")
    private int enabled;

    @SerializedName("title")
    private String title;

    @SerializedName("identifier")
    private String identifier;

    // This stays null when the JSON has no error key, since Gson sets only the fields it finds.
    @SerializedName("error")
    private String error;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("deleted_at")
    private String deletedAt;

    // Room and Gson create instances through this constructor before setting fields.
    public Integration() {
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

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    // Returns the raw stored int rather than a boolean.
    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
}
