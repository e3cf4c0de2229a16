package io.sellavo.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the DJI sign-in proxy. token is null when the sign-in failed, and statusMsg then says
 * why.
 */
public class DjiTokenResponse {

    @SerializedName("token")
    private String token;

    @SerializedName("status_msg")
    private String statusMsg;

    public DjiTokenResponse() {
    }

    public String getToken() {
        return token;
    }

    public String getStatusMsg() {
        return statusMsg;
    }
}
