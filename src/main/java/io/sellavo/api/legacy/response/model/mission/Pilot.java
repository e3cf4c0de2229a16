/*
 * Holds one pilot's account and certification details as decoded by Gson, with each field bound to
 * a snake_case JSON key and plain getters and setters that store and return values unchanged. No
 * field is computed from another: the friendly_ dates, the combined lastnamefirstname and the
 * flight totals arrive as their own keys, so setting one field never updates a related one. Flags
 * come in mixed forms: is_admin and use_2fa are numeric Longs, while active_missions is a Boolean.
 * Loosely typed keys use Object, and any key that is absent or null leaves its field null.
 */
package io.sellavo.api.legacy.response.model.mission;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Describes a Pilot used in missions
 */

@SuppressWarnings({"unused", "UnnecessaryInterfaceModifier"})
public class Pilot {

// Gson fills this and every other field by reflection; the accessors below follow a different
// order from the fields, and nothing depends on that order.
@SerializedName("id")
@Expose
private Long id;
@SerializedName("firstname")
@Expose
private String firstname;
@SerializedName("lastname")
@Expose
private String lastname;
// Object-typed, like signup_source, phone_country_code and deleted_at: a JSON null stays null, a
// string becomes a String, and under Gson's default settings a number becomes a Double, so check
// the runtime type before casting; phone_number carries phone text with a declared String type.
@SerializedName("phone")
@Expose
private Object phone;
@SerializedName("email")
@Expose
private String email;
@SerializedName("signup_source")
@Expose
private Object signupSource;
@SerializedName("username")
@Expose
private String username;
@SerializedName("timezone")
@Expose
private String timezone;
// Dates arrive as raw strings and are never parsed here; the friendly_ keys further down carry
// separate display text that this class does not derive from these values.
@SerializedName("faa_registration_expiration")
@Expose
private String faaRegistrationExpiration;
@SerializedName("mailing_address")
@Expose
private String mailingAddress;
// Declared Long, like ap_number, so a value with a fraction or with non-numeric text makes Gson
// fail the whole parse.
@SerializedName("ppl_number")
@Expose
private Long pplNumber;
@SerializedName("ap_number")
@Expose
private Long apNumber;
@SerializedName("faa_107_issued")
@Expose
private String faa107Issued;
@SerializedName("faa_107_number")
@Expose
private String faa107Number;
// A number, not a Boolean: a JSON true or false here fails parsing, so callers must test the value
// numerically; use_2fa follows the same form.
@SerializedName("is_admin")
@Expose
private Long isAdmin;
@SerializedName("created_at")
@Expose
private String createdAt;
@SerializedName("updated_at")
@Expose
private String updatedAt;
@SerializedName("deleted_at")
@Expose
private Object deletedAt;
@SerializedName("airmap_pilot_id")
@Expose
private String airmapPilotId;
@SerializedName("airmap_phone_number")
@Expose
private String airmapPhoneNumber;
@SerializedName("airmap_email")
@Expose
private String airmapEmail;
@SerializedName("dji_email")
@Expose
private String djiEmail;
// This value, the DJI and Firebase tokens and the e-mail fields are held as plain strings and
// returned exactly as stored by their getters.
@SerializedName("dji_password")
@Expose
private String djiPassword;
@SerializedName("phone_country_code")
@Expose
private Object phoneCountryCode;
@SerializedName("phone_number")
@Expose
private String phoneNumber;
@SerializedName("use_2fa")
@Expose
private Long use2fa;
@SerializedName("firebase_token")
@Expose
private String firebaseToken;
@SerializedName("faa_registration_number")
@Expose
private String faaRegistrationNumber;
@SerializedName("friendly_faa_registration_date")
@Expose
private String friendlyFaaRegistrationDate;
@SerializedName("friendly_faa_registration_expiration")
@Expose
private String friendlyFaaRegistrationExpiration;
@SerializedName("friendly_faa_107_issued")
@Expose
private String friendlyFaa107Issued;
// Totals arrive already computed; nothing in this class counts flights or sums times, and it gives
// no unit for total_user_flight_time.
@SerializedName("total_user_flights")
@Expose
private Long totalUserFlights;
@SerializedName("total_user_flight_time")
@Expose
private Long totalUserFlightTime;
// The only Boolean flag in the class; an absent key leaves it null, so unboxing it into a
// primitive boolean without a null check throws NullPointerException.
@SerializedName("active_missions")
@Expose
private Boolean activeMissions;
@SerializedName("dji_token")
@Expose
private String djiToken;
@SerializedName("email_domain")
@Expose
private String emailDomain;
// Arrives as its own key; setFirstname and setLastname do not rebuild it, so after either name
// changes this field keeps its old text until it is set again.
@SerializedName("lastnamefirstname")
@Expose
private String lastnamefirstname;

public String getLastnamefirstname() {
	return lastnamefirstname;
}

public void setLastnamefirstname(String lastnamefirstname) {
	this.lastnamefirstname = lastnamefirstname;
}

public String getDjiToken() {
	return djiToken;
}

public void setDjiToken(String djiToken) {
	this.djiToken = djiToken;
}

public String getEmailDomain() {
	return emailDomain;
}

public void setEmailDomain(String emailDomain) {
	this.emailDomain = emailDomain;
}

// Returns the boxed value, where null means the key was absent or null in the JSON, which is not
// the same as false.
public Boolean getActiveMissions() {
	return activeMissions;
}

public void setActiveMissions(Boolean activeMissions) {
	this.activeMissions = activeMissions;
}

public String getFriendlyFaaRegistrationDate() {
	return friendlyFaaRegistrationDate;
}

public void setFriendlyFaaRegistrationDate(String friendlyFaaRegistrationDate) {
	this.friendlyFaaRegistrationDate = friendlyFaaRegistrationDate;
}

public Long getTotalUserFlightTime() {
	return totalUserFlightTime;
}

public void setTotalUserFlightTime(Long totalUserFlightTime) {
	this.totalUserFlightTime = totalUserFlightTime;
}

public Long getTotalUserFlights() {
	return totalUserFlights;
}

public void setTotalUserFlights(Long totalUserFlights) {
	this.totalUserFlights = totalUserFlights;
}

public String getFriendlyFaaRegistrationExpiration() {
	return friendlyFaaRegistrationExpiration;
}

public void setFriendlyFaaRegistrationExpiration(String friendlyFaaRegistrationExpiration) {
	this.friendlyFaaRegistrationExpiration = friendlyFaaRegistrationExpiration;
}

public String getFaaRegistrationNumber() {
	return faaRegistrationNumber;
}

public void setFaaRegistrationNumber(String faaRegistrationNumber) {
	this.faaRegistrationNumber = faaRegistrationNumber;
}

public String getFriendlyFaa107Issued() {
	return friendlyFaa107Issued;
}

public void setFriendlyFaa107Issued(String friendlyFaa107Issued) {
	this.friendlyFaa107Issued = friendlyFaa107Issued;
}

public Long getId() {
	return id;
}

public void setId(Long id) {
	this.id = id;
}

public String getFirstname() {
	return firstname;
}

public void setFirstname(String firstname) {
	this.firstname = firstname;
}

public String getLastname() {
	return lastname;
}

public void setLastname(String lastname) {
	this.lastname = lastname;
}

public Object getPhone() {
	return phone;
}

public void setPhone(Object phone) {
	this.phone = phone;
}

public String getEmail() {
	return email;
}

public void setEmail(String email) {
	this.email = email;
}

public Object getSignupSource() {
	return signupSource;
}

public void setSignupSource(Object signupSource) {
	this.signupSource = signupSource;
}

public String getUsername() {
	return username;
}

public void setUsername(String username) {
	this.username = username;
}

public String getTimezone() {
	return timezone;
}

public void setTimezone(String timezone) {
	this.timezone = timezone;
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

public Long getPplNumber() {
	return pplNumber;
}

public void setPplNumber(Long pplNumber) {
	this.pplNumber = pplNumber;
}

public Long getApNumber() {
	return apNumber;
}

public void setApNumber(Long apNumber) {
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

public Long getIsAdmin() {
	return isAdmin;
}

public void setIsAdmin(Long isAdmin) {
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

public Object getDeletedAt() {
	return deletedAt;
}

public void setDeletedAt(Object deletedAt) {
	this.deletedAt = deletedAt;
}

public String getAirmapPilotId() {
	return airmapPilotId;
}

public void setAirmapPilotId(String airmapPilotId) {
	this.airmapPilotId = airmapPilotId;
}

public String getAirmapPhoneNumber() {
	return airmapPhoneNumber;
}

public void setAirmapPhoneNumber(String airmapPhoneNumber) {
	this.airmapPhoneNumber = airmapPhoneNumber;
}

public String getAirmapEmail() {
	return airmapEmail;
}

public void setAirmapEmail(String airmapEmail) {
	this.airmapEmail = airmapEmail;
}

public String getDjiEmail() {
	return djiEmail;
}

public void setDjiEmail(String djiEmail) {
	this.djiEmail = djiEmail;
}

public String getDjiPassword() {
	return djiPassword;
}

public void setDjiPassword(String djiPassword) {
	this.djiPassword = djiPassword;
}

public Object getPhoneCountryCode() {
	return phoneCountryCode;
}

public void setPhoneCountryCode(Object phoneCountryCode) {
	this.phoneCountryCode = phoneCountryCode;
}

public String getPhoneNumber() {
	return phoneNumber;
}

public void setPhoneNumber(String phoneNumber) {
	this.phoneNumber = phoneNumber;
}

public Long getUse2fa() {
	return use2fa;
}

public void setUse2fa(Long use2fa) {
	this.use2fa = use2fa;
}

public String getFirebaseToken() {
	return firebaseToken;
}

public void setFirebaseToken(String firebaseToken) {
	this.firebaseToken = firebaseToken;
}

}
