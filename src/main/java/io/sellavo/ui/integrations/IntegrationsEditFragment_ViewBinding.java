/*
 * Wires the views of an IntegrationsEditFragment layout into the fragment's fields and later
 * releases them. The constructor looks up each view by id inside the given root view and casts it
 * to the widget type the field expects. unbind drops those references so the fragment stops
 * holding the view tree. Construction has to come first, and unbind may run only once for each
 * instance.
 */
package io.sellavo.ui.integrations;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sellavo.R;

public class IntegrationsEditFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; null afterwards is what marks the
   * bindings as cleared.
   */
  private IntegrationsEditFragment target;

  @UiThread
  public IntegrationsEditFragment_ViewBinding(IntegrationsEditFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // quoted field name goes into that error message, so a layout change shows up here at bind
    // time rather than later as a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", ConstraintLayout.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'loadingProgressBar'", ProgressBar.class);
    target.loadingImage = Utils.findRequiredViewAsType(source, R.id.loading_image, "field 'loadingImage'", ImageView.class);
    target.loadingMessage = Utils.findRequiredViewAsType(source, R.id.loading_message, "field 'loadingMessage'", TextView.class);
    target.loadingBtn = Utils.findRequiredViewAsType(source, R.id.loading_btn, "field 'loadingBtn'", Button.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegrationsEditFragment target = this.target;
    // A second unbind on the same instance fails here, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the fragment outlive its view hierarchy without keeping the old
    // views alive; any code reading these fields after unbind sees null.
    target.recyclerView = null;
    target.loadingView = null;
    target.loadingProgressBar = null;
    target.loadingImage = null;
    target.loadingMessage = null;
    target.loadingBtn = null;
    target.swipeRefresh = null;
  }
}
