/*
 * Sends the signed-in user's identity and device details to Firebase Analytics and Crashlytics,
 * and logs analytics events. The constructor binds one FirebaseAnalytics instance to the
 * application. init must then be called with a session whose user and account are both set, since
 * both init steps read them. After that, recordLastSeen updates a timestamp property and
 * trackEvent forwards named events with an optional parameter bundle.
 */
package io.sellavo.utils.firebase;

import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.sellavo.pojo.Session;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SellavoFirebase {

    //
    // Event names
    //

    public static final String EVENT_STREAM_BROADCAST_START = "stream_broadcast_start";
    public static final String EVENT_STREAM_BROADCAST_STOP = "stream_broadcast_stop";
    public static final String EVENT_STREAM_BROADCAST_UNMUTE = "stream_broadcast_unmute";
    public static final String EVENT_STREAM_BROADCAST_MUTE = "stream_broadcast_mute";
    public static final String EVENT_STREAM_BROADCAST_CONFIG_MODAL_SHOW = "stream_broadcast_config_modal_show";
    public static final String EVENT_STREAM_BROADCAST_CONFIG_MODAL_CLOSE = "stream_broadcast_config_modal_close";
    public static final String EVENT_STREAM_BROADCAST_CONFIG_MODAL_CONVERT = "stream_broadcast_config_modal_convert";
    public static final String EVENT_STREAM_BROADCAST_CONFIG_TOGGLE_ON = "stream_broadcast_config_toggle_on";
    public static final String EVENT_STREAM_BROADCAST_CONFIG_TOGGLE_OFF = "stream_broadcast_config_toggle_off";

    public static final String EVENT_STREAM_VIEW_JOIN = "stream_view_join";
    public static final String EVENT_STREAM_VIEW_LEAVE = "stream_view_leave";
    public static final String EVENT_STREAM_VIEW_MUTE = "stream_view_mute";
    public static final String EVENT_STREAM_VIEW_UNMUTE = "stream_view_unmute";
    public static final String EVENT_STREAM_VIEW_MODAL_SHOW = "stream_view_modal_show";
    public static final String EVENT_STREAM_VIEW_MODAL_CLOSE = "stream_view_modal_close";
    public static final String EVENT_STREAM_VIEW_MODAL_CONVERT = "stream_view_modal_convert";

    /**
     * Private because only initAnalytics logs it, once per init call, while the public names above
     * are passed in by callers of trackEvent.
     */
    private static final String EVENT_ANDROID_LOG_IN = "android_log_in";

    //
    // User property names
    //

    private static final String USER_PROP_USER_ID = "user_id";
    private static final String USER_PROP_ACCOUNT_ID = "account_id";
    private static final String USER_PROP_APP_VERSION = "android_app_version";
    private static final String USER_PROP_DEVICE = "android_device";
    private static final String USER_PROP_BRAND = "android_brand";
    private static final String USER_PROP_PRODUCT = "android_product";
    private static final String USER_PROP_OS = "android_os";
    private static final String USER_PROP_SDK = "android_sdk";
    /**
     * Holds milliseconds since the epoch as decimal text, rewritten on each recordLastSeen call.
     */
    private static final String USER_PROP_LAST_SEEN = "android_last_seen";

    //
    // Private members
    //

    private final FirebaseAnalytics firebaseAnalytics;
    private final Application application;

    //
    // Ctor
    //

    public SellavoFirebase(Application application) {
        this.application = application;
        // Fetched once here and reused by every later analytics call on this object.
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(application);
    }

    //
    // Public functions
    //

    public void init(Session session) {
        // A session with a null user or account makes these calls throw a NullPointerException
        // partway through, leaving only some of the values set.
        initAnalytics(session);
        initCrashlytics(session);
    }

    //
    // Private functions
    //

    private void initAnalytics(Session session) {
        // The same id goes to setUserId and to the user_id property, so it can also be filtered as
        // a property; an id of 42 is stored as the string "42" in both places.
        firebaseAnalytics.setUserId(String.valueOf(session.getUser().getId()));

        firebaseAnalytics.setUserProperty(USER_PROP_USER_ID, String.valueOf(session.getUser().getId()));
        firebaseAnalytics.setUserProperty(USER_PROP_ACCOUNT_ID, String.valueOf(session.getAccount().getId()));
        firebaseAnalytics.setUserProperty(USER_PROP_APP_VERSION, "5.1.1");
        firebaseAnalytics.setUserProperty(USER_PROP_DEVICE, Build.MODEL);
        firebaseAnalytics.setUserProperty(USER_PROP_BRAND, Build.BRAND);
        firebaseAnalytics.setUserProperty(USER_PROP_PRODUCT, Build.PRODUCT);
        firebaseAnalytics.setUserProperty(USER_PROP_OS, String.valueOf(Build.VERSION.RELEASE));
        // SDK_INT is an int, so it is stored as its decimal text; for example, 26 becomes "26".
        firebaseAnalytics.setUserProperty(USER_PROP_SDK, String.valueOf(Build.VERSION.SDK_INT));

        // Logged after the properties above so this event is recorded with them already in place;
        // null means the event has no parameters.
        firebaseAnalytics.logEvent(EVENT_ANDROID_LOG_IN, null);
    }

    private void initCrashlytics(Session session) {
        // The Crashlytics keys reuse the user_id and account_id names of the analytics properties,
        // so reports from both tools carry matching keys.
        Crashlytics.setUserIdentifier(String.valueOf(session.getUser().getId()));
        Crashlytics.setString(USER_PROP_USER_ID, String.valueOf(session.getUser().getId()));
        Crashlytics.setString(USER_PROP_ACCOUNT_ID, String.valueOf(session.getAccount().getId()));
    }

    public void recordLastSeen() {
        firebaseAnalytics.setUserProperty(USER_PROP_LAST_SEEN, String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Shorthand for logging an event with no parameters.
     */
    public void trackEvent(@FirebaseEvent String event) {
        trackEvent(event, null);
    }

    public void trackEvent(@FirebaseEvent String event, @Nullable Bundle bundle) {
        firebaseAnalytics.logEvent(event, bundle);
    }

    /**
     * SOURCE retention means the annotation is dropped at compile time; it only marks which String
     * parameters hold event names and does not itself restrict the values passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FirebaseEvent {}
}
