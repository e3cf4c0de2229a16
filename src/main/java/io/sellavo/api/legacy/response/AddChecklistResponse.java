/*
 * Gson model of a checklist returned after one is added, whose items come as a JSON string nested
 * inside the response. Unlike the battery and drone models, no field carries @Expose. The plain
 * accessors do no conversion; only getChecklistItems turns the embedded string into ChecklistItem
 * objects.
 */
package io.sellavo.api.legacy.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import io.sellavo.api.legacy.response.model.ChecklistItem;

import java.lang.reflect.Type;
import java.util.List;

/**
 *
 * Add Checklist response (received data)
 *
 */

public class AddChecklistResponse {

    /**
     * Primitive int and boolean fields fall back to 0 and false when their keys are missing, so an
     * absent value cannot be told from a real zero.
     */
    @SerializedName("id")
    private int checklistId;

    @SerializedName("account_id")
    private int accountId;

    @SerializedName("user_id")
    private int userId;

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private String type;

    /**
     * Holds the checklist as received: a string of encoded JSON rather than a nested array.
     */
    @SerializedName("checklist")
    private String checklistItemsString;

    /**
     * The key public is a Java keyword, hence the separate field name.
     */
    @SerializedName("public")
    private boolean isPublic;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String udpatedAt;

    @SerializedName("type_pretty")
    private String typePretty;

    @SerializedName("lasthistory")
    private String lastHistory;


    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Decodes checklistItemsString anew on each call; the anonymous TypeToken keeps the
     * List<ChecklistItem> element type at runtime, which erasure would otherwise drop. A null
     * string gives null, malformed JSON throws JsonSyntaxException, and edits to the returned list
     * never reach the stored string.
     */
    public List<ChecklistItem> getChecklistItems() {
        Gson gson = new Gson();
        Type type = new TypeToken<List<ChecklistItem>>() {}.getType();
        List<ChecklistItem> checklist = gson.fromJson(checklistItemsString, type);
        return checklist;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public void setPublic(boolean aPublic) {
        isPublic = aPublic;
    }

    public String getChecklistItemsString() {
        return checklistItemsString;
    }

    public void setChecklistItemsString(String checklistItemsString) {
        this.checklistItemsString = checklistItemsString;
    }

    public String getUdpatedAt() {
        return udpatedAt;
    }

    public void setUdpatedAt(String udpatedAt) {
        this.udpatedAt = udpatedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public int getChecklistId() {
        return checklistId;
    }

    public void setChecklistId(int checklistId) {
        this.checklistId = checklistId;
    }

    public String getLastHistory() {
        return lastHistory;
    }

    public void setLastHistory(String lastHistory) {
        this.lastHistory = lastHistory;
    }

    public String getTypePretty() {
        return typePretty;
    }

    public void setTypePretty(String typePretty) {
        this.typePretty = typePretty;
    }
}
