/*
 * Holds typed references to the views of the map-settings style row layout and to the
 * MapSettingsStyleItemViewModel it displays, plus static factories that create the binding. All
 * inflate overloads funnel into DataBindingUtil.inflate with R.layout.item_map_settings_style, and
 * the bind overloads pass the same layout id to ViewDataBinding.bind before casting to this type.
 * How a new view model is observed and shown is left to the subclass through the abstract setter.
 */
package io.sellavo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import io.sellavo.R;
import io.sellavo.ui.mapbox.mapsettings.viewmodels.MapSettingsStyleItemViewModel;

/**
 * Callers use this type; its four view fields are final and set once in the constructor.
 */
public abstract class ItemMapSettingsStyleBinding extends ViewDataBinding {
  @NonNull
  public final TextView mapSettingsItemDescription;

  @NonNull
  public final TextView mapSettingsItemName;

  @NonNull
  public final ImageView mapSettingsItemThumbnail;

  /**
   * Radio button whose checked state is tied to the view model's enabled value.
   */
  @NonNull
  public final RadioButton mapSettingsSourceItemRadioButton;

  /**
   * Current view model, null until a setter call.
   */
  @Bindable
  protected MapSettingsStyleItemViewModel mMapSettingsStyleItemViewModel;

  /**
   * Takes views already located by the subclass; _localFieldCount sizes the superclass's tracking
   * of observed objects.
   */
  protected ItemMapSettingsStyleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView mapSettingsItemDescription, TextView mapSettingsItemName,
      ImageView mapSettingsItemThumbnail, RadioButton mapSettingsSourceItemRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapSettingsItemDescription = mapSettingsItemDescription;
    this.mapSettingsItemName = mapSettingsItemName;
    this.mapSettingsItemThumbnail = mapSettingsItemThumbnail;
    this.mapSettingsSourceItemRadioButton = mapSettingsSourceItemRadioButton;
  }

  public abstract void setMapSettingsStyleItemViewModel(
      @Nullable MapSettingsStyleItemViewModel mapSettingsStyleItemViewModel);

  @Nullable
  public MapSettingsStyleItemViewModel getMapSettingsStyleItemViewModel() {
    return mMapSettingsStyleItemViewModel;
  }

  /**
   * Default binding component; attachToRoot chooses between adding the row to root and only using
   * root for layout parameters.
   */
  @NonNull
  public static ItemMapSettingsStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMapSettingsStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemMapSettingsStyleBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_map_settings_style, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemMapSettingsStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and attachToRoot false, so the caller attaches the returned root view itself.
   */
  @NonNull
  public static ItemMapSettingsStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemMapSettingsStyleBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_map_settings_style, null, false, bindingComponent);
  }

  public static ItemMapSettingsStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds the binding over an existing row view rather than inflating a new one.
   */
  public static ItemMapSettingsStyleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemMapSettingsStyleBinding)bind(bindingComponent, view, R.layout.item_map_settings_style);
  }
}
