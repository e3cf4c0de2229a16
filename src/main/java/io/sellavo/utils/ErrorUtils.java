package io.sellavo.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import io.sellavo.api.ConnectivityInterceptor;
import io.sellavo.commons.app.SellavoApplication;
import io.sellavo.ui.quickstart.WelcomeActivity;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * Turns failures into messages for the user, and handles a session that is gone.
 */
public class ErrorUtils {

    private ErrorUtils() {
    }

    /**
     * The message to show for a failed request or task. For an HTTP error it is the message the
     * server sent in the error body: the first entry of a JSON array of strings, the "message" (or
     * "error") of a JSON object, or the plain text; without a body it is the HTTP status.
     */
    public static String handleError(Throwable e) {
        if (e instanceof ConnectivityInterceptor.NoConnectivityException) {
            return e.getMessage();
        }
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            String message = readErrorBody(httpException);
            if (!TextUtils.isEmpty(message)) {
                return message;
            }
            return "Error " + httpException.code() + ": " + httpException.message();
        }
        if (e instanceof SocketTimeoutException) {
            return "The server took too long to respond. Please try again.";
        }
        if (e instanceof IOException) {
            return "Unable to reach the server. Please check your connection and try again.";
        }
        if (e != null && !TextUtils.isEmpty(e.getMessage())) {
            return e.getMessage();
        }
        return "Unknown error.";
    }

    /**
     * The session is gone (logged out, or no valid user and account): every screen is closed and
     * the sign-in screen is shown.
     */
    public static void handleOnInvalidSession() {
        Context context = SellavoApplication.getAppContext();
        Intent intent = new Intent(context, WelcomeActivity.class);
        // CLEAR_TASK takes effect only together with NEW_TASK; together they drop the whole back
        // stack, so no signed-in screen stays reachable.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * As {@link #handleOnInvalidSession()}, logging why the session is invalid.
     */
    public static void handleOnInvalidSession(String reason) {
        Timber.w("Invalid session: %s", reason);
        handleOnInvalidSession();
    }

    private static String readErrorBody(HttpException e) {
        if (e.response() == null) {
            return null;
        }
        ResponseBody errorBody = e.response().errorBody();
        if (errorBody == null) {
            return null;
        }
        String body;
        try {
            body = errorBody.string();
        } catch (IOException ioe) {
            Timber.e(ioe);
            return null;
        }
        if (TextUtils.isEmpty(body) || TextUtils.isEmpty(body.trim())) {
            return null;
        }
        try {
            JsonElement json = new JsonParser().parse(body);
            if (json.isJsonArray() && json.getAsJsonArray().size() > 0
                    && json.getAsJsonArray().get(0).isJsonPrimitive()) {
                return json.getAsJsonArray().get(0).getAsString();
            }
            if (json.isJsonObject()) {
                JsonObject object = json.getAsJsonObject();
                if (object.has("message") && object.get("message").isJsonPrimitive()) {
                    return object.get("message").getAsString();
                }
                if (object.has("error") && object.get("error").isJsonPrimitive()) {
                    return object.get("error").getAsString();
                }
                return null;
            }
            if (json.isJsonPrimitive()) {
                return json.getAsString();
            }
        } catch (JsonParseException notJson) {
            // Not JSON: the body is the message itself.
        }
        return body;
    }
}
