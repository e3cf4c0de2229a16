/*
 * Holds four boolean flags that Gson fills from snake_case JSON keys and that pass between Android
 * components as a Parcelable. writeToParcel writes the flags in field order, and the parcel
 * constructor reads them back in that same order. The two sequences must stay aligned, or values
 * land in the wrong fields.
 */
package io.sellavo.vo.user.features;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FlightDeck implements Parcelable {

    @SerializedName("anonymous_flight")
    private boolean anonymousFlight;

    @SerializedName("live_telemetry_visibility")
    private boolean liveTelemetryVisibility;

    @SerializedName("video_streaming")
    private boolean videoStreaming;

    @SerializedName("mode_fpv")
    private boolean modeFpv;

    public FlightDeck() {
    }

    /**
     * The cast unboxes the Boolean that readValue returns, and the parcel must hold four such
     * values in the order they are written below.
     */
    protected FlightDeck(Parcel in) {
        anonymousFlight = (boolean) in.readValue(boolean.class.getClassLoader());
        liveTelemetryVisibility = (boolean) in.readValue(boolean.class.getClassLoader());
        videoStreaming = (boolean) in.readValue(boolean.class.getClassLoader());
        modeFpv = (boolean) in.readValue(boolean.class.getClassLoader());
    }

    public boolean isAnonymousFlight() {
        return anonymousFlight;
    }

    public void setAnonymousFlight(boolean anonymousFlight) {
        this.anonymousFlight = anonymousFlight;
    }

    public boolean isLiveTelemetryVisibility() {
        return liveTelemetryVisibility;
    }

    public void setLiveTelemetryVisibility(boolean liveTelemetryVisibility) {
        this.liveTelemetryVisibility = liveTelemetryVisibility;
    }

    public boolean isVideoStreaming() {
        return videoStreaming;
    }

    public void setVideoStreaming(boolean videoStreaming) {
        this.videoStreaming = videoStreaming;
    }

    public boolean isModeFpv() {
        return modeFpv;
    }

    public void setModeFpv(boolean modeFpv) {
        this.modeFpv = modeFpv;
    }

    /**
     * The framework uses this to rebuild FlightDeck from a parcel, and newArray returns an array
     * of the requested size filled with nulls.
     */
    public static final Creator<FlightDeck> CREATOR = new Creator<FlightDeck>() {
        @Override
        public FlightDeck createFromParcel(Parcel in) {
            return new FlightDeck(in);
        }

        @Override
        public FlightDeck[] newArray(int size) {
            return new FlightDeck[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is anonymousFlight, liveTelemetryVisibility, videoStreaming, modeFpv,
     * matching the reads in the constructor above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(anonymousFlight);
        dest.writeValue(liveTelemetryVisibility);
        dest.writeValue(videoStreaming);
        dest.writeValue(modeFpv);
    }
}
