/*
 * Reports whether the GPS location provider is enabled, using the static application context on
 * SellavoApplication, which must already be set.
 */
package io.sellavo.commons.util;

import android.location.LocationManager;

import io.sellavo.commons.app.SellavoApplication;

public class AppSettingsUtil {

    public static boolean isLocationSettingsEnabled() {
        LocationManager locationManager =
                (LocationManager) SellavoApplication.sContext.getSystemService(SellavoApplication.sContext.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
