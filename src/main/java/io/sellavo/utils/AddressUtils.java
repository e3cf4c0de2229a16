package io.sellavo.utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Short forms for address parts: US state and territory names to their postal abbreviations, and
 * country names to their ISO 3166 two-letter codes.
 */
public class AddressUtils {

    private static AddressUtils sInstance;

    private final Map<String, String> states = new HashMap<>();
    private final Map<String, String> countries = new HashMap<>();

    public static synchronized AddressUtils getInstance() {
        if (sInstance == null) {
            sInstance = new AddressUtils();
        }
        return sInstance;
    }

    private AddressUtils() {
        String[][] stateNames = {
                {"Alabama", "AL"}, {"Alaska", "AK"}, {"Arizona", "AZ"}, {"Arkansas", "AR"},
                {"California", "CA"}, {"Colorado", "CO"}, {"Connecticut", "CT"}, {"Delaware", "DE"},
                {"District of Columbia", "DC"}, {"Florida", "FL"}, {"Georgia", "GA"}, {"Hawaii", "HI"},
                {"Idaho", "ID"}, {"Illinois", "IL"}, {"Indiana", "IN"}, {"Iowa", "IA"},
                {"Kansas", "KS"}, {"Kentucky", "KY"}, {"Louisiana", "LA"}, {"Maine", "ME"},
                {"Maryland", "MD"}, {"Massachusetts", "MA"}, {"Michigan", "MI"}, {"Minnesota", "MN"},
                {"Mississippi", "MS"}, {"Missouri", "MO"}, {"Montana", "MT"}, {"Nebraska", "NE"},
                {"Nevada", "NV"}, {"New Hampshire", "NH"}, {"New Jersey", "NJ"}, {"New Mexico", "NM"},
                {"New York", "NY"}, {"North Carolina", "NC"}, {"North Dakota", "ND"}, {"Ohio", "OH"},
                {"Oklahoma", "OK"}, {"Oregon", "OR"}, {"Pennsylvania", "PA"}, {"Rhode Island", "RI"},
                {"South Carolina", "SC"}, {"South Dakota", "SD"}, {"Tennessee", "TN"}, {"Texas", "TX"},
                {"Utah", "UT"}, {"Vermont", "VT"}, {"Virginia", "VA"}, {"Washington", "WA"},
                {"West Virginia", "WV"}, {"Wisconsin", "WI"}, {"Wyoming", "WY"},
                {"American Samoa", "AS"}, {"Guam", "GU"}, {"Northern Mariana Islands", "MP"},
                {"Puerto Rico", "PR"}, {"U.S. Virgin Islands", "VI"}, {"United States Virgin Islands", "VI"}
        };
        for (String[] state : stateNames) {
            states.put(state[0].toLowerCase(Locale.US), state[1]);
        }
        // Country names as they read in English, which is what the geocoder returns.
        for (String code : Locale.getISOCountries()) {
            String name = new Locale("", code).getDisplayCountry(Locale.ENGLISH);
            countries.put(name.toLowerCase(Locale.US), code);
        }
        countries.put("united states of america", "US");
    }

    /**
     * "California" gives "CA". A name that is not a US state or territory comes back unchanged.
     */
    public String getStateAbbreviation(String state) {
        if (state == null) {
            return null;
        }
        String abbreviation = states.get(state.trim().toLowerCase(Locale.US));
        return abbreviation != null ? abbreviation : state;
    }

    /**
     * "United States" gives "US". An unknown name comes back unchanged.
     */
    public String getCountryAbbreviation(String country) {
        if (country == null) {
            return null;
        }
        String code = countries.get(country.trim().toLowerCase(Locale.US));
        return code != null ? code : country;
    }
}
