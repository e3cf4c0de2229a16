package io.sellavo.commons.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import timber.log.Timber;

/**
 * Helper class that can contain any utility methods for date, times and calendar.
 */
@Deprecated
public class DateAndTimeUtil {

    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private static SimpleDateFormat friendlyDateFormat = new SimpleDateFormat("MM/dd/yyyy");

    // for converting date to operation's local timezone
    private static SimpleDateFormat gmtFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private static SimpleDateFormat localFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static Double convertMinuteToHours(Double totalMinutes) {
        // 90 minutes gives 1.5; a null argument throws on unboxing.
        return totalMinutes / 60;
    }

    /**
     * Creates a Calendar instance of a specified ISO8601 formatted date string.
     * @param isoDate an ISO8601 date, e.g. "2001-07-04"
     * @return the current time if isoDate is null or unparseable, else a Calendar of that date.
     */
    @Deprecated
    public static Calendar getCalendar(String isoDate) {
        Calendar cal = Calendar.getInstance();
        // A null date yields the current time rather than failing.
        if (isoDate == null) return cal;
        try {
            Date date = simpleDateFormat.parse(isoDate);
            cal.setTime(date);
        } catch (ParseException e) {
            Timber.e(e);
        }
        return cal;
    }

    @Deprecated
    public static String getFormattedDateFromString(String isoDate) {
        // Null or unparseable input yields an empty string.
        if (isoDate == null) return "";
        String dateView = "";
        try {
            Date date = simpleDateFormat.parse(isoDate);
            dateView = friendlyDateFormat.format(date);
        } catch (ParseException e) {
            Timber.e(e);
        }
        return dateView;
    }

    /**
     * Validate whether a given date string is null or equals to a default value.
     *
     * @param isoDate the date string
     * @return true if date is not set
     */
    @Deprecated
    public static boolean isDateNotSet(String isoDate) {
        // The all-zero timestamp and the placeholder text both count as unset; comparison ignores
        // case.
        return (isoDate == null || isoDate.equalsIgnoreCase("0000-00-00 00:00:00") ||
                isoDate.equalsIgnoreCase(getPlaceHolderFormatDateFaa()));
    }

    @Deprecated
    public static String adjustToTimezone(TimeZone timeZone, String isoDate) throws ParseException {
        // Input is read as GMT and rewritten in the given zone, e.g. 12:00:00 GMT becomes 07:00:00
        // in a UTC-5 zone.
        gmtFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date date = gmtFormat.parse(isoDate);
        localFormat.setTimeZone(timeZone);
        return localFormat.format(date);
    }

    @Deprecated
    public static String getPlaceHolderFormatDateFaa() {
        return "MM/DD/YYYY";
    }
}
