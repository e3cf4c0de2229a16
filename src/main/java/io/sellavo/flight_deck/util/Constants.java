/*
 * Shared string keys for values passed between screens as extras, plus one feedback form address.
 */
package io.sellavo.flight_deck.util;

/**
 * constants class
 */
public class Constants {

    /**
     * extras store name
     */
    public static final String AIRMAP_TOKEN = "airmap_token";
    /**
     * Keys are matched as exact strings, so the writer and reader must use these constants; note
     * the mixed spellings, camel case here and upper case below.
     */
    public static final String IS_PUBLIC_FLIGHT_SELECTED = "isPublicFlightSelected";
    public static final String IS_ANONYMOUS_FLIGHT_SELECTED = "isAnonymousFlightSelected";
    public static final String IS_BROADCAST_FLIGHT_SELECTED = "IS_BROADCAST_FLIGHT_SELECTED";
    public static final String BROADCAST_FLIGHT_QUALITY_SELECTION = "BROADCAST_FLIGHT_QUALITY_SELECTION";
    public static final String DRONE_SERIAL_NUMBER = "drone_serial_number";
    public static final String BATTERY_SERIAL_NUMBER = "battery_serial_number";
    /**
     * A full address kept as a literal, not an extras key.
     */
    public static final String SELLAVO_URL = "https://feedback.example/to/FORM_ID";
}
