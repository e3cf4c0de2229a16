package io.sellavo.api;

import android.support.annotation.Nullable;

import java.io.IOException;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Common class used by API responses that LiveDataCallAdapterFactory delivers.
 *
 * @param <T> the type of the response body
 */
public class ApiResponse<T> {
    public final int code;
    @Nullable
    public final T body;
    @Nullable
    public final String errorMessage;

    /**
     * A call that failed before any response arrived (no connection, timeout, parse error).
     */
    public ApiResponse(Throwable error) {
        code = 500;
        body = null;
        errorMessage = error.getMessage();
    }

    public ApiResponse(Response<T> response) {
        code = response.code();
        if (response.isSuccessful()) {
            body = response.body();
            errorMessage = null;
        } else {
            String message = null;
            if (response.errorBody() != null) {
                try {
                    message = response.errorBody().string();
                } catch (IOException ignored) {
                    Timber.e(ignored, "error while parsing response");
                }
            }
            // An empty error body falls back to the HTTP status message.
            if (message == null || message.trim().length() == 0) {
                message = response.message();
            }
            errorMessage = message;
            body = null;
        }
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
