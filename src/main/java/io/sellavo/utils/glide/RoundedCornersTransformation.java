package io.sellavo.utils.glide;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * An implementation of {@link BitmapTransformation} that scales the underlying {@link Bitmap} to the given width and height.
 * Corners are not rounded yet.
 */
//TODO complete this transformation
public class RoundedCornersTransformation extends BitmapTransformation {

    private static final String ID = "io.sellavo.utils.glide.RoundedCornersTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    /**
     * When the source already has the target size, the same bitmap is returned and nothing is
     * allocated.
     */
    @Override public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform.getWidth() == outWidth && toTransform.getHeight() == outHeight) {
            return toTransform;
        }

        return Bitmap.createScaledBitmap(toTransform, outWidth, outHeight, true);
    }

    /**
     * Holds no parameters, so all instances are equal and share one memory and disk cache key.
     */
    @Override public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation;
    }

    @Override public int hashCode() {
        return ID.hashCode();
    }

    /**
     * Must stay in step with equals and hashCode, or cached results would be keyed apart from
     * equal transformations.
     */
    @Override public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
