package dji.common.flightcontroller;

/**
 * Stand-in for the DJI Mobile SDK's flight mode: what the simulated aircraft of this stand-in is
 * doing, with the words it is shown in.
 */
public enum FlightMode {
    ON_GROUND("On the ground"),
    TAKING_OFF("Taking off"),
    HOVERING("Hovering"),
    LANDING("Landing");

    private final String displayName;

    FlightMode(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
