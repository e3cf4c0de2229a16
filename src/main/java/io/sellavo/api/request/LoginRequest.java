/*
 * Carries the two sign-in strings to Gson, which writes them under the keys email and password;
 * neither field has a setter.
 */
package io.sellavo.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Credentials body for login, fixed at construction.
 */
public class LoginRequest {

  @SerializedName("email") private String email;

  @SerializedName("password") private String password;

  public LoginRequest(String email, String password) {
    this.email = email;
    this.password = password;
  }
}
