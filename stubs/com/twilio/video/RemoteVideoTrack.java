package com.twilio.video;

/**
 * Stand-in for Twilio Video's RemoteVideoTrack: a video track another participant publishes. Only microphone
 * audio is published through this stand-in, so none is ever made; the type exists for the
 * RemoteParticipant.Listener methods that name it.
 */
public final class RemoteVideoTrack {

    private RemoteVideoTrack() {
    }
}
