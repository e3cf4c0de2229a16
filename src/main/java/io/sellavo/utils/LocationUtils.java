package io.sellavo.utils;

import android.content.Context;
import android.location.Location;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.Locale;

/**
 * Location display helpers.
 */
public class LocationUtils {

    private LocationUtils() {
    }

    /**
     * Latitude and longitude to five decimals with their hemispheres, for example
     * "37.77493° N, 122.41942° W".
     */
    public static String formatLocationLatLong(Context context, LatLng latLng) {
        return format(latLng.getLatitude(), latLng.getLongitude());
    }

    /**
     * As {@link #formatLocationLatLong(Context, LatLng)}; a null location gives an empty string.
     */
    public static String formatLocationLatLong(Context context, Location location) {
        if (location == null) {
            return "";
        }
        return format(location.getLatitude(), location.getLongitude());
    }

    private static String format(double latitude, double longitude) {
        return String.format(Locale.US, "%s° %s, %s° %s",
                WeatherUtils.formatCoordinate(WeatherUtils.PATTERN_DOUBLE_5, Math.abs(latitude)),
                latitude < 0 ? "S" : "N",
                WeatherUtils.formatCoordinate(WeatherUtils.PATTERN_DOUBLE_5, Math.abs(longitude)),
                longitude < 0 ? "W" : "E");
    }
}
