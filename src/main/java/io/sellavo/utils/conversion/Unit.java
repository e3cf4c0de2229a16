/*
 * Names every unit of measure as a string, maps each name to the short label printed after a
 * number, and groups the names into distance, weight, speed and temperature arrays.
 * ConversionUtils.convert checks these arrays to choose a conversion family. It compares names
 * with equals, so editing a string changes which branch matches. A Unit instance holds one mutable
 * name, which ConversionUtils.minifyUnit rewrites in place.
 */
package io.sellavo.utils.conversion;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <p>A unit of measure, identified by its name</p>
 */
public class Unit {

    // General for distance
    public static final String IN = "inches";
    /**
     * These full names are the values callers pass as fromUnitValue. ConversionUtils compares them
     * against its own branches, for example KM against MI when converting distance.
     */
    public static final String FT = "feet";
    public static final String YD = "yards";
    public static final String MI = "miles";
    public static final String KM = "kilometers";
    public static final String M = "meters";
    public static final String CM = "centimeters";
    public static final String MM = "millimeters";

    /**
     * Abbreviations are private and reached only through toAbbreviation; formatUnitToString
     * appends them after the formatted number.
     */
    private static final String IN_ABV = "in";
    private static final String FT_ABV = "ft";
    private static final String YD_ABV = "yd";
    private static final String MI_ABV = "mi";
    private static final String KM_ABV = "km";
    private static final String M_ABV = "m";
    private static final String CM_ABV = "cm";
    private static final String MM_ABV = "mm";

    // General for weight
    public static final String LB = "pounds";
    public static final String OZ = "ounces";
    public static final String MG = "milligrams";
    public static final String G = "grams";
    public static final String KG = "kilograms";

    private static final String LB_ABV = "lb";
    private static final String OZ_ABV = "oz";
    private static final String MG_ABV = "mg";
    private static final String G_ABV = "g";
    private static final String KG_ABV = "kg";

    // General for speed
    public static final String MPH = "mph";
    public static final String KPH = "kph";
    public static final String MPS = "mps";
    public static final String KN = "knots";

    /**
     * The speed abbreviations for MPH, KPH and MPS equal their full names, so the printed label is
     * unchanged for those three.
     */
    private static final String MPH_ABV = "mph";
    private static final String KPH_ABV = "kph";
    private static final String MPS_ABV = "mps";
    private static final String KN_ABV = "kn";

    // General for temperature
    public static final String F = "fahrenheit";
    public static final String C = "celsius";

    private static final String F_ABV = "f";
    private static final String C_ABV = "c";

    // Distance conversion associations
    static String[] DISTANCES = new String[]{
            FT, IN, MM, CM, M, KM, YD, MI,
    };

    // Weight conversion associations
    static String[] WEIGHTS = new String[]{
            LB, OZ, MG, G, KG,
    };

    // Speed conversion associations.
    static String[] SPEEDS = new String[]{
            MPH, KPH, MPS, KN,
    };

    // Degree conversion associations, this is a common list for temperature degrees
    static String[] DEGREES = new String[]{
            F, C
    };

    /**
     * Mutable so minification can turn a miles unit into feet, or kilometers into meters, without
     * building a new Unit; the new name then decides which format string formatUnitToString picks.
     */
    private String value; // e.g., yards

    public Unit(String value) {
        this.value = value;
    }

    /**
     * @return the unit name
     */
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Maps a full name to its short label, e.g. "kilometers" gives "km". A String switch throws
     * NullPointerException if value is null.
     */
    public String toAbbreviation() {
        switch (value) {
            case FT:
                return FT_ABV;
            case IN:
                return IN_ABV;
            case MM:
                return MM_ABV;
            case CM:
                return CM_ABV;
            case M:
                return M_ABV;
            case KM:
                return KM_ABV;
            case YD:
                return YD_ABV;
            case MI:
                return MI_ABV;
            case LB:
                return LB_ABV;
            case OZ:
                return OZ_ABV;
            case MG:
                return MG_ABV;
            case G:
                return G_ABV;
            case KG:
                return KG_ABV;
            case MPH:
                return MPH_ABV;
            case KPH:
                return KPH_ABV;
            case MPS:
                return MPS_ABV;
            case KN:
                return KN_ABV;
            case F:
                return F_ABV;
            case C:
                return C_ABV;
            default:
                // Any name outside the known set, e.g. "leagues", is returned as it stands, so it
                // is printed in full.
                return value;
        }
    }

    /**
     * Units of measurement
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            // Source-retention lint hint only, with nothing checked at runtime. Weight names pass
            // this check, yet convert still throws IllegalArgumentException for them, because no
            // weight branch builds a Measurement.
            FT,
            IN,
            MM,
            CM,
            M,
            KM,
            YD,
            MI,

            LB,
            OZ,
            MG,
            G,
            KG,

            MPH,
            KPH,
            MPS,
            KN,

            F,
            C,
    })
    public @interface Units {
    }
}
