package io.sellavo.utils.conversion;

import android.content.Context;

import io.sellavo.R;

import java.util.Arrays;
import java.util.UnknownFormatConversionException;

/**
 * Unit conversions to the system of measurement of the default locale
 */

public class ConversionUtils {

    // Below these values, miles are shown as feet and kilometers as meters when minifying
    private static final double IMPERIAL_MINIFY_CAP = (1d / 50d); // ~0.02 miles
    /**
     * 1/50 mile is 105.6 ft and 1/10 km is 100 m. Values below these switch to feet or meters when
     * minify is on.
     */
    private static final double METRIC_MINIFY_CAP = (1d / 10d); // ~0.1 kilometers

    /**
     * <p>Convert the physical unit to the preferred locale measure</p>
     * <p>Formats the value and adds the unit of measure</p>
     *
     * @param context       Android context
     * @param fromUnitValue the initial unit of measure
     * @param value         quantity to be converted
     * @return the formatted value with its unit abbreviation
     * @see #convertToLocale(Context, String, double, boolean)
     */
    public static String convertToLocale(Context context, @Unit.Units String fromUnitValue, double value) {
        return convertToLocale(context, fromUnitValue, value, false);
    }

    /**
     * <p>Convert the physical unit to the preferred locale measure</p>
     * <p>Formats the value and adds the unit of measure</p>
     *
     * @param context       Android context
     * @param fromUnitValue the initial unit of measure
     * @param value         quantity to be converted
     * @return the formatted value with its unit abbreviation
     * @see #convertToLocale(Context, String, double, boolean, boolean)
     */
    public static String convertToLocale(Context context, @Unit.Units String fromUnitValue, double value,
                                         boolean minify /* e.g., 0.011 kilometers => meters */) {
        // The unit system follows the device's default locale at call time, not the given context.
        UnitLocale unitLocale = UnitLocale.getDefault();
        Measurement m = convert(fromUnitValue, value, unitLocale, minify, false);
        return formatUnitToString(context, m);
    }

    /**
     * <p>Convert the physical unit to the preferred locale measure</p>
     * <p>Formats the value and adds the unit of measure</p>
     *
     * @param context        Android context
     * @param fromUnitValue  the initial unit of measure
     * @param value          quantity to be converted
     * @param minify         show small miles as feet and small kilometers as meters
     * @param minifyOverride minify regardless of the threshold
     * @return the formatted value with its unit abbreviation
     */
    public static String convertToLocale(Context context,
                                         @Unit.Units String fromUnitValue,
                                         double value,
                                         boolean minify,
                                         boolean minifyOverride) {
        UnitLocale unitLocale = UnitLocale.getDefault();
        Measurement m = convert(fromUnitValue, value, unitLocale, minify, minifyOverride);
        return formatUnitToString(context, m);
    }

    /**
     * Format the Measured Unit to String, appending the unit abbreviation.
     *
     * @param m Measurement
     * @return Formatted String
     */
    private static String formatUnitToString(Context context, Measurement m) {
        int format;

        // After minification FT and M take the default format, so only MI, KM, F and C have their
        // own. The format gets the numeric value first, then the abbreviation.
        switch (m.getUnit().getValue()) {
            case Unit.MI:
                format = R.string.format_measurement_2;
                break;
            case Unit.KM:
                format = R.string.format_measurement_2;
                break;
            case Unit.F:
                format = R.string.format_temperature;
                break;
            case Unit.C:
                format = R.string.format_temperature;
                break;
            default:
                format = R.string.format_measurement_0;
        }

        return String.format(context.getString(format),
                m.getValue(),
                m.getUnit().toAbbreviation());
    }

    /**
     * <p>Perform a unit minification of the physical quantity</p>
     * <p>Miles are reduced to feet and kilometers to meters, when below the threshold or when
     * forced</p>
     *
     * @param m             the physical Unit and numeric value
     * @param minifyRegards minify regardless of the threshold
     * @return minified Measurement
     */
    public static Measurement minifyUnit(Measurement m, boolean minifyRegards) {
        String from = m.getUnit().getValue();

        // Mutates and returns the same Measurement and Unit. Only MI and KM are reduced; other
        // units pass through unchanged. E.g. 0.05 km becomes 50 m, while 0.5 km stays unless
        // forced.
        if (from.equals(Unit.MI) && (minifyRegards || m.getValue() < IMPERIAL_MINIFY_CAP)) {
            m.setValue(milesToFeet(m.getValue()));
            m.getUnit().setValue(Unit.FT);

        } else if (from.equals(Unit.KM) && (minifyRegards || m.getValue() < METRIC_MINIFY_CAP)) {
            m.setValue(kilometersToMeters(m.getValue()));
            m.getUnit().setValue(Unit.M);
        }
        return m;
    }

    private static Measurement convert(@Unit.Units String fromUnitValue,
                                       double from,
                                       UnitLocale to /* implied as Imperial or Metric*/,
                                       boolean minify,
                                       boolean minifyIgnoreThreshold) {
        Measurement measurement = null;

        // The category comes from membership in Unit's arrays. Weights leave measurement null and
        // so end in IllegalArgumentException.
        if (Arrays.asList(Unit.DISTANCES).contains(fromUnitValue)) {
            // Distances always land in MI or KM before any minification.
            String unit = to == UnitLocale.Imperial ? Unit.MI : Unit.KM;
            measurement = convertDistance(fromUnitValue, unit, from);

        } else if (Arrays.asList(Unit.WEIGHTS).contains(fromUnitValue)) {
            // weights are not converted
        } else if (Arrays.asList(Unit.SPEEDS).contains(fromUnitValue)) {
            // Only MPS or MPH inputs convert. KPH and KN reach convertSpeed and throw
            // UnknownFormatConversionException.
            String unit = to == UnitLocale.Imperial ? Unit.MPH : Unit.MPS;
            measurement = convertSpeed(fromUnitValue, unit, from);

        } else if (Arrays.asList(Unit.DEGREES).contains(fromUnitValue)) {
            String unit = to == UnitLocale.Imperial ? Unit.F : Unit.C;
            measurement = convertDegrees(fromUnitValue, unit, from);
        }
        if (measurement == null) {
            // Thrown for weights and for any name outside the category arrays.
            throw new IllegalArgumentException(String.format("Unsupported unit of measure '%s'", fromUnitValue));
        }
        return minify ? minifyUnit(measurement, minifyIgnoreThreshold) : measurement;
    }

    private static Measurement convertDistance(@Unit.Units String fromUnit,
                                               @Unit.Units String toUnit,
                                               double value) {
        // From convert, toUnit is only MI or KM. IN, YD, CM, MM, and MI in a metric locale have no
        // branch here and throw.
        if (fromUnit.equals(toUnit)) {
            return new Measurement(new Unit(toUnit), value);
        } else if (fromUnit.equals(Unit.M) && toUnit.equals(Unit.MI)) {
            return new Measurement(new Unit(toUnit), metersToMiles(value));

        } else if (fromUnit.equals(Unit.MI) && toUnit.equals(Unit.M)) {
            return new Measurement(new Unit(toUnit), milesToMeters(value));

        } else if (fromUnit.equals(Unit.M) && toUnit.equals(Unit.KM)) {
            return new Measurement(new Unit(toUnit), metersToKilometers(value));

        } else if (fromUnit.equals(Unit.KM) && toUnit.equals(Unit.MI)) {
            return new Measurement(new Unit(toUnit), kilometersToMiles(value));

        } else if (fromUnit.equals(Unit.FT) && toUnit.equals(Unit.MI)) {
            return new Measurement(new Unit(toUnit), feetToMiles(value));

        } else if (fromUnit.equals(Unit.FT) && toUnit.equals(Unit.KM)) {
            return new Measurement(new Unit(toUnit), feetToKilometers(value));
        }
        throw new UnknownFormatConversionException(String.format("No valid distance conversion from '%s' to '%s'",
                fromUnit, toUnit));
    }

    private static Measurement convertSpeed(@Unit.Units String fromUnit,
                                            @Unit.Units String toUnit,
                                            double value) {
        if (fromUnit.equals(toUnit)) {
            return new Measurement(new Unit(toUnit), value);
        } else if (fromUnit.equals(Unit.MPS) && toUnit.equals(Unit.MPH)) {
            return new Measurement(new Unit(toUnit), metersPerSecondToMilesPerHour(value));
        }
        throw new UnknownFormatConversionException(String.format("No valid speed conversion from '%s' to '%s'",
                fromUnit, toUnit));
    }

    private static Measurement convertDegrees(@Unit.Units String fromUnit,
                                              @Unit.Units String toUnit,
                                              double value) {
        if (fromUnit.equals(toUnit)) {
            return new Measurement(new Unit(toUnit), value);

        } else if (fromUnit.equals(Unit.C) && toUnit.equals(Unit.F)) {
            // 20 C becomes 20 * 1.8 + 32 = 68 F.
            return new Measurement(new Unit(toUnit), celsiusToFahrenheit(value));

        } else if (fromUnit.equals(Unit.F) && toUnit.equals(Unit.C)) {
            return new Measurement(new Unit(toUnit), fahrenheitToCelsius(value));

        }
        throw new UnknownFormatConversionException(String.format("No valid degrees conversion from '%s' to '%s'",
                fromUnit, toUnit));
    }

    private static double celsiusToFahrenheit(double value) {
        return value * 1.8 + 32.0;
    }

    private static double fahrenheitToCelsius(double value) {
        // 68 F becomes (68 - 32) / 1.8 = 20 C.
        return (value - 32.0) / 1.8;
    }

    private static double feetToKilometers(double value) {
        return value / 3280.84;
    }

    private static double feetToMiles(double value) {
        return value / 5280;
    }

    private static double kilometersToMeters(double value) {
        return value * 1000;
    }

    private static double kilometersToMiles(double value) {
        return value * 0.621371;
    }

    private static double metersPerSecondToMilesPerHour(double value) {
        // 10 m/s becomes 22.37 mph.
        return value * 2.237;
    }

    private static double metersToKilometers(double value) {
        return value / 1000;
    }

    private static double metersToMiles(double value) {
        // 1609.344 m becomes 1 mi.
        return value / 1609.3440057765;
    }

    private static double milesToFeet(double value) {
        return value * 5280;
    }

    private static double milesToMeters(double value) {
        return value * 0.0006213711;
    }


}
