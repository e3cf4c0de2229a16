/*
 * Gives typed access to the activity_airspace layout: views with ids are exposed as final fields,
 * the included bottom sheet as its own nested binding, and an AirspaceViewModel variable is held
 * for the subclass to bind. Every inflate and bind overload ends in DataBindingUtil with
 * R.layout.activity_airspace, substituting the default binding component when none is passed.
 * Setting the view model goes through the abstract setter, so the subclass can mark it dirty and
 * request a rebind.
 */
package io.sellavo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import io.sellavo.R;
import io.sellavo.ui.airspace.viewmodels.AirspaceViewModel;

public abstract class ActivityAirspaceBinding extends ViewDataBinding {
  @NonNull
  public final BottomSheetAirspaceBinding bottomSheet;

  @NonNull
  public final View labelAnchor;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final LinearLayout mapLabel;

  @NonNull
  public final View popupAnchor;

  @NonNull
  public final CoordinatorLayout root;

  @Bindable
  protected AirspaceViewModel mAirspaceViewModel;

  /**
   * The View root goes to the superclass as the layout's root, while root_ is the
   * CoordinatorLayout stored in the root field; the underscore avoids the parameter name clash.
   */
  protected ActivityAirspaceBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, BottomSheetAirspaceBinding bottomSheet, View labelAnchor,
      FrameLayout mapContainer, LinearLayout mapLabel, View popupAnchor,
      CoordinatorLayout root_) {
    super(bindingComponent, root, localFieldCount);
    this.bottomSheet = bottomSheet;
    // Registers the included bottom sheet binding as a child of this binding.
    setContainedBinding(this.bottomSheet);
    this.labelAnchor = labelAnchor;
    this.mapContainer = mapContainer;
    this.mapLabel = mapLabel;
    this.popupAnchor = popupAnchor;
    this.root = root_;
  }

  public abstract void setAirspaceViewModel(@Nullable AirspaceViewModel airspaceViewModel);

  @Nullable
  public AirspaceViewModel getAirspaceViewModel() {
    return mAirspaceViewModel;
  }

  @NonNull
  public static ActivityAirspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAirspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityAirspaceBinding>inflate(inflater, R.layout.activity_airspace, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAirspaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAirspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the view is inflated without being attached anywhere.
    return DataBindingUtil.<ActivityAirspaceBinding>inflate(inflater, R.layout.activity_airspace, null, false, bindingComponent);
  }

  public static ActivityAirspaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAirspaceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The base bind lookup returns a ViewDataBinding for the given layout id; the cast returns it
    // as this type.
    return (ActivityAirspaceBinding)bind(bindingComponent, view, R.layout.activity_airspace);
  }
}
