/*
 * EditText that catches the Back key before the input method does. When Back is released it calls
 * the optional BackPressedCallback and then asks InputMethodManager to hide the soft keyboard for
 * this view's window.
 */
package io.sellavo.commons.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SellavoPasswordField extends EditText {
	Context context;

	private BackPressedCallback mCallback;

	public SellavoPasswordField(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		if(keyCode == android.view.KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			if (mCallback != null)
				mCallback.onSoftKeyboardClose();
			((InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindowToken(), 0);
		}
		// Returning false lets the Back event go on to the input method and the usual Back
		// handling, so this code only adds to that behaviour.
		return false;
	}

	public void setBackPressedCallback(BackPressedCallback callback) {
		mCallback = callback;
	}
}
