/*
 * Groups a user's eight feature sections, each an object of its own type, which Gson fills from
 * the keys named in SerializedName. As a Parcelable, the group can pass between Android
 * components. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * because a Parcel is read back strictly in the sequence it was written. CREATOR is what the
 * framework calls to rebuild an instance from a parcel. The ColumnInfo names take effect only when
 * Room maps these fields as part of an entity.
 */
package io.sellavo.vo.user;

import android.arch.persistence.room.ColumnInfo;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.sellavo.vo.user.features.Api;
import io.sellavo.vo.user.features.Assets;
import io.sellavo.vo.user.features.FlightDeck;
import io.sellavo.vo.user.features.Integrations;
import io.sellavo.vo.user.features.Management;
import io.sellavo.vo.user.features.Maps;
import io.sellavo.vo.user.features.Support;
import io.sellavo.vo.user.features.Web;

public class Features implements Parcelable {
    /**
     * Every section is a nullable object; a JSON key that is missing leaves it null.
     */
    @SerializedName("api")
    @ColumnInfo(name="api")
    private Api api;

    @SerializedName("web")
    @ColumnInfo(name="web")
    private Web web;

    @SerializedName("maps")
    @ColumnInfo(name="maps")
    private Maps maps;

    @SerializedName("integrations")
    @ColumnInfo(name="integrations")
    private Integrations integrations;

    @SerializedName("management")
    @ColumnInfo(name="management")
    private Management management;

    @SerializedName("assets")
    @ColumnInfo(name="assets")
    private Assets assets;

    @SerializedName("flight_deck")
    @ColumnInfo(name="flight_deck")
    private FlightDeck flightDeck;

    @SerializedName("support")
    @ColumnInfo(name="support")
    private Support support;

    public Api getApi() {
        return api;
    }

    public void setApi(Api api) {
        this.api = api;
    }

    public Web getWeb() {
        return web;
    }

    public void setWeb(Web web) {
        this.web = web;
    }

    public Maps getMaps() {
        return maps;
    }

    public void setMaps(Maps maps) {
        this.maps = maps;
    }

    public Integrations getIntegrations() {
        return integrations;
    }

    public void setIntegrations(Integrations integrations) {
        this.integrations = integrations;
    }

    public Management getManagement() {
        return management;
    }

    public void setManagement(Management management) {
        this.management = management;
    }

    public Assets getAssets() {
        return assets;
    }

    public void setAssets(Assets assets) {
        this.assets = assets;
    }

    public FlightDeck getFlightDeck() {
        return flightDeck;
    }

    public void setFlightDeck(FlightDeck flightDeck) {
        this.flightDeck = flightDeck;
    }

    public Support getSupport() {
        return support;
    }

    public void setSupport(Support support) {
        this.support = support;
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null section survives the round trip as
        // null. A value of a type writeValue cannot handle makes it throw at runtime.
        dest.writeValue(this.api);
        dest.writeValue(this.web);
        dest.writeValue(this.maps);
        dest.writeValue(this.integrations);
        dest.writeValue(this.management);
        dest.writeValue(this.assets);
        dest.writeValue(this.flightDeck);
        dest.writeValue(this.support);
    }

    /**
     * Leaves every section null until it is set or parsed.
     */
    public Features() {
    }

    protected Features(Parcel in) {
        // Reads in exactly the order writeToParcel wrote. Each class loader lets readValue find
        // and build the nested section type.
        this.api = (Api) in.readValue(Api.class.getClassLoader());
        this.web = (Web) in.readValue(Web.class.getClassLoader());
        this.maps = (Maps) in.readValue(Maps.class.getClassLoader());
        this.integrations = (Integrations) in.readValue(Integrations.class.getClassLoader());
        this.management = (Management) in.readValue(Management.class.getClassLoader());
        this.assets = (Assets) in.readValue(Assets.class.getClassLoader());
        this.flightDeck = (FlightDeck) in.readValue(FlightDeck.class.getClassLoader());
        this.support = (Support) in.readValue(Support.class.getClassLoader());
    }

    /**
     * The framework finds this public static field by its name to rebuild Features from a parcel;
     * newArray only allocates an empty array of the requested size.
     */
    public static final Creator<Features> CREATOR = new Creator<Features>() {
        @Override
        public Features createFromParcel(Parcel source) {
            return new Features(source);
        }

        @Override
        public Features[] newArray(int size) {
            return new Features[size];
        }
    };
}
