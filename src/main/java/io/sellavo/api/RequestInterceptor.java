package io.sellavo.api;

import android.support.annotation.NonNull;

import io.sellavo.di.qualifier.Credentials;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

/**
 * Intercept all API calls before they are performed. Adding headers as necessary.
 */
public class RequestInterceptor implements Interceptor {

    /** The credentials to accompany an API request to secured endpoints. */
    private @Credentials String credentials;

    /**
     * Verify an authorization value has been set so outgoing API requests can be made.
     * @return <code>true</code> if credentials exist, <code>false</code> otherwise.
     */
    public boolean hasAuthValue() {
        // RequestAuthenticator retries rejected requests only while this returns true.
        return this.credentials != null;
    }

    /**
     * After this, requests go out without an Authorization header until setAuthValue is called
     * again.
     */
    public void clearAuthValue() {
        this.credentials = null;
    }

    public void setAuthValue(@Credentials String credentials) {
        Timber.d("Setting credentials");
        this.credentials = credentials;
    }

    @Override
    public Response intercept(@NonNull final Chain chain) throws IOException {
        final Request request = chain.request();

        // Rebuild the request with the request URL.
        final HttpUrl newUrl = request.url().newBuilder()
                .build();
        final Request.Builder builder = request.newBuilder().url(newUrl);

        // Set default accepts header for all request, but overrided for when uploading.
        if (newUrl.toString().endsWith("import-file")) {
            // The suffix test runs on the full URL string, so a query string after import-file
            // leads to the JSON Accept header.
            builder.addHeader("Accept", "multipart/form-data");
        } else {
            builder.addHeader("Accept", "application/json");
        }

        // Add the authorization, if it's set.
        final String credentials = this.credentials;
        if (credentials != null) {
            builder.addHeader("Authorization", credentials);
        }
        return chain.proceed(builder.build());
    }
}
