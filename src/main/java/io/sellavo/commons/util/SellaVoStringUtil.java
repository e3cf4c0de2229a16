package io.sellavo.commons.util;

public class SellaVoStringUtil {

    public static String getConvertedValueFrom(StringType key, String value) {
        String convertedValue = null;
        // Only AIR_MAP_ADVISORY_TYPE is converted; every other key returns null.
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
        subString = data.split(delimeter);

        //this line concatinate the subString and leave out the delimeter
        displayName = subString[0] + " " + subString[1];

        return displayName;
    }

    public enum StringType {
        AIR_MAP_ADVISORY_TYPE
    }

}
