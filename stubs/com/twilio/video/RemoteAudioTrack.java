package com.twilio.video;

/**
 * Stand-in for Twilio Video's RemoteAudioTrack: another participant's microphone track as this
 * client receives it; enabled exactly when the other side has it enabled.
 */
public final class RemoteAudioTrack extends AudioTrack {

    private final LocalAudioTrack source;
    private RemoteAudioTrackPublication publication;

    RemoteAudioTrack(LocalAudioTrack source) {
        this.source = source;
    }

    @Override
    public boolean isEnabled() {
        return source.isEnabled();
    }

    LocalAudioTrack getSource() {
        return source;
    }

    void setPublication(RemoteAudioTrackPublication publication) {
        this.publication = publication;
    }

    void onSourceEnabledChanged(boolean enabled) {
        if (publication != null) {
            publication.onEnabledChanged(enabled);
        }
    }
}
