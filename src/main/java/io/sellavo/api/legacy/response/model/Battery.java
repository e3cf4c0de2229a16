/*
 * Maps one battery record from the legacy API. Gson fills the private fields straight from their
 * @SerializedName keys, and plain getters and setters serve code that reads or edits records
 * afterwards. Timestamps and dates stay as raw strings that nothing here parses or checks. No
 * field has a default, so absent keys read as null.
 */
package io.sellavo.api.legacy.response.model;

import com.google.gson.annotations.SerializedName;

public class Battery {


    /**
     * Accessors for the internal serial number take the field's own name, underscore included,
     * unlike the camel-case accessors further down, so callers must use these exact names.
     */
    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    /**
     * Boxed Integer types let a missing or JSON-null number stay null rather than turning into
     * zero.
     */
    @SerializedName("account_id")
    private Integer accountId;

    @SerializedName("capacity")
    private Integer capacity;


    @SerializedName("chemistry")
    private String chemistry;

    @SerializedName("connector")
    private String connector;

    @SerializedName("crating")
    private Integer crating;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("cycles")
    private Integer cycles;

    @SerializedName("deleted_at")
    private String deletedAt;

    /**
     * The payload's "id" key lands in batteryId, which keeps it apart from the account and user
     * ids carried in the same record.
     */
    @SerializedName("id")
    private Integer batteryId;

    @SerializedName("identifier")
    private String identifier;

    /**
     * Bound to "last_flown", a separate key from "LastFlight" below; the two are stored and
     * exposed independently and never reconciled here.
     */
    @SerializedName("last_flown")
    private String lastFlown;

    /**
     * Gson matches this capitalised key case-sensitively, so a payload sending "last_flight"
     * instead would leave the field null.
     */
    @SerializedName("LastFlight")
    private String lastFlight;

    @SerializedName("manufacturer")
    private String manufacturer;

    @SerializedName("model")
    private String model;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("user_id")
    private Integer userId;

    /**
     * Declared last, but Gson binds by name rather than position, so moving it has no effect on
     * parsing.
     */
    @SerializedName("internal_serial_number")
    private String serial_number;

    public Integer getBatteryId() {
        return batteryId;
    }

    public void setBatteryId(Integer batteryId) {
        this.batteryId = batteryId;
    }

    public Integer getAccountId() {
        return accountId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getChemistry() {
        return chemistry;
    }

    public void setChemistry(String chemistry) {
        this.chemistry = chemistry;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public Integer getCrating() {
        return crating;
    }

    public void setCrating(Integer crating) {
        this.crating = crating;
    }

    public String getConnector() {
        return connector;
    }

    public void setConnector(String connector) {
        this.connector = connector;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public Integer getCycles() {
        return cycles;
    }

    public void setCycles(Integer cycles) {
        this.cycles = cycles;
    }

    public String getLastFlown() {
        return lastFlown;
    }

    public void setLastFlown(String lastFlown) {
        this.lastFlown = lastFlown;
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

    public String getLastFlight() {
        return lastFlight;
    }

    public void setLastFlight(String lastFlight) {
        this.lastFlight = lastFlight;
    }

    /**
     * Prints every field, serial number included, with string values in single quotes and nulls
     * shown as null.
     */
    @Override
    public String toString() {
        return "Battery{" +
            "batteryId=" + batteryId +
            ", accountId=" + accountId +
            ", userId=" + userId +
            ", identifier='" + identifier + '\'' +
            ", manufacturer='" + manufacturer + '\'' +
            ", chemistry='" + chemistry + '\'' +
            ", capacity=" + capacity +
            ", crating=" + crating +
            ", connector='" + connector + '\'' +
            ", model='" + model + '\'' +
            ", cycles=" + cycles +
                ", lastFlown='" + lastFlown + '\'' +
                ", createdAt='" + createdAt + '\'' +
            ", updatedAt='" + updatedAt + '\'' +
            ", deletedAt='" + deletedAt + '\'' +
            ", lastFlight='" + lastFlight + '\'' +
                ", serial_number='" + serial_number + '\'' +
                '}';
    }

}
