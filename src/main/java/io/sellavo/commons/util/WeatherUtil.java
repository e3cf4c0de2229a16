/*
 * Maps raw weather readings to labels, warning flags and status colours, and derives cloud-base
 * and density-altitude estimates. The threshold checks are independent static functions, and the
 * colour enum turns its hex strings into Android colour ints. The two altitude calculations reuse
 * UnitUtil's temperature and distance conversions, working in feet and converting to metres when
 * asked.
 */
package io.sellavo.commons.util;

import android.graphics.Color;

import io.sellavo.data.legacy.Unit;
import io.sellavo.entity.KpForecastEntity;

public class WeatherUtil {
    /**
     * Splits the compass into sixteen points of 22.5° with boundaries rounded to whole degrees;
     * e.g. 200 is past 191 and within 214, giving SSW. Values above 349 wrap back to N, and a null
     * Integer throws on unboxing.
     */
    public static String getDirectionLabel(Integer value){
        if(value <= 11){
            return "N";
        }
        else if(value <= 34){
            return "NNE";
        }
        else if(value <= 56){
            return "NE";
        }
        else if(value <= 79){
            return "ENE";
        }
        else if(value <= 101){
            return "E";
        }
        else if(value <= 124){
            return "ESE";
        }
        else if(value <= 146){
            return "SE";
        }
        else if(value <= 169){
            return "SSE";
        }
        else if(value <= 191){
            return "S";
        }
        else if(value <= 214){
            return "SSW";
        }
        else if(value <= 236){
            return "SW";
        }
        else if(value <= 259){
            return "WSW";
        }
        else if(value <= 281){
            return "W";
        }
        else if(value <= 304){
            return "WNW";
        }
        else if(value <= 326){
            return "NW";
        }
        else if(value <= 349){
            return "NNW";
        }
        else{
            return "N";
        }
    }

    /**
     * Up to 30 gives "Low humidity", 31–40 "Moderate", 41–49 "High humidity", and 50 or more "Very
     * High"; null throws on unboxing.
     */
    public static String setHumidityWarning(Integer humidity){
        if (humidity >= 30 && humidity != 30) {
            if (humidity > 30 && humidity < 41) {
                return "Moderate";
            } else if (humidity > 40 && humidity < 50) {
                return "High humidity";
            } else if (humidity > 50 || humidity == 50) {
                return "Very High";
            } else {
                return null;
            }
        } else {
            return "Low humidity";
        }
    }

    /**
     * The difference is truncated toward zero, and fog is flagged when its magnitude is 1 to 4,
     * e.g. 5 and 1.5 give 3.5, then 3, so true; 5 and 4.5 give 0, so false.
     */
    public static boolean isVisibilityFoggy(Integer visibility, Double precipitation) {
        if (Math.abs((int) (visibility - precipitation)) >= 1
                && Math.abs((int) (visibility - precipitation)) <= 4) {
            return true;
        }
        return false;
    }

    /**
     * Under 3.0 is critical, while 3.0 to 4.0 inclusive is a warning, so the two ranges never
     * overlap.
     */
    public static boolean isVisibilityCritical(Float visibility) {
        return visibility < 3.0F;
    }

    public static boolean isVisibilityWarning(Float visibility) {
        return visibility >= 3.0F
                && visibility <= 4.0F;
    }

    public static boolean isWindSpeedWarning(Float windSpeed) {
        return windSpeed > 15.0F;
    }

	/**
	 * Color.parseColor runs on each color() call; the eight-digit strings carry an alpha byte
	 * before the RGB.
	 */
	public enum StatusColor {
		CRITICAL("#FFCD3F3F"),
		WARNING("#FFF2C76A"),
		NORMAL_ONLINE("#373e44"),
		NORMAL_OFFLINE("#ffffff"),
        KITTY_GREEN("#4CAC81"),
        YELLOW("#FFFF00");

        String hex;

        StatusColor(String colorHex) {
			this.hex = colorHex;
		}

		public int color() {
			return Color.parseColor(hex);
		}
	}

	/**
	 * Same bands as setHumidityWarning: up to 30 maps to KITTY_GREEN, 31–49 to WARNING, 50 and
	 * above to CRITICAL.
	 */
	public static StatusColor getHumidityColor(int value) {
		if (value >= 30 && value != 30) {
			if (value > 30 && value < 41) {
				return StatusColor.WARNING;
			} else if (value > 40 && value < 50) {
				return StatusColor.WARNING;
			} else if (value > 50 || value == 50) {
				return StatusColor.CRITICAL;
			} else {
				return null;
			}
		} else {
			return StatusColor.KITTY_GREEN;
		}
	}

    public static boolean isKpIndexWarning(KpForecastEntity kpForecastEntity) {
        return kpForecastEntity.getKpIndex() > 4.0F;
    }

	/**
	 * Scales by 100, so 0.42 becomes 42.
	 */
	public static double calculateCloudCover(Double cloudCover) {
		return cloudCover * 100;
	}

	public static double calculatePrecipitation(Double cloudCover) {
		return cloudCover * 100;
	}

	/**
	 * Estimates height from the Fahrenheit temperature–dew-point spread at 1000 ft per 4.4
	 * degrees; e.g. 20 and 10 Celsius give 68 and 50, so 18 / 4.4 × 1000 ≈ 4090.9 ft, or about
	 * 1246.9 m for any target other than IMPERIAL_FT.
	 */
	public static double calculateAgl(Unit.Length target, double temp, double dewPoint) {
		double temperature = UnitUtil.convertTemperature(Unit.Degrees.CELSIUS, Unit.Degrees.FAHRENHEIT, temp);
		double dewPointF = UnitUtil.convertTemperature(Unit.Degrees.CELSIUS, Unit.Degrees.FAHRENHEIT, dewPoint);
		double agl = (temperature - dewPointF) / 4.4 * 1000;

		if (target == Unit.Length.IMPERIAL_FT) {
			return agl;
		} else {

			return UnitUtil.convertDistance(Unit.Length.IMPERIAL_FT, Unit.Length.METRIC_M, agl);
		}
	}

	/**
	 * Adds (29.92 − pressure) × 1000 ft, plus 120 ft per degree that temp exceeds 15 less 2 per
	 * 1000 ft; e.g. elevation 0, pressure 29.92, temp 25 gives 1200 ft, or 365.76 m for METRIC_M.
	 */
	public static double calculateDensity(Unit.Length target, double elevation, double temp, double pressure) {
		double elevationFt = UnitUtil
				.convertDistance(Unit.Length.METRIC_M, Unit.Length.IMPERIAL_FT, elevation);
		double p = (29.92 - pressure) * 1000;
		double t = 15 - ((2 * elevationFt) / 1000); // this line get the standard temperature
		double densityAltitude = elevationFt + p + ((temp - t) * 120);

		if (target == Unit.Length.METRIC_M) {
			return UnitUtil.convertDistance(Unit.Length.IMPERIAL_FT, Unit.Length.METRIC_M,
					densityAltitude);
		} else {
			return densityAltitude;
		}
	}

	/**
	 * Negative gives "Weak Signal", strictly between 0 and 50 gives "Fair Signal", and everything
	 * else, including exactly 0 and NaN, gives "Strong Signal".
	 */
	public static String formatGpsSignalStrength(double gpsAccuracy) {
		String signalStrength = "";

		if (gpsAccuracy < 0.0) {
			signalStrength = "Weak Signal";
		} else if (gpsAccuracy > 0.0 && gpsAccuracy < 50.0) {
			signalStrength = "Fair Signal";
		} else {
			signalStrength = "Strong Signal";
		}

		return signalStrength;
	}
}
