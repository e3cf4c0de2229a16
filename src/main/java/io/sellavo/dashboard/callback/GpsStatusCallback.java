/*
 * Single-method listener that is passed a boolean saying whether GPS is now enabled.
 */
package io.sellavo.dashboard.callback;

public interface GpsStatusCallback {
	void onGpsStatusChanged(boolean isEnabled);
}
