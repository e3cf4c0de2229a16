package io.sellavo.api;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.widget.Toast;

import io.sellavo.R;
import io.sellavo.ui.quickstart.WelcomeActivity;
import io.sellavo.utils.SettingsUtils;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import timber.log.Timber;

/**
 * OkHttp calls this when a request is challenged. Returning a request retries it, while returning
 * null hands the rejected response back to the caller.
 */
public class RequestAuthenticator implements Authenticator {

    private static final Object lock = new Object();

    private RequestInterceptor requestInterceptor;
    private Application application;
    private SharedPreferences sp;

    public RequestAuthenticator(RequestInterceptor requestInterceptor, Application application, SharedPreferences sp) {
        this.requestInterceptor = requestInterceptor;
        this.application = application;
        this.sp = sp;
    }

    /**
     * Worked sequence: the first rejection counts 0 and is retried, the second counts 1 and is
     * retried, and the third counts 2 and signs out, so one request is sent at most three times.
     */
    @Override
    public Request authenticate(@NonNull Route route, @NonNull Response response) {

        // Only retry while signed in and credentials are set.
        if (SettingsUtils.isSignedIn(sp) && requestInterceptor.hasAuthValue()) {
            // Count total responses prior to this one which currently is the first response to
            // authorize.
            if (responseCount(response) >= 2) {
                // If a response is rejected 2 or more times,
                // user is considered signed out from the account.
                requestInterceptor.clearAuthValue();
                // Credentials are cleared before leaving, so later requests carry no Authorization
                // header and hasAuthValue makes this method give up at once.
                SettingsUtils.setSignedIn(sp, false);
                openSignInActivity(application);
                return null;
            }

            // If the request fails, return the same request and the client will try again. This
            // will occur until the responseCount is >= 2.
            return response.request();

        } else {
            // Signed out or no credentials: give up so the caller receives the rejected response.
            return null;
        }
    }

    /**
     * Count the number of times a {@link Request} has been rejected for the purpose of a single
     * authorization token.
     */
    private static int responseCount(Response response) {
        // The chain starts at the prior response, so the current response itself is not counted.
        int result = 0;
        while ((response = response.priorResponse()) != null) {
            result++;
            Timber.i("responseCount = %s", result);
            Timber.i("responseUrl   = %s", response.request().url());
        }
        return result;
    }

    /**
     * Open the sign in activity and show signed out Toast.
     */
    private static void openSignInActivity(Application application) {
        final String msg = application.getString(R.string.signed_out_msg);
        // authenticate runs off the main thread, and a Toast needs a Looper, so it is posted to
        // the main looper.
        final Handler mainThread = new Handler(Looper.getMainLooper());
        mainThread.post(() -> Toast.makeText(application, msg, Toast.LENGTH_LONG).show());
        final Intent intent = new Intent(application, WelcomeActivity.class);
        // Started from a non-activity context, so a new task is required.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.getBaseContext().startActivity(intent);
    }
}
