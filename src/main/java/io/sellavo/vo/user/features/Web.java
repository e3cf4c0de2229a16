/*
 * Holds a single boolean flag that Gson reads from the JSON key "access" and that passes between
 * Android components as a Parcelable, written as one boxed value and read back by the parcel
 * constructor.
 */
package io.sellavo.vo.user.features;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Web implements Parcelable {

    @SerializedName("access")
    private boolean access;

    public Web() {
    }

    protected Web(Parcel in) {
        // The cast unboxes the Boolean that writeToParcel stored.
        access = (boolean) in.readValue(boolean.class.getClassLoader());
    }

    public boolean isAccess() {
        return access;
    }

    public void setAccess(boolean access) {
        this.access = access;
    }

    public static final Creator<Web> CREATOR = new Creator<Web>() {
        @Override
        public Web createFromParcel(Parcel in) {
            return new Web(in);
        }

        @Override
        public Web[] newArray(int size) {
            return new Web[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(access);
    }
}
