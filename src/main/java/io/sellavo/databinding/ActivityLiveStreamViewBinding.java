/*
 * Abstract binding for the live-stream viewing screen. It keeps final references to eight views of
 * the activity_live_stream_view layout and to the bound LiveStreamViewingViewModel. The static
 * inflate and bind methods all go through DataBindingUtil with that layout id, either inflating a
 * new tree or wrapping one already inflated. They return a subclass instance, since this class is
 * abstract, and that subclass implements the view-model setter.
 */
package io.sellavo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.twilio.video.VideoView;

import io.sellavo.ui.streaming.viewing.viewmodels.LiveStreamViewingViewModel;

public abstract class ActivityLiveStreamViewBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final View bottomContainer;
  @NonNull
  public final TextView durationText;
  @NonNull
  public final Toolbar liveStreamListToolbar;
  @NonNull
  public final ImageView noStreamImage;
  @NonNull
  public final HorizontalScrollView participantContainer;
  @NonNull
  public final RecyclerView participantRecycler;
  @NonNull
  public final VideoView videoView;
  @NonNull
  public final ConstraintLayout videoViewWrapper;
  /**
   * The subclass setter writes this field and registers for the model's change notices; the getter
   * returns it as is, which is null until a model is set.
   */
  @Bindable
  protected LiveStreamViewingViewModel mLiveStreamViewingViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed objects. The view arguments are
   * stored once in final fields, so they must be the views of this layout.
   */
  protected ActivityLiveStreamViewBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View bottomContainer, TextView durationText, Toolbar liveStreamListToolbar, ImageView noStreamImage, HorizontalScrollView participantContainer,
      RecyclerView participantRecycler, VideoView videoView, ConstraintLayout videoViewWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.durationText = durationText;
    this.liveStreamListToolbar = liveStreamListToolbar;
    this.noStreamImage = noStreamImage;
    this.participantContainer = participantContainer;
    this.participantRecycler = participantRecycler;
    this.videoView = videoView;
    this.videoViewWrapper = videoViewWrapper;
  }

  public abstract void setLiveStreamViewingViewModel(@Nullable LiveStreamViewingViewModel liveStreamViewingViewModel);

  @Nullable
  public LiveStreamViewingViewModel getLiveStreamViewingViewModel() {
    return mLiveStreamViewingViewModel;
  }

  @NonNull
  public static ActivityLiveStreamViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app's default binding component; a parent with attachToRoot false still
    // supplies layout params without attaching the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiveStreamViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ActivityLiveStreamViewBinding)android.databinding.DataBindingUtil.<ActivityLiveStreamViewBinding>inflate(inflater, io.sellavo.R.layout.activity_live_stream_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLiveStreamViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiveStreamViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return (ActivityLiveStreamViewBinding)android.databinding.DataBindingUtil.<ActivityLiveStreamViewBinding>inflate(inflater, io.sellavo.R.layout.activity_live_stream_view, null, false, bindingComponent);
  }

  public static ActivityLiveStreamViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLiveStreamViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from activity_live_stream_view instead of inflating a new one;
    // the layout id tells the base class which binding to build.
    return (ActivityLiveStreamViewBinding)bind(bindingComponent, view, io.sellavo.R.layout.activity_live_stream_view);
  }
}
