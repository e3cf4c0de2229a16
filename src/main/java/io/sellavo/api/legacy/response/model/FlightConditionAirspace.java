package io.sellavo.api.legacy.response.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The airspace check recorded with a flight. Its content sits under the "data" key.
 */
public class FlightConditionAirspace {

  @SerializedName("data")
  private Data data;

  public Data getData() {
    return data;
  }

  public static class Data {

    /**
     * Distance in meters, kept as the text received.
     */
    @SerializedName("max_safe_distance")
    private String maxSafeDistance;

    /**
     * For example "green" or "yellow".
     */
    @SerializedName("advisory_color")
    private String advisoryColor;

    /**
     * Null when the key is absent.
     */
    @SerializedName("advisories")
    private List<Advisories> advisories;

    public String getMaxSafeDistance() {
      return maxSafeDistance;
    }

    public String getAdvisoryColor() {
      return advisoryColor;
    }

    public List<Advisories> getAdvisories() {
      return advisories;
    }

    /**
     * One advisory found near the flight.
     */
    public static class Advisories {

      @SerializedName("name")
      private String name;

      @SerializedName("type")
      private String type;

      @SerializedName("color")
      private String color;

      @SerializedName("latitude")
      private Double latitude;

      @SerializedName("longitude")
      private Double longitude;

      public String getName() {
        return name;
      }

      public String getType() {
        return type;
      }

      public String getColor() {
        return color;
      }

      public Double getLatitude() {
        return latitude;
      }

      public Double getLongitude() {
        return longitude;
      }
    }
  }
}
