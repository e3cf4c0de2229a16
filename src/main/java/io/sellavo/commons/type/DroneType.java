package io.sellavo.commons.type;

/**
 * Airframe type of a drone.
 *
 */
public enum DroneType {

    FIXED_WING("fixed"),
    HELICOPTER("heli"),
    MULTIROTOR("multi"),
    OTHER_CRAFT("other");

    private String mValue;

    DroneType(String value) {
        mValue = value;
    }

    public String value() {
        return mValue;
    }

    /**
     * Get the equivalent enum of input 'type'.
     * @param type the string value of a drone type
     * @return the matching enum, or null if none matches
     */
    public static DroneType valueFor(String type) {
        // A null type throws NullPointerException, as switching on a null String does; unknown
        // strings fall through to null.
        switch (type) {
            case "fixed":
                return FIXED_WING;

            case "heli":
                return HELICOPTER;

            case "multi":
                return MULTIROTOR;

            case "other":
                return OTHER_CRAFT;
        }
        return null;
    }
}
