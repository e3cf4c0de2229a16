/*
 * Holds the latest battery percent, temperature and voltage, each updated from its own event type.
 * An event changes only its own field, so the frame keeps the last value of the other two, which
 * read zero until their first event. After storing the value, handleEvent hands off to BaseFrame
 * to stamp the time and report the update.
 */
package io.sellavo.greenbox.frames.implementations;

import com.google.gson.Gson;

import io.sellavo.aircraft_sdks.features.events.implementations.battery.BatteryPercentEvent;
import io.sellavo.aircraft_sdks.features.events.implementations.battery.BatteryTemperatureEvent;
import io.sellavo.aircraft_sdks.features.events.implementations.battery.BatteryVoltageEvent;
import io.sellavo.aircraft_sdks.features.events.interfaces.BaseEvent;
import io.sellavo.greenbox.frames.abstracts.BaseFrame;

public class BatteryFrame extends BaseFrame {
    private int batteryPercent;
    private float batteryTemperature;
    private float batteryVoltage;

    public BatteryFrame(FrameUpdateListener frameUpdateListener) {
        super(frameUpdateListener);
    }

    private void setBatteryPercent(int batteryPercent) {
        this.batteryPercent = batteryPercent;
    }

    private void setBatteryTemperature(float batteryTemperature) {
        this.batteryTemperature = batteryTemperature;
    }

    private void setBatteryVoltage(float batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }

    @Override
    public boolean handlesEvent(BaseEvent baseEvent) {
        // Must stay in step with the branches of handleEvent, because any type accepted here but
        // missing there would reach the throw.
        return baseEvent instanceof BatteryPercentEvent
                || baseEvent instanceof BatteryTemperatureEvent
                || baseEvent instanceof BatteryVoltageEvent;
    }

    @Override
    public void handleEvent(BaseEvent baseEvent) {
        if (baseEvent instanceof BatteryPercentEvent) {
            setBatteryPercent(((BatteryPercentEvent) baseEvent).getPercent());

        } else if (baseEvent instanceof BatteryTemperatureEvent) {
            setBatteryTemperature(((BatteryTemperatureEvent) baseEvent).getTemperature());

        } else if (baseEvent instanceof BatteryVoltageEvent) {
            setBatteryVoltage(((BatteryVoltageEvent) baseEvent).getVoltage());

        } else {
            // Reached only if handleEvent is called directly with an unclaimed event, since
            // GreenBox checks handlesEvent first.
            throw new IllegalStateException("BatteryFrame#handleEvent() called with illegal type of frame");
        }

        super.handleEvent(baseEvent);
    }

    @Override
    public String toJson() {
        // Gson serializes the fields by reflection, including those inherited from BaseFrame such
        // as timestamp, and a new Gson instance is built on every call.
        return new Gson().toJson(this);
    }

    @Override
    public String getType() {
        return BATTERY_FRAME;
    }

    public static final String BATTERY_FRAME = "battery";
}
