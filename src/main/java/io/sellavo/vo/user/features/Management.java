/*
 * Holds two boolean flags, teams and permissions, that Gson sets from matching JSON keys and that
 * pass between Android components as a Parcelable. The parcel constructor reads the flags back in
 * the order writeToParcel writes them.
 */
package io.sellavo.vo.user.features;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Management implements Parcelable {

    @SerializedName("teams")
    private boolean teams;

    @SerializedName("permissions")
    private boolean permissions;

    public Management() {
    }

    /**
     * Each cast unboxes a Boolean written by writeToParcel, and reading in any other order would
     * swap the two flags.
     */
    protected Management(Parcel in) {
        teams = (boolean) in.readValue(boolean.class.getClassLoader());
        permissions = (boolean) in.readValue(boolean.class.getClassLoader());
    }

    public boolean isTeams() {
        return teams;
    }

    public void setTeams(boolean teams) {
        this.teams = teams;
    }

    public boolean isPermissions() {
        return permissions;
    }

    public void setPermissions(boolean permissions) {
        this.permissions = permissions;
    }

    /**
     * The framework uses this static factory to rebuild Management and to create typed arrays of a
     * given size.
     */
    public static final Creator<Management> CREATOR = new Creator<Management>() {
        @Override
        public Management createFromParcel(Parcel in) {
            return new Management(in);
        }

        @Override
        public Management[] newArray(int size) {
            return new Management[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(teams);
        dest.writeValue(permissions);
    }
}
