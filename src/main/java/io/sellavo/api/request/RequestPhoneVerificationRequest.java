/*
 * Request body holding only a phone number, which Gson writes under the JSON key "phone".
 */
package io.sellavo.api.request;

import com.google.gson.annotations.SerializedName;

public class RequestPhoneVerificationRequest {

    @SerializedName("phone")
    private String phone;

    public RequestPhoneVerificationRequest(String phone) {
        this.phone = phone;
    }
}
