/*
 * Single-method listener that is passed a boolean saying whether Wi-Fi is now enabled.
 */
package io.sellavo.dashboard.callback;

public interface WifiStatusCallback {
	void onWifiStatusChanged(boolean isEnabled);
}
