/*
 * Moves one account between Room, Gson and Android parcels, with explicit Room column names for
 * every field. Parceling writes the five fields in a fixed sequence that the Parcel constructor
 * reads back. CREATOR is what Android calls to rebuild an Account from a parcel or to make an
 * array of them.
 */
package io.sellavo.vo.user;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An account (team) the user belongs to. Features and subscriptions are stored as JSON text
 * through Converters. Which account is current is decided on the device and never read from the
 * server.
 */
@Entity(tableName = "account", indices = {@Index({"id"})})
public class Account implements Parcelable {

    @PrimaryKey
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private int id;

    @ColumnInfo(name = "name")
    @SerializedName("name")
    private String name;

    @ColumnInfo(name = "features")
    @SerializedName("features")
    private Features features;

    @ColumnInfo(name = "subscriptions")
    @SerializedName("subscriptions")
    private List<Subscription> subscriptions;

    @ColumnInfo(name = "is_current")
    private boolean isCurrent;

    public Account() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Features getFeatures() {
        return features;
    }

    public void setFeatures(Features features) {
        this.features = features;
    }

    public List<Subscription> getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(List<Subscription> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    public void setCurrent(boolean current) {
        isCurrent = current;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special content flags.
        return 0;
    }

    // The read order in Account(Parcel) must match this write order.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        // Features must itself be Parcelable; its class name is written so readParcelable can find
        // the type again.
        dest.writeParcelable(this.features, flags);
        // A null list is written as a marker that createTypedArrayList reads back as null.
        dest.writeTypedList(this.subscriptions);
        // The flag travels as one byte, 1 or 0, and any nonzero byte is read back as true.
        dest.writeByte(this.isCurrent ? (byte) 1 : (byte) 0);
    }

    protected Account(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        // The class loader of Features is passed so the nested object can be unmarshalled in the
        // receiving process.
        this.features = in.readParcelable(Features.class.getClassLoader());
        this.subscriptions = in.createTypedArrayList(Subscription.CREATOR);
        this.isCurrent = in.readByte() != 0;
    }

    // Android looks up this static field by name to rebuild Accounts, so it must stay public
    // static final and keep the name CREATOR.
    public static final Parcelable.Creator<Account> CREATOR = new Parcelable.Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel source) {
            return new Account(source);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };
}
