/*
 * Gson reads the "accounts" array into Account objects from the user package.
 */
package io.sellavo.api.legacy.response;

import com.google.gson.annotations.SerializedName;

import io.sellavo.vo.user.Account;

import java.util.List;

/**
 *
 * Load Account response (received data)
 *
 */

public class LoadAccountResponse {

    @SerializedName("accounts")
    private List<Account> accountList;

    public LoadAccountResponse() {
    }

    /**
     * Returns the list as Gson built it, or null with no key.
     */
    public List<Account> getAccountList() {
        return accountList;
    }
}
