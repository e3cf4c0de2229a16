/*
 * Collects battery fields through setters for Gson to write as JSON; each field is a reference
 * type, so any field whose setter is never called stays null.
 */
package io.sellavo.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * PATCH body for a battery, with the same keys as AddBatteryRequest.
 */
public class ModifyBatteryRequest {

  @SerializedName("identifier") private String identifier;

  @SerializedName("manufacturer") private String manufacturer;

  @SerializedName("model") private String model;

  /**
   * Capacity, cycles and C rating are boxed Integers, so an unset one is null rather than zero.
   */
  @SerializedName("capacity") private Integer capacity;

  @SerializedName("cycles") private Integer cycles;

  /**
   * The camel-case Java name cRating maps to the all-lowercase key crating and is filled only by
   * setCRating.
   */
  @SerializedName("crating") private Integer cRating;

  @SerializedName("connector") private String connector;

  public ModifyBatteryRequest() {
  }

  public void setIdentifier(String identifier) {
    this.identifier = identifier;
  }

  public void setManufacturer(String manufacturer) {
    this.manufacturer = manufacturer;
  }

  public void setModel(String model) {
    this.model = model;
  }

  public void setCapacity(Integer capacity) {
    this.capacity = capacity;
  }

  public void setCycles(Integer cycles) {
    this.cycles = cycles;
  }

  public void setCRating(Integer cRating) {
    this.cRating = cRating;
  }

  public void setConnector(String connector) {
    this.connector = connector;
  }
}
