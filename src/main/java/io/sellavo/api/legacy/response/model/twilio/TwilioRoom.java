/*
 * Models a room record with id, name, status, nested metadata and three timestamp objects, read
 * from JSON through Gson keys and passed between Android components as a Parcelable. The nested
 * TwilioMetaData and TwilioTimeObject values are themselves Parcelable and are written and read as
 * parcelables, so each nested class must keep its own write and read order in step. CREATOR
 * rebuilds a room through the protected constructor.
 */
package io.sellavo.api.legacy.response.model.twilio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TwilioRoom implements Parcelable {

  @SerializedName("id")
  @Expose
  public String id;
  @SerializedName("name")
  @Expose
  public String name;
  @SerializedName("status")
  @Expose
  public String status;
  @SerializedName("meta")
  @Expose
  public TwilioMetaData twilioMetaData;
  @SerializedName("created_at")
  @Expose
  public TwilioTimeObject twilioCreatedAt;
  @SerializedName("updated_at")
  @Expose
  public TwilioTimeObject twilioUpdatedAt;
  @SerializedName("deleted_at")
  @Expose
  public TwilioTimeObject twilioDeletedAt;

  /**
   * Order must mirror writeToParcel: three strings, then metadata, created, updated and deleted
   * times; each nested read passes its own class's loader so the Parcel can find the matching
   * CREATOR.
   */
  protected TwilioRoom(Parcel in) {
    id = in.readString();
    name = in.readString();
    status = in.readString();
    twilioMetaData = in.readParcelable(TwilioMetaData.class.getClassLoader());
    twilioCreatedAt = in.readParcelable(TwilioTimeObject.class.getClassLoader());
    twilioUpdatedAt = in.readParcelable(TwilioTimeObject.class.getClassLoader());
    twilioDeletedAt = in.readParcelable(TwilioTimeObject.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(name);
    dest.writeString(status);
    // Passes the same flags down so the nested objects are written under the same conditions as
    // this room.
    dest.writeParcelable(twilioMetaData, flags);
    dest.writeParcelable(twilioCreatedAt, flags);
    dest.writeParcelable(twilioUpdatedAt, flags);
    dest.writeParcelable(twilioDeletedAt, flags);
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getStatus() {
    return status;
  }

  public TwilioMetaData getTwilioMetaData() {
    return twilioMetaData;
  }

  public TwilioTimeObject getTwilioCreatedAt() {
    return twilioCreatedAt;
  }

  public TwilioTimeObject getTwilioUpdatedAt() {
    return twilioUpdatedAt;
  }

  public TwilioTimeObject getTwilioDeletedAt() {
    return twilioDeletedAt;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<TwilioRoom> CREATOR = new Creator<TwilioRoom>() {
    @Override
    public TwilioRoom createFromParcel(Parcel in) {
      return new TwilioRoom(in);
    }

    @Override
    public TwilioRoom[] newArray(int size) {
      return new TwilioRoom[size];
    }
  };

}
