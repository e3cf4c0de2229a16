package io.sellavo.utils;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import dji.common.error.DJIError;
import dji.sdk.base.BaseProduct;
import dji.sdk.products.Aircraft;
import dji.sdk.sdkmanager.DJISDKManager;

import io.sellavo.commons.app.SellavoApplication;
import io.sellavo.flight_deck.util.Constants;
import io.sellavo.flight_deck.util.SharedPreferenceUtility;

import timber.log.Timber;

/**
 * Registers the app with the DJI SDK and connects the aircraft, then watches, for the lifetime of
 * its owner, which aircraft the SDK has connected. Each time the owner resumes, and each time an
 * aircraft comes or goes while it is resumed, the listener gets the connected aircraft's name, or
 * null when there is none. A connected aircraft's serial numbers are kept for the flight deck, and
 * every change is broadcast as "io_sellavo_connection_change".
 */
public class DJIManagerObserver implements LifecycleObserver, DJISDKManager.SDKManagerCallback {

    /**
     * Receives the name of the connected aircraft, or null.
     */
    public interface ProductListener {
        void onProductChanged(@Nullable String product);
    }

    private final Context context;
    private final LifecycleOwner owner;
    private final ProductListener listener;

    public DJIManagerObserver(Context context, LifecycleOwner owner, ProductListener listener) {
        this.context = context.getApplicationContext();
        this.owner = owner;
        this.listener = listener;
        DJISDKManager.getInstance().registerApp(this.context, this);
        // Adding the observer replays the events up to the owner's current state, so an owner that
        // is already resumed is reported at once.
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onRegister(DJIError error) {
        if (error == null) {
            DJISDKManager.getInstance().startConnectionToProduct();
        } else {
            Timber.e("DJI SDK registration failed: %s", error.getDescription());
        }
    }

    @Override
    public void onProductConnect(BaseProduct product) {
        if (product instanceof Aircraft) {
            SharedPreferenceUtility.getInstance(context).putString(Constants.DRONE_SERIAL_NUMBER,
                    ((Aircraft) product).getFlightController().getSerialNumber());
        }
        SharedPreferenceUtility.getInstance(context).putString(Constants.BATTERY_SERIAL_NUMBER,
                product.getBattery().getSerialNumber());
        onProductChange();
    }

    @Override
    public void onProductDisconnect() {
        onProductChange();
    }

    private void onProductChange() {
        context.sendBroadcast(new Intent("io_sellavo_connection_change"));
        if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            onResume();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        listener.onProductChanged(getConnectedProductName());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        owner.getLifecycle().removeObserver(this);
    }

    @Nullable
    private String getConnectedProductName() {
        BaseProduct product = SellavoApplication.getProductInstance();
        if (product == null || !product.isConnected() || product.getModel() == null) {
            return null;
        }
        return product.getModel().getDisplayName();
    }
}
