package io.sellavo.ui.home.interfaces;

/**
 * Implementers return true only when they consumed the back press themselves.
 */
public interface OnBackPressedListener {
    /***
     * Allows for us to propagate back button pressed to fragments within this one
     * @return True if we have intercepted the back button press, false otherwise
     */
    boolean onBackPressed();
}
