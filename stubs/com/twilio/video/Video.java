package com.twilio.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Twilio Video's Video entry point: a video-room service that lives in this process,
 * in place of the hosted one that cannot be reached here. Clients join a room by name with an
 * access token; a room holds exactly the clients that joined it through here and have not left,
 * so another participant exists only when another client joined the same room. The token is a
 * JWT whose payload carries grants.identity (the participant's identity) and may carry
 * grants.video.room (the only room it admits) and exp (expiry, seconds since the epoch); its
 * signature is not checked, having no key to check it with. Joining with an identity already in
 * the room disconnects the earlier client, as the hosted service does.
 */
public final class Video {

    private static final Object LOCK = new Object();
    private static final Map<String, List<Room>> ROOMS = new HashMap<>();

    private Video() {
    }

    /**
     * Starts joining a room. The listener is told the outcome on the calling thread's looper (the
     * main one when the caller has none): onConnected, or onConnectFailure with the reason.
     */
    @NonNull
    public static Room connect(@NonNull Context context, @NonNull ConnectOptions connectOptions,
            @NonNull Room.Listener roomListener) {
        if (connectOptions == null || roomListener == null) {
            throw new NullPointerException("connect options and listener are required");
        }
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        final Room room = new Room(connectOptions.roomName, roomListener, new Handler(looper),
                connectOptions.audioTracks);
        final String token = connectOptions.accessToken;
        room.post(new Runnable() {
            @Override
            public void run() {
                join(room, token);
            }
        });
        return room;
    }

    private static void join(final Room room, String token) {
        String identity;
        String roomName = room.getRequestedName();
        try {
            JSONObject payload = decodePayload(token);
            long exp = payload.optLong("exp", 0);
            if (exp > 0 && exp * 1000 < System.currentTimeMillis()) {
                throw new TwilioException("Access token expired");
            }
            JSONObject grants = payload.optJSONObject("grants");
            identity = grants != null ? grants.optString("identity", "") : "";
            if (identity.isEmpty()) {
                throw new TwilioException("Access token has no identity");
            }
            JSONObject video = grants.optJSONObject("video");
            String grantedRoom = video != null ? video.optString("room", "") : "";
            if (!grantedRoom.isEmpty()) {
                if (roomName != null && !roomName.equals(grantedRoom)) {
                    throw new TwilioException("Access token does not admit room " + roomName);
                }
                roomName = grantedRoom;
            }
            if (roomName == null || roomName.isEmpty()) {
                throw new TwilioException("Room name is required");
            }
        } catch (final TwilioException e) {
            fail(room, e);
            return;
        }

        List<Room> duplicates = new ArrayList<>();
        synchronized (LOCK) {
            if (room.getState() != Room.State.CONNECTING) {
                return;
            }
            List<Room> session = ROOMS.get(roomName);
            if (session == null) {
                session = new ArrayList<>();
                ROOMS.put(roomName, session);
            }
            for (Room other : session) {
                if (other.getLocalParticipant().getIdentity().equals(identity)) {
                    duplicates.add(other);
                }
            }
        }
        for (Room duplicate : duplicates) {
            leave(duplicate, new TwilioException("Participant disconnected because of duplicate identity"));
        }

        synchronized (LOCK) {
            if (room.getState() != Room.State.CONNECTING) {
                return;
            }
            List<Room> session = ROOMS.get(roomName);
            if (session == null) {
                session = new ArrayList<>();
                ROOMS.put(roomName, session);
            }
            room.onConnected(roomName, new LocalParticipant(identity, room.getAudioTracksInternal()));
            for (final Room other : session) {
                room.addRemoteParticipant(new RemoteParticipant(other.getLocalParticipant(), room));
                final RemoteParticipant joined = new RemoteParticipant(room.getLocalParticipant(), other);
                other.addRemoteParticipant(joined);
                other.post(new Runnable() {
                    @Override
                    public void run() {
                        if (other.hasRemoteParticipant(joined)) {
                            other.getListener().onParticipantConnected(other, joined);
                        }
                    }
                });
            }
            session.add(room);
        }
        room.getListener().onConnected(room);
    }

    private static void fail(final Room room, final TwilioException e) {
        synchronized (LOCK) {
            if (room.getState() != Room.State.CONNECTING) {
                return;
            }
            room.onDisconnected();
        }
        room.getListener().onConnectFailure(room, e);
    }

    /** Takes the room's client out of its room and tells everyone concerned. */
    static void leave(final Room room, final TwilioException reason) {
        final String identity;
        synchronized (LOCK) {
            Room.State state = room.getState();
            if (state == Room.State.DISCONNECTED) {
                return;
            }
            if (state == Room.State.CONNECTED) {
                identity = room.getLocalParticipant().getIdentity();
                List<Room> session = ROOMS.get(room.getName());
                if (session != null) {
                    session.remove(room);
                    if (session.isEmpty()) {
                        ROOMS.remove(room.getName());
                    }
                    for (final Room other : session) {
                        final RemoteParticipant left = other.removeRemoteParticipant(identity);
                        if (left == null) {
                            continue;
                        }
                        left.detach();
                        other.post(new Runnable() {
                            @Override
                            public void run() {
                                if (other.getState() == Room.State.CONNECTED) {
                                    other.getListener().onParticipantDisconnected(other, left);
                                }
                            }
                        });
                    }
                }
            }
            for (RemoteParticipant seen : room.onDisconnected()) {
                seen.detach();
            }
        }
        room.post(new Runnable() {
            @Override
            public void run() {
                room.getListener().onDisconnected(room, reason);
            }
        });
    }

    private static JSONObject decodePayload(String token) throws TwilioException {
        String[] parts = token.split("\\.");
        if (parts.length != 3) {
            throw new TwilioException("Invalid access token");
        }
        try {
            byte[] json = Base64.getUrlDecoder().decode(parts[1]);
            return new JSONObject(new String(json, StandardCharsets.UTF_8));
        } catch (IllegalArgumentException | JSONException e) {
            throw new TwilioException("Invalid access token");
        }
    }
}
