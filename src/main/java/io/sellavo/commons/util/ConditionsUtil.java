/*
 * Formats weather readings for display; a zero temperature and a null humidity get fixed
 * placeholder strings instead.
 */
package io.sellavo.commons.util;

public class ConditionsUtil {

    /**
     * Formats a Fahrenheit temperature with a degree sign.
     */
    public static String formatTemperatureToFahrenheit(int temperature){
        String value = "0";
        if (temperature != 0) {
            value = String.valueOf(temperature) + "°";
        }
        return  value;
    }

    public static String formatTemperatureToCelcius(double temperature){
        String value = "0.0°";
        if(temperature != 0.0){
            // Converts from Fahrenheit, e.g. 212 gives (180 * 5) / 9 = 100.0.
            value = String.valueOf((temperature - 32) * 5 /9);
        }

        return  value;
    }

    public static String formatHumidity(Double humidity){
        String humidityVal = "N/A";
        if(humidity!= null){
            // A fraction is scaled and truncated, e.g. 0.5 becomes 50%.
            humidityVal = String.valueOf((int) (humidity * 100) + "%");
        }
        return  humidityVal;
    }

}
