/*
 * Declares private string constants for the keys id, type, layout, paint, minzoom and maxzoom.
 */
package io.sellavo.utils;

public class MapUtils {

    private static final String ID = "id";
    private static final String TYPE = "type";
    private static final String LAYOUT = "layout";
    private static final String PAINT = "paint";
    private static final String MIN_ZOOM = "minzoom";
    private static final String MAX_ZOOM = "maxzoom";
}
