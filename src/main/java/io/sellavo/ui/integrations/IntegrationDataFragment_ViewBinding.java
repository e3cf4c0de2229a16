/*
 * Binds the fragment's view fields from an inflated layout and connects the sync button's click to
 * btnEditSync; unbind undoes all of it. The constructor looks up each required view by id and
 * fails with a message naming the field if a view is missing or of the wrong type. unbind nulls
 * the fields, detaches the click listener and may run only once per binding.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.sellavo.R;

public class IntegrationDataFragment_ViewBinding implements Unbinder {
  private IntegrationDataFragment target;

  /**
   * Holds the sync button so unbind can detach the click listener set on it.
   */
  private View view2131361929;

  @UiThread
  public IntegrationDataFragment_ViewBinding(final IntegrationDataFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.frameHeader = Utils.findRequiredViewAsType(source, R.id.frame_header, "field 'frameHeader'", ConstraintLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", ConstraintLayout.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'loadingProgressBar'", ProgressBar.class);
    target.loadingImage = Utils.findRequiredViewAsType(source, R.id.loading_image, "field 'loadingImage'", ImageView.class);
    target.loadingMessage = Utils.findRequiredViewAsType(source, R.id.loading_message, "field 'loadingMessage'", TextView.class);
    target.loadingBtn = Utils.findRequiredViewAsType(source, R.id.loading_btn, "field 'loadingBtn'", Button.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // The sync button is looked up once as a plain View, so the same reference can be cast into
    // the field, stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_sync_edit, "field 'btnSyncEdit' and method 'btnEditSync'");
    target.btnSyncEdit = Utils.castView(view, R.id.btn_sync_edit, "field 'btnSyncEdit'", Button.class);
    view2131361929 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding them to btnEditSync.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnEditSync(clicked);
      }
    });
    target.textStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'textStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegrationDataFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.frameHeader = null;
    target.loadingView = null;
    target.loadingProgressBar = null;
    target.loadingImage = null;
    target.loadingMessage = null;
    target.loadingBtn = null;
    target.swipeRefresh = null;
    target.btnSyncEdit = null;
    target.textStatus = null;

    // Removing the listener stops the button from calling back into a fragment whose views are
    // already cleared.
    view2131361929.setOnClickListener(null);
    view2131361929 = null;
  }
}
