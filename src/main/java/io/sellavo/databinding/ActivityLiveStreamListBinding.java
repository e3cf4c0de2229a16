/*
 * Gives typed access to the activity_live_stream_list layout: the toolbar, the recycler view and
 * the swipe-refresh container are exposed as final fields, and a LiveStreamListViewModel variable
 * is held for the subclass to bind. The inflate and bind overloads all end in DataBindingUtil with
 * R.layout.activity_live_stream_list, substituting the default binding component when none is
 * given. Setting the view model goes through the abstract setter, which the subclass uses to mark
 * it dirty and schedule a rebind.
 */
package io.sellavo.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.sellavo.R;
import io.sellavo.ui.streaming.list.viewmodels.LiveStreamListViewModel;

public abstract class ActivityLiveStreamListBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar liveStreamListToolbar;

  @NonNull
  public final RecyclerView liveStreamRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Bindable
  protected LiveStreamListViewModel mLiveStreamListViewModel;

  protected ActivityLiveStreamListBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Toolbar liveStreamListToolbar, RecyclerView liveStreamRecycler,
      SwipeRefreshLayout swipeRefresh) {
    super(bindingComponent, root, localFieldCount);
    this.liveStreamListToolbar = liveStreamListToolbar;
    this.liveStreamRecycler = liveStreamRecycler;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setLiveStreamListViewModel(@Nullable LiveStreamListViewModel liveStreamListViewModel);

  /**
   * Returns the last value given to the setter, or null if none was set.
   */
  @Nullable
  public LiveStreamListViewModel getLiveStreamListViewModel() {
    return mLiveStreamListViewModel;
  }

  @NonNull
  public static ActivityLiveStreamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiveStreamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id fixes which layout is inflated; attachToRoot has effect only when a parent is
    // given.
    return DataBindingUtil.<ActivityLiveStreamListBinding>inflate(inflater, R.layout.activity_live_stream_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLiveStreamListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiveStreamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching the result.
    return DataBindingUtil.<ActivityLiveStreamListBinding>inflate(inflater, R.layout.activity_live_stream_list, null, false, bindingComponent);
  }

  public static ActivityLiveStreamListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLiveStreamListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Casts the base lookup's ViewDataBinding result to this layout's type.
    return (ActivityLiveStreamListBinding)bind(bindingComponent, view, R.layout.activity_live_stream_list);
  }
}
