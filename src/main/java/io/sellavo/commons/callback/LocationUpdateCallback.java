/*
 * Receives location updates as numeric readings or as coordinate strings.
 */
package io.sellavo.commons.callback;

public interface LocationUpdateCallback {
    void locationChanged(double lat, double lon, double altitude, double accuracy);
    void locationChanged(String lat, String lon);
}
