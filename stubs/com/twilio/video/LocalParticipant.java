/*
 * Tracks are fixed at join in this stub; Twilio's LocalParticipant can also publish and unpublish
 * tracks later.
 */
package com.twilio.video;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Twilio Video's LocalParticipant: this client in a room it has joined, with the
 * audio tracks it joined with.
 */
public final class LocalParticipant implements Participant {

    private final String identity;
    private final List<AudioTrackPublication> audioTracks = new ArrayList<>();

    LocalParticipant(String identity, List<LocalAudioTrack> tracks) {
        this.identity = identity;
        for (final LocalAudioTrack track : tracks) {
            audioTracks.add(new AudioTrackPublication() {
                @Override
                public AudioTrack getAudioTrack() {
                    return track;
                }

                @Override
                public boolean isTrackEnabled() {
                    return track.isEnabled();
                }
            });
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

    List<LocalAudioTrack> getLocalAudioTracksInternal() {
        List<LocalAudioTrack> tracks = new ArrayList<>();
        for (AudioTrackPublication publication : audioTracks) {
            tracks.add((LocalAudioTrack) publication.getAudioTrack());
        }
        return tracks;
    }
}
