/*
 * Mirrors the device's active network into LiveData only while something observes it. onActive
 * posts the current value and registers a connectivity broadcast receiver. Each broadcast reads
 * the active network again, and onInactive unregisters the receiver.
 */
package io.sellavo.ui;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The device's active network while anything observes it; null when there is none.
 */
public class NetworkLiveData extends LiveData<NetworkInfo> {

    private final Context context;
    private final ConnectivityManager connectivityManager;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the state from the manager instead of from the intent, so the posted value is
            // whatever is active at the moment the broadcast arrives.
            setValue(connectivityManager.getActiveNetworkInfo());
        }
    };

    public NetworkLiveData(Application application) {
        this.context = application.getApplicationContext();
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    protected void onActive() {
        setValue(connectivityManager.getActiveNetworkInfo());
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onInactive() {
        // Pairs with the registration in onActive, since LiveData calls the two in turn.
        context.unregisterReceiver(receiver);
    }
}
