/*
 * ButterKnife binding that looks up the listing RecyclerView in the inflated layout, assigns it to
 * the fragment and clears it again on unbind.
 */
package io.sellavo.dashboard.content.profile.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sellavo.R;

public class ProfileMainListingFragment_ViewBinding implements Unbinder {
  private ProfileMainListingFragment target;

  @UiThread
  public ProfileMainListingFragment_ViewBinding(ProfileMainListingFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a RecyclerView.
    target.mRecyclerViewMainItems = Utils.findRequiredViewAsType(source, R.id.recycler_view_profile_main_listing, "field 'mRecyclerViewMainItems'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileMainListingFragment target = this.target;
    // target is nulled on the first unbind, so a second unbind is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewMainItems = null;
  }
}
