/*
 * Backs the bindable state of one participant in a live stream: an initials string, a role label
 * and a muted flag. The constructor starts an asynchronous user lookup on the io scheduler and
 * delivers the result on the main thread, where it sets initials and role. It also reads the
 * participant's first audio publication. For a remote participant it registers itself as the
 * Twilio listener, so that audio enable and disable events flip the flag. For the local
 * participant it reads the local track's enabled state instead. onClick toggles the microphone
 * only for the local user. The muted setter also refreshes the mute icon, because that getter is
 * declared dependent on "muted".
 */
package io.sellavo.ui.streaming.viewing.viewmodels;

import android.app.Application;
import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.view.View;

import com.twilio.video.AudioTrack;
import com.twilio.video.AudioTrackPublication;
import com.twilio.video.LocalAudioTrack;
import com.twilio.video.LocalParticipant;
import com.twilio.video.Participant;
import com.twilio.video.RemoteAudioTrack;
import com.twilio.video.RemoteAudioTrackPublication;
import com.twilio.video.RemoteDataTrack;
import com.twilio.video.RemoteDataTrackPublication;
import com.twilio.video.RemoteParticipant;
import com.twilio.video.RemoteVideoTrack;
import com.twilio.video.RemoteVideoTrackPublication;
import com.twilio.video.TwilioException;

import io.sellavo.BR;
import io.sellavo.R;
import io.sellavo.repository.UserRepository;
import io.sellavo.ui.streaming.viewing.models.StreamParticipant;
import io.sellavo.viewmodel.ObservableAndroidViewModel;
import io.sellavo.vo.user.User;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LiveStreamParticipantViewModel extends ObservableAndroidViewModel implements RemoteParticipant.Listener {

    private StreamParticipant streamParticipant;
    private String participantRole;
    private String participantInitials;
    /**
     * Starts as muted, so a participant with no audio publication, or a local one whose track is
     * null, is shown muted.
     */
    private boolean isMuted = true;

    public LiveStreamParticipantViewModel(Application application, UserRepository userRepository, StreamParticipant streamParticipant) {
        super(application);
        this.streamParticipant = streamParticipant;
        // the user id is the part of the Twilio identity after the first ':'
        userRepository.getUserInfoInsideAccount(streamParticipant.getParticipantTwilio().getIdentity().split(":")[1])
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<User>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription goes into the inherited disposables collection, which
                        // holds it alongside the view model's other subscriptions.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(User user) {
                        // Initials are the first character of each name, for example first name
                        // "Sam" and last name "Reed" give "SR"; an empty first or last name makes
                        // charAt(0) throw inside this callback.
                        String initials = String.format("%s%s", user.getFirstName().charAt(0), user.getLastName().charAt(0));
                        setParticipantInitials(initials);
                        // The role label comes from the participant type; a type other than
                        // VIEWER, PILOT or ME leaves the role null.
                        switch (LiveStreamParticipantViewModel.this.streamParticipant.getParticipentType()) {
                            case StreamParticipant.VIEWER:
                                setParticipantRole(getApplication().getString(R.string.viewer));
                                break;
                            case StreamParticipant.PILOT:
                                setParticipantRole(getApplication().getString(R.string.pilot));
                                break;
                            case StreamParticipant.ME:
                                setParticipantRole(getApplication().getString(R.string.me));
                                break;
                        }
                    }

                    // On failure nothing is set, so initials and role keep their null values.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
        Participant participant = this.streamParticipant.getParticipantTwilio();
        // Only the publication at index 0 is considered; a participant with no audio publications
        // keeps the default muted state.
        if (participant.getAudioTracks().size() > 0) {
            AudioTrackPublication audioTrackPublication = participant.getAudioTracks().get(0);
            if (audioTrackPublication != null) {
                // The listener is attached only here, so a remote participant receives enable and
                // disable callbacks only if it already had an audio publication when this view
                // model was built.
                if (participant instanceof RemoteParticipant) {
                    ((RemoteParticipant) participant).setListener(this);
                    setMuted(!audioTrackPublication.isTrackEnabled());
                } else if (participant instanceof LocalParticipant) {
                    // For the local participant the track object itself is checked, because the
                    // publication may not yet carry a track; a null track keeps the default muted
                    // state.
                    AudioTrack localAudioTrack = audioTrackPublication.getAudioTrack();
                    if (localAudioTrack != null)
                        setMuted(!localAudioTrack.isEnabled());
                }
            }
        }
    }

    @Bindable
    public String getParticipantRole() {
        return participantRole;
    }

    /**
     * Setting the role notifies the binding so the bound view redraws; it is called from the
     * main-thread observer above.
     */
    public void setParticipantRole(String participantRole) {
        this.participantRole = participantRole;
        notifyPropertyChanged(BR.participantRole);
    }

    @Bindable
    public String getParticipantInitials() {
        return participantInitials;
    }

    public void setParticipantInitials(String participantInitials) {
        this.participantInitials = participantInitials;
        notifyPropertyChanged(BR.participantInitials);
    }

    @Bindable
    public boolean isMuted() {
        return isMuted;
    }

    public void setMuted(boolean muted) {
        this.isMuted = muted;
        notifyPropertyChanged(BR.muted);
    }


    public void onClick(View view) {
        // only the local user's own microphone can be toggled
        if (streamParticipant.getParticipentType() == StreamParticipant.ME) {
            List<AudioTrackPublication> audioTracks = streamParticipant.getParticipantTwilio().getAudioTracks();
            if (audioTracks.size() > 0) {
                AudioTrack audioTrack = audioTracks.get(0).getAudioTrack();
                // Only a LocalAudioTrack can be enabled from here; any other track type is ignored
                // and the flag stays unchanged.
                if (audioTrack instanceof LocalAudioTrack) {
                    // The flag is flipped first and the track is then enabled with its inverse,
                    // for example muted true becomes false and enable(true) turns the microphone
                    // on.
                    setMuted(!isMuted);
                    ((LocalAudioTrack) audioTrack).enable(!isMuted);
                }
            }
        }
    }

    /**
     * Returns the icon resource for the current flag: the muted icon when true, the unmuted icon
     * when false.
     */
    @Bindable("muted")
    public int getMuteDrawable() {
        return isMuted ? R.drawable.ic_muted_viewing : R.drawable.ic_unmuted_viewing;
    }

    /**
     * Left empty; of the listener callbacks, only the audio enabled and audio disabled events
     * below change state.
     */
    @Override
    public void onAudioTrackSubscribed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication, @NonNull RemoteAudioTrack remoteAudioTrack) {

    }

    @Override
    public void onAudioTrackSubscriptionFailed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication, @NonNull TwilioException e) {

    }

    @Override
    public void onAudioTrackUnsubscribed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication, @NonNull RemoteAudioTrack remoteAudioTrack) {

    }

    @Override
    public void onDataTrackPublished(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteDataTrackPublication remoteDataTrackPublication) {

    }

    @Override
    public void onVideoTrackDisabled(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication) {

    }

    @Override
    public void onVideoTrackEnabled(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication) {

    }

    @Override
    public void onAudioTrackUnpublished(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication) {

    }

    /**
     * Any audio publication of this remote participant being enabled marks the tile unmuted; the
     * publication is not compared with the one read in the constructor.
     */
    @Override
    public void onAudioTrackEnabled(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication) {
        setMuted(false);
    }

    /**
     * Any audio publication of this remote participant being disabled marks the tile muted.
     */
    @Override
    public void onAudioTrackDisabled(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication) {
        setMuted(true);
    }


    @Override
    public void onDataTrackSubscribed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteDataTrackPublication remoteDataTrackPublication, @NonNull RemoteDataTrack remoteDataTrack) {

    }

    @Override
    public void onDataTrackSubscriptionFailed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteDataTrackPublication remoteDataTrackPublication, @NonNull TwilioException e) {

    }

    @Override
    public void onDataTrackUnpublished(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteDataTrackPublication remoteDataTrackPublication) {

    }

    @Override
    public void onDataTrackUnsubscribed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteDataTrackPublication remoteDataTrackPublication, @NonNull RemoteDataTrack remoteDataTrack) {

    }

    @Override
    public void onVideoTrackPublished(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication) {

    }

    @Override
    public void onVideoTrackSubscribed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication, @NonNull RemoteVideoTrack remoteVideoTrack) {

    }

    @Override
    public void onVideoTrackSubscriptionFailed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication, @NonNull TwilioException e) {

    }

    @Override
    public void onVideoTrackUnpublished(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication) {

    }

    @Override
    public void onVideoTrackUnsubscribed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication, @NonNull RemoteVideoTrack remoteVideoTrack) {

    }

    @Override
    public void onAudioTrackPublished(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication) {

    }
}
