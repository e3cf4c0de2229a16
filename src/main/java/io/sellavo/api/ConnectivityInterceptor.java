package io.sellavo.api;

import android.content.Context;
import android.support.annotation.NonNull;

import io.sellavo.utils.NetworkUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Fails a request at once with {@link NoConnectivityException} when the device has no connected
 * network, instead of waiting for the connection timeout.
 */
public class ConnectivityInterceptor implements Interceptor {

    private final Context context;

    public ConnectivityInterceptor(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        if (!NetworkUtil.isOnline(context)) {
            throw new NoConnectivityException();
        }
        return chain.proceed(chain.request());
    }

    /**
     * Thrown for a request made while the device is offline.
     */
    public static class NoConnectivityException extends IOException {

        @Override
        public String getMessage() {
            return "No internet connection";
        }
    }
}
