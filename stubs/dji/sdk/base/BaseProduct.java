package dji.sdk.base;

import dji.common.product.Model;
import dji.sdk.battery.Battery;

/**
 * Stand-in for the DJI Mobile SDK's BaseProduct: the aircraft connected through DJISDKManager,
 * with its model and its battery, connected until the SDK sees it go.
 */
public class BaseProduct {

    private final Model model;
    private final Battery battery;
    private volatile boolean connected = true;

    public BaseProduct(Model model, Battery battery) {
        this.model = model;
        this.battery = battery;
    }

    public Model getModel() {
        return model;
    }

    public Battery getBattery() {
        return battery;
    }

    public boolean isConnected() {
        return connected;
    }

    /** Called by the SDK when the aircraft goes. */
    public void onDisconnected() {
        connected = false;
        battery.onDisconnected();
    }
}
