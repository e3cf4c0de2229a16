package io.sellavo.utils.glide;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options type that GlideRequests keeps as its default request options. It is Glide's
 * RequestOptions; apply copies the given options into this set and keeps the GlideOptions type.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    /**
     * RequestOptions.apply returns this set, or a clone of it once auto-clone is on; both are
     * GlideOptions, so the cast holds.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideOptions apply(@NonNull RequestOptions options) {
        return (GlideOptions) super.apply(options);
    }
}
