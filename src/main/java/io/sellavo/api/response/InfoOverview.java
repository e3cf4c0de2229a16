package io.sellavo.api.response;

import com.google.gson.annotations.SerializedName;

import io.sellavo.vo.user.Account;
import io.sellavo.vo.user.User;

import java.util.List;

/**
 * Reply of info/overview: the signed-in user and every account the user belongs to.
 */
public class InfoOverview {

    @SerializedName("user")
    private User user;

    /**
     * Null when the key is absent.
     */
    @SerializedName("accounts")
    private List<Account> accounts;

    public InfoOverview() {
    }

    public User getUser() {
        return user;
    }

    public List<Account> getAccounts() {
        return accounts;
    }
}
