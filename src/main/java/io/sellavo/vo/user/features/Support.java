/*
 * Holds three boolean flags, email, chat and phone, that Gson maps from JSON keys of the same
 * names and that pass between Android components as a Parcelable. The flags are stored as boxed
 * Booleans in field order and read back in that order.
 */
package io.sellavo.vo.user.features;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Support implements Parcelable {

    @SerializedName("email")
    private boolean email;

    @SerializedName("chat")
    private boolean chat;

    @SerializedName("phone")
    private boolean phone;

    public Support() {
    }

    /**
     * Reads email, chat and phone in the order writeToParcel stores them, and the cast unboxes
     * each Boolean.
     */
    protected Support(Parcel in) {
        email = (boolean) in.readValue(boolean.class.getClassLoader());
        chat = (boolean) in.readValue(boolean.class.getClassLoader());
        phone = (boolean) in.readValue(boolean.class.getClassLoader());
    }

    public boolean isEmail() {
        return email;
    }

    public void setEmail(boolean email) {
        this.email = email;
    }

    public boolean isChat() {
        return chat;
    }

    public void setChat(boolean chat) {
        this.chat = chat;
    }

    public boolean isPhone() {
        return phone;
    }

    public void setPhone(boolean phone) {
        this.phone = phone;
    }

    public static final Creator<Support> CREATOR = new Creator<Support>() {
        @Override
        public Support createFromParcel(Parcel in) {
            return new Support(in);
        }

        @Override
        public Support[] newArray(int size) {
            return new Support[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue adds a type tag before each Boolean, and that tag is what lets readValue restore
     * the value in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(email);
        dest.writeValue(chat);
        dest.writeValue(phone);
    }
}
