/*
 * Holds the values a caller sets one by one, which Gson writes as JSON under the keys in the
 * annotations. Fields left unset stay null.
 */
package io.sellavo.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * PATCH body for a checklist. Unlike AddChecklistRequest, sharing is sent as the number given.
 */
public class ModifyChecklistRequest {

  @SerializedName("title") private String title;

  @SerializedName("account_id") private Integer accountId;

  @SerializedName("type") private String type;

  /**
   * The sharing value goes out under the JSON key "public".
   */
  @SerializedName("public") private Integer sharing;

  /**
   * The checklist items are sent as one string under the key "checklist".
   */
  @SerializedName("checklist") private String items;

  public ModifyChecklistRequest() {
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setAccountId(Integer accountId) {
    this.accountId = accountId;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setSharing(Integer sharing) {
    this.sharing = sharing;
  }

  public void setItems(String items) {
    this.items = items;
  }
}
