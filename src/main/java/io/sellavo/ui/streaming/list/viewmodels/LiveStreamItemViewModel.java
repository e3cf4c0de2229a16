/*
 * Turns one LiveStream into the values a live stream card binds to: location text, a coordinate
 * label, a map position, and the streamer's full name and initials. The constructor derives every
 * value once through the setters. Each setter calls notifyPropertyChanged with its BR id, so bound
 * views refresh whenever a value is set again.
 */
package io.sellavo.ui.streaming.list.viewmodels;

import android.databinding.Bindable;

import com.amap.api.maps.model.LatLng;

import io.sellavo.BR;
import io.sellavo.api.legacy.response.model.twilio.TwilioMetaData;
import io.sellavo.ui.streaming.models.LiveStream;
import io.sellavo.viewmodel.ObservableViewModel;

public class LiveStreamItemViewModel extends ObservableViewModel {
    private String locationString;
    private String coordinateString;
    private String pilotName;
    private String pilotInitials;
    private LatLng coords;

    public LiveStreamItemViewModel(LiveStream liveStream) {
        // Latitude and longitude come from the Twilio room's metadata, so the room, its metadata
        // and the streamer must all be non-null.
        TwilioMetaData metaData = liveStream.getTwilioRoom().getTwilioMetaData();
        setLocationString(liveStream.getLocationString());
        // %s prints each value's default text form, so latitude 1.5 and longitude 2.25 give "(1.5,
        // 2.25)".
        setCoordinateString(String.format("(%s, %s)",
                metaData.getLatitude(), metaData.getLongitude()));
        setCoords(new LatLng(metaData.getLatitude(), metaData.getLongitude()));
        String firstName = liveStream.getStreamer().getFirstName();
        String lastName = liveStream.getStreamer().getLastName();
        setPilotName(firstName + " " + lastName);
        // Takes the first character of each name and upper-cases the pair, so ada and lovelace
        // give AL. Both names must be at least one character long, or charAt throws.
        setPilotInitials(
                String.format("%s%s", firstName.charAt(0), lastName.charAt(0)).toUpperCase());
    }
    @Bindable
    public String getLocationString() {
        return locationString;
    }

    public void setLocationString(String locationString) {
        this.locationString = locationString;
        notifyPropertyChanged(BR.locationString);
    }

    @Bindable
    public String getCoordinateString() {
        return coordinateString;
    }

    public void setCoordinateString(String coordinateString) {
        this.coordinateString = coordinateString;
        notifyPropertyChanged(BR.coordinateString);
    }

    @Bindable
    public String getPilotName() {
        return pilotName;
    }

    public void setPilotName(String pilotName) {
        this.pilotName = pilotName;
        notifyPropertyChanged(BR.pilotName);
    }

    @Bindable
    public String getPilotInitials() {
        return pilotInitials;
    }

    public void setPilotInitials(String pilotInitials) {
        this.pilotInitials = pilotInitials;
        notifyPropertyChanged(BR.pilotInitials);
    }

    @Bindable
    public LatLng getCoords() {
        return coords;
    }

    public void setCoords(LatLng coords) {
        this.coords = coords;
        notifyPropertyChanged(BR.coords);
    }
}
