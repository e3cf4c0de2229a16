package dji.common.battery;

/**
 * Stand-in for the DJI Mobile SDK's BatteryState: one reading of the aircraft's battery, as the
 * Battery reports it to its state callback. Capacities in mAh, voltage in mV, current in mA
 * (negative while the battery discharges), temperature in degrees Celsius, lifetime remaining in
 * percent of the battery's rated life.
 */
public final class BatteryState {

    private final int fullChargeCapacity;
    private final int chargeRemaining;
    private final int chargeRemainingInPercent;
    private final int voltage;
    private final int current;
    private final int lifetimeRemaining;
    private final float temperature;
    private final int numberOfDischarges;

    public BatteryState(int fullChargeCapacity, int chargeRemaining, int chargeRemainingInPercent, int voltage,
                        int current, int lifetimeRemaining, float temperature, int numberOfDischarges) {
        this.fullChargeCapacity = fullChargeCapacity;
        this.chargeRemaining = chargeRemaining;
        this.chargeRemainingInPercent = chargeRemainingInPercent;
        this.voltage = voltage;
        this.current = current;
        this.lifetimeRemaining = lifetimeRemaining;
        this.temperature = temperature;
        this.numberOfDischarges = numberOfDischarges;
    }

    public int getFullChargeCapacity() {
        return fullChargeCapacity;
    }

    public int getChargeRemaining() {
        return chargeRemaining;
    }

    public int getChargeRemainingInPercent() {
        return chargeRemainingInPercent;
    }

    public int getVoltage() {
        return voltage;
    }

    public int getCurrent() {
        return current;
    }

    public int getLifetimeRemaining() {
        return lifetimeRemaining;
    }

    public float getTemperature() {
        return temperature;
    }

    public int getNumberOfDischarges() {
        return numberOfDischarges;
    }

    /** Receives the battery's readings. */
    public interface Callback {
        void onUpdate(BatteryState state);
    }
}
