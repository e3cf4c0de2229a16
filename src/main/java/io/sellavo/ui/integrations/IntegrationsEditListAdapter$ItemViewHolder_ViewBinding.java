/*
 * Binds the four views of one integration list row to an ItemViewHolder and releases them again.
 * The constructor resolves each id inside the row view and assigns it to the holder's matching
 * field. unbind refuses a second call, forgets the holder and nulls those fields.
 */
package io.sellavo.ui.integrations;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.sellavo.R;

public class IntegrationsEditListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private IntegrationsEditListAdapter.ItemViewHolder target;

  @UiThread
  public IntegrationsEditListAdapter$ItemViewHolder_ViewBinding(IntegrationsEditListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Lookups throw on a missing or mistyped view, so the row layout must contain all four ids
    // with these widget types.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_view, "field 'constraintLayout'", ConstraintLayout.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemName'", TextView.class);
    target.switchToggle = Utils.findRequiredViewAsType(source, R.id.switch_toggle, "field 'switchToggle'", Switch.class);
    target.itemStatus = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'itemStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegrationsEditListAdapter.ItemViewHolder target = this.target;
    // Clearing target before nulling the fields is what makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayout = null;
    target.itemName = null;
    target.switchToggle = null;
    target.itemStatus = null;
  }
}
