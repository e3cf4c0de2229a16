package com.twilio.video;

/**
 * Stand-in for Twilio Video's RemoteAudioTrackPublication: an audio track another participant
 * publishes, as this client sees it. This client is subscribed to it from the start.
 */
public final class RemoteAudioTrackPublication implements AudioTrackPublication {

    private final RemoteAudioTrack track;
    private final RemoteParticipant participant;

    RemoteAudioTrackPublication(RemoteAudioTrack track, RemoteParticipant participant) {
        this.track = track;
        this.participant = participant;
        track.setPublication(this);
    }

    @Override
    public AudioTrack getAudioTrack() {
        return track;
    }

    @Override
    public boolean isTrackEnabled() {
        return track.isEnabled();
    }

    RemoteAudioTrack getRemoteAudioTrackInternal() {
        return track;
    }

    void onEnabledChanged(boolean enabled) {
        participant.onAudioTrackEnabledChanged(this, enabled);
    }
}
