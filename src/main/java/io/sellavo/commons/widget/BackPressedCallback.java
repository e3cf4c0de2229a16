package io.sellavo.commons.widget;

/**
 * Notified by SellavoPasswordField when Back is released while it has focus.
 */
public interface BackPressedCallback {
	void onSoftKeyboardClose();
}
