/*
 * Maps advisory status strings to display colors and builds ids from random decimal digits.
 * getAdvisoryColor matches only "yellow" and "red" exactly; every other status, including "green",
 * gets WHITE, and a null status throws NullPointerException in the switch.
 */
package io.sellavo.commons.util;

import android.graphics.Color;

public class AirspaceUtil {

    public enum AdvisoryColor {
        GREEN("#FF75BE76"), WHITE("#FFFFFF"), YELLOW("#FFF2C76A"), RED("#FFCD3F3F");

        String hex;
        AdvisoryColor(String code) {
            hex = code;
        }
        public int color() {
            // Color.parseColor accepts both the eight-digit form with alpha and WHITE's six-digit
            // form.
            return Color.parseColor(hex);
        }
    }

    public static AdvisoryColor getAdvisoryColor(String status) {
        switch (status) {
            case "yellow":
                return AdvisoryColor.YELLOW;
            case "red":
                return AdvisoryColor.RED;
            default:
                return AdvisoryColor.WHITE;
        }
    }

    /**
     * Generates a random decimal digit.
     * @return random digit
     */
    public static char randomDecimalDigit(){
        char[] digit = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
        // Math.random is below 1, so the index runs from 0 to 9 and never reaches the array
        // length.
        return digit[(int)Math.floor(Math.random() * digit.length)];
    }

    /**
     * Generates a 20 digit unique id
     * @return the id
     */
    public static String getUniqueId(){
        StringBuilder sb = new StringBuilder();
        // Each of the twenty positions draws its own digit, so the result can start with zeros.
        for(int i = 0; i < 20; i++){
            sb.append(randomDecimalDigit());
        }
        return sb.toString();
    }

}
