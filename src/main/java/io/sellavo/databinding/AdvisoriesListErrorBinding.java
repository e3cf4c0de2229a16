/*
 * Gives typed access to the views of the advisories_list_error layout and to the AirspaceViewModel
 * bound to it. Each inflate and bind overload ends in DataBindingUtil with that layout id, and the
 * shorter overloads fill in DataBindingUtil's default component before delegating. Setting the
 * view model is abstract, so AdvisoriesListErrorBindingImpl, which keeps the dirty flags, decides
 * what gets redrawn.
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

import io.sellavo.ui.airspace.viewmodels.AirspaceViewModel;

public abstract class AdvisoriesListErrorBinding extends ViewDataBinding {
    @NonNull
    public final ImageView noAdvisoriesImage;
    @NonNull
    public final TextView noAdvisoriesTextLine1;
    @NonNull
    public final TextView noAdvisoriesTextLine2;
    @NonNull
    public final Button tryAgainButton;
    /**
     * Holds the last view model passed to the subclass setter; the getter returns it as is,
     * including null.
     */
    @Bindable
    protected AirspaceViewModel mAirspaceViewModel;

    /**
     * localFieldCount is the number of observable slots the subclass registers, two in
     * AdvisoriesListErrorBindingImpl; each view field is set once here and never reassigned.
     */
    protected AdvisoriesListErrorBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ImageView noAdvisoriesImage, TextView noAdvisoriesTextLine1, TextView noAdvisoriesTextLine2
        , Button tryAgainButton) {
        super(bindingComponent, root_, localFieldCount);
        this.noAdvisoriesImage = noAdvisoriesImage;
        this.noAdvisoriesTextLine1 = noAdvisoriesTextLine1;
        this.noAdvisoriesTextLine2 = noAdvisoriesTextLine2;
        this.tryAgainButton = tryAgainButton;
    }
    public abstract void setAirspaceViewModel(@Nullable AirspaceViewModel airspaceViewModel);
    @Nullable
    public AirspaceViewModel getAirspaceViewModel() {
        return mAirspaceViewModel;
    }

    @NonNull
    public static AdvisoriesListErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdvisoriesListErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated layout is added to root; with false root only
        // supplies layout parameters, as with LayoutInflater.
        return (AdvisoriesListErrorBinding)DataBindingUtil.<AdvisoriesListErrorBinding>inflate(inflater, io.sellavo.R.layout.advisories_list_error, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdvisoriesListErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdvisoriesListErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent and false mean the returned view has no parent and no parent-derived
        // layout parameters.
        return (AdvisoriesListErrorBinding)DataBindingUtil.<AdvisoriesListErrorBinding>inflate(inflater, io.sellavo.R.layout.advisories_list_error, null, false, bindingComponent);
    }
    public static AdvisoriesListErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AdvisoriesListErrorBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps an already inflated view tree of this layout instead of inflating a new one.
        return (AdvisoriesListErrorBinding)bind(bindingComponent, view, io.sellavo.R.layout.advisories_list_error);
    }
}
