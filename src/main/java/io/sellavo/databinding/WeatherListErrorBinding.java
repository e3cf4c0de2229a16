/*
 * Declares the view fields and the airspace view model variable for the weather list error layout,
 * with static factories that build a binding for it. The inflate overloads fill in the default
 * component or a detached parent and all end in DataBindingUtil.inflate with
 * R.layout.weather_list_error; bind wraps a view already inflated from that layout. The concrete
 * subclass supplies the setter and the update logic.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import io.sellavo.R;
import io.sellavo.ui.airspace.viewmodels.AirspaceViewModel;

public abstract class WeatherListErrorBinding extends ViewDataBinding {

    @NonNull
    public final ImageView noWeatherImage;

    @NonNull
    public final TextView noWeatherTextLine1;

    @NonNull
    public final TextView noWeatherTextLine2;

    @NonNull
    public final Button tryAgainButton;
    /**
     * Only the subclass setter assigns it, so getAirspaceViewModel returns null until
     * setAirspaceViewModel runs.
     */
    @Bindable
    protected AirspaceViewModel mAirspaceViewModel;

    /**
     * The view fields are final and set once here from views the subclass pulls out of its
     * bindings array.
     */
    protected WeatherListErrorBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView noWeatherImage, TextView noWeatherTextLine1, TextView noWeatherTextLine2, Button tryAgainButton) {
        super(bindingComponent, root, localFieldCount);
        this.noWeatherImage = noWeatherImage;
        this.noWeatherTextLine1 = noWeatherTextLine1;
        this.noWeatherTextLine2 = noWeatherTextLine2;
        this.tryAgainButton = tryAgainButton;
    }

    @NonNull
    public static WeatherListErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static WeatherListErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (WeatherListErrorBinding) DataBindingUtil.<WeatherListErrorBinding>inflate(inflater, R.layout.weather_list_error, root, attachToRoot, bindingComponent);
    }


    @NonNull
    public static WeatherListErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static WeatherListErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns the layout's root unattached.
        return (WeatherListErrorBinding) DataBindingUtil.<WeatherListErrorBinding>inflate(inflater, R.layout.weather_list_error, null, false, bindingComponent);
    }


    public static WeatherListErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    public static WeatherListErrorBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (WeatherListErrorBinding) bind(bindingComponent, view, R.layout.weather_list_error);
    }

    @Nullable
    public AirspaceViewModel getAirspaceViewModel() {
        return mAirspaceViewModel;
    }


    /**
     * The subclass implementation also registers an observer on the model and schedules a rebind.
     */
    public abstract void setAirspaceViewModel(@Nullable AirspaceViewModel airspaceViewModel);
}
