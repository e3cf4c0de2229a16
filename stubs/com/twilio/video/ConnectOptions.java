/*
 * Only the token, room name and audio tracks can be set here; Twilio's builder also takes video
 * and data tracks and more connection settings.
 */
package com.twilio.video;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Twilio Video's ConnectOptions: the access token to join with, the room to join and
 * the microphone tracks to publish there.
 */
public final class ConnectOptions {

    final String accessToken;
    final String roomName;
    final List<LocalAudioTrack> audioTracks;

    private ConnectOptions(Builder builder) {
        this.accessToken = builder.accessToken;
        this.roomName = builder.roomName;
        this.audioTracks = Collections.unmodifiableList(new ArrayList<>(builder.audioTracks));
    }

    public static final class Builder {

        private final String accessToken;
        private String roomName;
        private List<LocalAudioTrack> audioTracks = Collections.emptyList();

        public Builder(String accessToken) {
            if (accessToken == null) {
                throw new NullPointerException("accessToken must not be null");
            }
            this.accessToken = accessToken;
        }

        public Builder roomName(String roomName) {
            this.roomName = roomName;
            return this;
        }

        public Builder audioTracks(List<LocalAudioTrack> audioTracks) {
            if (audioTracks == null || audioTracks.contains(null)) {
                throw new IllegalArgumentException("audio tracks must not be null");
            }
            this.audioTracks = audioTracks;
            return this;
        }

        public ConnectOptions build() {
            return new ConnectOptions(this);
        }
    }
}
