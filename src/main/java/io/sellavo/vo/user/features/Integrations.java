/*
 * Holds two boolean flags that Gson maps from JSON and that Room can store under the column names
 * set in @ColumnInfo. The same pair passes between Android components as a Parcelable, written and
 * read in the order djiGo, then airmap.
 */
package io.sellavo.vo.user.features;

import android.arch.persistence.room.ColumnInfo;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Integrations implements Parcelable {

    /**
     * The column name and the JSON name are set separately, so changing one annotation leaves the
     * other name as it was.
     */
    @ColumnInfo(name = "dji_go")
    @SerializedName("dji_go")
    private boolean djiGo;

    @ColumnInfo(name = "airmap")
    @SerializedName("airmap")
    private boolean airmap;

    public Integrations() {
    }

    protected Integrations(Parcel in) {
        djiGo = (boolean) in.readValue(boolean.class.getClassLoader());
        airmap = (boolean) in.readValue(boolean.class.getClassLoader());
    }

    public boolean isDjiGo() {
        return djiGo;
    }

    public void setDjiGo(boolean djiGo) {
        this.djiGo = djiGo;
    }

    public boolean isAirmap() {
        return airmap;
    }

    public void setAirmap(boolean airmap) {
        this.airmap = airmap;
    }

    public static final Creator<Integrations> CREATOR = new Creator<Integrations>() {
        @Override
        public Integrations createFromParcel(Parcel in) {
            return new Integrations(in);
        }

        @Override
        public Integrations[] newArray(int size) {
            return new Integrations[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Swapping these two writes without swapping the reads in the parcel constructor would
     * exchange the two flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(djiGo);
        dest.writeValue(airmap);
    }
}
