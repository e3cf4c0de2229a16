/*
 * Request body carrying drone attributes to change, filled through setters after the empty
 * constructor and serialized by Gson under the snake_case key on each field. It uses the same JSON
 * keys as AddDroneRequest except serial_number, and unset fields stay null.
 */
package io.sellavo.api.request;

import com.google.gson.annotations.SerializedName;

public class ModifyDroneRequest {

  @SerializedName("aircraft_type") private String aircraftType;
  @SerializedName("identifier") private String identifier;
  @SerializedName("manufacturer") private String manufacturer;
  @SerializedName("model") private String model;
  /**
   * Spelled propellers here, and sent under the same "propellers" key that AddDroneRequest uses
   * for its proppellers field.
   */
  @SerializedName("propellers") private String propellers;
  /**
   * weightInGrams and numberOfRotors are Integer, so they can stay null when not set.
   */
  @SerializedName("weight_in_grams") private Integer weightInGrams;
  @SerializedName("number_of_rotors") private Integer numberOfRotors;
  @SerializedName("commercial_status") private String commercialStatus;
  @SerializedName("faa_drone_id") private String faaDroneId;
  /**
   * The field is called serialNumber but is sent under "internal_serial_number"; there is no
   * "serial_number" key here, unlike AddDroneRequest, so the value given to setSerialNumber
   * appears in the JSON as the internal serial number.
   */
  @SerializedName("internal_serial_number") private String serialNumber;

  public ModifyDroneRequest() {
  }

  public String getSerialNumber() {
    return serialNumber;
  }

  public void setSerialNumber(String serialNumber) {
    this.serialNumber = serialNumber;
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

  public String getPropellers() {
    return propellers;
  }

  public void setPropellers(String propellers) {
    this.propellers = propellers;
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

  public String getFaaDroneId() {
    return faaDroneId;
  }

  public void setFaaDroneId(String faaDroneId) {
    this.faaDroneId = faaDroneId;
  }

  /**
   * The summary prints serialNumber by its field name, not by the JSON key it is sent under.
   */
  @Override
  public String toString() {
    return "ModifyDroneRequest{" +
      "aircraftType='" + aircraftType + '\'' +
      ", identifier='" + identifier + '\'' +
      ", manufacturer='" + manufacturer + '\'' +
      ", model='" + model + '\'' +
      ", propellers='" + propellers + '\'' +
      ", weightInGrams=" + weightInGrams +
      ", numberOfRotors=" + numberOfRotors +
      ", commercialStatus='" + commercialStatus + '\'' +
      ", faaDroneId='" + faaDroneId + '\'' +
      ", serialNumber='" + serialNumber + '\'' +
      '}';
  }
}
