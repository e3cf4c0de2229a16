package dji.common.flightcontroller;

/**
 * Stand-in for the DJI Mobile SDK's FlightControllerState: one reading of the aircraft's flight
 * controller, as the FlightController reports it to its state callback. Velocities are in metres
 * per second, north, east and down (so a climb has a negative Z); the heading is in degrees from
 * north; the GPS signal level runs from 0 (no fix) to 5.
 */
public final class FlightControllerState {

    private final LocationCoordinate3D aircraftLocation;
    private final boolean flying;
    private final int aircraftHeadDirection;
    private final int satelliteCount;
    private final int flightTimeInSeconds;
    private final float velocityX;
    private final float velocityY;
    private final float velocityZ;
    private final FlightMode flightMode;
    private final int gpsSignalLevel;
    private final boolean failsafeEnabled;
    private final float ultrasonicHeightInMeters;

    public FlightControllerState(LocationCoordinate3D aircraftLocation, boolean flying, int aircraftHeadDirection,
                                 int satelliteCount, int flightTimeInSeconds, float velocityX, float velocityY,
                                 float velocityZ, FlightMode flightMode, int gpsSignalLevel, boolean failsafeEnabled,
                                 float ultrasonicHeightInMeters) {
        this.aircraftLocation = aircraftLocation;
        this.flying = flying;
        this.aircraftHeadDirection = aircraftHeadDirection;
        this.satelliteCount = satelliteCount;
        this.flightTimeInSeconds = flightTimeInSeconds;
        this.velocityX = velocityX;
        this.velocityY = velocityY;
        this.velocityZ = velocityZ;
        this.flightMode = flightMode;
        this.gpsSignalLevel = gpsSignalLevel;
        this.failsafeEnabled = failsafeEnabled;
        this.ultrasonicHeightInMeters = ultrasonicHeightInMeters;
    }

    public LocationCoordinate3D getAircraftLocation() {
        return aircraftLocation;
    }

    public boolean isFlying() {
        return flying;
    }

    public int getAircraftHeadDirection() {
        return aircraftHeadDirection;
    }

    public int getSatelliteCount() {
        return satelliteCount;
    }

    /** Seconds since the aircraft last took off. */
    public int getFlightTimeInSeconds() {
        return flightTimeInSeconds;
    }

    public float getVelocityX() {
        return velocityX;
    }

    public float getVelocityY() {
        return velocityY;
    }

    public float getVelocityZ() {
        return velocityZ;
    }

    public FlightMode getFlightMode() {
        return flightMode;
    }

    public String getFlightModeString() {
        return flightMode.getDisplayName();
    }

    public int getGPSSignalLevel() {
        return gpsSignalLevel;
    }

    public boolean isFailsafeEnabled() {
        return failsafeEnabled;
    }

    /** The aircraft's height above the ground under it. */
    public float getUltrasonicHeightInMeters() {
        return ultrasonicHeightInMeters;
    }

    /** Receives the flight controller's readings. */
    public interface Callback {
        void onUpdate(FlightControllerState state);
    }
}
