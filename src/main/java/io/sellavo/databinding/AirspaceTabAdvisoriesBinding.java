/*
 * Gives typed access to the airspace_tab_advisories layout: the empty-state image and three text
 * lines, the advisory RecyclerView, and the bound AirspaceViewModel. The inflate and bind
 * overloads all resolve through DataBindingUtil with that layout id, with the shorter ones
 * supplying the default component. The view model setter is abstract;
 * AirspaceTabAdvisoriesBindingImpl implements it and also passes the view model on to the included
 * error layout.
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
import android.widget.ImageView;
import android.widget.TextView;

import io.sellavo.ui.airspace.viewmodels.AirspaceViewModel;

public abstract class AirspaceTabAdvisoriesBinding extends ViewDataBinding {
    @NonNull
    public final ImageView noAdvisoriesImage;
    @NonNull
    public final TextView noAdvisoriesTextLine1;
    @NonNull
    public final TextView noAdvisoriesTextLine2;
    @NonNull
    public final TextView noAdvisoriesTextLine3;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Written by the subclass setter and read back by the getter; null means no view model is
     * bound.
     */
    @Bindable
    protected AirspaceViewModel mAirspaceViewModel;

    /**
     * localFieldCount counts observable slots; AirspaceTabAdvisoriesBindingImpl passes 3, for the
     * advisory state, the advisory list and the view model.
     */
    protected AirspaceTabAdvisoriesBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ImageView noAdvisoriesImage, TextView noAdvisoriesTextLine1, TextView noAdvisoriesTextLine2
        , TextView noAdvisoriesTextLine3, RecyclerView recyclerView) {
        super(bindingComponent, root_, localFieldCount);
        this.noAdvisoriesImage = noAdvisoriesImage;
        this.noAdvisoriesTextLine1 = noAdvisoriesTextLine1;
        this.noAdvisoriesTextLine2 = noAdvisoriesTextLine2;
        this.noAdvisoriesTextLine3 = noAdvisoriesTextLine3;
        this.recyclerView = recyclerView;
    }
    public abstract void setAirspaceViewModel(@Nullable AirspaceViewModel airspaceViewModel);
    @Nullable
    public AirspaceViewModel getAirspaceViewModel() {
        return mAirspaceViewModel;
    }

    @NonNull
    public static AirspaceTabAdvisoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AirspaceTabAdvisoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot true adds the layout to root; false only borrows root's layout parameters.
        return (AirspaceTabAdvisoriesBinding)DataBindingUtil.<AirspaceTabAdvisoriesBinding>inflate(inflater, io.sellavo.R.layout.airspace_tab_advisories, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AirspaceTabAdvisoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AirspaceTabAdvisoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the result is detached and takes no parent layout parameters.
        return (AirspaceTabAdvisoriesBinding)DataBindingUtil.<AirspaceTabAdvisoriesBinding>inflate(inflater, io.sellavo.R.layout.airspace_tab_advisories, null, false, bindingComponent);
    }
    public static AirspaceTabAdvisoriesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AirspaceTabAdvisoriesBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds an existing view tree of this layout rather than inflating one.
        return (AirspaceTabAdvisoriesBinding)bind(bindingComponent, view, io.sellavo.R.layout.airspace_tab_advisories);
    }
}
