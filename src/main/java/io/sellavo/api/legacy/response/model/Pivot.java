package io.sellavo.api.legacy.response.model;

import com.google.gson.annotations.SerializedName;

/**
 * Link record pairing a team user with the account the user list was read for.
 */
public class Pivot {

  @SerializedName("account_id")
  private Integer accountId;

  @SerializedName("user_id")
  private Integer userId;

  public Integer getAccountId() {
    return accountId;
  }

  @Override
  public String toString() {
    return "Pivot{" +
        "accountId=" + accountId +
        ", userId=" + userId +
        '}';
  }
}
