/*
 * Defines the abstract binding for item_live_stream: public final references to the card and its
 * image and text views, plus the bindable LiveStreamItemViewModel. A concrete subclass maps the
 * inflated layout into an array and hands each view to the protected constructor. It then writes
 * view-model values into the texts and the map preview. The static inflate and bind overloads all
 * end in DataBindingUtil.inflate or the inherited bind with R.layout.item_live_stream, and they
 * use DataBindingUtil.getDefaultComponent() when no component is given.
 */
package io.sellavo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.sellavo.R;
import io.sellavo.ui.streaming.list.viewmodels.LiveStreamItemViewModel;

public abstract class ItemLiveStreamBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so callers reach the views directly
   * without looking them up.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView circleImage;

  @NonNull
  public final ConstraintLayout constraintView;

  @NonNull
  public final TextView locationCoordinates;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final ImageView mapPreviewImage;

  @NonNull
  public final TextView pilotInitialsText;

  @NonNull
  public final TextView pilotLabel;

  @NonNull
  public final TextView pilotName;

  /**
   * Holds the current view model; it is null until setLiveStreamItemViewModel runs and is read
   * back through getLiveStreamItemViewModel.
   */
  @Bindable
  protected LiveStreamItemViewModel mLiveStreamItemViewModel;

  protected ItemLiveStreamBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView card, ImageView circleImage,
      ConstraintLayout constraintView, TextView locationCoordinates, TextView locationText,
      ImageView mapPreviewImage, TextView pilotInitialsText, TextView pilotLabel,
      TextView pilotName) {
    // The subclass passes 1 here for its one observed object, the view model, which it registers
    // in slot 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.circleImage = circleImage;
    this.constraintView = constraintView;
    this.locationCoordinates = locationCoordinates;
    this.locationText = locationText;
    this.mapPreviewImage = mapPreviewImage;
    this.pilotInitialsText = pilotInitialsText;
    this.pilotLabel = pilotLabel;
    this.pilotName = pilotName;
  }

  /**
   * Implementations observe the view model, so property change notices from it also trigger
   * rebinds, not only a new assignment.
   */
  public abstract void setLiveStreamItemViewModel(
      @Nullable LiveStreamItemViewModel liveStreamItemViewModel);

  @Nullable
  public LiveStreamItemViewModel getLiveStreamItemViewModel() {
    return mLiveStreamItemViewModel;
  }

  @NonNull
  public static ItemLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the view to root; with false, root only supplies layout params for
    // the inflated view.
    return (ItemLiveStreamBinding)DataBindingUtil.<ItemLiveStreamBinding>inflate(inflater, R.layout.item_live_stream, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemLiveStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Without a parent the root view is returned detached, for the caller to attach later.
    return (ItemLiveStreamBinding)DataBindingUtil.<ItemLiveStreamBinding>inflate(inflater, R.layout.item_live_stream, null, false, bindingComponent);
  }

  public static ItemLiveStreamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLiveStreamBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing view tree of this layout rather than inflating a new one.
    return (ItemLiveStreamBinding)bind(bindingComponent, view, R.layout.item_live_stream);
  }
}
