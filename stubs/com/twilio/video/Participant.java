package com.twilio.video;

import java.util.List;

/**
 * Stand-in for Twilio Video's Participant: someone in a room, known by the identity of the access
 * token they joined with, with the audio tracks they publish.
 */
public interface Participant {

    String getIdentity();

    List<AudioTrackPublication> getAudioTracks();
}
