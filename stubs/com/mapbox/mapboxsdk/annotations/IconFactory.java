package com.mapbox.mapboxsdk.annotations;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for the Mapbox Maps SDK's IconFactory: turns bitmaps into marker icons.
 */
public final class IconFactory {

    private static IconFactory instance;

    private IconFactory() {
    }

    /**
     * Ignores the context, unlike Mapbox, which keeps it to read the screen density.
     */
    public static synchronized IconFactory getInstance(Context context) {
        if (instance == null) {
            instance = new IconFactory();
        }
        return instance;
    }

    public Icon fromBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            throw new IllegalArgumentException("bitmap is null");
        }
        return new Icon(bitmap);
    }
}
