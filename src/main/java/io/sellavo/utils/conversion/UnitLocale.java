package io.sellavo.utils.conversion;

import java.util.Locale;

/**
 * <p><strong>Purpose:</strong><br/>
 * Unit locale is used to correlate a geographical location to a system of measurement.</p>
 */
public class UnitLocale {


    /**
     * System of measurement. Generally speaking, country specific.
     */
    public static final UnitLocale Imperial = new UnitLocale();
    /**
     * convert compares with ==, so only these two instances count as Imperial or Metric.
     */
    public static final UnitLocale Metric = new UnitLocale();

    /**
     * @return From Default locale associated to predefined list of UnitLocale(s)
     */
    public static UnitLocale getDefault() {
        return getFrom(Locale.getDefault());
    }

    /**
     * @param locale the locale
     * @return matched UnitLocale
     */
    public static UnitLocale getFrom(Locale locale) {
        // An empty country, as in a language-only locale, falls through to Metric.
        String country = locale.getCountry();

        if ("US".equals(country)) {
            return Imperial; // United States
        } else if ("LR".equals(country)) {
            return Imperial; // liberia
        } else if ("MM".equals(country)) {
            return Imperial; // Burma
        } else {
            return Metric; // elsewhere, rest of the world
        }
    }


}
