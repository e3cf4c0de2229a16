/*
 * Request body holding only a code string, which Gson writes under the JSON key "code".
 */
package io.sellavo.api.request;

import com.google.gson.annotations.SerializedName;

public class SubmitPhoneVerificationCodeRequest {

    @SerializedName("code")
    private String code;

    public SubmitPhoneVerificationCodeRequest(String code) {
        this.code = code;
    }
}
