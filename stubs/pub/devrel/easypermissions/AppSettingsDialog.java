package pub.devrel.easypermissions;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

/**
 * Stand-in for EasyPermissions' AppSettingsDialog: a dialog that explains why permissions are
 * needed and, on OK, opens this app's page in the system settings for a result to the fragment
 * under the given request code, so the fragment can check again when the user comes back.
 */
public final class AppSettingsDialog {

    private static final String TITLE = "Permissions required";

    private final Fragment host;
    private final int requestCode;
    private final String rationale;
    private final int themeResId;

    private AppSettingsDialog(Builder builder) {
        this.host = builder.host;
        this.requestCode = builder.requestCode;
        this.rationale = builder.rationale != null ? builder.rationale : EasyPermissions.DEFAULT_RATIONALE;
        this.themeResId = builder.themeResId;
    }

    /** Shows the dialog; does nothing while the fragment is not attached. */
    public void show() {
        final Context context = host.getContext();
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = themeResId != 0
                ? new AlertDialog.Builder(context, themeResId)
                : new AlertDialog.Builder(context);
        builder.setCancelable(false)
                .setTitle(TITLE)
                .setMessage(rationale)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                .setData(Uri.fromParts("package", context.getPackageName(), null));
                        host.startActivityForResult(intent, requestCode);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static class Builder {

        private final Fragment host;
        private int requestCode = -1;
        private String rationale;
        @StyleRes private int themeResId;

        public Builder(@NonNull Fragment fragment) {
            this.host = fragment;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public Builder setThemeResId(@StyleRes int themeResId) {
            this.themeResId = themeResId;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}
