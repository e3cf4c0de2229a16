/*
 * Binds an advisory row holder's five view fields to views found by id in the row, and clears them
 * on unbind; a second unbind throws IllegalStateException.
 */
package io.sellavo.ui.advisories;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sellavo.R;

public class AdvisoriesListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AdvisoriesListAdapter.ItemViewHolder target;

  @UiThread
  public AdvisoriesListAdapter$ItemViewHolder_ViewBinding(AdvisoriesListAdapter.ItemViewHolder target,
      View source) {
    // Each lookup throws if its id is missing under source, so the row layout must hold all five.
    this.target = target;

    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintView, "field 'constraintLayout'", ConstraintLayout.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemName'", TextView.class);
    target.itemClassification = Utils.findRequiredViewAsType(source, R.id.item_airspace_classification, "field 'itemClassification'", TextView.class);
    target.itemDateTime = Utils.findRequiredViewAsType(source, R.id.item_date_time, "field 'itemDateTime'", TextView.class);
    // itemColor is a plain View, so findRequiredView is used without a type check or cast.
    target.itemColor = Utils.findRequiredView(source, R.id.item_color, "field 'itemColor'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvisoriesListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at the check above.
    this.target = null;

    target.constraintLayout = null;
    target.itemName = null;
    target.itemClassification = null;
    target.itemDateTime = null;
    target.itemColor = null;
  }
}
