/*
 * Tests how RequestAuthenticator handles 401 responses, running under Robolectric so the
 * Application, its SharedPreferences, started activities and toasts are real or shadowed. A real
 * RequestInterceptor holds the Authorization value and the "pref_signed_in" flag holds the
 * signed-in state. Each test builds 401 responses linked through priorResponse, so the
 * authenticator can count the earlier rejections of the same request. A null from authenticate
 * means the 401 goes back to the caller, and the same Request object means it is sent again.
 */
package io.sellavo.api;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import io.sellavo.R;
import io.sellavo.Screens;
import io.sellavo.ui.quickstart.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** RequestAuthenticator's handling of 401 answers. */
@RunWith(RobolectricTestRunner.class)
public class RequestAuthenticatorTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The authenticator receives this same SharedPreferences instance, so flags committed here are
     * the ones it reads and clears.
     */
    private final SharedPreferences sp = app.getSharedPreferences("io.sellavo_prefs", Context.MODE_PRIVATE);
    private final RequestInterceptor interceptor = new RequestInterceptor();
    private final RequestAuthenticator authenticator = new RequestAuthenticator(interceptor, app, sp);
    private final Request request = new Request.Builder().url("http://127.0.0.1/api/user").build();

    @Test
    public void aRejectedRequestIsSentTwiceMoreThenTheUserIsSignedOutToWelcome() {
        sp.edit().putBoolean("pref_signed_in", true).commit();
        interceptor.setAuthValue("Basic YWRhOm9sZA==");

        // The chain depth drives the outcome: with one or two rejections the original request
        // comes back for a retry, and with three, authenticate gives up with null.
        Response first = rejected(null);
        assertSame(request, authenticator.authenticate(null, first));
        Response second = rejected(first);
        assertSame(request, authenticator.authenticate(null, second));
        assertNull(authenticator.authenticate(null, rejected(second)));

        // Giving up clears the stored credentials and sets the flag to false. It then starts
        // WelcomeActivity from the Application context, which Android only allows with
        // FLAG_ACTIVITY_NEW_TASK.
        assertFalse(interceptor.hasAuthValue());
        assertFalse(sp.getBoolean("pref_signed_in", true));
        Intent welcome = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        assertTrue((welcome.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The toast is checked only after Screens.idle(50), not straight after authenticate.
        Screens.idle(50);
        assertEquals(app.getString(R.string.signed_out_msg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signedOutOrWithoutCredentialsTheRejectionGoesBackToTheCaller() {
        // Nothing has set "pref_signed_in" in this test, so the flag reads as its default and the
        // request counts as signed out even though a credential is present.
        interceptor.setAuthValue("Basic YWRhOndyb25n");
        assertNull(authenticator.authenticate(null, rejected(null)));

        sp.edit().putBoolean("pref_signed_in", true).commit();
        // Signed in but with no credential, the authenticator also returns null and starts no
        // activity.
        interceptor.clearAuthValue();
        assertNull(authenticator.authenticate(null, rejected(null)));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Links the new 401 to the prior one, so passing the previous response makes the chain one
     * longer.
     */
    private Response rejected(Response prior) {
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(401)
                .message("Unauthorized").priorResponse(prior).build();
    }
}
