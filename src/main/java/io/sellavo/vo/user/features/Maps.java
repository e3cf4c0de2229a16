/*
 * Holds five boolean flags that Gson fills from snake_case JSON keys and that travel between
 * Android components as a Parcelable. writeToParcel stores the flags as boxed values in a fixed
 * order, and the parcel constructor, reached through CREATOR, reads them back in that same order.
 * A flag missing from the JSON stays false, since the fields have no initializers.
 */
package io.sellavo.vo.user.features;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Maps implements Parcelable {

    @SerializedName("sectionals")
    private boolean sectionals;

    @SerializedName("uas_facility")
    private boolean uasFacility;

    @SerializedName("advisories_future")
    private boolean advisoriesFuture;

    @SerializedName("weather_forecast")
    private boolean weatherForecast;

    @SerializedName("live_traffic")
    private boolean liveTraffic;

    public Maps() {
    }

    /**
     * The five reads mirror the five writes below one for one: sectionals, uasFacility,
     * advisoriesFuture, weatherForecast, liveTraffic.
     */
    protected Maps(Parcel in) {
        sectionals = (boolean) in.readValue(boolean.class.getClassLoader());
        uasFacility = (boolean) in.readValue(boolean.class.getClassLoader());
        advisoriesFuture = (boolean) in.readValue(boolean.class.getClassLoader());
        weatherForecast = (boolean) in.readValue(boolean.class.getClassLoader());
        liveTraffic = (boolean) in.readValue(boolean.class.getClassLoader());
    }

    public boolean isSectionals() {
        return sectionals;
    }

    public void setSectionals(boolean sectionals) {
        this.sectionals = sectionals;
    }

    public boolean isUasFacility() {
        return uasFacility;
    }

    public void setUasFacility(boolean uasFacility) {
        this.uasFacility = uasFacility;
    }

    public boolean isAdvisoriesFuture() {
        return advisoriesFuture;
    }

    public void setAdvisoriesFuture(boolean advisoriesFuture) {
        this.advisoriesFuture = advisoriesFuture;
    }

    public boolean isWeatherForecast() {
        return weatherForecast;
    }

    public void setWeatherForecast(boolean weatherForecast) {
        this.weatherForecast = weatherForecast;
    }

    public boolean isLiveTraffic() {
        return liveTraffic;
    }

    public void setLiveTraffic(boolean liveTraffic) {
        this.liveTraffic = liveTraffic;
    }

    /**
     * createFromParcel passes the parcel to the protected constructor, and newArray returns an
     * array of the given size whose entries are null.
     */
    public static final Creator<Maps> CREATOR = new Creator<Maps>() {
        @Override
        public Maps createFromParcel(Parcel in) {
            return new Maps(in);
        }

        @Override
        public Maps[] newArray(int size) {
            return new Maps[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new field needs a write here and a read at the same position in the constructor, or every
     * later flag is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(sectionals);
        dest.writeValue(uasFacility);
        dest.writeValue(advisoriesFuture);
        dest.writeValue(weatherForecast);
        dest.writeValue(liveTraffic);
    }
}
