/*
 * Hands a screen the injected NetworkLiveData typed as plain LiveData, so observers can read the
 * active network but cannot set it.
 */
package io.sellavo.ui;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.net.NetworkInfo;

import javax.inject.Inject;

/**
 * The device's network state for a screen.
 */
public class NetworkViewModel extends ViewModel {

    private final NetworkLiveData networkLiveData;

    @Inject
    public NetworkViewModel(NetworkLiveData networkLiveData) {
        this.networkLiveData = networkLiveData;
    }

    public LiveData<NetworkInfo> getCurrentNetworkState() {
        return networkLiveData;
    }
}
