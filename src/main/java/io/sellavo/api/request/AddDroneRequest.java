/*
 * Request body describing a drone to add, filled through setters after the empty constructor and
 * serialized by Gson with the snake_case key on each field. Every field is a reference type, so
 * any not set stays null. It carries both a serial number and an internal serial number, each
 * under its own key.
 */
package io.sellavo.api.request;

import com.google.gson.annotations.SerializedName;

public class AddDroneRequest {

  @SerializedName("aircraft_type") private String aircraftType;
  @SerializedName("identifier")  private String identifier;
  @SerializedName("manufacturer")  private String manufacturer;
  @SerializedName("model") private String model;
  /**
   * The field and its accessors are spelled proppellers, but the JSON key is "propellers"; the
   * wire name comes from the annotation, so renaming the field in Java leaves the JSON unchanged
   * as long as the annotation stays.
   */
  @SerializedName("propellers")  private String proppellers;
  /**
   * weightInGrams and numberOfRotors are Integer rather than int, so null stands for a value that
   * was never set.
   */
  @SerializedName("weight_in_grams")  private Integer weightInGrams;
  @SerializedName("number_of_rotors")  private Integer numberOfRotors;
  @SerializedName("commercial_status") private String commercialStatus;
  @SerializedName("faa_drone_id") private String faaDroneId;
  /**
   * serial_number and internal_serial_number are separate keys here; ModifyDroneRequest sends its
   * only serial number under internal_serial_number instead.
   */
  @SerializedName("serial_number") private String serialNumber;
  @SerializedName("internal_serial_number") private String internalSerialNumber;

  public AddDroneRequest() {

  }

  public String getAircraftType() {
    return aircraftType;
  }

  public void setAircraftType(String aircraftType) {
    this.aircraftType = aircraftType;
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

  public String getProppellers() {
    return proppellers;
  }

  public void setProppellers(String proppellers) {
    this.proppellers = proppellers;
  }

  public Integer getWeightInGrams() {
    return weightInGrams;
  }

  public void setWeightInGrams(Integer weightInGrams) {
    this.weightInGrams = weightInGrams;
  }

  public Integer getNumberOfRotors() {
    return numberOfRotors;
  }

  public void setNumberOfRotors(Integer numberOfRotors) {
    this.numberOfRotors = numberOfRotors;
  }

  public String getCommercialStatus() {
    return commercialStatus;
  }

  public void setCommercialStatus(String commercialStatus) {
    this.commercialStatus = commercialStatus;
  }

  public String getSerialNumber() {
    return serialNumber;
  }

  public void setSerialNumber(String serialNumber) {
    this.serialNumber = serialNumber;
  }

  public String getInternalSerialNumber() {
    return internalSerialNumber;
  }

  public void setInternalSerialNumber(String internalSerialNumber) {
    this.internalSerialNumber = internalSerialNumber;
  }

  public String getFaaDroneId() {
    return faaDroneId;
  }

  public void setFaaDroneId(String faaDroneId) {
    this.faaDroneId = faaDroneId;
  }

  /**
   * The summary names every field except internalSerialNumber.
   */
  @Override
  public String toString() {
    return "AddDroneRequest{" +
      "aircraftType='" + aircraftType + '\'' +
      ", identifier='" + identifier + '\'' +
      ", manufacturer='" + manufacturer + '\'' +
      ", model='" + model + '\'' +
      ", proppellers='" + proppellers + '\'' +
      ", weightInGrams=" + weightInGrams +
      ", numberOfRotors=" + numberOfRotors +
      ", commercialStatus='" + commercialStatus + '\'' +
      ", faaDroneId='" + faaDroneId + '\'' +
      ", serialNumber='" + serialNumber + '\'' +
      '}';
  }
}
