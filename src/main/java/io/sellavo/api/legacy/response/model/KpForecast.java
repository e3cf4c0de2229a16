/*
 * Binds a Kp forecast from JSON with Gson, mapping "age_in_minutes" and "kpindex" to boxed fields
 * that stay null when their key is missing.
 */
package io.sellavo.api.legacy.response.model;

import com.google.gson.annotations.SerializedName;

/**
 * Kp forecast
 */

public class KpForecast {
  @SerializedName ("age_in_minutes")
  private Integer ageInMinutes;

  @SerializedName ("kpindex")
  private Float kpIndex;

  public Integer getAgeInMinutes() {
    return ageInMinutes;
  }

  public void setAgeInMinutes(Integer ageInMinutes) {
    this.ageInMinutes = ageInMinutes;
  }

  /**
   * May return null. Check it before unboxing, for instance before passing it to
   * Flight.setKpIndex.
   */
  public Float getKpIndex() {
    return kpIndex;
  }

  public void setKpIndex(Float kpIndex) {
    this.kpIndex = kpIndex;
  }

  @Override
  public String toString() {
    return "KpForecast{" +
        "ageInMinutes=" + ageInMinutes +
        ", kpIndex=" + kpIndex +
        '}';
  }
}
