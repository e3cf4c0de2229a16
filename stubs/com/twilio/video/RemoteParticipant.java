/*
 * Audio tracks here are already subscribed when the participant is built, so the listener only
 * ever gets onAudioTrackEnabled and onAudioTrackDisabled. Twilio's RemoteParticipant also reports
 * each remote track being published, subscribed, unsubscribed and unpublished, through the other
 * listener methods, and this stub never calls any of those.
 */
package com.twilio.video;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Twilio Video's RemoteParticipant: another client that joined the same room
 * through this stand-in, as this client sees it, with the audio tracks it joined with. Its
 * listener is told on this client's thread when one of those tracks is enabled or disabled.
 */
public final class RemoteParticipant implements Participant {

    private final String identity;
    private final Room room;
    private final List<AudioTrackPublication> audioTracks = new ArrayList<>();
    private volatile Listener listener;

    RemoteParticipant(LocalParticipant source, Room room) {
        this.identity = source.getIdentity();
        this.room = room;
        for (LocalAudioTrack track : source.getLocalAudioTracksInternal()) {
            RemoteAudioTrack remoteTrack = new RemoteAudioTrack(track);
            audioTracks.add(new RemoteAudioTrackPublication(remoteTrack, this));
            track.addRemoteView(remoteTrack);
        }
    }

    @Override
    public String getIdentity() {
        return identity;
    }

    @Override
    public List<AudioTrackPublication> getAudioTracks() {
        return Collections.unmodifiableList(audioTracks);
    }

    /** The one listener for this participant's track events; null removes it. */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    void onAudioTrackEnabledChanged(final RemoteAudioTrackPublication publication, final boolean enabled) {
        room.post(new Runnable() {
            @Override
            public void run() {
                Listener current = listener;
                if (current == null || !room.hasRemoteParticipant(RemoteParticipant.this)) {
                    return;
                }
                if (enabled) {
                    current.onAudioTrackEnabled(RemoteParticipant.this, publication);
                } else {
                    current.onAudioTrackDisabled(RemoteParticipant.this, publication);
                }
            }
        });
    }

    /** Stops following the other client's tracks once either side has left. */
    void detach() {
        for (AudioTrackPublication publication : audioTracks) {
            RemoteAudioTrack track = ((RemoteAudioTrackPublication) publication).getRemoteAudioTrackInternal();
            track.getSource().removeRemoteView(track);
        }
    }

    /** Told about the tracks of one remote participant. */
    public interface Listener {

        void onAudioTrackPublished(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication);

        void onAudioTrackUnpublished(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication);

        void onAudioTrackSubscribed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication, @NonNull RemoteAudioTrack remoteAudioTrack);

        void onAudioTrackSubscriptionFailed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication, @NonNull TwilioException twilioException);

        void onAudioTrackUnsubscribed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication, @NonNull RemoteAudioTrack remoteAudioTrack);

        void onAudioTrackEnabled(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication);

        void onAudioTrackDisabled(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication);

        void onVideoTrackPublished(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication);

        void onVideoTrackUnpublished(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication);

        void onVideoTrackSubscribed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication, @NonNull RemoteVideoTrack remoteVideoTrack);

        void onVideoTrackSubscriptionFailed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication, @NonNull TwilioException twilioException);

        void onVideoTrackUnsubscribed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication, @NonNull RemoteVideoTrack remoteVideoTrack);

        void onVideoTrackEnabled(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication);

        void onVideoTrackDisabled(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication);

        void onDataTrackPublished(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteDataTrackPublication remoteDataTrackPublication);

        void onDataTrackUnpublished(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteDataTrackPublication remoteDataTrackPublication);

        void onDataTrackSubscribed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteDataTrackPublication remoteDataTrackPublication, @NonNull RemoteDataTrack remoteDataTrack);

        void onDataTrackSubscriptionFailed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteDataTrackPublication remoteDataTrackPublication, @NonNull TwilioException twilioException);

        void onDataTrackUnsubscribed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteDataTrackPublication remoteDataTrackPublication, @NonNull RemoteDataTrack remoteDataTrack);
    }
}
