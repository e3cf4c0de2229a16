/*
 * Converts between Date, Calendar and yyyy-MM-dd HH:mm:ss strings, reading and writing them in
 * UTC, and builds display strings for advisories and for locale dates. String inputs are parsed in
 * UTC and passed to the Date overloads, so every ISO output goes through getISO8601String(Date),
 * which drops the time part at UTC midnight. Each call creates its own SimpleDateFormat, so no
 * formatter state is shared between calls.
 */
package io.sellavo.commons.util;

import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import timber.log.Timber;

/**
 * Helper class for DateTime manipulations.
 *
 */
public class DateUtil {

    private static final String ISO8601Pattern = "yyyy-MM-dd HH:mm:ss";
    private static final String ISO8601PatternDateOnly = "yyyy-MM-dd";
    /**
     * Marks an unset value: the string converters return null when their input equals it exactly;
     * any other text goes to the parser.
     */
    private static final String EMPTY_ISO8601 = "0000-00-00 00:00:00.000000";
    /**
     * The dots after d are literal text that getAdvisoryString replaces with the day suffix; the
     * single dot after MMM stays in the output.
     */
    private static final String AdvisoryPattern = "MMM. d.. yyyy @ h:mma z";
    public static final String UTC = "UTC";

    /**
     * Helper method to get English suffix for a given day. Returns th, st, rd, nd.
     * @return date suffix
     */
    private static String getDayOfMonthSuffix(final int n) {
        // Days outside 1 to 31 raise IllegalArgumentException; 11 to 13 are checked first because
        // their last digit would otherwise give st, nd or rd.
        if (n < 1 || n > 31) throw new IllegalArgumentException(String.format("illegal day of month: %d", n));
        if (n >= 11 && n <= 13) return "th";
        // Example: 22 % 10 is 2, giving nd; 30 % 10 is 0, giving th.
        switch (n % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    /**
     * @param timestamp epoch in seconds
     */
    public static String getAdvisoryString(long timestamp) {
        // Seconds are scaled to the milliseconds Date expects, e.g. 1500 becomes 1500000.
        return getAdvisoryString(new Date(timestamp * 1000L));
    }

    public static String getAdvisoryString(Date date) {
        // The day is read in the default time zone, the same zone the formatter below uses, so the
        // suffix matches the printed day.
        String dayOfTheMonth = (String) DateFormat.format("dd", date);
        int day = Integer.parseInt(dayOfTheMonth);
        String suffix = getDayOfMonthSuffix(day);

        TimeZone tz = TimeZone.getDefault();
        SimpleDateFormat sdf = new SimpleDateFormat(AdvisoryPattern, Locale.getDefault());
        sdf.setTimeZone(tz);

        // ".." in the pattern is a placeholder for the day suffix
        return sdf.format(date)
                .replace("..", suffix)
                .replace("AM", "am")
                .replace("PM", "pm");
    }

    /**
     * Reads the text as UTC; when it does not match the pattern, the error is logged and null is
     * returned, so callers must check for null.
     */
    public static Date getDateFromISO8601String(String ISO8601String){
        Date date = null;
        try {
            TimeZone timeZone = TimeZone.getTimeZone(UTC);
            SimpleDateFormat dateFormat = new SimpleDateFormat(ISO8601Pattern, Locale.getDefault());
            dateFormat.setTimeZone(timeZone);
            date = dateFormat.parse(ISO8601String);

        } catch (ParseException e) {
            Timber.e(e);
        }
        return date;
    }

    public static String getISO8601String(String friendlyString){
        // do not convert empty values
        if (friendlyString == null || friendlyString.equals(EMPTY_ISO8601)) {
            return null;
        }

        // Parses as UTC and formats again through the Date overload, so a value at midnight comes
        // back date-only; text that fails to parse is returned unchanged.
        SimpleDateFormat isoDateFormat = new SimpleDateFormat(ISO8601Pattern, Locale.getDefault());
        isoDateFormat.setTimeZone(TimeZone.getTimeZone(UTC));
        String isoString;
        try{
            Date date = isoDateFormat.parse(friendlyString);
            return getISO8601String(date);
        }catch(ParseException e){
            // return as is if it cannot be parsed
            isoString = friendlyString;
        }
        return isoString;
    }

    /**
     * @param year
     * @param month zero-based month
     * @param day
     * @return ISO8601 string of the given date
     */
    public static String getISO8601String(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);

        return getISO8601String(calendar);
    }

    public static String getISO8601String(Calendar calendar){
        return DateUtil.getISO8601String(calendar.getTime());
    }

    public static String getISO8601String(Date date){
        final TimeZone timeZone = TimeZone.getTimeZone(UTC);

        // Hour, minute and second are read in UTC, so midnight in the local zone does not count as
        // a time that is not set.
        Calendar cal = Calendar.getInstance(timeZone);
        cal.setTime(date);

        boolean isTimeNotSet = (cal.get(Calendar.HOUR_OF_DAY) == 0)
                && cal.get(Calendar.MINUTE) == 0
                && cal.get(Calendar.SECOND) == 0;

        // Example: a Date at 00:00:00 UTC prints as yyyy-MM-dd only, while one a second later
        // prints in the full yyyy-MM-dd HH:mm:ss form.
        if (isTimeNotSet) {
            SimpleDateFormat dateFormatterNoTime = new SimpleDateFormat(ISO8601PatternDateOnly, Locale.getDefault());
            dateFormatterNoTime.setTimeZone(timeZone);
            return dateFormatterNoTime.format(date);
        } else {
            SimpleDateFormat dateFormatter = new SimpleDateFormat(ISO8601Pattern, Locale.getDefault());
            dateFormatter.setTimeZone(timeZone);
            return dateFormatter.format(date);
        }
    }

    public static String getFriendlyStringFromISO8601String(String ISO8601String) {
        String friendlyValue;

        if (ISO8601String == null || ISO8601String.equals(EMPTY_ISO8601))
            return null;

        SimpleDateFormat isoDateFormat = new SimpleDateFormat(ISO8601Pattern, Locale.getDefault());
        isoDateFormat.setTimeZone(TimeZone.getTimeZone(UTC));

        // Follows getISO8601String(String): it returns null for null or the empty value, the date
        // in locale form if it parses, or the input unchanged if it does not.
        try{
            Date date = isoDateFormat.parse(ISO8601String);
            return getFriendlyString(date);
        }catch(ParseException e){
            // return as is if it cannot be parsed
            friendlyValue = ISO8601String;
        }
        return friendlyValue;
    }

    /**
     * Based on the locale.
     * @param date
     * @return formatted date
     */
    public static String getFriendlyString(Date date) {
        // Uses the default locale's medium date style in the default time zone, so the printed day
        // can differ from the UTC day that was parsed.
        return SimpleDateFormat.getDateInstance().format(date);
    }


}
