package dji.sdk.battery;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import dji.common.battery.BatteryState;

/**
 * Stand-in for the DJI Mobile SDK's Battery: the battery of the connected aircraft. This
 * stand-in's battery is simulated: it is full when the aircraft connects, drains by the current
 * the aircraft's motors draw while they run (the flight controller starts and stops that), warms
 * up while it discharges and cools down at rest, and counts one discharge per flight. Its state
 * callback gets a reading when it is set, then once a second while the battery discharges and once
 * when it stops, on the main thread.
 */
public class Battery {

    private static final int FULL_CHARGE_CAPACITY_MAH = 3850;
    private static final int CELLS = 4;
    private static final int CELL_EMPTY_MV = 3500;
    private static final int CELL_FULL_MV = 4350;
    /** The discharges the battery is rated for; its lifetime remaining falls with each. */
    private static final int RATED_DISCHARGES = 200;
    private static final float AMBIENT_CELSIUS = 25f;
    private static final float DISCHARGING_CELSIUS = 40f;
    /** How fast the temperature follows: it closes this many seconds' share of the gap per second. */
    private static final float TEMPERATURE_SECONDS = 300f;
    private static final long REPORT_INTERVAL_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String serialNumber;
    private volatile BatteryState.Callback callback;

    private double chargeRemainingMah = FULL_CHARGE_CAPACITY_MAH;
    private int currentMa;
    private float temperature = AMBIENT_CELSIUS;
    private int numberOfDischarges;
    private long lastUpdateTime = SystemClock.elapsedRealtime();

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            report();
            handler.postDelayed(this, REPORT_INTERVAL_MS);
        }
    };

    public Battery(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    /** Sets the callback that gets the battery's readings; null removes it. */
    public void setStateCallback(BatteryState.Callback callback) {
        this.callback = callback;
        if (callback != null) {
            handler.post(this::report);
        }
    }

    /** Starts drawing this current, in mA, from the battery. Called on the main thread. */
    public void startDischarging(int currentMa) {
        update();
        this.currentMa = currentMa;
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, REPORT_INTERVAL_MS);
    }

    /** Stops drawing current; that ends one discharge. Called on the main thread. */
    public void stopDischarging() {
        update();
        if (currentMa == 0) {
            return;
        }
        currentMa = 0;
        numberOfDischarges++;
        handler.removeCallbacks(tick);
        report();
    }

    public boolean isEmpty() {
        update();
        return chargeRemainingMah <= 0;
    }

    /** Called by the aircraft when it goes: no more readings. */
    public void onDisconnected() {
        callback = null;
        handler.removeCallbacksAndMessages(null);
    }

    /** Brings the charge and the temperature up to now. */
    private void update() {
        long now = SystemClock.elapsedRealtime();
        float seconds = (now - lastUpdateTime) / 1000f;
        lastUpdateTime = now;
        chargeRemainingMah = Math.max(0, chargeRemainingMah - currentMa * seconds / 3600.0);
        float target = currentMa != 0 ? DISCHARGING_CELSIUS : AMBIENT_CELSIUS;
        temperature += (target - temperature) * Math.min(1f, seconds / TEMPERATURE_SECONDS);
    }

    private void report() {
        BatteryState.Callback toTell = callback;
        if (toTell == null) {
            return;
        }
        update();
        double fraction = chargeRemainingMah / FULL_CHARGE_CAPACITY_MAH;
        toTell.onUpdate(new BatteryState(
                FULL_CHARGE_CAPACITY_MAH,
                (int) Math.round(chargeRemainingMah),
                (int) Math.round(fraction * 100),
                (int) Math.round(CELLS * (CELL_EMPTY_MV + (CELL_FULL_MV - CELL_EMPTY_MV) * fraction)),
                -currentMa,
                Math.max(0, 100 - numberOfDischarges * 100 / RATED_DISCHARGES),
                temperature,
                numberOfDischarges));
    }
}
