/*
 * Reports whether Google Play Services can be used on this device by asking GoogleApiAvailability
 * for a status code.
 */
package io.sellavo.utils;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class PlayServicesUtils {
    /**
     * Checks whether Google Play Services is available on the device.
     */
    public static boolean checkPlayServices(Context context) {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(context);
        // Any status other than SUCCESS, such as missing or outdated services, yields false.
        return (resultCode == ConnectionResult.SUCCESS);
    }
}
