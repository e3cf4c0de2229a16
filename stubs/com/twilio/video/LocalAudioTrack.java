package com.twilio.video;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Twilio Video's LocalAudioTrack: this device's microphone track. Enabling or
 * disabling it is seen by every other participant of the rooms it is published in, through their
 * RemoteParticipant listeners.
 */
public final class LocalAudioTrack extends AudioTrack {

    private boolean enabled;
    private boolean released;
    /** How this track appears to the other clients in its rooms. */
    private final List<RemoteAudioTrack> remoteViews = new ArrayList<>();

    private LocalAudioTrack(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * A microphone track, or null when the app may not record audio (RECORD_AUDIO not granted).
     */
    public static LocalAudioTrack create(Context context, boolean enabled) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        return new LocalAudioTrack(enabled);
    }

    @Override
    public synchronized boolean isEnabled() {
        return enabled;
    }

    /** Mutes (false) or unmutes (true) the track; a released track does not change. */
    public void enable(boolean enable) {
        List<RemoteAudioTrack> views;
        synchronized (this) {
            if (released || enable == enabled) {
                return;
            }
            enabled = enable;
            views = new ArrayList<>(remoteViews);
        }
        for (RemoteAudioTrack view : views) {
            view.onSourceEnabledChanged(enable);
        }
    }

    /** Stops the microphone; the track stays as it is from then on. */
    public synchronized void release() {
        released = true;
    }

    synchronized void addRemoteView(RemoteAudioTrack view) {
        remoteViews.add(view);
    }

    synchronized void removeRemoteView(RemoteAudioTrack view) {
        remoteViews.remove(view);
    }
}
