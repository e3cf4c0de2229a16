/*
 * ButterKnife view binding for AssetsFragment. The constructor looks up four views by id in the
 * source view and assigns them to the fragment's fields, failing if a view is missing or of the
 * wrong type. unbind sets those fields back to null and drops the target.
 */
package io.sellavo.dashboard.content.assets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sellavo.R;

public class AssetsFragment_ViewBinding implements Unbinder {
  private AssetsFragment target;

  @UiThread
  public AssetsFragment_ViewBinding(AssetsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_asset_list, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", FrameLayout.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_view, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetsFragment target = this.target;
    // Calling unbind a second time throws because target has already been cleared. AssetsFragment
    // avoids this by setting its Unbinder to null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefresh = null;
    target.root = null;
    target.constraintLayout = null;
  }
}
