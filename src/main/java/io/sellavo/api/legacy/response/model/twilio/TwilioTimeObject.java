/*
 * Carries a date string with its timezone type and timezone name as Gson fills them from a nested
 * JSON object, and parcels them for Android so TwilioRoom can embed three of them.
 */
package io.sellavo.api.legacy.response.model.twilio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TwilioTimeObject implements Parcelable{
  @SerializedName("date")
  @Expose
  public String date;
  @SerializedName("timezone_type")
  @Expose
  public Integer timezoneType;
  @SerializedName("timezone")
  @Expose
  public String timezone;

  /**
   * Reads date, then a presence byte and the optional timezoneType, then timezone, matching
   * writeToParcel; skipping the byte would misalign the timezone read.
   */
  protected TwilioTimeObject(Parcel in) {
    date = in.readString();
    if (in.readByte() == 0) {
      timezoneType = null;
    } else {
      timezoneType = in.readInt();
    }
    timezone = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(date);
    // A null timezoneType becomes byte 0 with no int after it, so the reader knows no number
    // follows.
    if (timezoneType == null) {
      dest.writeByte((byte)0);
    } else {
      dest.writeByte((byte)1);
      dest.writeInt(timezoneType);
    }
    dest.writeString(timezone);
  }

  public String getDate() {
    return date;
  }

  public Integer getTimezoneType() {
    return timezoneType;
  }

  public String getTimezone() {
    return timezone;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<TwilioTimeObject> CREATOR = new Creator<TwilioTimeObject>() {
    @Override
    public TwilioTimeObject createFromParcel(Parcel in) {
      return new TwilioTimeObject(in);
    }

    @Override
    public TwilioTimeObject[] newArray(int size) {
      return new TwilioTimeObject[size];
    }
  };

}
