/*
 * Holds one user's profile for persistence: login credentials, names, email, FAA pilot certificate
 * details, Airmap link data, and the user's accounts keyed by integer id. Every field is a plain
 * get/set pair, with two exceptions: the defaultAccountId setter rejects null, and toString hides
 * the password. The class implements Synchronizable.
 */
package io.sellavo.entity;

import io.sellavo.entity.util.Synchronizable;

import java.util.Map;

/**
 * A persistent data class.
 */
public class UserEntity implements Synchronizable {

    private Integer userId;
    /**
     * Null only until setDefaultAccountId is first called, since that setter refuses null.
     */
    private Integer defaultAccountId;
    private String password;
    private String email;
    private String firstName;
    private String faaRpicNumber;
    private String faaRpicIssued;
    private String lastName;
    private String faaNumber;
    private String faaExpiration;
    /**
     * Accounts keyed by Integer. The setter stores the caller's map itself and the getter hands
     * back that same object, so edits through either reference show up in this entity.
     */
    private Map<Integer, AccountEntity> accountEntityMap;
    /**
     * Kept apart from faaRpicIssued; setting one leaves the other as it was.
     */
    private String friendlyFaaRpicIssued;
    /**
     * Primitive, so it reads false until setConnectedToAirmap is called.
     */
    private boolean isConnectedToAirmap;
    private String airmapId;
    private String airmapPhoneNumber;
    private String airmapEmail;

    public String getAirmapEmail() {
        return airmapEmail;
    }

    public void setAirmapEmail(String airmapEmail) {
        this.airmapEmail = airmapEmail;
    }


//region >> getter setter

    public String getAirmapId() {
        return airmapId;
    }

    public void setAirmapId(String airmapId) {
        this.airmapId = airmapId;
    }

    public String getAirmapPhoneNumber() {
        return airmapPhoneNumber;
    }

    public void setAirmapPhoneNumber(String airmapPhoneNumber) {
        this.airmapPhoneNumber = airmapPhoneNumber;
    }

    /**
     * Named after the boolean field, while the matching setter drops the "is" prefix.
     */
    public boolean isConnectedToAirmap() {
        return isConnectedToAirmap;
    }

    public void setConnectedToAirmap(boolean connectedToAirmap) {
        isConnectedToAirmap = connectedToAirmap;
    }

    public Map<Integer, AccountEntity> getAccountEntityMap() {
        return accountEntityMap;
    }

    public Integer getDefaultAccountId() {
        return defaultAccountId;
    }

    public void setDefaultAccountId(Integer defaultAccountId) {
        // A null id throws IllegalArgumentException and leaves the previous value in place.
        if (defaultAccountId == null) {
            throw new IllegalArgumentException("Default Account id must no be null");
        }

        this.defaultAccountId = defaultAccountId;
    }

    public void setAccountEntityMap(Map<Integer, AccountEntity> accountEntityMap) {
        this.accountEntityMap = accountEntityMap;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer id) {
        this.userId = id;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public String getPassword() {
        return password;
    }

    /**
     * Stored and returned exactly as passed in; only toString masks it.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getFaaNumber() {
        return faaNumber;
    }

    public void setFaaNumber(String faaNumber) {
        this.faaNumber = faaNumber;
    }

    public String getFaaExpiration() {
        return faaExpiration;
    }

    public void setFaaExpiration(String faaExpiration) {
        this.faaExpiration = faaExpiration;
    }
//endregion

    @Override
    public String toString() {
        // Prints the password as '****' when set and as null when not, so its value never appears.
        // The Airmap fields and the connection flag are left out, and accountEntityMap is printed
        // through the map's own toString.
        return "UserEntity{" +
                "userId=" + userId +
                ", defaultAccountId=" + defaultAccountId +
                ", password=" + (password == null ? "null" : "'****'") +
                ", email='" + email + '\'' +
                ", firstName='" + firstName + '\'' +
                ", faaRpicNumber='" + faaRpicNumber + '\'' +
                ", faaRpicIssued='" + faaRpicIssued + '\'' +
                ", friendlyFaaRpicIssued='" + friendlyFaaRpicIssued + '\'' +
                ", lastName='" + lastName + '\'' +
                ", faaNumber='" + faaNumber + '\'' +
                ", faaExpiration='" + faaExpiration + '\'' +
                ", accountEntityMap=" + accountEntityMap +
                '}';
    }
}
