/*
 * Checks that ErrorUtils.handleError turns each kind of failure into the text a user sees. HTTP
 * failures are built by the http helper and other throwables are passed in directly.
 */
package io.sellavo.utils;

import io.sellavo.api.ConnectivityInterceptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The messages the log-in, sign-up and verification screens show for a failed request. */
@RunWith(RobolectricTestRunner.class)
public class ErrorUtilsTest {

    @Test
    public void anHttpErrorShowsTheServersMessageElseItsStatus() {
        // A JSON array of one string gives that string, and an object gives its message field
        // ahead of its error field, as the next two checks show.
        assertEquals("The email has already been taken.", http(422, "[\"The email has already been taken.\"]"));
        assertEquals("These credentials do not match our records.",
                http(401, "{\"message\":\"These credentials do not match our records.\",\"error\":\"x\"}"));
        assertEquals("Unauthenticated.", http(401, "{\"error\":\"Unauthenticated.\"}"));
        // A body that is not JSON is shown as it is, while a blank body falls back to text that
        // starts with the status.
        assertEquals("Bad gateway", http(502, "Bad gateway"));
        assertTrue(http(500, "  ").startsWith("Error 500"));
    }

    @Test
    public void otherFailuresGetAConnectionOrTheirOwnMessage() {
        // The offline exception keeps its own message, a timeout and a plain IOException each get
        // a fixed text, and any other throwable shows its message, or a fixed text when it has
        // none.
        ConnectivityInterceptor.NoConnectivityException offline = new ConnectivityInterceptor.NoConnectivityException();
        assertEquals(offline.getMessage(), ErrorUtils.handleError(offline));
        assertEquals("The server took too long to respond. Please try again.", ErrorUtils.handleError(new SocketTimeoutException()));
        assertEquals("Unable to reach the server. Please check your connection and try again.",
                ErrorUtils.handleError(new IOException("reset")));
        assertEquals("No results.", ErrorUtils.handleError(new Throwable("No results.")));
        assertEquals("Unknown error.", ErrorUtils.handleError(new RuntimeException()));
    }

    /**
     * Retrofit's Response.error rejects codes below 400, so every code passed here must be an
     * error status.
     */
    private static String http(int code, String body) {
        return ErrorUtils.handleError(new HttpException(
                Response.error(code, ResponseBody.create(MediaType.parse("application/json"), body))));
    }
}
