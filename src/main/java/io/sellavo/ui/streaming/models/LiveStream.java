/*
 * Bundles a room, the streaming user and a location string into one object that Android can carry
 * through a Parcel. writeToParcel writes the room, then the streamer, then the location, and the
 * Parcel constructor reads them back in that same order, so the two must always change together.
 * The setters let each part be replaced after construction.
 */
package io.sellavo.ui.streaming.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.sellavo.api.legacy.response.model.twilio.TwilioRoom;
import io.sellavo.vo.user.User;

public class LiveStream implements Parcelable {

    /**
     * Android's Parcelable mechanism looks up this static field to rebuild instances;
     * createFromParcel hands the work to the protected Parcel constructor.
     */
    public static final Creator<LiveStream> CREATOR = new Creator<LiveStream>() {
        @Override
        public LiveStream createFromParcel(Parcel in) {
            return new LiveStream(in);
        }

        @Override
        public LiveStream[] newArray(int size) {
            return new LiveStream[size];
        }
    };
    private TwilioRoom twilioRoom;
    private User streamer;
    private String locationString;


    public LiveStream(final TwilioRoom twilioRoom,
                      final User streamer, final String locationString) {

        this.twilioRoom = twilioRoom;
        this.streamer = streamer;
        this.locationString = locationString;
    }

    /**
     * Reads must match the write order in writeToParcel exactly, or each later field would be read
     * from the wrong bytes. Each type's class loader is passed so its nested parcelable can be
     * resolved.
     */
    protected LiveStream(Parcel in) {
        twilioRoom = in.readParcelable(TwilioRoom.class.getClassLoader());
        streamer = in.readParcelable(User.class.getClassLoader());
        locationString = in.readString();
    }


    public TwilioRoom getTwilioRoom() {
        return twilioRoom;
    }

    public void setTwilioRoom(TwilioRoom twilioRoom) {
        this.twilioRoom = twilioRoom;
    }

    public User getStreamer() {
        return streamer;
    }

    public void setStreamer(User streamer) {
        this.streamer = streamer;
    }

    public String getLocationString() {
        return locationString;
    }

    public void setLocationString(String locationString) {
        this.locationString = locationString;
    }


    @Override
    public int describeContents() {


        // Zero signals that no special contents, such as file descriptors, are carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(twilioRoom, flags);
        dest.writeParcelable(streamer, flags);
        dest.writeString(locationString);
    }
}
