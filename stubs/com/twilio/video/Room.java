package com.twilio.video;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Twilio Video's Room: this client's connection to a named room, made by
 * {@link Video#connect}. Its listener is told, on the thread that connected, when the connection
 * is made or fails, when another client joins or leaves the same room through this stand-in, and
 * when this client is disconnected.
 */
public final class Room {

    enum State { CONNECTING, CONNECTED, DISCONNECTED }

    private final String requestedName;
    private final Listener listener;
    private final Handler handler;
    private final List<LocalAudioTrack> audioTracks;
    private final List<RemoteParticipant> remoteParticipants = new ArrayList<>();
    private String name;
    private LocalParticipant localParticipant;
    private State state = State.CONNECTING;

    Room(String requestedName, Listener listener, Handler handler, List<LocalAudioTrack> audioTracks) {
        this.requestedName = requestedName;
        this.name = requestedName;
        this.listener = listener;
        this.handler = handler;
        this.audioTracks = audioTracks;
    }

    public synchronized String getName() {
        return name;
    }

    /** This client in the room, or null until connected. */
    @Nullable
    public synchronized LocalParticipant getLocalParticipant() {
        return localParticipant;
    }

    /** The other clients in the room now; empty once disconnected. */
    @NonNull
    public synchronized List<RemoteParticipant> getRemoteParticipants() {
        return Collections.unmodifiableList(new ArrayList<>(remoteParticipants));
    }

    /** Leaves the room (or stops joining it); the listener is told onDisconnected. */
    public void disconnect() {
        Video.leave(this, null);
    }

    //region Used by Video

    String getRequestedName() {
        return requestedName;
    }

    List<LocalAudioTrack> getAudioTracksInternal() {
        return audioTracks;
    }

    Listener getListener() {
        return listener;
    }

    void post(Runnable runnable) {
        handler.post(runnable);
    }

    synchronized State getState() {
        return state;
    }

    synchronized void onConnected(String name, LocalParticipant localParticipant) {
        this.name = name;
        this.localParticipant = localParticipant;
        this.state = State.CONNECTED;
    }

    /** Marks the room left and gives back the participants it saw, for detaching. */
    synchronized List<RemoteParticipant> onDisconnected() {
        state = State.DISCONNECTED;
        List<RemoteParticipant> seen = new ArrayList<>(remoteParticipants);
        remoteParticipants.clear();
        return seen;
    }

    synchronized void addRemoteParticipant(RemoteParticipant participant) {
        remoteParticipants.add(participant);
    }

    synchronized RemoteParticipant removeRemoteParticipant(String identity) {
        for (int i = 0; i < remoteParticipants.size(); i++) {
            if (remoteParticipants.get(i).getIdentity().equals(identity)) {
                return remoteParticipants.remove(i);
            }
        }
        return null;
    }

    synchronized boolean hasRemoteParticipant(RemoteParticipant participant) {
        return state == State.CONNECTED && remoteParticipants.contains(participant);
    }

    //endregion

    /** Told what happens to this client's connection and who else is in the room. */
    public interface Listener {

        void onConnected(@NonNull Room room);

        void onConnectFailure(@NonNull Room room, @NonNull TwilioException twilioException);

        /** twilioException is null when this client left by itself. */
        void onDisconnected(@NonNull Room room, @Nullable TwilioException twilioException);

        void onParticipantConnected(@NonNull Room room, @NonNull RemoteParticipant remoteParticipant);

        void onParticipantDisconnected(@NonNull Room room, @NonNull RemoteParticipant remoteParticipant);
    }
}
