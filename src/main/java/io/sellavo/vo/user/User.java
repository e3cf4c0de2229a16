/*
 * User record that Gson fills from JSON, Room stores in the user table under its id, and Android
 * passes between components as a Parcelable. Several fields accept two JSON spellings through
 * SerializedName alternates, while each Room column keeps one fixed name. Phone verification is
 * held as an int where 1 means verified, and the boolean overloads convert to and from that form.
 * writeToParcel and the Parcel constructor must list all eleven fields in the same order, with
 * matching int and string calls.
 */
package io.sellavo.vo.user;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "user", indices = {@Index({ "id" })})
public class User implements Parcelable {

    @PrimaryKey
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private int id;

    @ColumnInfo(name = "first_name")
    @SerializedName(value = "first_name", alternate = {"firstname"})
    private String firstName;

    @ColumnInfo(name = "last_name")
    @SerializedName(value = "last_name", alternate = {"lastname"})
    private String lastName;

    @ColumnInfo(name = "phone_number")
    @SerializedName(value = "phone", alternate = {"phone_number"})
    private String phone;

    @ColumnInfo(name = "phone_verified")
    @SerializedName("verified_phone")
    private int phoneVerified;

    @ColumnInfo(name = "email")
    @SerializedName("email")
    private String email;

    // With no SerializedName, Gson uses the field name "password" as the JSON key.
    @ColumnInfo(name = "password")
    private String password;

    @ColumnInfo(name = "faa_107_number")
    @SerializedName("faa_107_number")
    private String faa107Number;

    @ColumnInfo(name = "faa_107_issued")
    @SerializedName("faa_107_issued")
    private String faa107issued;

    @ColumnInfo(name = "faa_registration_number")
    @SerializedName("faa_registration_number")
    private String faaNumber;

    @ColumnInfo(name = "faa_registration_expiration")
    @SerializedName("faa_registration_expiration")
    private String faaExpiration;

    public User() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getPhoneVerified() {
        return phoneVerified;
    }

    public boolean isPhoneVerified() {
        // Only exactly 1 counts as verified; 0, 2 or -1 all return false.
        return phoneVerified == 1;
    }

    public void setPhoneVerified(int phoneVerified) {
        this.phoneVerified = phoneVerified;
    }

    public void setPhoneVerified(boolean phoneVerified) {
        // Maps true to 1 and false to 0, the values isPhoneVerified reads back.
        if(phoneVerified) {
            setPhoneVerified(1);
        } else {
            setPhoneVerified(0);
        }
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFaa107Number() {
        return faa107Number;
    }

    public void setFaa107Number(String faa107Number) {
        this.faa107Number = faa107Number;
    }

    public String getFaa107issued() {
        return faa107issued;
    }

    public void setFaa107issued(String faa107issued) {
        this.faa107issued = faa107issued;
    }

    public String getFaaNumber() {
        return faaNumber;
    }

    public void setFaaNumber(String faaNumber) {
        this.faaNumber = faaNumber;
    }

    public String getFaaExpiration() {
        return faaExpiration;
    }

    public void setFaaExpiration(String faaExpiration) {
        this.faaExpiration = faaExpiration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout. A new field must be written here and read in the
        // constructor at the same position, or every later field is read with the wrong value.
        dest.writeInt(this.id);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.phone);
        dest.writeInt(this.phoneVerified);
        dest.writeString(this.email);
        dest.writeString(this.password);
        dest.writeString(this.faa107Number);
        dest.writeString(this.faa107issued);
        dest.writeString(this.faaNumber);
        dest.writeString(this.faaExpiration);
    }

    protected User(Parcel in) {
        this.id = in.readInt();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.phone = in.readString();
        this.phoneVerified = in.readInt();
        this.email = in.readString();
        this.password = in.readString();
        this.faa107Number = in.readString();
        this.faa107issued = in.readString();
        this.faaNumber = in.readString();
        this.faaExpiration = in.readString();
    }

    // The framework finds CREATOR by name to rebuild a User from a parcel.
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
