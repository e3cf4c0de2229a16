/*
 * Holds the user record that Gson reads from the JSON "uploaded by" object of a document response.
 * Gson sets each field by reflection from the key named in its @SerializedName and leaves it null
 * when the key is absent. No method validates, converts or derives anything. The getters and
 * setters read and write single fields, so every value stays exactly as Gson parsed it. Fields
 * whose JSON shape is not fixed are typed Object, and callers must inspect the runtime type before
 * using them. Numbers use Long, and flags are either Long or Boolean, and each choice limits which
 * JSON values parse without error.
 */
package io.sellavo.api.legacy.response.model.document;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No project code needs to call these members for Gson to fill them, so this keeps tools from
 * reporting them as unused.
 */
@SuppressWarnings("unused")
public class UploadedBy {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Gson reads Object-typed fields with its generic object adapter. A JSON string becomes
     * String, a number becomes Double, true or false becomes Boolean, an object becomes a map and
     * an array becomes a list. JSON null or a missing key leaves the field null.
     */
    @SerializedName("signup_source")
    @Expose
    private Object signupSource;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("timezone")
    @Expose
    private String timezone;
    @SerializedName("faa_registration_number")
    @Expose
    private String faaRegistrationNumber;
    @SerializedName("faa_registration_expiration")
    @Expose
    private String faaRegistrationExpiration;
    @SerializedName("mailing_address")
    @Expose
    private String mailingAddress;
    /**
     * A fractional JSON number such as 3.5 makes the parse fail for a Long field. A quoted integer
     * such as "42" still parses as 42.
     */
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
    @SerializedName("is_admin")
    @Expose
    private Long isAdmin;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Typed Object, so callers should test the runtime type and must not assume a String.
     */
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
    @SerializedName("dji_token")
    @Expose
    private String djiToken;
    @SerializedName("dji_email")
    @Expose
    private String djiEmail;
    @SerializedName("dji_password")
    @Expose
    private String djiPassword;
    @SerializedName("phone_country_code")
    @Expose
    private Object phoneCountryCode;
    @SerializedName("phone_number")
    @Expose
    private Object phoneNumber;
    /**
     * A numeric flag: 1 or 0 parses, but a JSON true or false here makes the Gson parse fail.
     */
    @SerializedName("use_2fa")
    @Expose
    private Long use2fa;
    @SerializedName("firebase_token")
    @Expose
    private Object firebaseToken;
    /**
     * Holds whatever the "lastnamefirstname" key sends. Nothing in this class builds it from
     * lastname and firstname, so changing those two leaves this field unchanged.
     */
    @SerializedName("lastnamefirstname")
    @Expose
    private String lastnamefirstname;
    @SerializedName("email_domain")
    @Expose
    private String emailDomain;
    /**
     * Unlike the numeric flags, this field expects a JSON boolean. Gson also accepts a string such
     * as "true", but a number such as 1 fails the parse.
     */
    @SerializedName("active_missions")
    @Expose
    private Boolean activeMissions;
    /**
     * The two friendly registration fields are Object, while friendlyFaa107Issued is a String.
     * Only that one field can be used as text without checking its type first.
     */
    @SerializedName("friendly_faa_registration_date")
    @Expose
    private Object friendlyFaaRegistrationDate;
    /**
     * These counts are Long here, so values beyond the int range still parse.
     */
    @SerializedName("total_user_flight_time")
    @Expose
    private Long totalUserFlightTime;
    @SerializedName("total_user_flights")
    @Expose
    private Long totalUserFlights;
    @SerializedName("friendly_faa_registration_expiration")
    @Expose
    private Object friendlyFaaRegistrationExpiration;
    @SerializedName("friendly_faa_107_issued")
    @Expose
    private String friendlyFaa107Issued;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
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

    /**
     * Returns whatever Gson placed in the field. Code that needs text should check for String
     * before casting, or it may get a ClassCastException.
     */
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

    public String getDjiToken() {
        return djiToken;
    }

    public void setDjiToken(String djiToken) {
        this.djiToken = djiToken;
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

    /**
     * If the payload sends a JSON number, Gson's default object handling gives a Double, so 44
     * comes back as 44.0. A JSON string comes back as a String.
     */
    public Object getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public void setPhoneCountryCode(Object phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public Object getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(Object phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * The flag comes back as a number: 1 or 0 arrives as a Long, not as a Boolean.
     */
    public Long getUse2fa() {
        return use2fa;
    }

    public void setUse2fa(Long use2fa) {
        this.use2fa = use2fa;
    }

    public Object getFirebaseToken() {
        return firebaseToken;
    }

    public void setFirebaseToken(Object firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public String getLastnamefirstname() {
        return lastnamefirstname;
    }

    public void setLastnamefirstname(String lastnamefirstname) {
        this.lastnamefirstname = lastnamefirstname;
    }

    public String getEmailDomain() {
        return emailDomain;
    }

    public void setEmailDomain(String emailDomain) {
        this.emailDomain = emailDomain;
    }

    /**
     * Can return null when the key is absent, so unboxing this into a boolean throws
     * NullPointerException.
     */
    public Boolean getActiveMissions() {
        return activeMissions;
    }

    public void setActiveMissions(Boolean activeMissions) {
        this.activeMissions = activeMissions;
    }

    public Object getFriendlyFaaRegistrationDate() {
        return friendlyFaaRegistrationDate;
    }

    public void setFriendlyFaaRegistrationDate(Object friendlyFaaRegistrationDate) {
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

    public Object getFriendlyFaaRegistrationExpiration() {
        return friendlyFaaRegistrationExpiration;
    }

    public void setFriendlyFaaRegistrationExpiration(Object friendlyFaaRegistrationExpiration) {
        this.friendlyFaaRegistrationExpiration = friendlyFaaRegistrationExpiration;
    }

    /**
     * Returns a value only when the JSON sent a string or a quoted value for
     * "friendly_faa_107_issued". Otherwise it returns null.
     */
    public String getFriendlyFaa107Issued() {
        return friendlyFaa107Issued;
    }

    public void setFriendlyFaa107Issued(String friendlyFaa107Issued) {
        this.friendlyFaa107Issued = friendlyFaa107Issued;
    }

}
