/*
 * Holds a checklist record from the legacy API, where the list of items arrives as a JSON array
 * encoded inside a string. The raw string is kept unchanged and is only parsed into ChecklistItem
 * objects when getChecklistItems is called, so the inner array is never examined during the outer
 * deserialisation.
 */
package io.sellavo.api.legacy.response.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class Checklist {


    @SerializedName("id")
    private Integer checklistId;

    @SerializedName("account_id")
    private Integer accoundId;

    @SerializedName("user_id")
    private Integer userId;

    @SerializedName("drone_id")
    private Integer droneId;

    //array of checklist items
    @SerializedName("checklist")
    private String checklistItems;

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private String type;

    @SerializedName("lasthistory")
    private String lastHistory;

    /**
     * The "public" key arrives as an Integer flag rather than a boolean and is passed through
     * unchanged.
     */
    @SerializedName("public")
    private Integer isPublic;

    /**
     * Returns the stored string untouched. This accessor pair and
     * getChecklistItems/setChecklistItems all share the same single field.
     */
    public String getChecklistItemsArrayString() {
        return checklistItems;
    }

    public void setChecklistItemsArrayString(String checklistItemsArrayString) {
        this.checklistItems = checklistItemsArrayString;
    }

    public Integer getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(Integer isPublic) {
        this.isPublic = isPublic;
    }


    public Integer getChecklistId() {
        return checklistId;
    }

    public void setChecklistId(Integer checklistId) {
        this.checklistId = checklistId;
    }

    public Integer getAccoundId() {
        return accoundId;
    }

    public void setAccoundId(Integer accoundId) {
        this.accoundId = accoundId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getDroneId() {
        return droneId;
    }

    public void setDroneId(Integer droneId) {
        this.droneId = droneId;
    }

    /**
     * Parses again on every call with a new Gson, so each call returns a fresh list and edits to
     * it never change the stored string. A null or empty string gives null, and malformed JSON
     * throws JsonSyntaxException.
     */
    public List<ChecklistItem> getChecklistItems() {
        // use Gson to deserialize array of JSON string to list of ChecklistItems
        Gson gson = new Gson();
        // An anonymous TypeToken subclass keeps the List<ChecklistItem> element type, which a
        // plain class literal would lose to erasure, so Gson builds ChecklistItem objects rather
        // than generic maps.
        Type listType = new TypeToken<List<ChecklistItem>>(){}.getType();

        return gson.fromJson(checklistItems, listType);
    }

    public void setChecklistItems(String checklistItems) {
        this.checklistItems = checklistItems;
    }

    public String getTitle() {
        return title;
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

    public String getLastHistory() {
        return lastHistory;
    }

    public void setLastHistory(String lastHistory) {
        this.lastHistory = lastHistory;
    }

    /**
     * The title is printed under the label text and the items under checklistItemsArrayString,
     * which matters when searching log output for these values.
     */
    @Override
    public String toString() {
        return "Checklist{" +
            "checklistId=" + checklistId +
            ", accoundId=" + accoundId +
                ", userId=" + userId +
                ", droneId=" + droneId +
                ", checklistItemsArrayString='" + checklistItems + '\'' +
                ", text='" + title + '\'' +
            ", type='" + type + '\'' +
            ", lastHistory='" + lastHistory + '\'' +
                ", isPublic=" + isPublic +
                '}';
    }
}
