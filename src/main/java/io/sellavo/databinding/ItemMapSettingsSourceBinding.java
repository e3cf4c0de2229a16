/*
 * Holds typed references to the views of the map-settings source row layout and to the
 * MapSettingsSourceItemViewModel shown in that row, and offers static factories that create the
 * binding. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.item_map_settings_source, and both bind overloads end in ViewDataBinding.bind with the
 * same layout id, casting the result to this type. The view model setter is abstract, so the
 * concrete subclass decides how a new view model is observed and pushed into the views.
 */
package io.sellavo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.sellavo.R;
import io.sellavo.ui.mapbox.mapsettings.viewmodels.MapSettingsSourceItemViewModel;

/**
 * Callers work against this type; the view fields are final and assigned once in the constructor.
 */
public abstract class ItemMapSettingsSourceBinding extends ViewDataBinding {
  @NonNull
  public final TextView mapSettingsItemDescription;

  @NonNull
  public final TextView mapSettingsItemName;

  @NonNull
  public final ImageView mapSettingsItemThumbnail;

  @NonNull
  public final SwitchCompat mapSettingsSourceItemToggle;

  @NonNull
  public final LinearLayout mapSettingsTextContainer;

  /**
   * Current view model, null until a setter call; the getter below returns it as is.
   */
  @Bindable
  protected MapSettingsSourceItemViewModel mMapSettingsSourceItemViewModel;

  /**
   * Receives views the subclass has already located; _localFieldCount tells the superclass how
   * many observed objects it must track.
   */
  protected ItemMapSettingsSourceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView mapSettingsItemDescription, TextView mapSettingsItemName,
      ImageView mapSettingsItemThumbnail, SwitchCompat mapSettingsSourceItemToggle,
      LinearLayout mapSettingsTextContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapSettingsItemDescription = mapSettingsItemDescription;
    this.mapSettingsItemName = mapSettingsItemName;
    this.mapSettingsItemThumbnail = mapSettingsItemThumbnail;
    this.mapSettingsSourceItemToggle = mapSettingsSourceItemToggle;
    this.mapSettingsTextContainer = mapSettingsTextContainer;
  }

  public abstract void setMapSettingsSourceItemViewModel(
      @Nullable MapSettingsSourceItemViewModel mapSettingsSourceItemViewModel);

  @Nullable
  public MapSettingsSourceItemViewModel getMapSettingsSourceItemViewModel() {
    return mMapSettingsSourceItemViewModel;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the row is added to root or
   * root only supplies layout parameters.
   */
  @NonNull
  public static ItemMapSettingsSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMapSettingsSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemMapSettingsSourceBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_map_settings_source, root, attachToRoot, bindingComponent);
  }

  /**
   * Same as the overload below but with the default binding component.
   */
  @NonNull
  public static ItemMapSettingsSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static ItemMapSettingsSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemMapSettingsSourceBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_map_settings_source, null, false, bindingComponent);
  }

  public static ItemMapSettingsSourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated row view instead of inflating a new one, casting the result to this
   * type.
   */
  public static ItemMapSettingsSourceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemMapSettingsSourceBinding)bind(bindingComponent, view, R.layout.item_map_settings_source);
  }
}
