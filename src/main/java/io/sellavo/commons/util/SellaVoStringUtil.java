/*
 * Converts raw strings for display according to a key type; the only key, AIR_MAP_ADVISORY_TYPE,
 * turns underscore-separated names into space-separated words, e.g. power_plant becomes power
 * plant.
 */
package io.sellavo.commons.util;

public class SellaVoStringUtil {

    public static String getConvertedValueFrom(StringType key, String value) {
        // Keys with no matching case give null, and a null key throws NullPointerException in the
        // switch.
        String convertedValue = null;
        switch (key) {
            case AIR_MAP_ADVISORY_TYPE:
                convertedValue = advisoryType(value);
                break;
            default:
                break;
        }

        return convertedValue;
    }

    static String advisoryType(String data){
        String displayName;

        String[] subString;
        String delimeter = "_";
        if (!data.contains(delimeter)) {
            return data;
        }
        // split treats the delimiter as a regex; repeated underscores leave empty parts, so a__b
        // gives two spaces, while trailing underscores are dropped.
        subString = data.split(delimeter);

        //these lines concatinate the subString and leave out the delimeter
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < subString.length; i++) {
            if (i > 0) {
                builder.append(" ");
            }
            builder.append(subString[i]);
        }
        displayName = builder.toString();

        return displayName;
    }

    public enum StringType {
        AIR_MAP_ADVISORY_TYPE
    }

}
