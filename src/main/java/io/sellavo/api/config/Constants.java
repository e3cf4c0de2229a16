package io.sellavo.api.config;

/**
 *
 * Centralized API constants
 */

public class Constants {

    /** 24 hour date format with milliseconds, a 'T' separator and a literal 'Z' suffix. */
    public static final String DATE_FORMAT_24 = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

}
