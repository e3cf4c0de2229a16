package com.crashlytics.android;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Crashlytics, a hosted crash-reporting service that cannot be reached here. It keeps
 * in memory the user identifier and the keys that would be attached to crash reports.
 */
public final class Crashlytics {

    private static String userIdentifier;
    private static final Map<String, String> keys = new HashMap<>();

    private Crashlytics() {
    }

    public static synchronized void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }

    public static synchronized void setString(String key, String value) {
        keys.put(key, value);
    }
}
