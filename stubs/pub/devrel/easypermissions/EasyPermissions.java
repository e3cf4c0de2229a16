package pub.devrel.easypermissions;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the EasyPermissions library, for support fragments: checks permissions with
 * ContextCompat.checkSelfPermission, asks for them with Fragment.requestPermissions (after a
 * rationale dialog when Android says one should be shown), sorts the answer into granted and
 * denied for the PermissionCallbacks, and tells a permanent denial by
 * Fragment.shouldShowRequestPermissionRationale.
 */
public final class EasyPermissions {

    static final String DEFAULT_RATIONALE =
            "This app may not work correctly without the requested permissions.";

    private EasyPermissions() {
    }

    /** Answers to a permission request, sorted into granted and denied. */
    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {

        void onPermissionsGranted(int requestCode, @NonNull List<String> perms);

        void onPermissionsDenied(int requestCode, @NonNull List<String> perms);
    }

    /** Told whether the user accepted or declined the rationale dialog. */
    public interface RationaleCallbacks {

        void onRationaleAccepted(int requestCode);

        void onRationaleDenied(int requestCode);
    }

    /** True when every permission is held; no permissions at all counts as held. */
    public static boolean hasPermissions(@NonNull Context context, @NonNull String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the request's permissions. When they are all held already, the host is answered at
     * once as if Android had granted them. When Android says a rationale should be shown for any
     * of them, a dialog shows it first: OK goes on to ask, Cancel answers with all of them denied.
     */
    public static void requestPermissions(@NonNull final PermissionRequest request) {
        final Fragment host = request.host;
        Context context = host.getContext();
        if (context == null) {
            return;
        }
        if (hasPermissions(context, request.perms)) {
            int[] results = new int[request.perms.length];
            Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            onRequestPermissionsResult(request.requestCode, request.perms, results, host);
            return;
        }
        boolean showRationale = false;
        for (String perm : request.perms) {
            if (host.shouldShowRequestPermissionRationale(perm)) {
                showRationale = true;
                break;
            }
        }
        if (!showRationale) {
            host.requestPermissions(request.perms, request.requestCode);
            return;
        }
        AlertDialog.Builder builder = request.theme != 0
                ? new AlertDialog.Builder(context, request.theme)
                : new AlertDialog.Builder(context);
        builder.setCancelable(false)
                .setMessage(request.rationale)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (host instanceof RationaleCallbacks) {
                            ((RationaleCallbacks) host).onRationaleAccepted(request.requestCode);
                        }
                        host.requestPermissions(request.perms, request.requestCode);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (host instanceof RationaleCallbacks) {
                            ((RationaleCallbacks) host).onRationaleDenied(request.requestCode);
                        }
                        if (host instanceof PermissionCallbacks) {
                            ((PermissionCallbacks) host).onPermissionsDenied(
                                    request.requestCode, Arrays.asList(request.perms));
                        }
                    }
                })
                .show();
    }

    /**
     * Sorts Android's answer into granted and denied permissions and tells every receiver that
     * implements PermissionCallbacks: granted ones first, then denied ones, each only when there
     * are some.
     */
    public static void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults, @NonNull Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        for (Object receiver : receivers) {
            if (!(receiver instanceof PermissionCallbacks)) {
                continue;
            }
            PermissionCallbacks callbacks = (PermissionCallbacks) receiver;
            if (!granted.isEmpty()) {
                callbacks.onPermissionsGranted(requestCode, granted);
            }
            if (!denied.isEmpty()) {
                callbacks.onPermissionsDenied(requestCode, denied);
            }
        }
    }

    /**
     * True when any of the denied permissions was denied for good ("don't ask again"): Android no
     * longer wants a rationale shown for it.
     */
    public static boolean somePermissionPermanentlyDenied(@NonNull Fragment host,
            @NonNull List<String> deniedPermissions) {
        for (String perm : deniedPermissions) {
            if (!host.shouldShowRequestPermissionRationale(perm)) {
                return true;
            }
        }
        return false;
    }
}
