/*
 * Receives the stored integration from Gson through the no-argument constructor and exposes it
 * through getters only; the ids are primitive ints and the timestamps stay as text.
 */
package io.sellavo.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * The integration as the server stored it after an add or an update. Unlike the integration
 * list, enabled arrives here as a JSON boolean.
 */
public class AddUpdateIntegrationResponse {

    /**
     * These are primitive ints, so a missing or null key leaves 0 rather than null, and 0 can't be
     * told apart from an absent value.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("account_id")
    private int accountId;

    @SerializedName("user_id")
    private int userId;

    @SerializedName("type_id")
    private int typeId;

    /**
     * A missing key leaves false, the same as a stored false.
     */
    @SerializedName("enabled")
    private boolean enabled;

    @SerializedName("title")
    private String title;

    @SerializedName("identifier")
    private String identifier;

    /**
     * The server's timestamp text is kept as given and is never parsed here.
     */
    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    public AddUpdateIntegrationResponse() {
    }

    public int getId() {
        return id;
    }

    public int getAccountId() {
        return accountId;
    }

    public int getUserId() {
        return userId;
    }

    public int getTypeId() {
        return typeId;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public String getTitle() {
        return title;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
