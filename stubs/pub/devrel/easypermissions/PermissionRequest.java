package pub.devrel.easypermissions;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v4.app.Fragment;

/**
 * Stand-in for EasyPermissions' PermissionRequest: which permissions a support fragment asks for,
 * under which request code, with the rationale text and dialog theme shown first when Android
 * says a rationale should be shown.
 */
public final class PermissionRequest {

    final Fragment host;
    final int requestCode;
    final String[] perms;
    final String rationale;
    final int theme;

    private PermissionRequest(Builder builder) {
        this.host = builder.host;
        this.requestCode = builder.requestCode;
        this.perms = builder.perms.clone();
        // Without a rationale resource, this stub falls back to a fixed English sentence, whereas
        // EasyPermissions reads its default rationale from its own string resource.
        this.rationale = builder.rationaleRes != 0 ? builder.host.getString(builder.rationaleRes)
                : EasyPermissions.DEFAULT_RATIONALE;
        this.theme = builder.theme;
    }

    public static final class Builder {

        private final Fragment host;
        private final int requestCode;
        private final String[] perms;
        @StringRes private int rationaleRes;
        @StyleRes private int theme;

        public Builder(@NonNull Fragment fragment, int requestCode, @NonNull String... perms) {
            this.host = fragment;
            this.requestCode = requestCode;
            this.perms = perms;
        }

        public Builder setRationale(@StringRes int resId) {
            this.rationaleRes = resId;
            return this;
        }

        public Builder setTheme(@StyleRes int theme) {
            this.theme = theme;
            return this;
        }

        public PermissionRequest build() {
            return new PermissionRequest(this);
        }
    }
}
