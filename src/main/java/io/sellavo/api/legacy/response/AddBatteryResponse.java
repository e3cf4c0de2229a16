/*
 * Gson model of a battery record returned after a battery is added. Every field carries @Expose,
 * so it is still read when Gson is built to skip unexposed fields, and each @SerializedName ties a
 * Java field to its JSON key. The accessors only read and write fields, with no checks or
 * conversion. Numbers, flags and timestamps therefore arrive exactly as the JSON holds them, and
 * absent keys leave their fields null.
 */
package io.sellavo.api.legacy.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 *
 * Add New Battery response (received data)
 *
 */

public class AddBatteryResponse {

    /**
     * The JSON key internal_serial_number lands in a field named serial_number, and its getter and
     * setter keep that underscored form.
     */
    @Expose
    @SerializedName("internal_serial_number")
    private String serial_number;

    /**
     * Numeric fields are boxed Integers, so a key missing from the JSON leaves null rather than 0;
     * unboxing such a value throws NullPointerException.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("account_id")
    private Integer accountId;
    @Expose
    @SerializedName("user_id")
    private Integer userId;
    @Expose
    @SerializedName("identifier")
    private String identifier;
    @Expose
    @SerializedName("manufacturer")
    private String manufacturer;
    @Expose
    @SerializedName("chemistry")
    private String chemistry;
    @Expose
    @SerializedName("capacity")
    private Integer capacity;
    @Expose
    @SerializedName("crating")
    private Integer crating;
    @Expose
    @SerializedName("connector")
    private String connector;
    @Expose
    @SerializedName("model")
    private String model;
    @Expose
    @SerializedName("cycles")
    private Integer cycles;
    /**
     * An Integer, so a JSON number is read here, while a JSON true or false would make Gson fail
     * the whole parse.
     */
    @Expose
    @SerializedName("retired")
    private Integer retired;
    /**
     * last_flown and LastFlight are separate keys matched case-sensitively, each kept in its own
     * string with no link between them.
     */
    @Expose
    @SerializedName("last_flown")
    private String lastFlown;

    @Expose
    @SerializedName("LastFlight")
    private String lastFlight;

    /**
     * Timestamps stay unparsed strings; any date handling belongs to the caller.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * Typed as Object, so Gson chooses the value's type from the JSON: null stays null, a string
     * gives String, a number gives Double and an object gives a map.
     */
    @Expose
    @SerializedName("deleted_at")
    private Object deletedAt;


    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public Integer getRetired() {
        return retired;
    }

    public void setRetired(Integer retired) {
        this.retired = retired;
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

    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    /**
     * These accessors serve the LastFlight key, not last_flown.
     */
    public String getLastFlight() {
        return lastFlight;
    }

    public void setLastFlight(String lastFlight) {
        this.lastFlight = lastFlight;
    }
}
