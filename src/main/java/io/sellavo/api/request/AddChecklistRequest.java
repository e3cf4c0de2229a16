package io.sellavo.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body for a new checklist. The items go as one JSON array string, for example
 * [["Props","Checked"]], built by ChecklistItemUtil.
 */
public class AddChecklistRequest {

  @SerializedName("title") private String title;

  @SerializedName("account_id") private Integer accountId;

  @SerializedName("type") private String type;

  /**
   * Key public is a Java keyword, hence the different field name.
   */
  @SerializedName("public") private boolean sharing;

  @SerializedName("checklist") private String checklistItem;

  public AddChecklistRequest() {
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

  public void setSharing(boolean sharing) {
    this.sharing = sharing;
  }

  public void setChecklistItem(String checklistItem) {
    this.checklistItem = checklistItem;
  }
}
