package io.sellavo.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body for adding or updating an integration. Gson leaves out null fields, so an update that sets
 * only enabled changes only that.
 */
public class AddUpdateIntegrationRequest {

  // The token from the DJI sign-in proxy
  @SerializedName("authentication") private String authentication;

  @SerializedName("title") private String title;

  @SerializedName("identifier") private String identifier;

  @SerializedName("user_id") private Integer userId;

  // The sign-in form as JSON text, used by the server to renew the token
  @SerializedName("refresh") private String refresh;

  // 1 or 0
  @SerializedName("enabled") private Integer enabled;

  public AddUpdateIntegrationRequest() {
  }

  public void setAuthentication(String authentication) {
    this.authentication = authentication;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setIdentifier(String identifier) {
    this.identifier = identifier;
  }

  public void setUserId(Integer userId) {
    this.userId = userId;
  }

  public void setRefresh(String refresh) {
    this.refresh = refresh;
  }

  public void setEnabled(Integer enabled) {
    this.enabled = enabled;
  }
}
