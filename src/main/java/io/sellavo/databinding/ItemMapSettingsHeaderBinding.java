/*
 * Declares the abstract binding for item_map_settings_header: a ConstraintLayout container, a
 * defaults-link TextView and a title TextView, plus the bindable MapSettingsHeaderViewModel. The
 * concrete subclass passes the three views to the protected constructor. Once the model is set,
 * the subclass fills the title and forwards clicks to the model. Static inflate and bind overloads
 * resolve to DataBindingUtil.inflate or the inherited bind for R.layout.item_map_settings_header,
 * and they use DataBindingUtil.getDefaultComponent() where no component is passed.
 */
package io.sellavo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.sellavo.R;
import io.sellavo.ui.mapbox.mapsettings.viewmodels.MapSettingsHeaderViewModel;

public abstract class ItemMapSettingsHeaderBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the subclass attaches its click listener to this container.
   */
  @NonNull
  public final ConstraintLayout constraintView;

  /**
   * Only found by id; no binding expression writes to it.
   */
  @NonNull
  public final TextView mapSettingsHeaderDefaultsLink;

  @NonNull
  public final TextView mapSettingsHeaderTitle;

  /**
   * Null until setMapSettingsHeaderViewModel is called; the title binding and the click callback
   * read it at the time they run.
   */
  @Bindable
  protected MapSettingsHeaderViewModel mMapSettingsHeaderViewModel;

  protected ItemMapSettingsHeaderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintView,
      TextView mapSettingsHeaderDefaultsLink, TextView mapSettingsHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintView = constraintView;
    this.mapSettingsHeaderDefaultsLink = mapSettingsHeaderDefaultsLink;
    this.mapSettingsHeaderTitle = mapSettingsHeaderTitle;
  }

  /**
   * Implementations observe the model, so a later title change also refreshes the view.
   */
  public abstract void setMapSettingsHeaderViewModel(
      @Nullable MapSettingsHeaderViewModel mapSettingsHeaderViewModel);

  @Nullable
  public MapSettingsHeaderViewModel getMapSettingsHeaderViewModel() {
    return mMapSettingsHeaderViewModel;
  }

  @NonNull
  public static ItemMapSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMapSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes a view inflated from this layout yields this binding class.
    return (ItemMapSettingsHeaderBinding)DataBindingUtil.<ItemMapSettingsHeaderBinding>inflate(inflater, R.layout.item_map_settings_header, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemMapSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMapSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false yield a detached root view for the caller to attach.
    return (ItemMapSettingsHeaderBinding)DataBindingUtil.<ItemMapSettingsHeaderBinding>inflate(inflater, R.layout.item_map_settings_header, null, false, bindingComponent);
  }

  public static ItemMapSettingsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMapSettingsHeaderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // For a view tree already inflated from this layout.
    return (ItemMapSettingsHeaderBinding)bind(bindingComponent, view, R.layout.item_map_settings_header);
  }
}
