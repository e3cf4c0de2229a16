/*
 * Base type for the bottom_sheet_airspace layout binding. It holds final references to the sheet's
 * content, header and container views plus the bindable view model. Its static factories either
 * inflate that layout or attach to a view already inflated from it. A subclass supplies
 * setAirspaceViewModel, while the getter reads the shared protected field.
 */
package io.sellavo.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.sellavo.ui.airspace.viewmodels.AirspaceViewModel;

public abstract class BottomSheetAirspaceBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bottomSheetContent;
    @NonNull
    public final View bottomSheetHeader;
    @NonNull
    public final FrameLayout container;
    @Bindable
    protected AirspaceViewModel mAirspaceViewModel;

    protected BottomSheetAirspaceBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout bottomSheetContent
        , View bottomSheetHeader
        , FrameLayout container
        ) {
        // _localFieldCount tells the base class how many observed fields a subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetContent = bottomSheetContent;
        this.bottomSheetHeader = bottomSheetHeader;
        this.container = container;
    }
    public abstract void setAirspaceViewModel(@Nullable AirspaceViewModel AirspaceViewModel);
    @Nullable
    public AirspaceViewModel getAirspaceViewModel() {
        return mAirspaceViewModel;
    }
    @NonNull
    public static BottomSheetAirspaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BottomSheetAirspaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // root supplies the layout parameters, and the view is added to it only when attachToRoot
        // is true.
        return android.databinding.DataBindingUtil.<BottomSheetAirspaceBinding>inflate(inflater, io.sellavo.R.layout.bottom_sheet_airspace, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BottomSheetAirspaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BottomSheetAirspaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is passed, so the returned view gets no container layout parameters and stays
        // detached.
        return android.databinding.DataBindingUtil.<BottomSheetAirspaceBinding>inflate(inflater, io.sellavo.R.layout.bottom_sheet_airspace, null, false, bindingComponent);
    }
    public static BottomSheetAirspaceBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BottomSheetAirspaceBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // view should be the root of a bottom_sheet_airspace layout; the binding found for it is
        // cast to this type.
        return (BottomSheetAirspaceBinding)bind(bindingComponent, view, io.sellavo.R.layout.bottom_sheet_airspace);
    }
}
