/*
 * Listener with two no-argument notifications, one for offline mode and one for online mode.
 */
package io.sellavo.dashboard.callback;

public interface ModeCallback {
	void onOfflineMode();
	void onOnlineMode();
}
