package io.sellavo.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * PATCH body for a location, with the same keys as AddLocationRequest. Coordinates are sent as
 * the text the caller gives.
 */
public class ModifyLocationRequest {

  @SerializedName("friendly_name") private String friendlyName;

  @SerializedName("street_address") private String streetAddress;

  @SerializedName("lat") private String latitude;

  /**
   * The JSON key "long" is a Java keyword, so the field uses a different name.
   */
  @SerializedName("long") private String longitude;

  @SerializedName("notes") private String notes;

  public ModifyLocationRequest() {
  }

  public void setFriendlyName(String friendlyName) {
    this.friendlyName = friendlyName;
  }

  public void setStreetAddress(String streetAddress) {
    this.streetAddress = streetAddress;
  }

  public void setLatitude(String latitude) {
    this.latitude = latitude;
  }

  public void setLongitude(String longitude) {
    this.longitude = longitude;
  }

  public void setNotes(String notes) {
    this.notes = notes;
  }
}
