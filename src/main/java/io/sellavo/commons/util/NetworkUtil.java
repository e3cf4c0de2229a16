/*
 * Keeps one process-wide instance that wraps the system ConnectivityManager to report network
 * availability, along with a GPS-provider check. init must run before getInstance, which otherwise
 * throws IllegalStateException; calling init again replaces the instance.
 */
package io.sellavo.commons.util;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import io.sellavo.commons.app.SellavoApplication;

/**
 * Helper class for network connectivity and location settings checks.
 *
 */
public class NetworkUtil {

    private static NetworkUtil sInstance;
    private ConnectivityManager connectivityManager;

    public static NetworkUtil getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("Must call " + NetworkUtil.class.getSimpleName() + ".init(Context)");
        }
        return sInstance;
    }

    public static void init(Context context) {
        sInstance = new NetworkUtil(context);
    }

    private NetworkUtil(Context context) {
        // The connectivity manager is fetched once here, while the location check reads the static
        // application context on every call.
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Returns true if device has acitve connection with the internet.
     */
    public boolean hasInternetConnection() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting counts as connected; no active network gives false.
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }

    /**
     * Returns true if device Location settings is currently enabled.
     */
    public boolean isLocationSettingsEnabled() {
        // Only the GPS provider is checked, so with network-based location alone this returns
        // false.
        LocationManager locationManager = (LocationManager) SellavoApplication.sContext
                .getSystemService(SellavoApplication.sContext.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

}
