package io.sellavo.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.annotation.StringDef;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.AbsoluteSizeSpan;

import com.mapbox.mapboxsdk.geometry.LatLng;

import io.sellavo.R;
import io.sellavo.utils.conversion.ConversionUtils;
import io.sellavo.utils.conversion.Unit;
import io.sellavo.vo.weather.forecast.Advisory;
import io.sellavo.vo.weather.forecast.Daylight;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

/**
 * <p>Weather utilities method class</p>
 */
public class WeatherUtils {
    // Sentinel value for data that is not available
    public static final double NOT_AVAILABLE_VALUE = -999999999;

    // Decimal format
    public static final String PATTERN_DOUBLE_5 = "0.#####";
    public static final String PATTERN_DOUBLE_3 = "0.###";

    // Advisory types
    public static final String ADVISORY_GENERAL = "general";
    public static final String ADVISORY_WIND_SPEED = "wind-speed";
    public static final String ADVISORY_WIND_GUST = "wind-gust";
    public static final String ADVISORY_PRECIPITATION = "precipitation";
    public static final String ADVISORY_VISIBILITY = "visibility";

    private final Context context;
    private final SharedPreferences sp;

    public WeatherUtils(Context context, SharedPreferences sp) {
        this.context = context;
        this.sp = sp;
    }

    /**
     * Format a latitude or longitude with the given decimal pattern
     *
     * @param pattern the decimal pattern
     * @param value   the latitude or longitude
     * @return the formatted latitude or longitude
     */
    public static String formatCoordinate(String pattern, double value) {
        // Force the "." locale
        DecimalFormat df = new DecimalFormat(pattern, new DecimalFormatSymbols(Locale.US));
        // Locale.US symbols keep the decimal separator a "." so trimLatLong can hand the text back
        // to Double.parseDouble. With PATTERN_DOUBLE_3, 12.3456789 becomes "12.346". The patterns
        // have no grouping, so no thousands separators appear.
        return String.format(Locale.US, "%s", df.format(value));
    }

    /**
     * <p>Trim the latitude, longitude and altitude to the given decimal pattern</p>
     * <p>We do not want the comma style delimiter for thousands, so force US format</p>
     *
     * @param latLng  the coordinates for display
     * @param pattern the decimal pattern
     */
    public static LatLng trimLatLong(LatLng latLng, String pattern) {
        // Force the "." locale
        latLng.setLatitude(Double.parseDouble(formatCoordinate(pattern, latLng.getLatitude())));
        // Mutates and returns the same LatLng, so any other holder of it sees the trimmed values.
        // Altitude is trimmed with the same pattern as the coordinates.
        latLng.setLongitude(Double.parseDouble(formatCoordinate(pattern, latLng.getLongitude())));
        latLng.setAltitude(Double.parseDouble(formatCoordinate(pattern, latLng.getAltitude())));
        return latLng;
    }

    /*
     * private utility methods
     */

    /**
     * Display unavailable data
     *
     * @return the string to display
     */
    private String setUnavailable() { return context.getString(R.string.no_data); }

    /**
     * Make the units a smaller size than the data, if units are present
     *
     * @param displayValue the formatted value
     * @return the formatted data
     */
    private CharSequence setUnitSmall(String displayValue) {
        // Set the style of the units if possible
        String[] tokens = displayValue.split(" ");
        // Only the first two space-separated tokens are kept: "12 km" becomes "12" plus a smaller
        // "km", with the space dropped. Text without a space is returned unchanged.
        if (tokens.length > 1) {
            CharSequence spanUnit = setSmall(tokens[1]);
            return TextUtils.concat(tokens[0], spanUnit);
        }
        return displayValue;
    }

    /**
     * Set the data to a smaller size
     *
     * @param value the data to be diminished
     * @return the smaller sized data
     */
    private CharSequence setSmall(String value) {
        int textSizeSource = context.getResources().getDimensionPixelSize(R.dimen.text_size_medium);
        SpannableString smallValue = new SpannableString(value);
        // The span covers the whole string. EXCLUSIVE_INCLUSIVE gives text appended at the end the
        // same size.
        smallValue.setSpan(new AbsoluteSizeSpan(textSizeSource), 0, value.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return smallValue;
    }

    /*
     * public methods
     */

    /**
     * Temperature uses the locale's units (celsius or fahrenheit)
     *
     * @param value the celsius temperature
     * @return the temperature output
     */
    public CharSequence formatTemperature(double value) {
        // Fahrenheit only when the default locale's country is US, LR or MM. The result is a plain
        // String with no smaller unit span.
        return ConversionUtils.convertToLocale(context, Unit.C, value);
    }

    /**
     * Wind has physical units
     *
     * @param value the speed in meters per second
     * @return the wind output
     */
    public CharSequence formatWind(double value) {
        if (isDoubleNotAvailable(value)) {
            return setUnavailable();
        }
        // minify is false, so wind stays in mps or mph whatever its size.
        String formatted = ConversionUtils.convertToLocale(context, Unit.MPS, value, false);
        return setUnitSmall(formatted);
    }

    /**
     * Format visibility using physical units
     *
     * @param value the distance in kilometers
     * @return the visibility output
     */
    public CharSequence formatVisibility(double value) {
        if (isDoubleNotAvailable(value)) {
            return setUnavailable();
        }
        // Without minify, visibility stays in km or mi even below one kilometer.
        String formatted = ConversionUtils.convertToLocale(context, Unit.KM, value, false);
        return setUnitSmall(formatted);
    }

    /**
     * Format the cloud cover altitude above ground level, always minified to feet or meters
     *
     * @param value the altitude in feet
     * @return the cloud cover altitude output
     */
    public CharSequence formatCloudCoverAGL(double value) {
        if (isDoubleNotAvailable(value)) {
            return setUnavailable();
        }
        // minifyOverride always ends in feet or meters. In a metric locale 3280.84 ft becomes 1
        // km, then 1000 m.
        String cloud = ConversionUtils.convertToLocale(context, Unit.FT, value, true, true);
        return String.format(context.getString(R.string.format_agl), cloud);
    }

    /**
     * Cloud Cover is a percent amount
     *
     * @param value the fraction to be shown as a percent
     * @return the percent formatted amount
     */
    public CharSequence formatCloudCover(double value) {
        if (isDoubleNotAvailable(value)) {
            return setUnavailable();
        }
        // Expects a fraction from 0 to 1. The cast truncates, so 0.456 shows as 45, not 46.
        String percent = formatAsPercent((int) (value * 100));
        return setUnitSmall(percent);
    }

    /**
     * Formatter for Humidity, expecting a percent
     *
     * @param value the value to be converted to a percent
     * @return the percent string
     */
    public CharSequence formatHumidity(double value) {
        if (isDoubleNotAvailable(value)) {
            return setUnavailable();
        }
        // Same truncation as cloud cover: 0.999 shows as 99.
        String percent = formatAsPercent((int) (value * 100));
        return setUnitSmall(percent);
    }

    /**
     * Formats the Kp Index as a String: No fancy formatting necessary
     *
     * @param value the incoming KpIndex
     * @return the string KpIndex
     */
    public CharSequence formatKpIndex(double value) {
        if (isDoubleNotAvailable(value)) {
            return setUnavailable();
        }
        // String.valueOf prints a double, so 3 shows as "3.0".
        return String.valueOf(value);
    }

    /**
     * <p>Obtain the Altitude Density data.</p>
     * <p>Data will be in meters in the stream</p>
     *
     * @param value the Altitude Density value in meters
     * @return the distance approximation in the most common units
     */
    public CharSequence formatAltitudeDensity(double value) {
        if (isDoubleNotAvailable(value)) {
            return setUnavailable();
        }
        // Minified regardless of threshold. Metric: 1500 m becomes 1.5 km, then 1500 m again.
        // Imperial: 1500 m is about 0.932 mi, then about 4921 ft.
        return setUnitSmall(String.valueOf(ConversionUtils.convertToLocale(context, Unit.M, value, true, true)));
    }

    /**
     * Returns {time, label}. When data is missing it returns {unavailable text, ""}. Sunrise and
     * sunset are compared with now in epoch seconds.
     */
    public String[] formatDaylight(@Nullable Daylight daylight) {

        if (daylight == null || !daylight.hasCurrentNext()) {
            return new String[]{context.getString(R.string.unavailable), ""};
        }

        long now = System.currentTimeMillis() / 1000;
        Daylight.Day current = daylight.getCurrent();
        Daylight.Day next = daylight.getNext();
        // Before today's sunset, today's entry applies. From sunset on, the next day's sunrise is
        // looked up.
        if (now < current.getSunset()) {
            // morning, daylight -> sunset
            return calculateDaylight(now, current);
        } else {
            // evening, daylight -> sunrise
            return calculateDaylight(now, next);
        }
    }

    /**
     * <p>Calculate the daylight (sunrise or sunset)</p>
     *
     * @param now the current time
     * @param day the current or next day
     * @return low value: the daylight data, high value: sunrise or sunset
     */
    private String[] calculateDaylight(long now, Daylight.Day day) {
        long sunrise = day.getSunrise();
        long sunset = day.getSunset();

        // Times are epoch seconds, multiplied by 1000 for Date. DateFormat.getTimeFormat follows
        // the device's 12/24-hour setting.
        if (now < sunrise) {
            // morning, daylight -> sunrise
            Date date = new Date(sunrise * 1000);
            return new String[]{DateFormat.getTimeFormat(context).format(date), context.getString(R.string.sunrise)};
        } else if (now > sunrise && now < sunset) {
            // afternoon, daylight -> sunset
            Date date = new Date(sunset * 1000);
            return new String[]{DateFormat.getTimeFormat(context).format(date), context.getString(R.string.sunset)};
        }
        // Reached when now is at or after this day's sunset, or exactly equal to sunrise.
        return new String[]{context.getString(R.string.unavailable), ""};
    }

    private String formatAsPercent(int value) {
        return String.format(context.getString(R.string.format_percent), value);
    }

    /**
     * Returns the Advisory if one of type is found, otherwise returns an empty Optional
     * <p>
     * This method should be used as a second-order check, where any prior conditions have been met
     * for an advisory but more checks are needed to ensure the advisory is of a sufficient
     * severity.
     *
     * @param type the type of feature to check
     * @return the advisory, if found
     */
    @Deprecated
    public Optional<Advisory> checkAdvisory(@AdvisoryType String type, List<Advisory> inAdvisories) {
        // Returns the first match in list order. Advisories with a null type never match, and a
        // null list throws NullPointerException.
        for (Advisory advisory : inAdvisories) {
            if (advisory.getType() != null && advisory.getType().equals(type)) {
                return Optional.of(advisory);
            }
        }
        return Optional.empty();
    }

    /**
     * Returns the appropriate color for the respective alert level
     *
     * @param level the advisory level
     * @return the color of the level, or 0 for other levels
     */
    @ColorInt
    public int getAlertColor(int level) {
        // Levels 2 and 3 share the high color. Any other level returns 0, which as a color int is
        // fully transparent.
        switch (level) {
            case 1:
                return ContextCompat.getColor(context, R.color.advisory_low);
            case 2:
            case 3:
                return ContextCompat.getColor(context, R.color.advisory_high);
        }
        return 0;
    }

    /**
     * Gets the corresponding vector image resource for a given weather condition
     *
     * @param weatherCondition the weather condition
     * @return the image resource
     */
    public static int getWeatherIconResID(String weatherCondition) {
        // A null condition throws NullPointerException from the string switch. Unknown strings
        // return -1, which is not a drawable, so callers must check for it.
        switch (weatherCondition) {
            case "clear-day":
                return R.drawable.ic_clear_day;
            case "clear-night":
                return R.drawable.ic_clear_night;
            case "rain":
                return R.drawable.ic_rain;
            case "snow":
                return R.drawable.ic_snow;
            case "sleet":
                return R.drawable.ic_sleet;
            case "wind":
                return R.drawable.ic_wind;
            case "fog":
                return R.drawable.ic_fog;
            case "cloudy":
                return R.drawable.ic_cloudy;
            case "partly-cloudy-day":
                return R.drawable.ic_partly_cloudy_day;
            case "partly-cloudy-night":
                return R.drawable.ic_partly_cloudy_night;
        }
        return -1;
    }

    /**
     * Convert celsius to fahrenheit
     *
     * @deprecated
     * @see ConversionUtils
     */
    @Deprecated
    private static double celsiusToFahrenheit(double value) {
        return value * 1.8 + 32.0;
    }

    /**
     * Convert fahrenheit to celsius
     *
     * @deprecated
     * @see ConversionUtils
     */
    @Deprecated
    private static double fahrenheitToCelsius(double value) {
        return (value - 32) / 1.8;
    }

    /**
     * Check to see whether or not this cell should be updated
     *
     * @param value the incoming value to check for non-data
     * @return true: not available, false: available
     */
    private boolean isDoubleNotAvailable(double value) {
        // Exact equality: only the sentinel itself counts as missing. Other negatives and NaN are
        // formatted as data.
        return value == NOT_AVAILABLE_VALUE;
    }

    /*
     * typedefs
     */

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            ADVISORY_GENERAL,
            ADVISORY_WIND_SPEED,
            ADVISORY_WIND_GUST,
            ADVISORY_PRECIPITATION,
            ADVISORY_VISIBILITY
    })
    public @interface AdvisoryType {
    }
}
