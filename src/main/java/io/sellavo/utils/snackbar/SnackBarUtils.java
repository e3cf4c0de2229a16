/*
 * Shows long-duration snackbars with white message text on a given view, optionally with one
 * action button. Both public methods share buildSnackbar and do nothing when the view or message
 * is null.
 */
package io.sellavo.utils.snackbar;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import io.sellavo.R;

public class SnackBarUtils {

    public static void showSnackBar(final View view, final String message) {
        final Snackbar snackbar = buildSnackbar(view, message);
        if (snackbar == null) {
            return;
        }
        snackbar.show();
    }

    public static void showActionSnackBar(final View view, final String message, final SnackBarAction action,
                                          final SnackBarActionListener actionListener) {
        final Snackbar snackbar = buildSnackbar(view, message);
        if (snackbar == null) {
            return;
        }
        // Tapping the button passes the action's request code to the listener; action and listener
        // must be non-null here.
        snackbar.setAction(action.getActionString(), v -> actionListener.onSnackBarAction(action.getActionRequestCode()));
        snackbar.show();
    }

    private static Snackbar buildSnackbar(final View view, final String message) {
        if (message == null || view == null) {
            return null;
        }

        final Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        // The message view is found by the snackbar_text id so its colour can be changed.
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(view.getResources().getColor(R.color.white));
        return snackbar;
    }
}
