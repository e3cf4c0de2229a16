package com.twilio.video;

/**
 * Stand-in for Twilio Video's AudioTrack: a participant's microphone audio, which can be enabled
 * (heard) or disabled (muted).
 */
public abstract class AudioTrack {

    AudioTrack() {
    }

    public abstract boolean isEnabled();
}
