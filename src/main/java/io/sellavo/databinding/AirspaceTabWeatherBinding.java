/*
 * Gives typed access to the airspace_tab_weather layout, which exposes one RecyclerView, together
 * with the AirspaceViewModel bound to it. The inflate and bind overloads all call DataBindingUtil
 * with that layout id, and the overloads without a component pass DataBindingUtil's default one.
 * setAirspaceViewModel is abstract, so a subclass decides how the view model reaches the views.
 */
package io.sellavo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.sellavo.ui.airspace.viewmodels.AirspaceViewModel;

public abstract class AirspaceTabWeatherBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Holds the bound view model, possibly null, for the getter; only a subclass writes it.
     */
    @Bindable
    protected AirspaceViewModel mAirspaceViewModel;

    /**
     * localFieldCount is the number of observable slots the subclass will register.
     */
    protected AirspaceTabWeatherBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , RecyclerView recyclerView) {
        super(bindingComponent, root_, localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setAirspaceViewModel(@Nullable AirspaceViewModel airspaceViewModel);
    @Nullable
    public AirspaceViewModel getAirspaceViewModel() {
        return mAirspaceViewModel;
    }

    @NonNull
    public static AirspaceTabWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AirspaceTabWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot true adds the inflated layout to root; false only uses root for layout
        // parameters.
        return (AirspaceTabWeatherBinding)DataBindingUtil.<AirspaceTabWeatherBinding>inflate(inflater, io.sellavo.R.layout.airspace_tab_weather, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AirspaceTabWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AirspaceTabWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned view is detached.
        return (AirspaceTabWeatherBinding)DataBindingUtil.<AirspaceTabWeatherBinding>inflate(inflater, io.sellavo.R.layout.airspace_tab_weather, null, false, bindingComponent);
    }
    public static AirspaceTabWeatherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AirspaceTabWeatherBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps an existing view tree of this layout instead of inflating a new one.
        return (AirspaceTabWeatherBinding)bind(bindingComponent, view, io.sellavo.R.layout.airspace_tab_weather);
    }
}
