/*
 * Request body for editing three account fields, all strings set through setters after the empty
 * constructor. With Gson's default settings, a field left null is omitted from the JSON rather
 * than sent as null.
 */
package io.sellavo.api.request;

import com.google.gson.annotations.SerializedName;

public class UserEditAirmapRequest {

    @SerializedName("airmap_email")
    private String airmapEmail;

    /**
     * The Java name differs from the wire name: this value is sent as airmap_pilot_id.
     */
    @SerializedName("airmap_pilot_id")
    private String airmapId;

    @SerializedName("airmap_phone_number")
    private String airmapPhoneNumber;

    public UserEditAirmapRequest() {
        // empty
    }

    public String getAirmapEmail() {
        return airmapEmail;
    }

    public void setAirmapEmail(String airmapEmail) {
        this.airmapEmail = airmapEmail;
    }

    public String getAirmapId() {
        return airmapId;
    }

    public void setAirmapId(String airmapId) {
        this.airmapId = airmapId;
    }

    public String getAirmapPhoneNumber() {
        return airmapPhoneNumber;
    }

    public void setAirmapPhoneNumber(String airmapPhoneNumber) {
        this.airmapPhoneNumber = airmapPhoneNumber;
    }
}
