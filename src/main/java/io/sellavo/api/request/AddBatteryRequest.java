/*
 * Request body describing a battery to add, built with the no-argument constructor and setters and
 * turned into JSON by Gson under the snake_case key on each field. Fields left unset stay null,
 * since every field is a reference type.
 */
package io.sellavo.api.request;

import com.google.gson.annotations.SerializedName;

public class AddBatteryRequest {
  @SerializedName("identifier") private String identifier;
  @SerializedName("manufacturer") private String manufacturer;
  @SerializedName("model") private String model;
  /**
   * capacity and cycles are boxed Integers, so they can stay null when not set rather than
   * defaulting to 0.
   */
  @SerializedName("capacity") private Integer capacity;
  @SerializedName("cycles") private Integer cycles;
  /**
   * Sent under the key "crating"; its accessors are named getcRating and setcRating.
   */
  @SerializedName("crating") private Integer cRating;
  @SerializedName("connector") private String connector;
  /**
   * batterySerialNumber goes out as "serial_number" and internalSerialNumber as
   * "internal_serial_number", so the two are separate values in the JSON.
   */
  @SerializedName("serial_number") private String batterySerialNumber;
  @SerializedName("internal_serial_number") private String internalSerialNumber;

  public AddBatteryRequest() {
  }

  public String getBatterySerialNumber() {
    return batterySerialNumber;
  }

  public void setBatterySerialNumber(String batterySerialNumber) {
    this.batterySerialNumber = batterySerialNumber;
  }

  public String getInternalSerialNumber() {
    return internalSerialNumber;
  }

  public void setInternalSerialNumber(String internalSerialNumber) {
    this.internalSerialNumber = internalSerialNumber;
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

  public String getModel() {
    return model;
  }

  public void setModel(String model) {
    this.model = model;
  }

  public Integer getCapacity() {
    return capacity;
  }

  public void setCapacity(Integer capacity) {
    this.capacity = capacity;
  }

  public Integer getCycles() {
    return cycles;
  }

  public void setCycles(Integer cycles) {
    this.cycles = cycles;
  }

  public Integer getcRating() {
    return cRating;
  }

  public void setcRating(Integer cRating) {
    this.cRating = cRating;
  }

  public String getConnector() {
    return connector;
  }

  public void setConnector(String connector) {
    this.connector = connector;
  }

  /**
   * The summary lists every field except internalSerialNumber.
   */
  @Override
  public String toString() {
    return "AddBatteryRequest{" +
      "identifier='" + identifier + '\'' +
      ", manufacturer='" + manufacturer + '\'' +
      ", model='" + model + '\'' +
      ", capacity=" + capacity +
      ", cycles=" + cycles +
      ", cRating=" + cRating +
      ", connector='" + connector + '\'' +
      ", batterySerialNumber='" + batterySerialNumber + '\'' +
      '}';
  }
}
