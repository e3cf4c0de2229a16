/*
 * Binds the live_stream_participant_view layout to a LiveStreamParticipantViewModel. It exposes
 * the tile's avatar image, mute indicator, initials and role text as fields, and keeps the bound
 * view model for the concrete subclass. The static inflate overloads call DataBindingUtil with
 * R.layout.live_stream_participant_view and fall back to the default binding component. The bind
 * overloads wrap an existing view and cast it to this type.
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
import android.widget.TextView;

import io.sellavo.R;
import io.sellavo.ui.streaming.viewing.viewmodels.LiveStreamParticipantViewModel;

public abstract class LiveStreamParticipantViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView circleImage;

  @NonNull
  public final ImageView muteIndicator;

  @NonNull
  public final TextView participantInitials;

  @NonNull
  public final TextView participantRole;

  @Bindable
  protected LiveStreamParticipantViewModel mParticipantViewModel;

  protected LiveStreamParticipantViewBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView circleImage, ImageView muteIndicator,
      TextView participantInitials, TextView participantRole) {
    super(bindingComponent, root, localFieldCount);
    this.circleImage = circleImage;
    this.muteIndicator = muteIndicator;
    this.participantInitials = participantInitials;
    this.participantRole = participantRole;
  }

  /**
   * Implementations register the view model as an observable, store it and request a rebind. Null
   * detaches it and clears the bound values.
   */
  public abstract void setParticipantViewModel(
      @Nullable LiveStreamParticipantViewModel participantViewModel);

  @Nullable
  public LiveStreamParticipantViewModel getParticipantViewModel() {
    return mParticipantViewModel;
  }

  @NonNull
  public static LiveStreamParticipantViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component for callers that don't supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveStreamParticipantViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The attachToRoot flag decides whether the tile is added to root immediately.
    return DataBindingUtil.<LiveStreamParticipantViewBinding>inflate(inflater, R.layout.live_stream_participant_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LiveStreamParticipantViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveStreamParticipantViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the tile is created detached, for the caller to add.
    return DataBindingUtil.<LiveStreamParticipantViewBinding>inflate(inflater, R.layout.live_stream_participant_view, null, false, bindingComponent);
  }

  public static LiveStreamParticipantViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LiveStreamParticipantViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Valid only for a view inflated from live_stream_participant_view; otherwise the cast fails.
    return (LiveStreamParticipantViewBinding)bind(bindingComponent, view, R.layout.live_stream_participant_view);
  }
}
