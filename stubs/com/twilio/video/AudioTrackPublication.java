package com.twilio.video;

/**
 * Stand-in for Twilio Video's AudioTrackPublication: an audio track as published in a room.
 */
public interface AudioTrackPublication {

    /** The track, or null while it is not available to this side. */
    AudioTrack getAudioTrack();

    boolean isTrackEnabled();
}
