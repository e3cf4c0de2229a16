/*
 * Turns raw lengths, speeds, temperatures, coordinates and timestamps into display strings and
 * entities. The format overloads append a unit label to a printf-style number. formatVisibility,
 * formatSpeed and formatTemperature first call the matching convert method when source and target
 * differ. formatAdvisory and adjustDistance also step metres up to kilometres, or feet up to
 * miles, once the value reaches one of the larger unit. formatDaylight walks daily sunrise and
 * sunset data to pick the upcoming event and renders its time through formatPreflightTime; every
 * method is static and no fields are kept.
 */
package io.sellavo.commons.util;

import android.location.Location;

import io.sellavo.api.legacy.response.model.darksky.DailyData;
import io.sellavo.data.legacy.Unit;
import io.sellavo.entity.DaylightEntity;
import io.sellavo.entity.DistanceEntity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * <p>
 * Utility to convert {@link Unit.Length} or {@link Unit.Speed} from one unit to another. This class
 * also has the specific conversion that the application need. For example, formatting a distance.
 */
public class UnitUtil {
	/**
	 * Works on the absolute value so the sign is expressed by the hemisphere letter rather than a
	 * leading minus; Location.convert with FORMAT_SECONDS gives a colon-separated
	 * degrees:minutes:seconds string, which is split into its three parts.
	 */
	public static String toLatitudeMinutes(double latitude) {
		StringBuilder sb = new StringBuilder();
		String [] coordinates = Location.convert(Math.abs(latitude), Location.FORMAT_SECONDS).split(":");
		// Seconds may carry a comma decimal separator depending on locale, so it is swapped for a
		// dot before parsing, then rounded to a whole number by the "0" pattern, which rounds
		// half-even (12.5 becomes 12).
		sb.append(coordinates[0]).append("° ").append(coordinates[1]).append("' ").append(
				new DecimalFormat("0").format(Double.parseDouble(coordinates[2].replace(',', '.')))).append("\" ");
		// Zero counts as north.
		if (latitude < 0) {
			sb.append("S");
		} else {
			sb.append("N");
		}
		return sb.toString();
	}

	/**
	 * Same layout as toLatitudeMinutes with W for negative and E otherwise, e.g. -0.1275 is 459
	 * seconds of arc, giving 0° 7' 39" W.
	 */
	public static String toLongitudeMinutes(double longitude) {
		StringBuilder sb = new StringBuilder();
		String [] coordinates = Location.convert(Math.abs(longitude), Location.FORMAT_SECONDS).split(":");
		sb.append(coordinates[0]).append("° ").append(coordinates[1]).append("' ").append(
				new DecimalFormat("0").format(Double.parseDouble(coordinates[2].replace(',', '.')))).append("\" ");
		if (longitude < 0) {
			sb.append("W");
		} else {
			sb.append("E");
		}
		return sb.toString();
	}

	/**
	 * Infer user preference of the unit display based on the source unit.
	 * 
	 * @param source the unit of the value that is due to display
	 * @return the identified preference, NULL when the source is not recognized
	 */
	private static Unit.LengthSettings inferPreferenceFromSourceLength(Unit.Length source) {
		Unit.LengthSettings preference;

		if (source == Unit.Length.METRIC_M || source == Unit.Length.METRIC_KM) {
			preference = Unit.LengthSettings.METRIC;
		} else if (source == Unit.Length.IMPERIAL_FT || source == Unit.Length.IMPERIAL_MI) {
			preference = Unit.LengthSettings.IMPERIAL;
		} else if (source == null) {
			throw new IllegalArgumentException("source cannot be null");
		} else {
			preference = null;
		}

		return preference;
	}

	/**
	 * With 2 places the pattern becomes "%1.2f " followed by the unit's abbreviated text, so
	 * 3.14159 renders as "3.14" plus that text; String.format uses the default locale, so the
	 * decimal separator may be a comma.
	 */
	public static String format(int decimalPlaces, Unit.Length unit, double value) {
		return String.format("%1." + decimalPlaces + "f " + unit.getAbbreviatedText(), value);
	}

	/**
	 * Same pattern as the double overload; %f accepts the boxed float directly.
	 */
	public static String format(int decimalPlaces, Unit.Length unit, float value) {
		return String.format("%1." + decimalPlaces + "f " + unit.getAbbreviatedText(), value);
	}

	/**
	 * Speed overloads label with getUnitDisplay rather than an abbreviation.
	 */
	public static String format(int decimalPlaces, Unit.Speed unit, double value) {
		return String.format("%1." + decimalPlaces + "f " + unit.getUnitDisplay(), value);
	}

	public static String format(int decimalPlaces, Unit.Speed unit, float value) {
		return String.format("%1." + decimalPlaces + "f " + unit.getUnitDisplay(), value);
	}

	public static String format(int decimalPlaces, Unit.Degrees unit, double value) {
		return String.format("%1." + decimalPlaces + "f " + unit.getAbbreviatedText(), value);
	}

	public static String format(int decimalPlaces, Unit.Degrees unit, float value) {
		return String.format("%1." + decimalPlaces + "f " + unit.getAbbreviatedText(), value);
	}

	/**
	 * Renders epoch milliseconds as 24-hour HH:mm in the zone named by formatTags;
	 * TimeZone.getTimeZone falls back to GMT for an unrecognised ID, so a bad name yields UTC
	 * times instead of an error. A new SimpleDateFormat per call avoids sharing that
	 * non-thread-safe class.
	 */
	public static String formatPreflightTime(long value, String formatTags){
		String formattedTime;

		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		TimeZone timeZone = TimeZone.getTimeZone(formatTags);
		sdf.setTimeZone(timeZone);
		Date d = new Date(value);
		formattedTime = sdf.format(d);

		return formattedTime;
	}

	/**
	 * Daily times are epoch seconds, multiplied by 1000 to compare with the millisecond moment,
	 * and entries missing either time are skipped. Within each remaining entry, a moment before
	 * sunrise yields "Sunrise" and one between sunrise and sunset yields "Sunset", and the loop
	 * stops at the first such match. When nothing sets the time and description, null is returned,
	 * so callers must handle null.
	 */
	public static DaylightEntity formatDaylight(long momentTimeInMillis, List<DailyData> dailyData, String formatTags, String displayTz){

		DaylightEntity daylight = new DaylightEntity();

		Calendar c = Calendar.getInstance();
		// Setting the zone does not move the instant, so currentMillis equals momentTimeInMillis;
		// formatTags affects only the calendar's field view.
		c.setTimeZone(TimeZone.getTimeZone(formatTags));
		c.setTimeInMillis(momentTimeInMillis);
		long currentMillis = c.getTimeInMillis();

		long sunriseInMillis;
		long sunsetInMillis;

		for(int i = 0; i < dailyData.size(); i++){
			if(dailyData.get(i).getSunriseTime() != null && dailyData.get(i).getSunsetTime() != null) {
				// The 1000L literal makes the multiplication long.
				sunriseInMillis = dailyData.get(i).getSunriseTime() * 1000L;
				sunsetInMillis = dailyData.get(i).getSunsetTime() * 1000L;

				// Example: moment 05:00, sunrise 06:10, sunset 19:40 gives "Sunrise" at 06:10 in
				// displayTz; at 12:00 it gives "Sunset" at 19:40; at 21:00 neither branch matches
				// and the loop moves on.
				if (currentMillis < sunriseInMillis) {
					daylight.setDescription("Sunrise");
					daylight.setTime(UnitUtil.formatPreflightTime(sunriseInMillis, displayTz));
					break;
				} else if (currentMillis >= sunriseInMillis && currentMillis < sunsetInMillis) {
					daylight.setDescription("Sunset");
					daylight.setTime(UnitUtil.formatPreflightTime(sunsetInMillis, displayTz));
					break;
				} else {
					if (dailyData.size() < i - 1) {
						if (dailyData.get(i + 1).getSunriseTime() != null && dailyData.get(i + 1).getSunsetTime() != null) {
							long sunriseNextDayInMillis = dailyData.get(i + 1).getSunriseTime() * 1000L;
							if (currentMillis >= sunsetInMillis && currentMillis < sunriseNextDayInMillis) {
								daylight.setTime(UnitUtil.formatPreflightTime(sunriseNextDayInMillis, displayTz));
								daylight.setDescription("Sunrise");
								break;
							}
							else{
								daylight.setTime(null);
								daylight.setDescription(null);
								break;
							}
						}
					}
				}
			}
		}

		if(daylight.getTime() == null && daylight.getDescription() == null){
			return null;
		}

		return daylight;
	}

	/**
	 * "N/A" is returned for a missing value before the units are validated, so a null value with
	 * null units does not throw. Only METRIC_M sources produce a number; any other source keeps
	 * "N/A".
	 */
	public static String formatAdvisory(Unit.Length source, Unit.LengthSettings preference,
			Long value, int decimalPlaces) {
		String advisoryAlt = "N/A";

		// no value
		if (value == null) {
			return advisoryAlt;
		}

		if (source == null) {
			throw new IllegalArgumentException("Must provide a source unit");
		}

		if (preference == null) {
			throw new IllegalArgumentException("Must provide user's target length unit");
		}
		
		inferPreferenceFromSourceLength(source);
		
		if (preference == Unit.LengthSettings.METRIC) {
			if (source == Unit.Length.METRIC_M && isKilometers(value)) {
				double km = convertDistance(Unit.Length.METRIC_M, Unit.Length.METRIC_KM, value);
				// Cast to float so the float overload is chosen; 1500 m with 1 place gives 1.5
				// followed by the kilometre abbreviation.
				advisoryAlt = format(decimalPlaces, Unit.Length.METRIC_KM, (float) km);
			} else if (source == Unit.Length.METRIC_M) {
				advisoryAlt = format(decimalPlaces, Unit.Length.METRIC_M, value);
			}
		}

		if (preference == Unit.LengthSettings.IMPERIAL) {
			// Example: 1500 m gives 4921.26 ft, below 5280, so feet are shown; 2000 m gives
			// 6561.68 ft, which reaches 5280 and becomes about 1.24 mi.
			double feet = convertDistance(Unit.Length.METRIC_M, Unit.Length.IMPERIAL_FT, value);
			if (source == Unit.Length.METRIC_M) {
				if (isMile(feet)) {
					double miles = convertDistance(Unit.Length.IMPERIAL_FT, Unit.Length.IMPERIAL_MI,
							feet);
					advisoryAlt = format(decimalPlaces, Unit.Length.IMPERIAL_MI, (float) miles);
				} else {
					advisoryAlt = format(decimalPlaces, Unit.Length.IMPERIAL_FT, feet);
				}
			}
		}

		return advisoryAlt;
	}
	
	/**
	 * No step-up between units happens here: the value is converted straight to targetUnit, e.g.
	 * 10 METRIC_KM to IMPERIAL_MI gives 6.21371, shown as "6.2" with 1 place.
	 */
	public static String formatVisibility(Unit.Length sourceUnit, Unit.Length targetUnit,
			Float value, int decimalPlaces) {
		// no value
		if (value == null) {
			return "N/A";
		}

		// if the units are equal, format with value as is..
		if (sourceUnit == targetUnit) {
			return format(decimalPlaces, targetUnit, value.floatValue());
		}

		// different units, convert to the target unit first.
		double asTargetUnit = convertDistance(sourceUnit, targetUnit, value.floatValue());

		return format(decimalPlaces, targetUnit, asTargetUnit);
	}

	/**
	 * Example: 10 METRIC_M_PER_SEC to METRIC_KM_PER_HOUR goes through convertSpeed's last group
	 * and gives 36.
	 */
	public static String formatSpeed(Unit.Speed sourceUnit, Unit.Speed targetUnit, Float value, int decimalPlaces) {
		// no value
		if (value == null) {
			return "N/A";
		}

		// if the units are equal, format with value as is..
		if (sourceUnit == targetUnit) {
			return format(decimalPlaces, targetUnit, value.floatValue());
		}

		double speedInTargetUnit = convertSpeed(sourceUnit, targetUnit, value.doubleValue());

		return format(decimalPlaces, targetUnit, speedInTargetUnit);
	}
	
	/**
	 * Example: 20 CELSIUS to FAHRENHEIT gives 20 × 9 / 5 + 32 = 68.
	 */
	public static String formatTemperature(Unit.Degrees sourceUnit, Unit.Degrees targetUnit, Double value, int decimalPlaces) {
		// no value
		if (value == null) {
			return "N/A";
		}

		// if the units are equal, format with value as is..
		if (sourceUnit == targetUnit) {
			return format(decimalPlaces, targetUnit, value.doubleValue());
		}

		double temperatureInTargetUnit = convertTemperature(sourceUnit, targetUnit, value.doubleValue());

		return format(decimalPlaces, targetUnit, temperatureInTargetUnit);
	}

	/**
	 * Returns the number and unit label separately, with the same metre-to-kilometre and
	 * foot-to-mile thresholds as formatAdvisory. Null is returned for any source other than
	 * METRIC_M, or a preference other than METRIC or IMPERIAL, including null.
	 */
	public static DistanceEntity adjustDistance(Unit.Length source, Unit.LengthSettings preference,
			double value, int decimalPlaces) {
		if (preference == Unit.LengthSettings.METRIC) {
			DistanceEntity distanceHashmap = new DistanceEntity();
			if (source == Unit.Length.METRIC_M && isKilometers(value)) {
				double km = convertDistance(Unit.Length.METRIC_M, Unit.Length.METRIC_KM, value);
				distanceHashmap.setUnit(Unit.Length.METRIC_KM.getAbbreviatedText());
				// Example: 2500 m with 2 places gives value "2.50" and the kilometre abbreviation.
				distanceHashmap.setValue(String.format("%1." + decimalPlaces + "f", km));
				return distanceHashmap;
			} else if (source == Unit.Length.METRIC_M) {
				distanceHashmap.setUnit(Unit.Length.METRIC_M.getAbbreviatedText());
				distanceHashmap.setValue(String.format("%1." + decimalPlaces + "f", value));
				return distanceHashmap;
			}
		} else if (preference == Unit.LengthSettings.IMPERIAL) {
			DistanceEntity distanceHashmap = new DistanceEntity();
			if (source == Unit.Length.METRIC_M) {
				double feet = convertDistance(Unit.Length.METRIC_M, Unit.Length.IMPERIAL_FT, value);
				if (isMile(feet)) {
					double miles = convertDistance(Unit.Length.IMPERIAL_FT, Unit.Length.IMPERIAL_MI,
							feet);
					distanceHashmap.setUnit(Unit.Length.IMPERIAL_MI.getAbbreviatedText());
					distanceHashmap.setValue(String.format("%1." + decimalPlaces + "f", miles));
					return distanceHashmap;
				} else {
					distanceHashmap.setUnit(Unit.Length.IMPERIAL_FT.getAbbreviatedText());
					distanceHashmap.setValue(String.format("%1." + decimalPlaces + "f", feet));
					return distanceHashmap;
				}
			}
		}
		return null;
	}

	/**
	 * Branches key on source, then target: a source other than IMPERIAL_MI, METRIC_KM or
	 * IMPERIAL_FT is handled as metres, and within each group a target not tested explicitly falls
	 * to the last branch (feet for mile and kilometre sources, metres for a foot source).
	 */
	public static double convertDistance(Unit.Length source, Unit.Length target, double value) {
		if (source == target) {
			return value;
		} else if (source == Unit.Length.IMPERIAL_MI) {
			if (target == Unit.Length.METRIC_KM) {
				// Factors are rounded constants, so round trips drift slightly: 1 mi to km gives
				// 1.60934, and back gives 1.60934 × 0.621371 ≈ 0.999997.
				return value * 1.60934;
			} else if (target == Unit.Length.METRIC_M) {
				return value * 1609.34;
			} else {
				return value * 5280;
			}
		} else if (source == Unit.Length.METRIC_KM) {
			if (target == Unit.Length.IMPERIAL_MI) {
				return value * 0.621371;
			} else if (target == Unit.Length.METRIC_M) {
				return value * 1000;
			} else {
				return value * 3280.84;
			}
		} else if (source == Unit.Length.IMPERIAL_FT) {
			if (target == Unit.Length.IMPERIAL_MI) {
				return value * 0.000189394;
			} else if (target == Unit.Length.METRIC_KM) {
				return value * 0.0003048;
			} else {
				return value * 0.3048;
			}
		} else {
			if (target == Unit.Length.IMPERIAL_MI) {
				return value * 0.000621371;
			} else if (target == Unit.Length.METRIC_KM) {
				return value * 0.001;
			} else {
				return value * 3.28084;
			}
		}
	}

	/**
	 * Same fall-through style: an unlisted source is treated as metres per second, and an unlisted
	 * target takes the last branch of its group, e.g. 10 m/s becomes 22.3694 mph.
	 */
	public static double convertSpeed(Unit.Speed source, Unit.Speed target, double value) {
		if (source == target) {
			return value;
		} else if (source == Unit.Speed.IMPERIAL_MILES_PER_HOUR) {
			if (target == Unit.Speed.METRIC_M_PER_SEC) {
				return value * 0.44704;
			} else {
				return value * 1.60934;
			}
		} else if (source == Unit.Speed.METRIC_KM_PER_HOUR) {
			if (target == Unit.Speed.METRIC_M_PER_SEC) {
				return value * 0.277778;
			} else {
				return value * 0.621371;
			}
		} else {
			if (target == Unit.Speed.METRIC_KM_PER_HOUR) {
				return value * 3.6;
			} else {
				return value * 2.23694;
			}
		}
	}

	/**
	 * Only Fahrenheit to Celsius is matched explicitly; every other differing pair uses the
	 * Celsius-to-Fahrenheit formula, e.g. 212 gives (212 − 32) × 5/9 = 100, and 100 gives 100 × 9
	 * / 5 + 32 = 212.
	 */
	public static double convertTemperature(Unit.Degrees source, Unit.Degrees target, double value) {
		if (source == target) {
			return value;
		} else if (source == Unit.Degrees.FAHRENHEIT && target == Unit.Degrees.CELSIUS) {
			return (value - 32) * (5.0 / 9.0);
		} else {
			return (value * 9 / 5) + 32;
		}
	}

	/**
	 * Expects metres: true from 1000 upward, so 999.9 stays in metres and 1000 switches to
	 * kilometres.
	 */
	public static boolean isKilometers(double value) {
		double km = value / 1000;

		return (km >= 1);
	}

	/**
	 * Expects feet: true from 5280 ft upward.
	 */
	public static boolean isMile(double value) {
		double miles = value / 5280;

		return (miles >= 1);
	}
}
