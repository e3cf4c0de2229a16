/*
 * Holds one user record that Gson reads from or writes to JSON. Each field is bound to a
 * snake_case key through @SerializedName and marked @Expose, so it is kept even when Gson is built
 * to skip fields without that annotation. The class does no work of its own: Gson fills the
 * private fields by reflection, and callers read or replace them through paired getters and
 * setters that pass references straight in and out with no checks. Every field is a boxed type or
 * Object, so a key that is absent or null in the payload leaves its field null.
 */
package io.sellavo.api.legacy.response.model.document;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson uses the implicit no-argument one, and every field starts as
 * null until a matching key sets it.
 */
public class User {

    /**
     * Boxed Long, so a missing id reads as null rather than 0. Gson also accepts a quoted number
     * such as "42" here, but a fractional value such as 4.2 makes the whole parse fail.
     */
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
     * Typed as Object, so Gson picks the Java type from the JSON token. A string stays a String, a
     * number becomes a Double (7 arrives as 7.0), an object becomes a map and an array becomes a
     * list, so callers must check the type before casting.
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
    /**
     * The registration number and its expiration are kept as raw strings, and nothing here parses
     * or checks the expiration as a date.
     */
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
     * pplNumber and apNumber are parsed as Long, so a value containing letters fails the whole
     * parse instead of being stored as text. faa107Number is a String and accepts such values.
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
    /**
     * Carried as a number, not a Boolean. A JSON true or false under is_admin makes Gson throw, so
     * callers compare the numeric value rather than test it as a flag.
     */
    @SerializedName("is_admin")
    @Expose
    private Long isAdmin;
    /**
     * Timestamps stay as the strings the payload sends. deletedAt below is Object, so it may hold
     * null, a String or another JSON shape.
     */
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
    @SerializedName("dji_token")
    @Expose
    private String djiToken;
    @SerializedName("dji_email")
    @Expose
    private String djiEmail;
    @SerializedName("dji_password")
    @Expose
    private String djiPassword;
    /**
     * Unlike phone above, these two are Object, so a numeric payload such as 44 comes back as the
     * Double 44.0 while a quoted value stays a String.
     */
    @SerializedName("phone_country_code")
    @Expose
    private Object phoneCountryCode;
    @SerializedName("phone_number")
    @Expose
    private Object phoneNumber;
    /**
     * Numeric like isAdmin: a JSON boolean under use_2fa fails parsing, and a null or missing key
     * leaves null rather than 0.
     */
    @SerializedName("use_2fa")
    @Expose
    private Long use2fa;
    /**
     * Object-typed like signupSource, so its Java type depends on the JSON token that arrives.
     */
    @SerializedName("firebase_token")
    @Expose
    private Object firebaseToken;
    /**
     * Stored as sent. Nothing here builds it from lastname and firstname, so it can disagree with
     * them after either setter runs.
     */
    @SerializedName("lastnamefirstname")
    @Expose
    private String lastnamefirstname;
    /**
     * Not derived from email here; each of the two fields holds only what the payload or its
     * setter supplied.
     */
    @SerializedName("email_domain")
    @Expose
    private String emailDomain;
    /**
     * Gson accepts true, false or null here. A string is read with Boolean.parseBoolean, so "yes"
     * becomes false, and a number such as 1 fails parsing.
     */
    @SerializedName("active_missions")
    @Expose
    private Boolean activeMissions;
    /**
     * Two of the three friendly_ fields are Object and the last is a String, so only
     * friendlyFaa107Issued is certain to be text or null.
     */
    @SerializedName("friendly_faa_registration_date")
    @Expose
    private Object friendlyFaaRegistrationDate;
    /**
     * Totals are taken as sent, not summed from any flight records here. Because the type is Long,
     * a fractional total such as 12.5 fails the parse.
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

    /**
     * 
     * @return
     *     The id
     */
    public Long getId() {
        // Returns the stored reference, which is null until Gson or setId supplies a value.
        // Unboxing it into a long without a null check throws NullPointerException.
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(Long id) {
        // No validation: any Long, including null or a negative value, is stored as given.
        this.id = id;
    }

    /**
     * 
     * @return
     *     The firstname
     */
    public String getFirstname() {
        return firstname;
    }

    /**
     * 
     * @param firstname
     *     The firstname
     */
    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    /**
     * 
     * @return
     *     The lastname
     */
    public String getLastname() {
        return lastname;
    }

    /**
     * 
     * @param lastname
     *     The lastname
     */
    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    /**
     * 
     * @return
     *     The phone
     */
    public String getPhone() {
        return phone;
    }

    /**
     * 
     * @param phone
     *     The phone
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * 
     * @return
     *     The email
     */
    public String getEmail() {
        return email;
    }

    /**
     * 
     * @param email
     *     The email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * 
     * @return
     *     The signupSource
     */
    public Object getSignupSource() {
        // Returns the raw object Gson built. A cast to Long fails for a number, because JSON
        // numbers arrive here as Double.
        return signupSource;
    }

    /**
     * 
     * @param signupSource
     *     The signup_source
     */
    public void setSignupSource(Object signupSource) {
        this.signupSource = signupSource;
    }

    /**
     * 
     * @return
     *     The username
     */
    public String getUsername() {
        return username;
    }

    /**
     * 
     * @param username
     *     The username
     */
    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * 
     * @return
     *     The timezone
     */
    public String getTimezone() {
        return timezone;
    }

    /**
     * 
     * @param timezone
     *     The timezone
     */
    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    /**
     * 
     * @return
     *     The faaRegistrationNumber
     */
    public String getFaaRegistrationNumber() {
        return faaRegistrationNumber;
    }

    /**
     * 
     * @param faaRegistrationNumber
     *     The faa_registration_number
     */
    public void setFaaRegistrationNumber(String faaRegistrationNumber) {
        this.faaRegistrationNumber = faaRegistrationNumber;
    }

    /**
     * 
     * @return
     *     The faaRegistrationExpiration
     */
    public String getFaaRegistrationExpiration() {
        return faaRegistrationExpiration;
    }

    /**
     * 
     * @param faaRegistrationExpiration
     *     The faa_registration_expiration
     */
    public void setFaaRegistrationExpiration(String faaRegistrationExpiration) {
        this.faaRegistrationExpiration = faaRegistrationExpiration;
    }

    /**
     * 
     * @return
     *     The mailingAddress
     */
    public String getMailingAddress() {
        return mailingAddress;
    }

    /**
     * 
     * @param mailingAddress
     *     The mailing_address
     */
    public void setMailingAddress(String mailingAddress) {
        this.mailingAddress = mailingAddress;
    }

    /**
     * 
     * @return
     *     The pplNumber
     */
    public Long getPplNumber() {
        return pplNumber;
    }

    /**
     * 
     * @param pplNumber
     *     The ppl_number
     */
    public void setPplNumber(Long pplNumber) {
        this.pplNumber = pplNumber;
    }

    /**
     * 
     * @return
     *     The apNumber
     */
    public Long getApNumber() {
        return apNumber;
    }

    /**
     * 
     * @param apNumber
     *     The ap_number
     */
    public void setApNumber(Long apNumber) {
        this.apNumber = apNumber;
    }

    /**
     * 
     * @return
     *     The faa107Issued
     */
    public String getFaa107Issued() {
        return faa107Issued;
    }

    /**
     * 
     * @param faa107Issued
     *     The faa_107_issued
     */
    public void setFaa107Issued(String faa107Issued) {
        this.faa107Issued = faa107Issued;
    }

    /**
     * 
     * @return
     *     The faa107Number
     */
    public String getFaa107Number() {
        return faa107Number;
    }

    /**
     * 
     * @param faa107Number
     *     The faa_107_number
     */
    public void setFaa107Number(String faa107Number) {
        this.faa107Number = faa107Number;
    }

    /**
     * 
     * @return
     *     The isAdmin
     */
    public Long getIsAdmin() {
        // May be null. Comparing it with == against a Long compares references, so use equals or
        // unbox after a null check.
        return isAdmin;
    }

    /**
     * 
     * @param isAdmin
     *     The is_admin
     */
    public void setIsAdmin(Long isAdmin) {
        this.isAdmin = isAdmin;
    }

    /**
     * 
     * @return
     *     The createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * 
     * @param createdAt
     *     The created_at
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * 
     * @return
     *     The updatedAt
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * 
     * @param updatedAt
     *     The updated_at
     */
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * 
     * @return
     *     The deletedAt
     */
    public Object getDeletedAt() {
        // Null means either that the key held null or that it was absent, and the two cases cannot
        // be told apart after parsing.
        return deletedAt;
    }

    /**
     * 
     * @param deletedAt
     *     The deleted_at
     */
    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    /**
     * 
     * @return
     *     The airmapPilotId
     */
    public String getAirmapPilotId() {
        return airmapPilotId;
    }

    /**
     * 
     * @param airmapPilotId
     *     The airmap_pilot_id
     */
    public void setAirmapPilotId(String airmapPilotId) {
        this.airmapPilotId = airmapPilotId;
    }

    /**
     * 
     * @return
     *     The airmapPhoneNumber
     */
    public String getAirmapPhoneNumber() {
        return airmapPhoneNumber;
    }

    /**
     * 
     * @param airmapPhoneNumber
     *     The airmap_phone_number
     */
    public void setAirmapPhoneNumber(String airmapPhoneNumber) {
        this.airmapPhoneNumber = airmapPhoneNumber;
    }

    /**
     * 
     * @return
     *     The airmapEmail
     */
    public String getAirmapEmail() {
        return airmapEmail;
    }

    /**
     * 
     * @param airmapEmail
     *     The airmap_email
     */
    public void setAirmapEmail(String airmapEmail) {
        this.airmapEmail = airmapEmail;
    }

    /**
     * 
     * @return
     *     The djiToken
     */
    public String getDjiToken() {
        return djiToken;
    }

    /**
     * 
     * @param djiToken
     *     The dji_token
     */
    public void setDjiToken(String djiToken) {
        this.djiToken = djiToken;
    }

    /**
     * 
     * @return
     *     The djiEmail
     */
    public String getDjiEmail() {
        return djiEmail;
    }

    /**
     * 
     * @param djiEmail
     *     The dji_email
     */
    public void setDjiEmail(String djiEmail) {
        this.djiEmail = djiEmail;
    }

    /**
     * 
     * @return
     *     The djiPassword
     */
    public String getDjiPassword() {
        return djiPassword;
    }

    /**
     * 
     * @param djiPassword
     *     The dji_password
     */
    public void setDjiPassword(String djiPassword) {
        // Replaces the stored value. Passing null leaves the key out of Gson output under Gson's
        // default settings, which skip null fields.
        this.djiPassword = djiPassword;
    }

    /**
     * 
     * @return
     *     The phoneCountryCode
     */
    public Object getPhoneCountryCode() {
        return phoneCountryCode;
    }

    /**
     * 
     * @param phoneCountryCode
     *     The phone_country_code
     */
    public void setPhoneCountryCode(Object phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    /**
     * 
     * @return
     *     The phoneNumber
     */
    public Object getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * 
     * @param phoneNumber
     *     The phone_number
     */
    public void setPhoneNumber(Object phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * 
     * @return
     *     The use2fa
     */
    public Long getUse2fa() {
        return use2fa;
    }

    /**
     * 
     * @param use2fa
     *     The use_2fa
     */
    public void setUse2fa(Long use2fa) {
        // Stores any Long; nothing limits it to a particular set of values.
        this.use2fa = use2fa;
    }

    /**
     * 
     * @return
     *     The firebaseToken
     */
    public Object getFirebaseToken() {
        return firebaseToken;
    }

    /**
     * 
     * @param firebaseToken
     *     The firebase_token
     */
    public void setFirebaseToken(Object firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    /**
     * 
     * @return
     *     The lastnamefirstname
     */
    public String getLastnamefirstname() {
        return lastnamefirstname;
    }

    /**
     * 
     * @param lastnamefirstname
     *     The lastnamefirstname
     */
    public void setLastnamefirstname(String lastnamefirstname) {
        // Does not update firstname or lastname, and neither of their setters updates this field.
        this.lastnamefirstname = lastnamefirstname;
    }

    /**
     * 
     * @return
     *     The emailDomain
     */
    public String getEmailDomain() {
        return emailDomain;
    }

    /**
     * 
     * @param emailDomain
     *     The email_domain
     */
    public void setEmailDomain(String emailDomain) {
        this.emailDomain = emailDomain;
    }

    /**
     * 
     * @return
     *     The activeMissions
     */
    public Boolean getActiveMissions() {
        // Returns a Boolean that may be null, so using it directly as an if condition can throw
        // NullPointerException.
        return activeMissions;
    }

    /**
     * 
     * @param activeMissions
     *     The active_missions
     */
    public void setActiveMissions(Boolean activeMissions) {
        this.activeMissions = activeMissions;
    }

    /**
     * 
     * @return
     *     The friendlyFaaRegistrationDate
     */
    public Object getFriendlyFaaRegistrationDate() {
        return friendlyFaaRegistrationDate;
    }

    /**
     * 
     * @param friendlyFaaRegistrationDate
     *     The friendly_faa_registration_date
     */
    public void setFriendlyFaaRegistrationDate(Object friendlyFaaRegistrationDate) {
        this.friendlyFaaRegistrationDate = friendlyFaaRegistrationDate;
    }

    /**
     * 
     * @return
     *     The totalUserFlightTime
     */
    public Long getTotalUserFlightTime() {
        // Returned as stored, with no unit conversion in this class.
        return totalUserFlightTime;
    }

    /**
     * 
     * @param totalUserFlightTime
     *     The total_user_flight_time
     */
    public void setTotalUserFlightTime(Long totalUserFlightTime) {
        this.totalUserFlightTime = totalUserFlightTime;
    }

    /**
     * 
     * @return
     *     The totalUserFlights
     */
    public Long getTotalUserFlights() {
        return totalUserFlights;
    }

    /**
     * 
     * @param totalUserFlights
     *     The total_user_flights
     */
    public void setTotalUserFlights(Long totalUserFlights) {
        this.totalUserFlights = totalUserFlights;
    }

    /**
     * 
     * @return
     *     The friendlyFaaRegistrationExpiration
     */
    public Object getFriendlyFaaRegistrationExpiration() {
        return friendlyFaaRegistrationExpiration;
    }

    /**
     * 
     * @param friendlyFaaRegistrationExpiration
     *     The friendly_faa_registration_expiration
     */
    public void setFriendlyFaaRegistrationExpiration(Object friendlyFaaRegistrationExpiration) {
        this.friendlyFaaRegistrationExpiration = friendlyFaaRegistrationExpiration;
    }

    /**
     * 
     * @return
     *     The friendlyFaa107Issued
     */
    public String getFriendlyFaa107Issued() {
        return friendlyFaa107Issued;
    }

    /**
     * 
     * @param friendlyFaa107Issued
     *     The friendly_faa_107_issued
     */
    public void setFriendlyFaa107Issued(String friendlyFaa107Issued) {
        // Stores the value without touching faa107Issued, so the two can drift apart.
        this.friendlyFaa107Issued = friendlyFaa107Issued;
    }

}
