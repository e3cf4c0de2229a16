/*
 * Checks current connectivity and shows a retry-or-cancel dialog. Its cancel button finishes the
 * given activity, while the retry button runs no code of its own.
 */
package io.sellavo.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.afollestad.materialdialogs.MaterialDialog;

import io.sellavo.R;

public class NetworkUtil {

    public static boolean isOnline(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo is null when no network is active, which counts as offline.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        return netInfo != null && netInfo.isConnected();
    }

    public static void showNetworkErrorDialog(Activity activity) {
        if (activity != null) {
            // The dialog is posted to the UI thread, so callers may invoke this from a background
            // thread; a null activity shows nothing.
            activity.runOnUiThread(() ->
                    new MaterialDialog.Builder(activity).title(R.string.no_internet).content(R.string.retry_or_cancel)
                            .backgroundColorRes(R.color.kitty_green_ultra_light)
                            .onAny((dialog, which) -> {
                                switch (which) {
                                    case POSITIVE:
                                        break;
                                    case NEGATIVE:
                                        activity.finish();
                                }
                            })
                            .positiveText(R.string.retry)
                            .negativeText(android.R.string.cancel)
                            .show());
        }
    }
}
