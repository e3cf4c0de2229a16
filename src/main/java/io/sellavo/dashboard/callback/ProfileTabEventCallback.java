/*
 * Declares three boolean toggles: back navigation on profile transactions, view pager expansion
 * and bottom tab visibility.
 */
package io.sellavo.dashboard.callback;

public interface ProfileTabEventCallback {

	void showBackNavigationOnProfileTransaction(boolean shouldShow);
	void expandViewPagerLayout(boolean shouldExpand);
	void requestToShowBottomTabs(boolean shouldShow);
}
