package io.sellavo.utils;

import android.content.res.ColorStateList;
import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;

import io.sellavo.ui.BaseListAdapter;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The binding adapters that the generated *BindingImpl classes call. All of them are static, so
 * the DataBindingComponent carries no adapter instances. Each one runs on the main thread, from
 * executeBindings.
 */
public class BindingAdapters {

    /**
     * Mapbox Static Images request for a pin at the given point: longitude, latitude, zoom, width,
     * height and access token, in that order, under the base URL of the setting
     * sellavo.staticmap.url. The token is the same placeholder the geocoding request in
     * SearchModeViewModel uses.
     */
    private static final String STATIC_MAP_URL =
            "styles/v1/mapbox/streets-v10/static/pin-s(%1$s,%2$s)/%1$s,%2$s,%3$d/%4$dx%5$d@2x";
    private static final String STATIC_MAP_ACCESS_TOKEN = "YOUR_MAPBOX_ACCESS_TOKEN";
    private static final int STATIC_MAP_ZOOM = 13;
    /**
     * Size asked for when the view has not been laid out yet, in pixels.
     */
    private static final int STATIC_MAP_DEFAULT_SIZE = 300;

    /**
     * The watcher that bindTextWatcher last added to each view, so the next one replaces it
     * instead of stacking on top. Weak keys let the views be collected.
     */
    private static final Map<TextView, TextWatcher> boundTextWatchers = new WeakHashMap<>();

    private BindingAdapters() {
    }

    /**
     * True shows the view, false removes it from the layout (GONE).
     */
    @BindingAdapter("visible")
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * True shows the view, false hides it but keeps its space (INVISIBLE), so nothing around it
     * moves.
     */
    @BindingAdapter("visibleInvisible")
    public static void setVisibleInvisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Sets a drawable resource as the image. 0 clears the image.
     */
    @BindingAdapter("srcCompat")
    public static void bindSrcCompat(ImageView imageView, @DrawableRes int drawableResId) {
        imageView.setImageResource(drawableResId);
    }

    /**
     * Loads the image at the URL into the view. A null or empty URL clears any earlier load and
     * the image.
     */
    @BindingAdapter("mapImageUrl")
    public static void bindMapImageUrl(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(imageView).clear(imageView);
            imageView.setImageDrawable(null);
            return;
        }
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * Shows a static street map centred on the coordinates, with a pin on them, sized to the view.
     * Null coordinates clear the image.
     */
    @BindingAdapter("staticMapLocation")
    public static void setStaticMapLocation(ImageView imageView, LatLng coords) {
        if (coords == null) {
            Glide.with(imageView).clear(imageView);
            imageView.setImageDrawable(null);
            return;
        }
        int width = imageView.getWidth() > 0 ? imageView.getWidth() : STATIC_MAP_DEFAULT_SIZE;
        int height = imageView.getHeight() > 0 ? imageView.getHeight() : STATIC_MAP_DEFAULT_SIZE;
        String path = System.getProperty("sellavo.staticmap.url", "https://api.mapbox.com/") + String.format(Locale.US, STATIC_MAP_URL,
                String.valueOf(coords.longitude), String.valueOf(coords.latitude), STATIC_MAP_ZOOM, width, height);
        Uri uri = Uri.parse(path).buildUpon()
                .appendQueryParameter("access_token", System.getProperty("sellavo.mapbox.token", STATIC_MAP_ACCESS_TOKEN))
                .build();
        Glide.with(imageView).load(uri).into(imageView);
    }

    /**
     * Hands the items to the list's adapter, which must be one of the app's BaseListAdapters set
     * by the screen. The adapter copies them (see its setData) and the list is redrawn. Null items,
     * as bound while no view model is set, or a list without an adapter yet, leave the list as it
     * is.
     */
    @SuppressWarnings("unchecked")
    @BindingAdapter("adapter")
    public static <T> void setAdapter(RecyclerView recyclerView, List<T> items) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (items == null || !(adapter instanceof BaseListAdapter)) {
            return;
        }
        ((BaseListAdapter) adapter).setData(items);
        // Some adapters only copy the items in setData, so the redraw is asked for here.
        adapter.notifyDataSetChanged();
    }

    @BindingAdapter("backgroundColor")
    public static void setBackgroundColor(View view, @ColorInt int color) {
        view.setBackgroundColor(color);
    }

    /**
     * Tints the view's background with a colour given as text, such as "#ff8800" or "#80ff8800".
     * A null or empty colour removes the tint.
     */
    @BindingAdapter("backgroundTint")
    public static void setBackgroundTint(View view, String color) {
        if (TextUtils.isEmpty(color)) {
            ViewCompat.setBackgroundTintList(view, null);
            return;
        }
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(Color.parseColor(color)));
    }

    /**
     * Shows the message as the input layout's error, under its field. A null or empty message
     * clears the error.
     */
    @BindingAdapter("errorText")
    public static void setBufferType(TextInputLayout textInputLayout, String errorMessage) {
        textInputLayout.setError(TextUtils.isEmpty(errorMessage) ? null : errorMessage);
    }

    /**
     * Adds the watcher to the text view, replacing the one this adapter added before. Watchers
     * added by others, such as two-way binding's, stay. A null watcher only removes the previous
     * one.
     */
    @BindingAdapter("textWatcher")
    public static void bindTextWatcher(TextView textView, TextWatcher textWatcher) {
        TextWatcher previous = boundTextWatchers.remove(textView);
        if (previous != null) {
            textView.removeTextChangedListener(previous);
        }
        if (textWatcher != null) {
            textView.addTextChangedListener(textWatcher);
            boundTextWatchers.put(textView, textWatcher);
        }
    }
}
