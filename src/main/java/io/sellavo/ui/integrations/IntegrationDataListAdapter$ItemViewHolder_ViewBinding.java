/*
 * Connects an ItemViewHolder's five view fields to the views with matching ids inside its row
 * layout and later detaches them. The constructor fills the fields from the given source view, and
 * unbind nulls them again. Unbind may run only once per binding, because the cleared target makes
 * a second call throw.
 */
package io.sellavo.ui.integrations;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sellavo.R;

public class IntegrationDataListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private IntegrationDataListAdapter.ItemViewHolder target;

  @UiThread
  public IntegrationDataListAdapter$ItemViewHolder_ViewBinding(
      IntegrationDataListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class, so the row layout must contain all five ids.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_view, "field 'constraintLayout'", ConstraintLayout.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemName'", TextView.class);
    target.itemStatus = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'itemStatus'", TextView.class);
    target.itemSource = Utils.findRequiredViewAsType(source, R.id.item_source, "field 'itemSource'", TextView.class);
    target.itemDateTime = Utils.findRequiredViewAsType(source, R.id.item_date_time, "field 'itemDateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegrationDataListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayout = null;
    target.itemName = null;
    target.itemStatus = null;
    target.itemSource = null;
    target.itemDateTime = null;
  }
}
