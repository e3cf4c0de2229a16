/*
 * Gives typed access to the fragment_map_layers_bottom_sheet layout: it keeps the list's
 * RecyclerView and a bindable MapTilesetViewModel, whose setter is abstract. The inflate overloads
 * end in DataBindingUtil.inflate and the bind overloads end in ViewDataBinding's bind, each with
 * the layout id R.layout.fragment_map_layers_bottom_sheet. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package io.sellavo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.sellavo.R;
import io.sellavo.ui.mapbox.mapfragment.viewmodels.MapTilesetViewModel;

/**
 * Abstract base for the map layers bottom sheet layout. FragmentMapLayersBottomSheetBindingImpl
 * supplies the setter and the binding logic.
 */
public abstract class FragmentMapLayersBottomSheetBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass passes in, and never reassigned.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected MapTilesetViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable objects the subclass watches. The subclass passes
   * 2: the items list and the view model.
   */
  protected FragmentMapLayersBottomSheetBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable MapTilesetViewModel viewModel);

  @Nullable
  public MapTilesetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMapLayersBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMapLayersBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The caller's root and attachToRoot are passed through. With attachToRoot false, the root
    // only supplies layout params and the caller must add the view itself.
    return DataBindingUtil.<FragmentMapLayersBottomSheetBinding>inflate(inflater, R.layout.fragment_map_layers_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMapLayersBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMapLayersBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the view is inflated detached and gets no layout params from a
    // parent.
    return DataBindingUtil.<FragmentMapLayersBottomSheetBinding>inflate(inflater, R.layout.fragment_map_layers_bottom_sheet, null, false, component);
  }

  public static FragmentMapLayersBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of fragment_map_layers_bottom_sheet, because the result is cast to
   * this type.
   */
  public static FragmentMapLayersBottomSheetBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentMapLayersBottomSheetBinding)bind(component, view, R.layout.fragment_map_layers_bottom_sheet);
  }
}
