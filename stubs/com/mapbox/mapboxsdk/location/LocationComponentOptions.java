package com.mapbox.mapboxsdk.location;

import android.content.Context;

/**
 * Stand-in for the Mapbox Maps SDK's LocationComponentOptions: how the device-location marker is
 * drawn (padding, drawables, colours, the layer it sits below).
 */
public class LocationComponentOptions {

    private final int[] padding;
    private final int foregroundDrawable;
    private final int foregroundDrawableStale;
    private final int backgroundDrawable;
    private final int backgroundDrawableStale;
    private final int foregroundStaleTintColor;
    private final int accuracyColor;
    private final float accuracyAlpha;
    private final boolean accuracyAnimationEnabled;
    private final String layerBelow;

    private LocationComponentOptions(Builder b) {
        padding = b.padding;
        foregroundDrawable = b.foregroundDrawable;
        foregroundDrawableStale = b.foregroundDrawableStale;
        backgroundDrawable = b.backgroundDrawable;
        backgroundDrawableStale = b.backgroundDrawableStale;
        foregroundStaleTintColor = b.foregroundStaleTintColor;
        accuracyColor = b.accuracyColor;
        accuracyAlpha = b.accuracyAlpha;
        accuracyAnimationEnabled = b.accuracyAnimationEnabled;
        layerBelow = b.layerBelow;
    }

    /**
     * Ignores the context and starts from fixed values, unlike Mapbox, which reads its defaults
     * from the default location-component style through the context.
     */
    public static Builder builder(Context context) {
        return new Builder();
    }

    public static class Builder {

        /**
         * Mapbox's defaults, drawables included, come from that style, whereas this stub marks an
         * unset drawable with -1 and fixes the accuracy colour and alpha.
         */
        private int[] padding = {0, 0, 0, 0};
        private int foregroundDrawable = -1;
        private int foregroundDrawableStale = -1;
        private int backgroundDrawable = -1;
        private int backgroundDrawableStale = -1;
        private int foregroundStaleTintColor;
        private int accuracyColor = 0xFF4A90E2;
        private float accuracyAlpha = 0.15f;
        private boolean accuracyAnimationEnabled;
        private String layerBelow;

        Builder() {
        }

        public Builder padding(int[] padding) {
            if (padding == null || padding.length != 4) {
                throw new IllegalArgumentException("padding needs left, top, right and bottom");
            }
            this.padding = padding.clone();
            return this;
        }

        public Builder foregroundDrawable(int drawableRes) {
            this.foregroundDrawable = drawableRes;
            return this;
        }

        public Builder foregroundDrawableStale(int drawableRes) {
            this.foregroundDrawableStale = drawableRes;
            return this;
        }

        public Builder backgroundDrawable(int drawableRes) {
            this.backgroundDrawable = drawableRes;
            return this;
        }

        public Builder backgroundDrawableStale(int drawableRes) {
            this.backgroundDrawableStale = drawableRes;
            return this;
        }

        public Builder foregroundStaleTintColor(int color) {
            this.foregroundStaleTintColor = color;
            return this;
        }

        public Builder accuracyColor(int color) {
            this.accuracyColor = color;
            return this;
        }

        public Builder accuracyAlpha(float alpha) {
            if (alpha < 0 || alpha > 1) {
                throw new IllegalArgumentException("accuracy alpha must be between 0 and 1");
            }
            this.accuracyAlpha = alpha;
            return this;
        }

        public Builder accuracyAnimationEnabled(boolean enabled) {
            this.accuracyAnimationEnabled = enabled;
            return this;
        }

        public Builder layerBelow(String layerId) {
            this.layerBelow = layerId;
            return this;
        }

        public LocationComponentOptions build() {
            return new LocationComponentOptions(this);
        }
    }
}
