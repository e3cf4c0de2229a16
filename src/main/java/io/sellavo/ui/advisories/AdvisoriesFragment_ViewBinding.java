/*
 * Binds AdvisoriesFragment's view fields to views found by id under a root view, and clears them
 * again on unbind. The constructor fills each field through findRequiredViewAsType, giving it the
 * field's description for its error message. unbind nulls all seven fields and may run only once
 * per binding.
 */
package io.sellavo.ui.advisories;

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

public class AdvisoriesFragment_ViewBinding implements Unbinder {
  private AdvisoriesFragment target;

  @UiThread
  public AdvisoriesFragment_ViewBinding(AdvisoriesFragment target, View source) {
    // Kept so unbind knows which fragment's fields to clear.
    this.target = target;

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
    AdvisoriesFragment target = this.target;
    // A second unbind throws IllegalStateException, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the fields nulled, the fragment keeps no reference to the old view tree.
    target.recyclerView = null;
    target.loadingView = null;
    target.loadingProgressBar = null;
    target.loadingImage = null;
    target.loadingMessage = null;
    target.loadingBtn = null;
    target.swipeRefresh = null;
  }
}
