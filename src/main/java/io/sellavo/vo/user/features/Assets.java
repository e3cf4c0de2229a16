/*
 * Groups thirteen boolean flags that Gson fills from the JSON keys named in each field's
 * annotation and that travel between Android components through a Parcel. writeToParcel stores
 * each flag as a boxed value in a fixed order. The protected constructor, reached through CREATOR,
 * reads them back in that same order, so the two lists must stay in step. A key missing from the
 * JSON leaves its field at false, the Java default. The getters and setters only read and write
 * the fields.
 */
package io.sellavo.vo.user.features;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Assets implements Parcelable {

    @SerializedName("flights")
    private boolean flights;

    @SerializedName("aircraft")
    private boolean aircraft;

    @SerializedName("battery")
    private boolean battery;

    @SerializedName("locations")
    private boolean locations;

    @SerializedName("mission")
    private boolean mission;

    @SerializedName("checklist")
    private boolean checklist;

    @SerializedName("maintenance")
    private boolean maintenance;

    @SerializedName("documents")
    private boolean documents;

    @SerializedName("photos")
    private boolean photos;

    @SerializedName("videos")
    private boolean videos;

    /**
     * Gson matches the snake_case key given here, so renaming the Java field does not change the
     * JSON name, but changing the annotation value does.
     */
    @SerializedName("automated_flights")
    private boolean automatedFlights;

    @SerializedName("risk_assessment")
    private boolean riskAssessment;

    @SerializedName("flight_profiles")
    private boolean flightProfiles;

    /**
     * Public no-argument constructor that Gson can use to build the object before it sets fields,
     * so every flag stays false until a key sets it.
     */
    public Assets() {
    }

    /**
     * Rebuilds the flags from a parcel. Each readValue returns a Boolean that the cast unboxes,
     * and position alone decides which field gets it, so reading videos before photos would swap
     * those two values.
     */
    protected Assets(Parcel in) {
        flights = (boolean) in.readValue(boolean.class.getClassLoader());
        aircraft = (boolean) in.readValue(boolean.class.getClassLoader());
        battery = (boolean) in.readValue(boolean.class.getClassLoader());
        locations = (boolean) in.readValue(boolean.class.getClassLoader());
        mission = (boolean) in.readValue(boolean.class.getClassLoader());
        checklist = (boolean) in.readValue(boolean.class.getClassLoader());
        maintenance = (boolean) in.readValue(boolean.class.getClassLoader());
        documents = (boolean) in.readValue(boolean.class.getClassLoader());
        photos = (boolean) in.readValue(boolean.class.getClassLoader());
        videos = (boolean) in.readValue(boolean.class.getClassLoader());
        automatedFlights = (boolean) in.readValue(boolean.class.getClassLoader());
        riskAssessment = (boolean) in.readValue(boolean.class.getClassLoader());
        flightProfiles = (boolean) in.readValue(boolean.class.getClassLoader());
    }

    public boolean isFlights() {
        return flights;
    }

    public void setFlights(boolean flights) {
        this.flights = flights;
    }

    public boolean isAircraft() {
        return aircraft;
    }

    public void setAircraft(boolean aircraft) {
        this.aircraft = aircraft;
    }

    public boolean isBattery() {
        return battery;
    }

    public void setBattery(boolean battery) {
        this.battery = battery;
    }

    public boolean isLocations() {
        return locations;
    }

    public void setLocations(boolean locations) {
        this.locations = locations;
    }

    public boolean isMission() {
        return mission;
    }

    public void setMission(boolean mission) {
        this.mission = mission;
    }

    public boolean isChecklist() {
        return checklist;
    }

    public void setChecklist(boolean checklist) {
        this.checklist = checklist;
    }

    public boolean isMaintenance() {
        return maintenance;
    }

    public void setMaintenance(boolean maintenance) {
        this.maintenance = maintenance;
    }

    public boolean isDocuments() {
        return documents;
    }

    public void setDocuments(boolean documents) {
        this.documents = documents;
    }

    public boolean isPhotos() {
        return photos;
    }

    public void setPhotos(boolean photos) {
        this.photos = photos;
    }

    public boolean isVideos() {
        return videos;
    }

    public void setVideos(boolean videos) {
        this.videos = videos;
    }

    public boolean isAutomatedFlights() {
        return automatedFlights;
    }

    public void setAutomatedFlights(boolean automatedFlights) {
        this.automatedFlights = automatedFlights;
    }

    public boolean isRiskAssessment() {
        return riskAssessment;
    }

    public void setRiskAssessment(boolean riskAssessment) {
        this.riskAssessment = riskAssessment;
    }

    public boolean isFlightProfiles() {
        return flightProfiles;
    }

    public void setFlightProfiles(boolean flightProfiles) {
        this.flightProfiles = flightProfiles;
    }

    /**
     * Android finds this static field by name to unparcel Assets. createFromParcel passes the
     * parcel to the protected constructor, and newArray returns an array of the given size filled
     * with nulls.
     */
    public static final Creator<Assets> CREATOR = new Creator<Assets>() {
        @Override
        public Assets createFromParcel(Parcel in) {
            return new Assets(in);
        }

        @Override
        public Assets[] newArray(int size) {
            return new Assets[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Each writeValue stores a type tag before the boxed Boolean, so the reading side must use
     * readValue to match. A new field needs a line here and a read at the same position in the
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(flights);
        dest.writeValue(aircraft);
        dest.writeValue(battery);
        dest.writeValue(locations);
        dest.writeValue(mission);
        dest.writeValue(checklist);
        dest.writeValue(maintenance);
        dest.writeValue(documents);
        dest.writeValue(photos);
        dest.writeValue(videos);
        dest.writeValue(automatedFlights);
        dest.writeValue(riskAssessment);
        dest.writeValue(flightProfiles);
    }
}
