package io.sellavo.api.legacy.response;

import com.google.gson.annotations.SerializedName;

import io.sellavo.vo.user.User;

/**
 *
 * data object to store account information after successful login
 *
 */

public class UserInfoInsideAccountResponse {

    /**
     * The server nests the user under the data key. The field is public and also has a getter.
     */
    @SerializedName("data")
    public User user;

    public User getUser() {
        return user;
    }

    public UserInfoInsideAccountResponse() {
    }
}
