package io.sellavo.commons.util;

/**
 * Contains any helper methods pertaining to Analytics Tracker events.
 *
 */
public class AnalyticsUtil {

    // Event logging is currently disabled.
    public static void logEvent(String action) {
    }

}
