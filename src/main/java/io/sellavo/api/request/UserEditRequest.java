package io.sellavo.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * PATCH body for a user. Gson leaves out null fields, so fields that are never set are not
 * changed on the server.
 */
public class UserEditRequest {

  @SerializedName("first_name") private String firstName;

  @SerializedName("last_name") private String lastName;

  @SerializedName("phone") private String phoneNumber;

  @SerializedName("faa_107_number") private String faa107Number;

  @SerializedName("faa_107_issued") private String faa107Issued;

  public UserEditRequest() {
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  public void setFaa107Number(String faa107Number) {
    this.faa107Number = faa107Number;
  }

  public void setFaa107Issued(String faa107Issued) {
    this.faa107Issued = faa107Issued;
  }
}
