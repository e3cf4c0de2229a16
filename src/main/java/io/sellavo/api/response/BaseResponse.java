package io.sellavo.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Common shape of replies that only report an outcome: a status word and an optional message.
 */
public class BaseResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
