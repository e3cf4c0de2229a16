/*
 * Holds a metadata object (account and user ids, quality, coordinates and a nonce) that Gson fills
 * from JSON keys, and lets it travel between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the fields in the same order: two strings, then quality,
 * latitude, longitude and nonce, each boxed number preceded by a presence byte. CREATOR rebuilds
 * instances through the protected constructor.
 */
package io.sellavo.api.legacy.response.model.twilio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TwilioMetaData implements Parcelable {
  @SerializedName("account_id")
  @Expose
  public String accountId;
  @SerializedName("user_id")
  @Expose
  public String userId;
  @SerializedName("quality")
  @Expose
  public Integer quality;
  @SerializedName("latitude")
  @Expose
  public Double latitude;
  @SerializedName("longitude")
  @Expose
  public Double longitude;
  @SerializedName("nonce")
  @Expose
  public Integer nonce;

  /**
   * Reads fields in exactly the order writeToParcel wrote them; a presence byte of 0 means the
   * number was null and no value follows, so reading a value anyway would shift every later field.
   */
  protected TwilioMetaData(Parcel in) {
    accountId = in.readString();
    userId = in.readString();
    if (in.readByte() == 0) {
      quality = null;
    } else {
      quality = in.readInt();
    }
    if (in.readByte() == 0) {
      latitude = null;
    } else {
      latitude = in.readDouble();
    }
    if (in.readByte() == 0) {
      longitude = null;
    } else {
      longitude = in.readDouble();
    }
    if (in.readByte() == 0) {
      nonce = null;
    } else {
      nonce = in.readInt();
    }
  }

  public String getAccountId() {
    return accountId;
  }

  public String getUserId() {
    return userId;
  }

  public Integer getQuality() {
    return quality;
  }

  public Double getLatitude() {
    return latitude;
  }

  public Double getLongitude() {
    return longitude;
  }

  public Integer getNonce() {
    return nonce;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(accountId);
    dest.writeString(userId);
    // Boxed numbers can be null, which writeInt and writeDouble cannot take, so a marker byte goes
    // first: a quality of 7 is written as byte 1 then int 7, and a null quality as byte 0 alone.
    if (quality == null) {
      dest.writeByte((byte)0);
    } else {
      dest.writeByte((byte)1);
      dest.writeInt(quality);
    }
    if (latitude == null) {
      dest.writeByte((byte)0);
    } else {
      dest.writeByte((byte)1);
      dest.writeDouble(latitude);
    }
    if (longitude == null) {
      dest.writeByte((byte)0);
    } else {
      dest.writeByte((byte)1);
      dest.writeDouble(longitude);
    }
    if (nonce == null) {
      dest.writeByte((byte)0);
    } else {
      dest.writeByte((byte)1);
      dest.writeInt(nonce);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<TwilioMetaData> CREATOR = new Creator<TwilioMetaData>() {
    @Override
    public TwilioMetaData createFromParcel(Parcel in) {
      return new TwilioMetaData(in);
    }

    @Override
    public TwilioMetaData[] newArray(int size) {
      return new TwilioMetaData[size];
    }
  };

}
