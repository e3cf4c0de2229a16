/*
 * Callback receiving the request code of the tapped snackbar action.
 */
package io.sellavo.utils.snackbar;

public interface SnackBarActionListener {

    void onSnackBarAction(int requestCode);
}
