package dji.sdk.flightcontroller;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import dji.common.error.DJIError;
import dji.common.flightcontroller.FlightControllerState;
import dji.common.flightcontroller.FlightMode;
import dji.common.flightcontroller.LocationCoordinate3D;
import dji.common.util.CommonCallbacks;
import dji.sdk.battery.Battery;

/**
 * Stand-in for the DJI Mobile SDK's FlightController: the flight controller of the connected
 * aircraft. This stand-in's aircraft is simulated. It stands next to the pilot, at this device's
 * last known location (its latitude and longitude are NaN while the device knows none), facing
 * north. Take-off starts the motors and climbs at 1 m/s to 10 m above the take-off point, where it
 * hovers; landing descends at 1 m/s and stops the motors on touching down. While the motors run it
 * draws current from the battery, and lands by itself when the battery is empty. The state
 * callback gets a reading when it is set and when a command is taken, ten times a second while the
 * motors run and once on touching down. Commands and readings run on the main thread; a command's
 * callback gets null when the aircraft takes it, else why not.
 */
public class FlightController {

    private static final long TICK_MS = 100;
    private static final float CLIMB_RATE_M_S = 1f;
    private static final float DESCENT_RATE_M_S = 1f;
    private static final float TAKE_OFF_HEIGHT_M = 10f;
    private static final int MOTORS_CURRENT_MA = 7000;
    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};

    private final Context context;
    private final Battery battery;
    private final String serialNumber;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile FlightControllerState.Callback callback;
    private volatile boolean connected = true;

    private FlightMode mode = FlightMode.ON_GROUND;
    private Location position;
    private float altitude;
    private long takeOffTime;
    private long lastTickTime;
    private int flightTimeInSeconds;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            fly();
            if (mode != FlightMode.ON_GROUND) {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public FlightController(Context context, Battery battery, String serialNumber) {
        this.context = context;
        this.battery = battery;
        this.serialNumber = serialNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    /** Sets the callback that gets the flight controller's readings; null removes it. */
    public void setStateCallback(FlightControllerState.Callback callback) {
        this.callback = callback;
        if (callback != null) {
            handler.post(this::report);
        }
    }

    public void startTakeoff(CommonCallbacks.CompletionCallback callback) {
        handler.post(() -> {
            DJIError error = null;
            if (!connected) {
                error = new DJIError("The aircraft is not connected");
            } else if (mode != FlightMode.ON_GROUND) {
                error = new DJIError("The aircraft is already flying");
            } else if (battery.isEmpty()) {
                error = new DJIError("The battery is empty");
            } else {
                position = locate();
                altitude = 0;
                flightTimeInSeconds = 0;
                takeOffTime = lastTickTime = SystemClock.elapsedRealtime();
                mode = FlightMode.TAKING_OFF;
                battery.startDischarging(MOTORS_CURRENT_MA);
                report();
                handler.postDelayed(tick, TICK_MS);
            }
            if (callback != null) {
                callback.onResult(error);
            }
        });
    }

    public void startLanding(CommonCallbacks.CompletionCallback callback) {
        handler.post(() -> {
            DJIError error = null;
            if (!connected) {
                error = new DJIError("The aircraft is not connected");
            } else if (mode == FlightMode.ON_GROUND) {
                error = new DJIError("The aircraft is not flying");
            } else if (mode != FlightMode.LANDING) {
                mode = FlightMode.LANDING;
                report();
            }
            if (callback != null) {
                callback.onResult(error);
            }
        });
    }

    /** Called by the aircraft when it goes: no more readings or commands. */
    public void onDisconnected() {
        connected = false;
        callback = null;
        handler.removeCallbacksAndMessages(null);
    }

    /** Moves the aircraft on by the time since the last tick, then reports. */
    private void fly() {
        long now = SystemClock.elapsedRealtime();
        float seconds = (now - lastTickTime) / 1000f;
        lastTickTime = now;
        if (mode == FlightMode.TAKING_OFF) {
            altitude = Math.min(TAKE_OFF_HEIGHT_M, altitude + CLIMB_RATE_M_S * seconds);
            if (altitude >= TAKE_OFF_HEIGHT_M) {
                mode = FlightMode.HOVERING;
            }
        } else if (mode == FlightMode.LANDING) {
            altitude = Math.max(0f, altitude - DESCENT_RATE_M_S * seconds);
            if (altitude <= 0f) {
                mode = FlightMode.ON_GROUND;
            }
        }
        if (mode != FlightMode.ON_GROUND && mode != FlightMode.LANDING && battery.isEmpty()) {
            mode = FlightMode.LANDING;
        }
        flightTimeInSeconds = (int) ((now - takeOffTime) / 1000);
        if (mode == FlightMode.ON_GROUND) {
            battery.stopDischarging();
        }
        report();
    }

    private void report() {
        FlightControllerState.Callback toTell = callback;
        if (toTell == null) {
            return;
        }
        if (mode == FlightMode.ON_GROUND) {
            position = locate();
        }
        double latitude = position != null ? position.getLatitude() : Double.NaN;
        double longitude = position != null ? position.getLongitude() : Double.NaN;
        float velocityZ = mode == FlightMode.TAKING_OFF ? -CLIMB_RATE_M_S
                : mode == FlightMode.LANDING ? DESCENT_RATE_M_S : 0f;
        toTell.onUpdate(new FlightControllerState(
                new LocationCoordinate3D(latitude, longitude, altitude),
                mode != FlightMode.ON_GROUND,
                0,
                satelliteCount(position),
                flightTimeInSeconds,
                0f,
                0f,
                velocityZ,
                mode,
                gpsSignalLevel(position),
                false,
                altitude));
    }

    /** This device's most recent known location, or null when it knows none or may not ask. */
    private Location locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location latest = null;
        for (String provider : PROVIDERS) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (latest == null || location.getTime() > latest.getTime())) {
                    latest = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // No permission for this provider, or no such provider on this device.
            }
        }
        return latest;
    }

    /** The satellites the fix was made from, when its provider says. */
    private static int satelliteCount(Location location) {
        return location != null && location.getExtras() != null ? location.getExtras().getInt("satellites", 0) : 0;
    }

    /** 0 without a fix, else 1 to 5 as the fix gets more accurate. */
    private static int gpsSignalLevel(Location location) {
        if (location == null) {
            return 0;
        }
        if (!location.hasAccuracy()) {
            return 1;
        }
        float accuracy = location.getAccuracy();
        return accuracy <= 5 ? 5 : accuracy <= 10 ? 4 : accuracy <= 20 ? 3 : accuracy <= 50 ? 2 : 1;
    }
}
