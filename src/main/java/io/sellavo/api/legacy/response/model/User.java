/*
 * Holds one user record as Gson maps it from JSON, together with the accounts it lists. Gson sets
 * the fields directly by reflection, matching each JSON key named in @SerializedName, so the
 * setters are not used during parsing. Keys missing from the payload leave their fields null, and
 * no method here checks or fills in a default. The getters and setters only read and write those
 * fields, and toString prints every field for logging or debugging.
 */
package io.sellavo.api.legacy.response.model;

import com.google.gson.annotations.SerializedName;

import io.sellavo.vo.user.Account;

import java.util.List;

/**
 * Gson fills the fields by reflection, so tools would otherwise flag members that no code in the
 * project calls.
 */
@SuppressWarnings("unused")
public class User {

    /**
     * Integer rather than int, so a missing or null "id" stays null instead of 0. A JSON number
     * outside the int range makes Gson fail the whole parse.
     */
    @SerializedName("id")
    private Integer userId;

    @SerializedName("firstname")
    private String firstName;

    @SerializedName("lastname")
    private String lastName;

    @SerializedName("email")
    private String email;

    @SerializedName("username")
    private String userName;

    @SerializedName("timezone")
    private String timeZone;

    @SerializedName("faa_registration_number")
    private String faaRegistrationNumber;

    @SerializedName("faa_registration_expiration")
    private String faaRegistrationExpiration;

    @SerializedName("mailing_address")
    private String mailingAddress;

    @SerializedName("ppl_number")
    private Integer pplNumber;

    @SerializedName("ap_number")
    private Integer apNumber;

    /**
     * Gson builds one Account for each element of the "accounts" array. If the key is absent the
     * field stays null, not an empty list, so callers must check for null before iterating.
     */
    @SerializedName("accounts")
    private List<Account> accountList;

    /**
     * A JSON number such as 1 or 0 parses here. A JSON true or false does not fit an Integer field
     * and makes the Gson parse fail.
     */
    @SerializedName("is_admin")
    private Integer isAdmin;

    @SerializedName("created_at")
    private String createdAt;

    /**
     * This field takes its value from the "updated_at" key, and getCretedAt and setCretedAt read
     * and write that value.
     */
    @SerializedName("updated_at")
    private String cretedAt;

    /**
     * Both totals are whole numbers. A fractional JSON value such as 12.5 fails to parse into
     * Integer.
     */
    @SerializedName("total_user_flight_time")
    private Integer totalUserFlightTime;

    @SerializedName("total_user_flights")
    private Integer totalUserFlights;

    /**
     * These three fields take their values from the "faa_107_*" keys, not from keys with "rpic" in
     * their names.
     */
    @SerializedName("faa_107_number")
    private String faaRpicNumber;

    @SerializedName("faa_107_issued")
    private String faaRpicIssued;

    @SerializedName("friendly_faa_107_issued")
    private String friendlyFaaRpicIssued;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFaaRpicNumber() {
        return faaRpicNumber;
    }

    public void setFaaRpicNumber(String faaRpicNumber) {
        this.faaRpicNumber = faaRpicNumber;
    }

    public String getFaaRpicIssued() {
        return faaRpicIssued;
    }

    public void setFaaRpicIssued(String faaRpicIssued) {
        this.faaRpicIssued = faaRpicIssued;
    }

    public String getFriendlyFaaRpicIssued() {
        return friendlyFaaRpicIssued;
    }

    public void setFriendlyFaaRpicIssued(String friendlyFaaRpicIssued) {
        this.friendlyFaaRpicIssued = friendlyFaaRpicIssued;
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

    public Integer getPplNumber() {
        return pplNumber;
    }

    public void setPplNumber(Integer pplNumber) {
        this.pplNumber = pplNumber;
    }

    public Integer getApNumber() {
        return apNumber;
    }

    public void setApNumber(Integer apNumber) {
        this.apNumber = apNumber;
    }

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

    public String getCretedAt() {
        return cretedAt;
    }

    public void setCretedAt(String cretedAt) {
        this.cretedAt = cretedAt;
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

    /**
     * Returns the stored list itself, so a caller that adds or removes elements changes this
     * object's list too.
     */
    public List<Account> getAccountList() {
        return accountList;
    }

    /**
     * Keeps the caller's list reference as it is, without copying it.
     */
    public void setAccountList(List<Account> accountList) {
        this.accountList = accountList;
    }

    @Override
    public String toString() {
        // Null fields print as the word null, and quoted ones keep their quotes: a missing first
        // name prints firstName='null'. The account list prints through List.toString, which calls
        // each Account's own toString.
        return "User{" + "userId=" + userId + ", firstName='" + firstName + '\'' + ", lastName='" + lastName + '\'' + ", email='" + email + '\'' + ", userName='" + userName + '\'' + ", timeZone='" + timeZone + '\'' + ", faaRegistrationNumber='" + faaRegistrationNumber + '\'' + ", faaRpicNumber='" + faaRpicNumber + '\'' + ", faaRpicIssued='" + faaRpicIssued + '\'' + ", friendlyFaaRpicIssued='" + friendlyFaaRpicIssued + '\'' + ", faaRegistrationExpiration='" + faaRegistrationExpiration + '\'' + ", mailingAddress='" + mailingAddress + '\'' + ", pplNumber=" + pplNumber + ", apNumber=" + apNumber + ", isAdmin=" + isAdmin + ", createdAt='" + createdAt + '\'' + ", cretedAt='" + cretedAt + '\'' + ", totalUserFlightTime=" + totalUserFlightTime + ", totalUserFlights=" + totalUserFlights + ", accountList=" + accountList + '}';
    }
}
