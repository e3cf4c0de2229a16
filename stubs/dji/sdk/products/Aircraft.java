package dji.sdk.products;

import android.content.Context;

import dji.common.product.Model;
import dji.sdk.base.BaseProduct;
import dji.sdk.battery.Battery;
import dji.sdk.flightcontroller.FlightController;

/**
 * Stand-in for the DJI Mobile SDK's Aircraft: a connected product that flies, with its flight
 * controller. Its battery's serial number is its own followed by "-BAT". The connection going
 * stops its flight controller's readings.
 */
public class Aircraft extends BaseProduct {

    private final FlightController flightController;

    public Aircraft(Context context, Model model, String serialNumber) {
        super(model, new Battery(serialNumber + "-BAT"));
        flightController = new FlightController(context, getBattery(), serialNumber);
    }

    public FlightController getFlightController() {
        return flightController;
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
        flightController.onDisconnected();
    }
}
