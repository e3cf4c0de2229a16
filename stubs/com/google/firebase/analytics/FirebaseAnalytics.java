package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase Analytics, a hosted analytics service that cannot be reached here. One
 * instance per process keeps in memory the user id, the user properties and every logged event
 * with a copy of its parameters.
 */
public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private String userId;
    private final Map<String, String> userProperties = new HashMap<>();
    private final List<Event> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Null clears the user id. */
    public synchronized void setUserId(@Nullable String id) {
        this.userId = id;
    }

    /** A null value removes the property. */
    public synchronized void setUserProperty(@NonNull String name, @Nullable String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }

    public synchronized void logEvent(@NonNull String name, @Nullable Bundle params) {
        events.add(new Event(name, params == null ? null : new Bundle(params)));
    }

    private static final class Event {
        final String name;
        final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }
}
