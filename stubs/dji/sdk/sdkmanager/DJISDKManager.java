package dji.sdk.sdkmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.Build;

import dji.common.error.DJIError;
import dji.common.product.Model;
import dji.sdk.base.BaseProduct;
import dji.sdk.products.Aircraft;

/**
 * Stand-in for the DJI Mobile SDK's DJISDKManager: the entry point of the aircraft SDK. There is
 * no aircraft until one is connected through it: the app registers (registerApp, which needs the
 * app key the manifest declares as "com.dji.sdk.API_KEY" meta-data; the key cannot be checked
 * with the vendor from here), then asks to connect (startConnectionToProduct), which connects the
 * DJI remote controller attached as a USB accessory, if there is one. The aircraft is an Aircraft
 * (simulated, see FlightController) whose model is the accessory's model. Detaching the accessory
 * disconnects it. The registered callback is told about registration, connection and
 * disconnection. The aircraft's serial number is the accessory's.
 */
public final class DJISDKManager {

    private static final String API_KEY = "com.dji.sdk.API_KEY";
    private static final String DJI_MANUFACTURER = "DJI";
    private static final DJISDKManager INSTANCE = new DJISDKManager();

    private Context context;
    private SDKManagerCallback callback;
    private boolean registered;
    private volatile BaseProduct product;
    private UsbAccessory accessory;

    private final BroadcastReceiver detachReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            UsbAccessory detached = intent.getParcelableExtra(UsbManager.EXTRA_ACCESSORY);
            if (accessory != null && (detached == null || detached.equals(accessory))) {
                disconnect();
            }
        }
    };

    private DJISDKManager() {
    }

    public static DJISDKManager getInstance() {
        return INSTANCE;
    }

    /** The connected aircraft, or null while none is. */
    public BaseProduct getProduct() {
        return product;
    }

    /**
     * Registers the app with the SDK. The callback's onRegister gets null on success, or the error
     * when the manifest declares no app key.
     */
    public synchronized void registerApp(Context context, SDKManagerCallback callback) {
        Context app = context.getApplicationContext();
        if (this.context == app) {
            app.unregisterReceiver(detachReceiver);
        } else {
            // Another application object: the app was started anew, so no aircraft is connected yet.
            product = null;
            accessory = null;
        }
        this.context = app;
        this.callback = callback;
        String key = null;
        try {
            ApplicationInfo info = this.context.getPackageManager()
                    .getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                key = info.metaData.getString(API_KEY);
            }
        } catch (PackageManager.NameNotFoundException e) {
            key = null;
        }
        registered = key != null && !key.isEmpty();
        IntentFilter filter = new IntentFilter(UsbManager.ACTION_USB_ACCESSORY_DETACHED);
        if (Build.VERSION.SDK_INT >= 33) {
            this.context.registerReceiver(detachReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            this.context.registerReceiver(detachReceiver, filter);
        }
        if (callback != null) {
            callback.onRegister(registered ? null : new DJIError("The app key is missing from the manifest"));
        }
    }

    /**
     * Connects the DJI remote controller attached as a USB accessory, if any. False when the app
     * is not registered.
     */
    public boolean startConnectionToProduct() {
        BaseProduct connected = null;
        SDKManagerCallback toTell;
        synchronized (this) {
            if (!registered) {
                return false;
            }
            toTell = callback;
            if (product == null) {
                UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
                UsbAccessory[] accessories = usbManager != null ? usbManager.getAccessoryList() : null;
                if (accessories != null) {
                    for (UsbAccessory candidate : accessories) {
                        if (candidate != null && DJI_MANUFACTURER.equalsIgnoreCase(candidate.getManufacturer())) {
                            accessory = candidate;
                            product = new Aircraft(context, new Model(candidate.getModel()), candidate.getSerial());
                            connected = product;
                            break;
                        }
                    }
                }
            }
        }
        if (connected != null && toTell != null) {
            toTell.onProductConnect(connected);
        }
        return true;
    }

    private void disconnect() {
        BaseProduct gone;
        SDKManagerCallback toTell;
        synchronized (this) {
            gone = product;
            product = null;
            accessory = null;
            toTell = callback;
        }
        if (gone != null) {
            gone.onDisconnected();
            if (toTell != null) {
                toTell.onProductDisconnect();
            }
        }
    }

    /** Told about registration and about the aircraft coming and going. */
    public interface SDKManagerCallback {

        /** error is null when the app registered. */
        void onRegister(DJIError error);

        void onProductDisconnect();

        void onProductConnect(BaseProduct product);
    }
}
