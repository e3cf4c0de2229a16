/*
 * Gathers sign-up details one setter at a time; Gson writes each field under its snake_case key,
 * and a setter that is never called leaves its field null.
 */
package io.sellavo.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of register. The server compares password with password_confirmation.
 */
public class RegistrationRequest {

  @SerializedName("first_name") private String firstName;

  @SerializedName("last_name") private String lastName;

  @SerializedName("phone") private String phone;

  @SerializedName("email") private String email;

  @SerializedName("password") private String password;

  /**
   * Set separately from password; this class never compares the two, so the caller decides what
   * goes into each.
   */
  @SerializedName("password_confirmation") private String passwordConfirmation;

  public RegistrationRequest() {
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public void setPasswordConfirmation(String passwordConfirmation) {
    this.passwordConfirmation = passwordConfirmation;
  }
}
