/*
 * Declares the view fields and the DashWidget variable for the weather widget layout, plus static
 * factories that produce a binding for it. Each inflate overload supplies the default component or
 * a detached parent and ends in DataBindingUtil.inflate with R.layout.weather_widget, which
 * creates the concrete subclass; bind wraps a view already inflated from that layout. The widget
 * is stored in a protected field, so the getter returns null until it is set.
 */
package io.sellavo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.sellavo.R;
import io.sellavo.ui.home.dashboard.DashWidget;

public abstract class WeatherWidgetBinding extends ViewDataBinding {
    @NonNull
    public final View alertColorBar;
    @NonNull
    public final ImageView imgWidgetIcon;
    @NonNull
    public final ImageView imgWidgetImage;
    @NonNull
    public final TextView txtWidgetInfo;
    @NonNull
    public final TextView txtWidgetStatus;
    @NonNull
    public final TextView txtWidgetTitle;
    /**
     * Marked Bindable so the binding can announce changes to it to its property listeners.
     */
    @Bindable
    protected DashWidget mWidget;

    /**
     * The six views are fixed at construction and exposed as final public fields for callers to
     * read.
     */
    protected WeatherWidgetBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, View alertColorBar, ImageView imgWidgetIcon, ImageView imgWidgetImage, TextView txtWidgetInfo, TextView txtWidgetStatus, TextView txtWidgetTitle) {
        super(bindingComponent, root, localFieldCount);
        this.alertColorBar = alertColorBar;
        this.imgWidgetIcon = imgWidgetIcon;
        this.imgWidgetImage = imgWidgetImage;
        this.txtWidgetInfo = txtWidgetInfo;
        this.txtWidgetStatus = txtWidgetStatus;
        this.txtWidgetTitle = txtWidgetTitle;
    }

    @NonNull
    public static WeatherWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static WeatherWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (WeatherWidgetBinding) DataBindingUtil.<WeatherWidgetBinding>inflate(inflater, R.layout.weather_widget, root, attachToRoot, bindingComponent);
    }


    @NonNull
    public static WeatherWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static WeatherWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes no parent and false, so the returned root is not attached to any container.
        return (WeatherWidgetBinding) DataBindingUtil.<WeatherWidgetBinding>inflate(inflater, R.layout.weather_widget, null, false, bindingComponent);
    }


    public static WeatherWidgetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    public static WeatherWidgetBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (WeatherWidgetBinding) bind(bindingComponent, view, R.layout.weather_widget);
    }

    @Nullable
    public DashWidget getWidget() {
        return mWidget;
    }


    /**
     * Implemented by the concrete subclass that inflate or bind creates.
     */
    public abstract void setWidget(@Nullable DashWidget widget);
}
