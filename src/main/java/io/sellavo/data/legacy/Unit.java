/*
 * Holds a user's unit preferences for temperature, length, coordinates and speed. Each preference
 * is one constant of a nested enum, and each constant carries its own display strings. Each
 * preference can be replaced through its setter, and the setters do no checking, so null is
 * accepted.
 */
package io.sellavo.data.legacy;

/**
 * Representation of a unit and degree settings
 */
public class Unit {
    /**
     * Distance units, each with an abbreviation such as "km" and a full name. No field of Unit
     * stores a Length; the length preference uses the coarser LengthSettings.
     */
    public static enum Length {
        METRIC_KM("km", "Kilometers"),
        METRIC_M("m", "Meters"),
        IMPERIAL_MI("mi", "Miles"),
        IMPERIAL_FT("ft", "Feet");

        /**
         * Package-private, unlike longText, so classes in this package can read it directly as
         * well as through the getter.
         */
        String abbreviatedText;
        private String longText;

        Length(String abbreviatedText, String longText) {
            this.abbreviatedText = abbreviatedText;
            this.longText = longText;
        }

        public String getAbbreviatedText() {
            return abbreviatedText;
        }

        public String getLongText() { return longText; }
    }

    /**
     * Both constants use the same degree sign as their abbreviation, so getAbbreviatedText cannot
     * tell Celsius from Fahrenheit; getStringValue gives the distinguishing name.
     */
    public static enum Degrees {
        CELSIUS("°", "Celsius"),
        FAHRENHEIT("°", "Fahrenheit");

        private String abbreviatedText;
        String stringValue;

        Degrees(String abbreviatedText, String stringValue) {
            this.abbreviatedText = abbreviatedText;
            this.stringValue = stringValue;
        }

        public String getStringValue() {
            return stringValue;
        }

        public String getAbbreviatedText() {
            return abbreviatedText;
        }
    }

    /**
     * Each constant carries only the unit text that getUnitDisplay returns.
     */
    public static enum Speed {
        METRIC_KM_PER_HOUR("km/h"),
        METRIC_M_PER_SEC("m/s"),
        IMPERIAL_MILES_PER_HOUR("mph");

        String stringValue;

        Speed(String stringValue) {
            this.stringValue = stringValue;
        }

        public String getUnitDisplay() {
            return stringValue;
        }
    }

    /**
     * Picks the measurement system as a whole, and this is the type stored as the length
     * preference.
     */
    public static enum LengthSettings {
        IMPERIAL("Imperial"),
        METRIC("Metric");

        String stringValue;

        LengthSettings(String stringValue) {
            this.stringValue = stringValue;
        }

        public String getStringValue() {
            return stringValue;
        }
    }

    public static enum Coordinates {
        DECIMAL_DEGREES("Decimal Degrees"),
        DECIMAL_MINUTES("Decimal Minutes");

        String stringValue;

        Coordinates(String stringValue) {
            this.stringValue = stringValue;
        }

        public String getStringValue() {
            return stringValue;
        }
    }

    private Degrees preferredDegreeUnit;
    private LengthSettings preferredLengthUnit;
    private Coordinates preferredCoordinatesUnit;
    /**
     * The constructor does not set this field, so getPreferredSpeedUnit returns null until
     * setPreferredSpeedUnit has been called.
     */
    private Speed preferredSpeedUnit;

    public Unit(Degrees preferredDegreeUnit, LengthSettings preferredLengthUnit, Coordinates preferredCoordinatesUnit) {
        this.preferredDegreeUnit = preferredDegreeUnit;
        this.preferredLengthUnit = preferredLengthUnit;
        this.preferredCoordinatesUnit = preferredCoordinatesUnit;
    }

    public void setPreferredDegreeUnit(Degrees preferredDegreeUnit) {
        this.preferredDegreeUnit = preferredDegreeUnit;
    }

    public void setPreferredLengthUnit(LengthSettings preferredLengthUnit) {
        this.preferredLengthUnit = preferredLengthUnit;
    }

    public void setPreferredCoordinatesUnit(Coordinates preferredCoordinatesUnit) {
        this.preferredCoordinatesUnit = preferredCoordinatesUnit;
    }

    public void setPreferredSpeedUnit(Speed preferredSpeedUnit) {
        this.preferredSpeedUnit = preferredSpeedUnit;
    }

    public Degrees getPreferredDegreeUnit() {
        return preferredDegreeUnit;
    }

    public LengthSettings getPreferredLengthUnit() {
        return preferredLengthUnit;
    }

    public Coordinates getPreferredCoordinatesUnit() {
        return preferredCoordinatesUnit;
    }

    public Speed getPreferredSpeedUnit() {
        return preferredSpeedUnit;
    }
}
