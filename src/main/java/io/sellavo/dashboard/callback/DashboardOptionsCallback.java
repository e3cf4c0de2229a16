/*
 * Declares three no-argument actions: popping the options fragment, popping all fragments and
 * starting a timer.
 */
package io.sellavo.dashboard.callback;

public interface DashboardOptionsCallback {
	void popOptionsFragment();
	void popAllFragments();
	void startATimer();
}
