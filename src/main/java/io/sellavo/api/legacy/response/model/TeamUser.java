/*
 * Holds one team member's account, profile and registration data as bound from JSON by Gson, with
 * each field tied to the key in its annotation. Raw registration values and their friendly display
 * forms arrive as separate keys. They are stored side by side with no conversion between them.
 * Flight totals and the nested pivot object come from the same payload, and the accessors only
 * read and write the fields.
 */
package io.sellavo.api.legacy.response.model;

import com.google.gson.annotations.SerializedName;

/**
 * Team users models
 */

public class TeamUser {

  /**
   * The JSON "id" lands in teamUserId, so renaming the field keeps the binding as long as the
   * annotation is unchanged.
   */
  @SerializedName("id")
  private Integer teamUserId;

  /**
   * These keys are lowercase with no underscore ("firstname", "lastname", "username", "timezone"),
   * unlike the snake_case keys further down.
   */
  @SerializedName("firstname")
  private String firstName;

  @SerializedName("lastname")
  private String lastName;

  @SerializedName("email")
  private String email;

  @SerializedName("username")
  private String userName;

  /**
   * The time zone stays a raw string and is never resolved to a zone object here.
   */
  @SerializedName("timezone")
  private String timeZone;

  @SerializedName("faa_registration_number")
  private String faaRegistrationNumber;

  /**
   * The raw expiration and the friendly_faa_registration_expiration value further down come from
   * separate keys. Changing one does not update the other.
   */
  @SerializedName("faa_registration_expiration")
  private String faaRegistrationExpiration;

  @SerializedName("mailing_address")
  private String mailingAddress;

  @SerializedName("ppl_number")
  private String pplNumber;

  @SerializedName("ap_number")
  private String apNumber;

  @SerializedName("faa_107_issued")
  private String faa107Issued;

  @SerializedName("faa_107_number")
  private String faa107Number;

  /**
   * Held as a boxed Integer rather than a boolean. A JSON true or false fails Gson's Integer
   * parsing, and a missing key leaves null.
   */
  @SerializedName("is_admin")
  private Integer isAdmin;

  @SerializedName("created_at")
  private String createdAt;

  @SerializedName("updated_at")
  private String updatedAt;

  @SerializedName("deleted_at")
  private String deletedAt;

  @SerializedName("friendly_faa_registration_date")
  private String friendlyFaaRegistrationDate;

  /**
   * Totals are boxed and null when absent, mirroring the fields of PilotStatistics.
   */
  @SerializedName("total_user_flight_time")
  private Integer totalUserFlightTime;

  @SerializedName("total_user_flights")
  private Integer totalUserFlights;

  /**
   * The field name is used as it stands. Binding depends only on the annotation key, but the
   * accessor names follow this spelling, so renaming the field changes the getter and setter
   * callers use.
   */
  @SerializedName("friendly_faa_registration_expiration")
  private String friendlyFaaReigstrationExpiration;

  @SerializedName("friendly_faa_107_issued")
  private String friendlyFaa107Issued;

  /**
   * Null when the "pivot" key is absent. Otherwise Gson builds the nested object from that key's
   * JSON object.
   */
  @SerializedName("pivot")
  private Pivot pivot;

  public Integer getTeamUserId() {
    return teamUserId;
  }

  public void setTeamUserId(Integer teamUserId) {
    this.teamUserId = teamUserId;
  }

  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public String getLastName() {
    return lastName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public String getTimeZone() {
    return timeZone;
  }

  public void setTimeZone(String timeZone) {
    this.timeZone = timeZone;
  }

  public String getFaaRegistrationNumber() {
    return faaRegistrationNumber;
  }

  public void setFaaRegistrationNumber(String faaRegistrationNumber) {
    this.faaRegistrationNumber = faaRegistrationNumber;
  }

  public String getFaaRegistrationExpiration() {
    return faaRegistrationExpiration;
  }

  public void setFaaRegistrationExpiration(String faaRegistrationExpiration) {
    this.faaRegistrationExpiration = faaRegistrationExpiration;
  }

  public String getMailingAddress() {
    return mailingAddress;
  }

  public void setMailingAddress(String mailingAddress) {
    this.mailingAddress = mailingAddress;
  }

  public String getPplNumber() {
    return pplNumber;
  }

  public void setPplNumber(String pplNumber) {
    this.pplNumber = pplNumber;
  }

  public String getApNumber() {
    return apNumber;
  }

  public void setApNumber(String apNumber) {
    this.apNumber = apNumber;
  }

  public String getFaa107Issued() {
    return faa107Issued;
  }

  public void setFaa107Issued(String faa107Issued) {
    this.faa107Issued = faa107Issued;
  }

  public String getFaa107Number() {
    return faa107Number;
  }

  public void setFaa107Number(String faa107Number) {
    this.faa107Number = faa107Number;
  }

  /**
   * Returns the boxed value, so comparing it with an int, as in getIsAdmin() == 1, throws
   * NullPointerException when the key was missing.
   */
  public Integer getIsAdmin() {
    return isAdmin;
  }

  public void setIsAdmin(Integer isAdmin) {
    this.isAdmin = isAdmin;
  }

  public String getCreatedAt() {
    return createdAt;
  }

  public void setCreatedAt(String createdAt) {
    this.createdAt = createdAt;
  }

  public String getUpdatedAt() {
    return updatedAt;
  }

  public void setUpdatedAt(String updatedAt) {
    this.updatedAt = updatedAt;
  }

  public String getDeletedAt() {
    return deletedAt;
  }

  public void setDeletedAt(String deletedAt) {
    this.deletedAt = deletedAt;
  }

  public String getFriendlyFaaRegistrationDate() {
    return friendlyFaaRegistrationDate;
  }

  public void setFriendlyFaaRegistrationDate(String friendlyFaaRegistrationDate) {
    this.friendlyFaaRegistrationDate = friendlyFaaRegistrationDate;
  }

  public Integer getTotalUserFlightTime() {
    return totalUserFlightTime;
  }

  public void setTotalUserFlightTime(Integer totalUserFlightTime) {
    this.totalUserFlightTime = totalUserFlightTime;
  }

  public Integer getTotalUserFlights() {
    return totalUserFlights;
  }

  public void setTotalUserFlights(Integer totalUserFlights) {
    this.totalUserFlights = totalUserFlights;
  }

  public String getFriendlyFaaReigstrationExpiration() {
    return friendlyFaaReigstrationExpiration;
  }

  public void setFriendlyFaaReigstrationExpiration(String friendlyFaaReigstrationExpiration) {
    this.friendlyFaaReigstrationExpiration = friendlyFaaReigstrationExpiration;
  }

  public String getFriendlyFaa107Issued() {
    return friendlyFaa107Issued;
  }

  public void setFriendlyFaa107Issued(String friendlyFaa107Issued) {
    this.friendlyFaa107Issued = friendlyFaa107Issued;
  }

  /**
   * Returns the same nested instance this object holds, not a copy.
   */
  public Pivot getPivot() {
    return pivot;
  }

  public void setPivot(Pivot pivot) {
    this.pivot = pivot;
  }

  /**
   * Prints every field, including email and mailing address. String values are quoted. The pivot
   * is appended through string concatenation, which prints null when it is absent and otherwise
   * uses its own toString.
   */
  @Override
  public String toString() {
    return "TeamUser{" +
        "teamUserId=" + teamUserId +
        ", firstName='" + firstName + '\'' +
        ", lastName='" + lastName + '\'' +
        ", email='" + email + '\'' +
        ", userName='" + userName + '\'' +
        ", timeZone='" + timeZone + '\'' +
        ", faaRegistrationNumber='" + faaRegistrationNumber + '\'' +
        ", faaRegistrationExpiration='" + faaRegistrationExpiration + '\'' +
        ", mailingAddress='" + mailingAddress + '\'' +
        ", pplNumber='" + pplNumber + '\'' +
        ", apNumber='" + apNumber + '\'' +
        ", faa107Issued='" + faa107Issued + '\'' +
        ", faa107Number='" + faa107Number + '\'' +
        ", isAdmin=" + isAdmin +
        ", createdAt='" + createdAt + '\'' +
        ", updatedAt='" + updatedAt + '\'' +
        ", deletedAt='" + deletedAt + '\'' +
        ", friendlyFaaRegistrationDate='" + friendlyFaaRegistrationDate + '\'' +
        ", totalUserFlightTime=" + totalUserFlightTime +
        ", totalUserFlights=" + totalUserFlights +
        ", friendlyFaaReigstrationExpiration='" + friendlyFaaReigstrationExpiration + '\'' +
        ", friendlyFaa107Issued='" + friendlyFaa107Issued + '\'' +
        ", pivot=" + pivot +
        '}';
  }
}
